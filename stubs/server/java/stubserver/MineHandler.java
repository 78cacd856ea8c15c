package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's "mine" endpoints: profile (users/{}/userdetail, userdetails/my,
 * tags_labels, org albums, upload token), identity switch, customer service, org notices, scan
 * login, teacher/org certification (verify, organization), points, sign-in and the banners of
 * the score screen, task centre, invite code, feedback and logout.
 * Store: "users" {id, name, nickName, showName, type, phone, gender, autograph, inviteCode, member,
 * ifHasOrg, ifHasRegUser, regUserType, orgVerifyState, linkedUserId (account switched to),
 * customerService, yinjian, points ...}; "verifies" {userId, type, state, why}; "orgVerifies"
 * {userId, typee, state, why, name, fullName, ...}; "orgNotices" {title}; "scanLogins" {code,
 * userId}; "tags" {id, name, secondTags}; "orgAlbums" {userId, urls}; "points" {userId, type,
 * detail, operatePoint, currentPoint, totalPoint, createdAt}; "qiandao" {userId, date};
 * "tasks" {id, name, userType, state, descript, bannerUrl, content:[{level, inviteUserType,
 * inviteNumber, commentNumber, awardName, awardWord}]}; "usertasks" {id, taskId, userId,
 * result:{inviteStudyNumber, inviteTeacherNumber, commentNumber}, award:[{level, ifWantCashing,
 * ifCashing}] one per level}, made when the user first asks for the task; "opinions" {userId,
 * text, qq}; "pointRules" {type, kide, detail, operatePoint}; "adverts" {position, ...BannerBean}.
 */
public final class MineHandler implements AreaHandler {
    /** Points of a daily sign-in and of an accepted invite code. */
    static final int QIANDAO_POINTS = 5, YINJIAN_POINTS = 10;

    @Override
    public String area() { return "mine"; }

    @Override
    public void routes(Routes r) {
        r.get("/users/{id}/userdetail", this::userDetail);
        r.post("/userdetails/my", this::setUserDetail);
        r.get("/tags_labels", ex -> Json.ok(Json.obj("tags", Json.arr(ex.store().list("tags")))));
        r.get("/users/{id}/verify", ex -> Json.ok(Json.arr(ex.store().findAll("verifies", "userId", ex.var("id")))));
        r.post("/verify/my", this::postVerify);
        r.get("/organization/find", this::orgVerifyState);
        r.post("/organization/update", this::orgVerifyUpdate);
        r.get("/orgs/{id}/org_albums", this::orgAlbums);
        r.post("/org_albums", this::postOrgAlbums);
        r.get("/uploadToken", ex -> Json.ok(QiniuHandler.token(null)));
        r.post("/users/transAccount", this::transAccount);
        r.get("/getWYXCustomerService", this::customerService);
        r.get("/orgNotice", this::orgNotice);
        r.post("/users/scan_login", this::scanLogin);
        r.get("/points/{id}/current", ex -> Json.ok(current(ex.store(), ex.var("id"))));
        r.get("/points/me", this::myPoints);
        r.post("/points/me/{type}", this::addPoints);
        r.post("/qiandao", this::qiandao);
        r.get("/users/{id}/qiandao/info", this::qiandaoInfo);
        r.get("/advert/findByPosition", this::adverts);
        r.get("/advert/position", this::adverts);
        r.get("/users/task", this::currentTask);
        r.get("/tasks", this::tasks);
        r.post("/usertasks/{id}/cashing/{level}", this::cashing);
        r.post("/users/yinjian", this::yinjian);
        r.post("/opinions", ex -> opinion(ex, null));
        r.post("/opinions/my", this::myOpinion);
        r.post("/users/logout", this::logout);
    }

    // ---- profile

    private Object userDetail(Exchange ex) {
        JsonObject u = ex.store().get("users", ex.var("id"));
        if (u == null) return Json.error(400, "用户不存在");
        JsonObject d = u.deepCopy();
        d.remove("password");
        d.addProperty("userNumber", Json.num(u, "id", 0));
        // the real backend always sends these flags (the Mine tab unboxes ifHasOrg)
        if (!d.has("ifHasOrg")) d.addProperty("ifHasOrg", false);
        if (!d.has("ifHasRegUser")) d.addProperty("ifHasRegUser", false);
        return Json.ok(d);
    }

    /** Writes the posted fields into the user; tag id lists also get their tags (top-level or second-level). */
    private Object setUserDetail(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        for (Map.Entry<String, JsonElement> e : ex.json().entrySet()) {
            String k = e.getKey();
            if ("id".equals(k) || "password".equals(k) || "token".equals(k)) continue;
            u.add(k, e.getValue());
            if (k.endsWith("TagIds") && e.getValue().isJsonArray())
                u.add(k.substring(0, k.length() - 3) + "s", tags(ex.store(), e.getValue().getAsJsonArray()));
        }
        String nick = Json.str(u, "nickName");
        if (nick != null) {
            u.addProperty("name", nick);
            u.addProperty("showName", nick);
        }
        JsonObject d = u.deepCopy();
        d.remove("password");
        d.addProperty("userNumber", Json.num(u, "id", 0));
        return Json.ok(d);
    }

    private static JsonArray tags(Store s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject t = s.get("tags", id);
            for (JsonObject top : s.list("tags"))
                if (t == null && top.has("secondTags"))
                    for (JsonElement c : top.getAsJsonArray("secondTags"))
                        if (Store.eq(c.getAsJsonObject().get("id"), id)) t = c.getAsJsonObject();
            if (t != null) out.add(t);
        }
        return out;
    }

    private Object orgAlbums(Exchange ex) {
        JsonObject a = ex.store().find("orgAlbums", "userId", ex.var("id"));
        return Json.ok(Json.obj("urls", a == null ? new JsonArray() : a.get("urls")));
    }

    private Object postOrgAlbums(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonElement urls = ex.json().get("urls");
        ex.store().remove("orgAlbums", o -> Store.eq(o.get("userId"), uid));
        ex.store().add("orgAlbums", Json.obj("userId", uid, "urls", urls == null ? new JsonArray() : urls));
        return Json.ok(null);
    }

    // ---- dashboard

    /** Switches to the linked account: a session for it, answered as a LoginBean. */
    private Object transAccount(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        JsonObject other = ex.store().get("users", Json.str(u, "linkedUserId"));
        if (other == null) return Json.error(400, "没有可切换的账号");
        String token = ex.store().login(Json.num(other, "id", 0));
        return Json.ok(Json.obj("token", token, "number", Json.num(other, "id", 0), "name", Json.str(other, "name"),
                "type", Json.str(other, "type"), "phone", Json.str(other, "phone")));
    }

    private Object customerService(Exchange ex) {
        for (JsonObject u : ex.store().list("users"))
            if (u.has("customerService") && u.get("customerService").getAsBoolean())
                return Json.ok(Json.obj("number", Json.num(u, "id", 0), "name", Json.str(u, "name")));
        return Json.error(400, "暂无客服");
    }

    private Object orgNotice(Exchange ex) {
        if (ex.userId() == null) return Json.expired();
        List<JsonObject> all = ex.store().list("orgNotices");
        Collections.reverse(all);
        return Json.ok(Json.arr(all));
    }

    private Object scanLogin(Exchange ex) {
        JsonObject b = ex.json();
        String token = Json.str(b, "token");
        String uid = ex.store().userIdOf(token != null ? token : ex.token());
        if (uid == null) return Json.expired();
        String code = Json.str(b, "code");
        if (code == null || code.isEmpty()) return Json.error(400, "二维码无效");
        ex.store().add("scanLogins", Json.obj("code", code, "userId", uid));
        return Json.ok(null);
    }

    // ---- certification

    private Object postVerify(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        String type = Json.str(ex.json(), "type");
        if (type == null) return Json.error(400, "认证类型不能为空");
        ex.store().remove("verifies", o -> Store.eq(o.get("userId"), uid) && type.equals(Json.str(o, "type")));
        ex.store().add("verifies", Json.obj("userId", uid, "type", type, "state", "Waiting", "why", ""));
        return Json.ok(null);
    }

    /** The org certification record of the user; {} (typee null) while nothing was submitted. */
    private Object orgVerifyState(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject o = ex.store().find("orgVerifies", "userId", uid);
        return Json.ok(o == null ? new JsonObject() : o);
    }

    /** Org profile (name, tags...) or, with typee, the verification itself, which waits for review. */
    private Object orgVerifyUpdate(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        String uid = Json.str(u, "id");
        JsonObject o = ex.store().find("orgVerifies", "userId", uid);
        if (o == null) o = ex.store().add("orgVerifies", Json.obj("userId", uid));
        for (Map.Entry<String, JsonElement> e : ex.json().entrySet()) o.add(e.getKey(), e.getValue());
        if (o.has("tags") && o.get("tags").isJsonArray()) o.add("tagsName", tags(ex.store(), o.getAsJsonArray("tags")));
        if (ex.json().has("typee")) {
            o.addProperty("state", "Waiting");
            o.addProperty("why", "");
            u.addProperty("orgVerifyState", "Waiting");
        }
        return Json.ok(null);
    }

    // ---- points and sign-in

    static long current(Store s, String userId) {
        JsonObject u = s.get("users", userId);
        return u == null ? 0 : Json.num(u, "points", 0);
    }

    /** Books points for a user and returns the AddScoreBean the app shows. */
    static JsonObject award(Store s, String userId, String kide, String type, String detail, int n) {
        JsonObject u = s.get("users", userId);
        long now = current(s, userId) + n;
        if (u != null) u.addProperty("points", now);
        s.add("points", Json.obj("userId", userId, "type", type, "detail", detail, "operatePoint", n,
                "currentPoint", now, "totalPoint", now, "createdAt", System.currentTimeMillis(),
                "serialNumber", type + "-" + System.nanoTime()));
        return Json.obj("kide", kide, "type", type, "detail", detail, "operatePoint", n);
    }

    private Object myPoints(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        List<JsonObject> mine = ex.store().findAll("points", "userId", uid);
        Collections.reverse(mine);
        return Json.ok(Json.page(mine, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** Points for an action (e.g. a share); the amounts are the "pointRules" records. */
    private Object addPoints(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject rule = ex.store().find("pointRules", "type", ex.var("type"));
        if (rule == null) return Json.error(400, "无此积分类型");
        return Json.ok(award(ex.store(), uid, Json.str(rule, "kide"), ex.var("type"), Json.str(rule, "detail"),
                (int) Json.num(rule, "operatePoint", 0)));
    }

    private Object qiandao(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        String today = LocalDate.now().toString();
        for (JsonObject q : ex.store().findAll("qiandao", "userId", uid))
            if (today.equals(Json.str(q, "date"))) return Json.error(1400, "今日已完成签到！");
        ex.store().add("qiandao", Json.obj("userId", uid, "date", today));
        return Json.ok(award(ex.store(), uid, "签到", "QIANDAO", "每日签到", QIANDAO_POINTS));
    }

    /** Signed in today, and the days in a row up to today (or up to yesterday). */
    private Object qiandaoInfo(Exchange ex) {
        List<String> days = new ArrayList<>();
        for (JsonObject q : ex.store().findAll("qiandao", "userId", ex.var("id"))) days.add(Json.str(q, "date"));
        LocalDate d = LocalDate.now();
        boolean today = days.contains(d.toString());
        if (!today) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return Json.ok(Json.obj("ifQianDaoToday", today, "continued", n));
    }

    /** Banners of a position (e.g. USER_CORE above the score history). */
    private Object adverts(Exchange ex) {
        return Json.ok(Json.arr(ex.store().findAll("adverts", "position", ex.param("position"))));
    }

    // ---- task centre

    private static JsonObject taskOf(Store s, JsonObject user) {
        for (JsonObject t : s.list("tasks"))
            if (Store.eq(t.get("userType"), Json.str(user, "type"))) return t;
        return null;
    }

    /** The user's record of a task, made when the user first looks at it. */
    private static JsonObject userTask(Store s, JsonObject task, String userId) {
        for (JsonObject ut : s.findAll("usertasks", "userId", userId))
            if (Store.eq(ut.get("taskId"), task.get("id"))) return ut;
        JsonArray award = new JsonArray();
        for (JsonElement c : task.getAsJsonArray("content"))
            award.add(Json.obj("level", Json.num(c.getAsJsonObject(), "level", 0), "ifWantCashing", "N", "ifCashing", "N"));
        return s.add("usertasks", Json.obj("taskId", task.get("id"), "userId", userId,
                "result", Json.obj("inviteStudyNumber", "0", "inviteTeacherNumber", "0", "commentNumber", "0"),
                "award", award));
    }

    private static JsonObject awardOf(JsonObject ut, long level) {
        for (JsonElement a : ut.getAsJsonArray("award"))
            if (Json.num(a.getAsJsonObject(), "level", -1) == level) return a.getAsJsonObject();
        return null;
    }

    /** Current level of the Mine tab: the first one not yet cashed. */
    private Object currentTask(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        JsonObject task = taskOf(ex.store(), u);
        if (task == null) return Json.ok(Json.obj("content", null, "result", null, "award", null));
        JsonObject ut = userTask(ex.store(), task, Json.str(u, "id"));
        JsonObject level = null;
        for (JsonElement c : task.getAsJsonArray("content")) {
            level = c.getAsJsonObject();
            JsonObject a = awardOf(ut, Json.num(level, "level", 0));
            if (a == null || !"Y".equals(Json.str(a, "ifWantCashing"))) break;
        }
        JsonObject award = level == null ? null : awardOf(ut, Json.num(level, "level", 0));
        return Json.ok(Json.obj("content", level == null ? null : level.toString(),
                "result", ut.get("result").toString(), "award", award == null ? null : award.toString()));
    }

    private Object tasks(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        JsonArray out = new JsonArray();
        JsonObject task = taskOf(ex.store(), u);
        if (task != null) {
            JsonObject ut = userTask(ex.store(), task, Json.str(u, "id"));
            out.add(Json.obj("taskId", task.get("id"), "name", task.get("name"), "userType", task.get("userType"),
                    "state", task.get("state"), "descript", task.get("descript"), "bannerUrl", task.get("bannerUrl"),
                    "contentJson", task.get("content").toString(), "resultJson", ut.get("result").toString(),
                    "awardJson", ut.get("award").toString(), "userTaskId", ut.get("id")));
        }
        return Json.ok(out);
    }

    /** Asks for the reward of a finished level; it is then "exchanging" until paid out. */
    private Object cashing(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject ut = ex.store().get("usertasks", ex.var("id"));
        if (ut == null || !Store.eq(ut.get("userId"), uid)) return Json.error(400, "任务不存在");
        JsonObject task = ex.store().get("tasks", ut.get("taskId"));
        long level = Long.parseLong(ex.var("level"));
        JsonObject content = null;
        for (JsonElement c : task.getAsJsonArray("content"))
            if (Json.num(c.getAsJsonObject(), "level", 0) == level) content = c.getAsJsonObject();
        if (content == null) return Json.error(400, "任务不存在");
        JsonObject r = ut.getAsJsonObject("result");
        String inviteField = "TEACHER".equals(Json.str(content, "inviteUserType")) ? "inviteTeacherNumber" : "inviteStudyNumber";
        boolean done = Json.num(r, inviteField, 0) >= Json.num(content, "inviteNumber", 0)
                && Json.num(r, "commentNumber", 0) >= Json.num(content, "commentNumber", 0);
        if (!done) return Json.ok(Json.obj("result", "fail", "message", "任务还未完成"));
        JsonObject a = awardOf(ut, level);
        if (a != null && "Y".equals(Json.str(a, "ifWantCashing")))
            return Json.ok(Json.obj("result", "fail", "message", "奖励已申请兑换"));
        if (a == null) ut.getAsJsonArray("award").add(a = Json.obj("level", level));
        a.addProperty("ifWantCashing", "Y");
        a.addProperty("ifCashing", "N");
        return Json.ok(Json.obj("result", "success"));
    }

    // ---- invite, feedback, logout

    /** Enters the invite code of the inviting user, once; both the invite and points are booked. */
    private Object yinjian(Exchange ex) {
        JsonObject u = ex.user();
        if (u == null) return Json.expired();
        String code = Json.str(ex.json(), "yjCode");
        JsonObject inviter = code == null ? null : ex.store().find("users", "inviteCode", code);
        if (inviter == null || Store.eq(inviter.get("id"), u.get("id"))) return Json.error(400, "邀请码无效");
        if (u.has("yinjian") && !u.get("yinjian").isJsonNull()) return Json.error(400, "您已填写过邀请码");
        u.add("yinjian", Json.obj("number", inviter.get("id"), "name", inviter.get("name")));
        String field = "TEACHER".equals(Json.str(u, "type")) ? "inviteTeacherNumber" : "inviteStudyNumber";
        JsonObject task = taskOf(ex.store(), inviter);
        if (task != null) {
            JsonObject r = userTask(ex.store(), task, Json.str(inviter, "id")).getAsJsonObject("result");
            r.addProperty(field, String.valueOf(Json.num(r, field, 0) + 1));
        }
        return Json.ok(award(ex.store(), Json.str(u, "id"), "邀请码", "YINJIAN", "填写邀请码", YINJIAN_POINTS));
    }

    private Object myOpinion(Exchange ex) {
        String uid = ex.userId();
        return uid == null ? Json.expired() : opinion(ex, uid);
    }

    private Object opinion(Exchange ex, String uid) {
        JsonObject b = ex.json();
        if (Json.str(b, "text") == null || Json.str(b, "text").isEmpty()) return Json.error(400, "反馈内容不能为空");
        return Json.ok(ex.store().add("opinions", Json.obj("userId", uid, "text", Json.str(b, "text"), "qq", Json.str(b, "qq"))));
    }

    private Object logout(Exchange ex) {
        String token = Json.str(ex.json(), "token");
        ex.store().logout(token != null ? token : ex.token());
        return Json.ok(null);
    }
}
