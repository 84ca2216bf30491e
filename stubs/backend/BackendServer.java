/*
 * Stand-in for the app's backend at AppConfig.SERVER_URL ("http://api.app.example/", path
 * "gjdrService/interface") and for the photo host ("http://images.example/filemanage/
 * downloadShowImage.do?storeFileName=NAME"). Neither real server exists, so runs and tests point
 * the app here through the JVM proxy properties (http.proxyHost=127.0.0.1, http.proxyPort=PORT).
 * Requests therefore arrive proxy-style (absolute URI in the request line); routing uses the URI
 * path only and ignores the host.
 *
 * The work is real, on a data file of its own (data.json): users and passwords, online keys
 * issued at login, content types, help records (status/typeId filters, paging), the version
 * entry, and a folder of photo files. Password changes are kept in memory only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {

    private static final String INTERFACE_PATH = "/gjdrService/interface";
    private static final String IMAGE_PATH = "/filemanage/downloadShowImage.do";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Path photosDir;
    private final JsonArray users;
    private final JsonArray contentTypes;
    private final JsonObject version;
    private final List<JsonObject> records = new ArrayList<>();
    /** wyygId -> onlineKey issued at the latest login. */
    private final Map<String, String> onlineKeys = new HashMap<>();

    private BackendServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(
                Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        Path base = dataFile.toAbsolutePath().getParent();
        photosDir = base.resolve(str(data, "photosDir", "photos")).normalize();
        users = data.getAsJsonArray("users");
        contentTypes = data.getAsJsonArray("contentTypes");
        version = data.getAsJsonObject("version");
        for (JsonElement e : data.getAsJsonArray("helpRecords")) {
            records.add(e.getAsJsonObject());
        }
        // Newest request first, as a help desk list would show them.
        records.sort(Comparator.comparing((JsonObject r) -> str(r, "helptime", "")).reversed());

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, Paths.get(dataFile));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String dataFile = args.length > 1 ? args[1] : "stubs/backend/data.json";
        BackendServer backend = start(port, dataFile);
        System.out.println("BackendServer listening on 127.0.0.1:" + backend.port());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            if (INTERFACE_PATH.equals(path)) {
                JsonObject reply;
                synchronized (this) {
                    reply = dispatch(params);
                }
                send(ex, 200, "application/json; charset=UTF-8",
                        gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (IMAGE_PATH.equals(path)) {
                servePhoto(ex, params.get("storeFileName"));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8",
                    String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Map<String, String> p) {
        String method = p.getOrDefault("method", "");
        switch (method) {
            case "wyLogin":
                return login(p.get("username"), p.get("password"));
            case "getContentTypeList":
                return ok(contentTypes.deepCopy());
            case "queryVerConfiguration":
                return ok(version.deepCopy());
            case "wyHelpRecordList":
            case "wyHelpDetail":
            case "wyModifyPassword": {
                JsonObject user = checkUser(p);
                if (user == null) {
                    return fail("登录信息已失效，请重新登录");
                }
                if ("wyHelpRecordList".equals(method)) {
                    return recordList(p);
                }
                if ("wyHelpDetail".equals(method)) {
                    return helpDetail(p.get("helpId"));
                }
                return modifyPassword(user, p.get("oldPassword"), p.get("newPassword"));
            }
            default:
                return fail("未知的请求方法: " + method);
        }
    }

    // ---------------------------------------------------------------- methods

    private JsonObject login(String username, String password) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (username != null && username.equals(str(u, "username", null))
                    && password != null && password.equals(str(u, "password", null))) {
                String key = UUID.randomUUID().toString().replace("-", "");
                onlineKeys.put(str(u, "wyygId", ""), key);
                JsonObject data = new JsonObject();
                for (String f : new String[] {"wyygId", "name", "department", "position", "xqname"}) {
                    data.addProperty(f, str(u, f, ""));
                }
                data.addProperty("onlineKey", key);
                JsonObject r = ok(data);
                r.addProperty("respmessage", "登录成功");
                return r;
            }
        }
        return fail("用户名或密码错误");
    }

    /** The user whose wyygId, current password and latest onlineKey all match; else null. */
    private JsonObject checkUser(Map<String, String> p) {
        String id = p.get("wyygId");
        String password = p.get("password");
        String key = p.get("onlineKey");
        if (id == null || password == null || key == null || !key.equals(onlineKeys.get(id))) {
            return null;
        }
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (id.equals(str(u, "wyygId", null)) && password.equals(str(u, "password", null))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject recordList(Map<String, String> p) {
        String status = blankToNull(p.get("status"));
        String typeId = blankToNull(p.get("typeId"));
        int page = Math.max(1, intParam(p.get("page"), 1));
        int pageSize = Math.max(1, intParam(p.get("pageSize"), 10));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject r : records) {
            if (status != null && !status.equals(str(r, "status", ""))) {
                continue;
            }
            if (typeId != null && !typeId.equals(str(r, "typeId", ""))) {
                continue;
            }
            matching.add(r);
        }
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < matching.size() && i < from + pageSize; i++) {
            out.add(matching.get((int) i).deepCopy());
        }
        return ok(out);
    }

    private JsonObject helpDetail(String helpId) {
        for (JsonObject r : records) {
            if (helpId != null && helpId.equals(str(r, "id", null))) {
                return ok(r.deepCopy());
            }
        }
        return fail("记录不存在");
    }

    private JsonObject modifyPassword(JsonObject user, String oldPassword, String newPassword) {
        if (oldPassword == null || !oldPassword.equals(str(user, "password", null))) {
            return fail("原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return fail("新密码不能为空");
        }
        user.addProperty("password", newPassword);
        JsonObject r = ok(new JsonObject());
        r.addProperty("respmessage", "密码修改成功");
        return r;
    }

    private void servePhoto(HttpExchange ex, String name) throws IOException {
        // Only the last path segment counts, so nothing outside the photos folder is reachable.
        String file = name == null ? "" : name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        Path target = file.isEmpty() || file.equals(".") || file.equals("..")
                ? null : photosDir.resolve(file).normalize();
        if (target == null || !photosDir.equals(target.getParent()) || !Files.isRegularFile(target)) {
            send(ex, 404, "text/plain; charset=UTF-8", "no such photo".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(target));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("respcode", 1);
        r.addProperty("respmessage", "成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("respcode", 0);
        r.addProperty("respmessage", message);
        r.add("data", new JsonObject());
        return r;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException badEscape) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static String str(JsonObject o, String key, String dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static int intParam(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
