package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory data of the backend stand-in: named collections of JsonObjects, filled from the seed
 * files seed/&lt;area&gt;.json ({"collection": [ {...}, ... ], ...}) and by what clients post.
 * Objects are live: a handler that changes one changes the stored record. Records get a numeric
 * "id" when added without one. Sessions: collection "sessions" of {token, userId}; users: "users".
 */
public final class Store {
    private final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
    private int tokens;

    /** Empties everything and loads the seed file of each area. */
    public synchronized void reset(Collection<String> areas) {
        data.clear();
        tokens = 0;
        for (String area : areas) {
            String text = seed(area);
            JsonElement root = Json.parse(text);
            if (text != null && (root == null || !root.isJsonObject()))
                throw new IllegalStateException("stubserver: seed/" + area + ".json is not a JSON object");
            if (root == null) continue;
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray())
                    throw new IllegalStateException("stubserver: seed/" + area + ".json: " + e.getKey() + " is no list");
                for (JsonElement item : e.getValue().getAsJsonArray()) add(e.getKey(), item.getAsJsonObject());
            }
        }
    }

    private static String seed(String area) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed/" + area + ".json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            File f = new File("stubs/server/seed/" + area + ".json");
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The records of a collection, in insertion order (a copy of the list; the records are live). */
    public synchronized List<JsonObject> list(String coll) {
        return new ArrayList<>(coll(coll));
    }

    /** Adds a record (given an "id" 1 + the highest one if it has none) and returns it. */
    public synchronized JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) {
            long max = 0;
            for (JsonObject x : coll(coll)) max = Math.max(max, Json.num(x, "id", 0));
            o.addProperty("id", max + 1);
        }
        coll(coll).add(o);
        return o;
    }

    public synchronized JsonObject get(String coll, Object id) { return find(coll, "id", id); }

    /** First record whose field equals value (numbers compared as numbers), or null. */
    public synchronized JsonObject find(String coll, String field, Object value) {
        for (JsonObject o : coll(coll)) if (eq(o.get(field), value)) return o;
        return null;
    }

    public synchronized List<JsonObject> findAll(String coll, String field, Object value) {
        return where(coll, o -> eq(o.get(field), value));
    }

    public synchronized List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    public synchronized boolean remove(String coll, Predicate<JsonObject> p) { return coll(coll).removeIf(p); }

    public synchronized boolean removeId(String coll, Object id) { return remove(coll, o -> eq(o.get("id"), id)); }

    public synchronized void clear(String coll) { coll(coll).clear(); }

    /** Opens a session for a user id and returns its token. */
    public synchronized String login(Object userId) {
        String token = "token-" + userId + "-" + (++tokens);
        add("sessions", Json.obj("token", token, "userId", userId));
        return token;
    }

    public synchronized void logout(String token) { remove("sessions", o -> eq(o.get("token"), token)); }

    /** User id of a session token, or null if the token is unknown. */
    public synchronized String userIdOf(String token) {
        JsonObject s = token == null ? null : find("sessions", "token", token);
        return s == null ? null : Json.str(s, "userId");
    }

    /** The "users" record of a session token, or null. */
    public synchronized JsonObject userOf(String token) {
        String id = userIdOf(token);
        return id == null ? null : get("users", id);
    }

    private List<JsonObject> coll(String name) { return data.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** Field value equals v; numbers (and numeric strings) compare as numbers. */
    public static boolean eq(JsonElement e, Object v) {
        if (e == null || e.isJsonNull()) return v == null;
        if (v == null) return false;
        if (v instanceof JsonElement) {
            if (e.equals(v)) return true;
            if (!((JsonElement) v).isJsonPrimitive()) return false;
            v = ((JsonElement) v).getAsString();
        }
        if (!e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        String a = p.getAsString(), b = String.valueOf(v);
        if (a.equals(b)) return true;
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException x) {
            return false;
        }
    }
}
