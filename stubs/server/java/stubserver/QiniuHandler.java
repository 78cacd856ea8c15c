package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Qiniu's object storage, which the served Qiniu SDK uploads to: the zone query
 * (uc.qbox.me/v2/query) names upload.qiniup.com, and the form upload there (POST /, multipart
 * token, key, file) checks the upload token and keeps the file's key, size and hash.
 * The backend's upload tokens (GET /uploadToken, POST /coverUploadToken) come from token() below.
 * Store: "qiniuFiles" {bucket, key, size, hash}.
 */
public final class QiniuHandler implements AreaHandler {
    static final String ACCESS_KEY = "stand-in-ak", BUCKET = "study", UP_HOST = "upload.qiniup.com";
    private static final byte[] SECRET = "stand-in-sk".getBytes(StandardCharsets.UTF_8);

    @Override
    public String area() { return "qiniu"; }

    @Override
    public void routes(Routes r) {
        r.on("GET", "uc.", "/v2/query", this::zone);
        r.on("POST", "upload.", "/", this::upload);
    }

    /**
     * Upload token "ak:sign:policy", valid for an hour (the SDK reads scope and deadline): for any
     * key of the bucket, or for one key only ("bucket:key").
     */
    static String token(String key) {
        return token(key, System.currentTimeMillis() / 1000 + 3600);
    }

    /** The same token with the given deadline (seconds since the epoch), e.g. one already past. */
    public static String token(String key, long deadline) {
        String scope = key == null || key.isEmpty() ? BUCKET : BUCKET + ":" + key;
        String policy = Json.obj("scope", scope, "deadline", deadline).toString();
        String encoded = base64(policy.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private Object zone(Exchange ex) {
        if (!ACCESS_KEY.equals(ex.query("ak")) || !BUCKET.equals(ex.query("bucket"))) {
            ex.status(401);
            return Json.obj("error", "no such bucket");
        }
        JsonObject up = new JsonObject();
        for (String kind : new String[]{"acc", "src", "old_acc", "old_src"})
            up.add(kind, Json.obj("main", Json.arr(java.util.Collections.singletonList(UP_HOST))));
        return Json.obj("ttl", 86400, "up", up);
    }

    private Object upload(Exchange ex) throws Exception {
        Map<String, byte[]> parts = multipart(ex);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String[] t = token.split(":");
        // Only the scope and deadline of the policy are read here; Qiniu also applies other policy
        // fields, such as fsizeLimit or returnBody, which this stub ignores, so its answer is
        // always just key and hash.
        JsonObject policy = t.length == 3 && sign(t[2]).equals(t[1])
                ? Json.parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        if (policy == null || !ACCESS_KEY.equals(t[0])) return refuse(ex, 401, "bad token");
        if (Json.num(policy, "deadline", 0) < System.currentTimeMillis() / 1000) return refuse(ex, 401, "expired token");
        byte[] file = parts.get("file");
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        if (file == null || file.length == 0) return refuse(ex, 400, "file is empty");
        String[] scope = Json.str(policy, "scope").split(":", 2);
        // A missing key is refused here, while Qiniu, given no key, names the file after its hash.
        if (key == null || scope.length == 2 && !scope[1].equals(key)) return refuse(ex, 403, "key doesn't match scope");
        // The hash here is the URL-safe Base64 of the file's plain SHA-1. Qiniu's own hash puts a
        // 0x16 byte before the SHA-1 for files up to 4 MB, so the values differ.
        String hash = base64(MessageDigest.getInstance("SHA-1").digest(file));
        String bucket = scope[0];
        // An earlier file of the same bucket and key is always replaced. Qiniu allows an overwrite
        // only when the token's scope names the key.
        ex.store().remove("qiniuFiles", f -> key.equals(Json.str(f, "key")) && bucket.equals(Json.str(f, "bucket")));
        ex.store().add("qiniuFiles", Json.obj("bucket", bucket, "key", key, "size", file.length, "hash", hash));
        return Json.obj("key", key, "hash", hash);
    }

    /** True when a file of this key was uploaded; url is a CDN url ending in "/key". */
    static boolean uploaded(Store store, String url) {
        String key = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        return !key.isEmpty() && store.find("qiniuFiles", "key", key) != null;
    }

    private static Object refuse(Exchange ex, int status, String error) {
        ex.status(status);
        return Json.obj("error", error);
    }

    /** Fields of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Exchange ex) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.contentType == null ? "" : ex.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        String body = new String(ex.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) continue;
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
