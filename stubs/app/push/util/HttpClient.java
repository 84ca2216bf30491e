// Stand-in for the JPush SDK's HTTP client: a plain HTTP GET (HttpURLConnection, so the JVM proxy
// properties apply) with retries and a timeout, giving the body or the FAILURE mark.
package app.push.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {

    public static final String FAILURE = "<<push-http-failure>>";

    public static boolean isFailure(String response) {
        return response == null || FAILURE.equals(response);
    }

    /** GETs url, trying up to retries times (at least once); each try waits at most timeoutMs. */
    public static String request(String url, int retries, long timeoutMs) {
        for (int attempt = 0; attempt < Math.max(1, retries); attempt++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout((int) timeoutMs);
                conn.setReadTimeout((int) timeoutMs);
                if (conn.getResponseCode() / 100 != 2)
                    continue;
                InputStream in = conn.getInputStream();
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; )
                        out.write(buf, 0, n);
                    return out.toString("UTF-8");
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // try again
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
        }
        return FAILURE;
    }
}
