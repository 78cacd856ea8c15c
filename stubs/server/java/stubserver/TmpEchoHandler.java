package stubserver;

public final class TmpEchoHandler implements AreaHandler {
    public String area() { return "tmpecho"; }
    public void routes(Routes r) {
        r.post("/things", ex -> { if (ex.userId() == null) return Json.expired();
            com.google.gson.JsonObject o = ex.json(); o.addProperty("owner", ex.userId()); if (ex.form.size() > 0) o.addProperty("title", ex.param("title"));
            return Json.ok(ex.store().add("things", o)); });
        r.get("/things", ex -> Json.ok(Json.page(ex.store().list("things"), ex.intParam("page", 0), ex.intParam("size", 10))));
        r.get("/things/{id}", ex -> { com.google.gson.JsonObject o = ex.store().get("things", ex.var("id")); return o == null ? Json.error(404, "none") : Json.ok(o); });
        r.get("/things/hot", ex -> Json.ok("hot"));
        r.on("GET", "apiv2.", "/things/hot", ex -> Json.ok("hot-v2"));
    }
}
