package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the backend's core endpoints: GET /versions (launch version check).
 * Store: "versions" = releases {platform, version, state, url, msg}; state is what a client older
 * than that release gets ("LIVE" update offered, "DIE" forced); a client at
 * the newest release gets "NEW".
 */
public final class CoreHandler implements AreaHandler {
    @Override
    public String area() { return "core"; }

    @Override
    public void routes(Routes r) {
        r.get("/versions", this::versions);
    }

    /** Read both as ResultBean {code,message,data} (Retrofit) and BaseData {code,msg,data} (VersionModel). */
    private Object versions(Exchange ex) {
        String platform = ex.param("platform") != null ? ex.param("platform") : ex.clientInfo().get("platform");
        String mine = ex.param("version") != null ? ex.param("version") : ex.clientInfo().get("version");
        JsonObject latest = null;
        for (JsonObject v : ex.store().list("versions")) {
            String p = Json.str(v, "platform");
            if ((p == null || platform == null || p.equalsIgnoreCase(platform))
                    && (latest == null || compare(Json.str(v, "version"), Json.str(latest, "version")) >= 0)) latest = v;
        }
        JsonObject data = new JsonObject();
        if (latest == null) {
            data.addProperty("version", mine);
            data.addProperty("state", "NEW");
        } else {
            data.addProperty("version", Json.str(latest, "version"));
            data.addProperty("url", Json.str(latest, "url"));
            data.addProperty("msg", Json.str(latest, "msg"));
            boolean current = mine != null && compare(mine, Json.str(latest, "version")) >= 0;
            data.addProperty("state", current ? "NEW" : Json.str(latest, "state"));
        }
        JsonObject reply = Json.ok(data);
        reply.addProperty("msg", "success");
        return reply;
    }

    /** Dotted version numbers compared part by part ("2.10.0" > "2.9.5"). */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
