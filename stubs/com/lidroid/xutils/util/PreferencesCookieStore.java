// Stand-in for xUtils 2's PreferencesCookieStore: an HttpClient CookieStore kept in SharedPreferences
// ("CookiePrefsFile"), one entry per cookie: name|value|domain|path|expiry millis,
// each part URL-encoded.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class PreferencesCookieStore implements CookieStore {
    private static final String PREFIX = "cookie_";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<String, Cookie>();

    public PreferencesCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(PREFIX) && entry.getValue() instanceof String) {
                Cookie cookie = decode((String) entry.getValue());
                if (cookie != null) {
                    cookies.put(entry.getKey(), cookie);
                }
            }
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        String key = PREFIX + cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
        if (cookie.isExpired(new Date())) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        List<String> expired = new ArrayList<String>();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            if (entry.getValue().isExpired(date)) {
                expired.add(entry.getKey());
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : expired) {
            cookies.remove(key);
            editor.remove(key);
        }
        editor.apply();
        return !expired.isEmpty();
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private static String encode(Cookie cookie) {
        Date expiry = cookie.getExpiryDate();
        return part(cookie.getName()) + "|" + part(cookie.getValue()) + "|" + part(cookie.getDomain()) + "|"
                + part(cookie.getPath()) + "|" + (expiry == null ? "" : expiry.getTime());
    }

    private static Cookie decode(String text) {
        String[] p = text.split("\\|", -1);
        if (p.length != 5) {
            return null;
        }
        BasicClientCookie cookie = new BasicClientCookie(unpart(p[0]), unpart(p[1]));
        cookie.setDomain(unpart(p[2]));
        cookie.setPath(unpart(p[3]));
        if (!p[4].isEmpty()) {
            cookie.setExpiryDate(new Date(Long.parseLong(p[4])));
        }
        return cookie;
    }

    // null is written as "!" (which URLEncoder never leaves bare) so it reads back as null.
    private static String part(String s) {
        try {
            return s == null ? "!" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unpart(String s) {
        try {
            return "!".equals(s) ? null : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
