package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the backend stand-in, read at once (so it stays readable in the request log):
 * method, host, path, path variables, query, form or JSON body, session token.
 */
public final class Exchange {
    public final String method, host, path, rawQuery, body, contentType;
    final byte[] raw;
    public final boolean https;
    public final Map<String, String> query, form;
    final Map<String, String> vars = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    private final Store store;
    int status = 200;
    String responseType;

    Exchange(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod().toUpperCase();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? null : h.replaceFirst(":\\d+$", "").toLowerCase();
        path = ex.getRequestURI().getPath();
        rawQuery = ex.getRequestURI().getRawQuery();
        https = ex instanceof com.sun.net.httpserver.HttpsExchange;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
        }
        contentType = header("Content-Type");
        query = parsePairs(rawQuery);
        form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parsePairs(body) : Collections.<String, String>emptyMap();
    }

    /** Path variable of the route template ("{id}" -> var("id")). */
    public String var(String name) { return vars.get(name); }

    public long varLong(String name) { return Long.parseLong(vars.get(name)); }

    public String header(String name) { return headers.get(name.toLowerCase()); }

    public String query(String name) { return query.get(name); }

    /** Query parameter, else form field. */
    public String param(String name) {
        String v = query.get(name);
        return v != null ? v : form.get(name);
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body; a {"body": "..."} wrapper (genRequestBodyStr) is unwrapped when its text is JSON. */
    public JsonElement jsonBody() {
        JsonElement e = Json.parse(body);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().size() == 1 && e.getAsJsonObject().has("body")) {
            String inner = wrapped();
            JsonElement in = inner == null ? null : Json.parse(inner);
            if (in != null && (in.isJsonObject() || in.isJsonArray())) return in;
        }
        return e != null && (e.isJsonObject() || e.isJsonArray()) ? e : null;
    }

    /** The JSON body as an object (see jsonBody), or an empty object. */
    public JsonObject json() {
        JsonElement e = jsonBody();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * The text inside a {"body": "..."} wrapper. The app means it to be DES3 cipher text, but its
     * key is a 13-byte placeholder that DESede refuses, so DES3.encodeECB returns the plain text;
     * cipher text is not decoded here.
     */
    public String wrapped() {
        JsonElement e = Json.parse(body);
        if (e == null || !e.isJsonObject()) return null;
        return Json.str(e.getAsJsonObject(), "body");
    }

    /**
     * Fields of the "msg" header when it is plain "token=..&platform=..&version=.." (it is, with the
     * placeholder DES3 key); empty when it is cipher text, which is not decoded.
     */
    public Map<String, String> clientInfo() {
        String msg = header("msg");
        return msg != null && msg.startsWith("token=") ? parsePairs(msg) : Collections.<String, String>emptyMap();
    }

    /** Session token: ?token=, a form field token, or the plain msg header; null if none. */
    public String token() {
        String t = param("token");
        if (t == null || t.isEmpty() || "null".equals(t)) t = clientInfo().get("token");
        return t == null || t.isEmpty() || "null".equals(t) ? null : t;
    }

    /** User id of the session, or null (answer Json.expired() then). */
    public String userId() { return store.userIdOf(token()); }

    /** "users" record of the session, or null. */
    public JsonObject user() { return store.userOf(token()); }

    public Store store() { return store; }

    /** HTTP status of the reply (default 200). */
    public Exchange status(int code) {
        status = code;
        return this;
    }

    /** Content-Type of the reply when the handler returns a String or byte[]. */
    public Exchange type(String contentType) {
        responseType = contentType;
        return this;
    }

    @Override
    public String toString() {
        return method + " " + (https ? "https://" : "http://") + host + path + (rawQuery == null ? "" : "?" + rawQuery)
                + (body.isEmpty() ? "" : " " + body);
    }

    static Map<String, String> parsePairs(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.putIfAbsent(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
