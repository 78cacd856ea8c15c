package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in for the backend's "live" endpoints: an org's right to publish (checkReleaseState), its
 * application to publish a match / activity / live (releaseApply), starting a live broadcast and
 * watching one (its state, its room and host). Closing a live and leaving its chat group are
 * HomeHandler's, following the host HomepageHandler's, the IM token HomeHandler's, in the same
 * collections. The video itself is not served (LiteAV pushes to / plays from the rtmp URLs).
 * Store: "users" (see MineHandler; here also "liveBroadcast": may start a live); "lives" {id,
 * userId (host), number (the host's number, what viewers ask for), title, pic, width, height,
 * liveDesc, livePushUrl, livePlayUrl, chatGroup, state LIVE|CLOSED, createdAt}; "releaseApplies"
 * {id, userId, type BS|HD|ZB, fullName, phone, evaluateName, detail, scale, hostUnit, area,
 * beginAt, endAt, state WAIT, createdAt}; "imGroupMembers" {groupId (the live id), type ZhiBoGroup,
 * userId} (as HomeHandler); "helps" {key, content} (as AccountHandler: the rules FBBSGZ, FBHDGZ,
 * FBZBGZ are in seed/live.json).
 */
public final class LiveHandler implements AreaHandler {

    @Override
    public String area() { return "live"; }

    @Override
    public void routes(Routes r) {
        r.get("/account/checkReleaseState", this::checkReleaseState);
        r.post("/account/releaseApply", this::releaseApply);
        r.post("/live/broadcase/beginLive", this::beginLive);
        r.get("/live/broadcase/playLiveState", this::playLiveState);
        r.get("/live/broadcase/playLive", this::playLive);
    }

    private Object checkReleaseState(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        return Json.ok(Json.obj("isLiveBroadcast", Boolean.parseBoolean(Json.str(u, "liveBroadcast"))));
    }

    private Object releaseApply(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        if (!"ORG".equals(Json.str(u, "type"))) return Json.error(400, "仅机构账号可以申请发布权限");
        JsonObject b = ex.json();
        String type = Json.str(b, "type");
        if (!"BS".equals(type) && !"HD".equals(type) && !"ZB".equals(type)) return Json.error(400, "申请类型不正确");
        for (String f : new String[]{"fullName", "phone", "evaluateName", "detail"})
            if (empty(Json.str(b, f))) return Json.error(400, "请完善申请信息");
        String uid = ex.userId();
        if (!ex.store().where("releaseApplies", a -> Store.eq(a.get("userId"), uid) && type.equals(Json.str(a, "type"))
                && "WAIT".equals(Json.str(a, "state"))).isEmpty())
            return Json.error(400, "您的申请正在审核中，请耐心等待");
        JsonObject a = b.deepCopy();
        a.remove("id");
        a.addProperty("userId", Long.parseLong(uid));
        a.addProperty("state", "WAIT");
        a.addProperty("createdAt", System.currentTimeMillis());
        ex.store().add("releaseApplies", a);
        return Json.ok(null);
    }

    private Object beginLive(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        if (!Boolean.parseBoolean(Json.str(u, "liveBroadcast"))) return Json.error(400, "您还没有直播权限，请先申请");
        JsonObject b = ex.json();
        if (empty(Json.str(b, "title"))) return Json.error(400, "请填写直播标题");
        String uid = ex.userId();
        // one live at a time: an earlier one still running is closed
        for (JsonObject old : running(ex.store(), uid)) old.addProperty("state", "CLOSED");
        JsonObject live = ex.store().add("lives", Json.obj("userId", Long.parseLong(uid), "number", uid,
                "title", Json.str(b, "title"), "pic", Json.str(b, "pic"), "width", Json.str(b, "width"),
                "height", Json.str(b, "height"), "state", "LIVE", "createdAt", System.currentTimeMillis()));
        String id = Json.str(live, "id");
        live.addProperty("livePushUrl", "rtmp://push.lessonhub.example/live/" + id);
        live.addProperty("livePlayUrl", "rtmp://play.lessonhub.example/live/" + id);
        live.addProperty("chatGroup", "ZhiBoGroup:" + id);
        join(ex.store(), live, uid);
        return Json.ok(render(ex.store(), live, uid));
    }

    /** Without a token; a live that is not running answers an error code (the viewer asks to leave). */
    private Object playLiveState(Exchange ex) {
        JsonObject live = current(ex.store(), ex.param("number"));
        if (live == null) return Json.error(400, "直播已结束");
        return Json.ok(render(ex.store(), live, null));
    }

    private Object playLive(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject live = current(ex.store(), ex.param("number"));
        if (live == null) return Json.error(400, "直播已结束");
        join(ex.store(), live, uid);
        return Json.ok(render(ex.store(), live, uid));
    }

    // ---- helpers

    private static List<JsonObject> running(Store s, String hostId) {
        return s.where("lives", l -> Store.eq(l.get("userId"), hostId) && "LIVE".equals(Json.str(l, "state")));
    }

    /** The running live of this number (the host's number, or the live's own id), or null. */
    private static JsonObject current(Store s, String number) {
        if (empty(number)) return null;
        List<JsonObject> lives = s.where("lives", l -> "LIVE".equals(Json.str(l, "state"))
                && (Store.eq(l.get("number"), number) || Store.eq(l.get("id"), number)));
        return lives.isEmpty() ? null : lives.get(lives.size() - 1);
    }

    private static void join(Store s, JsonObject live, String uid) {
        Object groupId = Json.num(live, "id", 0);
        if (s.where("imGroupMembers", m -> Store.eq(m.get("groupId"), groupId) && Store.eq(m.get("userId"), uid)).isEmpty())
            s.add("imGroupMembers", Json.obj("groupId", groupId, "type", "ZhiBoGroup", "userId", Long.parseLong(uid)));
    }

    /** LiveCommonBean: the live, its host (name, autograph, address) and whether the viewer follows the host. */
    private static JsonObject render(Store s, JsonObject live, String viewer) {
        JsonObject o = live.deepCopy();
        String host = Json.str(live, "userId");
        JsonObject u = s.get("users", host);
        o.addProperty("userNumber", Json.num(live, "userId", 0));
        o.addProperty("userName", u == null ? "" : Json.str(u, Json.str(u, "showName") != null ? "showName" : "name"));
        o.addProperty("autograph", u == null ? null : Json.str(u, "autograph"));
        o.addProperty("address", u == null ? null : Json.str(u, "address"));
        boolean follows = viewer != null && !s.where("follows", f -> Store.eq(f.get("userId"), viewer)
                && Store.eq(f.get("friendId"), host)).isEmpty();
        o.addProperty("relationShip", follows);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
