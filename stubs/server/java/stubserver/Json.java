package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;
import java.util.List;

/**
 * Envelopes of the backend stand-in and small JSON helpers.
 * ok/error: {code, message, data} (ResultBean); old: {code, msg, data} (BaseData & co);
 * page: Spring-Data-like page {content, totalElements, totalPages, ...}, page from 0.
 */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final int OK = 200, EXPIRED = 1444;
    public static final String EXPIRED_MSG = "用户Session已过期，请您重新登录";

    private Json() {}

    public static JsonObject ok(Object data) { return error(OK, "success", data); }

    public static JsonObject error(int code, String message) { return error(code, message, null); }

    public static JsonObject error(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", tree(data));
    }

    /** Session expired: code 1444 (senior views) with the text old views compare. */
    public static JsonObject expired() { return error(EXPIRED, EXPIRED_MSG); }

    /** Older envelope {code, msg, data}. */
    public static JsonObject old(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", tree(data));
    }

    public static JsonObject okOld(Object data) { return old(OK, "success", data); }

    /** One page of all (page from 0). */
    public static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page < 0) page = 0;
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(page * size, total), to = Math.min(from + size, total);
        JsonArray content = arr(all.subList(from, to));
        return obj("content", content, "totalElements", total, "totalPages", pages, "number", page,
                "size", size, "numberOfElements", to - from, "first", page == 0, "last", page >= pages - 1);
    }

    /** {k1: v1, k2: v2, ...}; values are converted with tree(). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    public static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    /** Parsed JSON, or null if text is empty or not JSON. */
    public static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Field as string (null if absent or JSON null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String field, long def) {
        String s = str(o, field);
        try {
            return s == null ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
