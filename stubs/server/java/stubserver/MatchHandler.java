package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the backend's competition ("match") endpoints: competition detail and sign-up plans,
 * works rankings (vote / grade / comprehensive / filtered), free and paid votes, grades and hearts,
 * competition groups, sections, applicants, jury, news and photo walls, exams, the older detail
 * with its collection, vote questionnaires, banners by id and page-visit statistics.
 * Store: "evaluates" {id, title, description, detail, notice, coverUrl, pic, area, orgName, charge,
 * originalPrice, timeInList, beginAt, endAt, signupEndAt, eType (BiSai / PingJi), isWeb, groupId,
 * parentId (the section it belongs to), specialAreaId, prevIds, nextIds, juryIds, teacherBanner,
 * shareUrl, blogId, plan {ifNeedPay, isTeamApply, epList [{id, title, charge}]}}; "specialAreas"
 * {id, title, description, coverUrl, isWeb}; "evaluateGroups" {id, title, description, orgName,
 * orgUserNumber, orgUrl, textUrl, shareUrl, appShareUrl, h5url, endAt, currentEvaluateId};
 * "blogs" works {id, type StudyEvaluate, title, text, evaluateId, userId, createdAt, voteCount,
 * commentCount, ifPayVote, payVoteStr} and questionnaires {id, type Vote, title, text, vote {id,
 * questions [{id, name, type, items [{id, name}]}]}}; "workVotes" {blogId, userId, count, paid,
 * createdAt | daysAgo}; "workGrades" {blogId, userId, point, jury, createdAt | daysAgo};
 * "workHearts" {blogId, userId, count}; "comments" {blogId, userId}; "evaluateApplys"
 * {evaluateId, userId, state LIVE / UNPAID / DRAFT}; "evaluateNews" {id, evaluateId, groupId,
 * specialAreaId, type NEW / NOTICE / PICWALL / ZT / YOU_ZAN, title, content, contentImg, pic,
 * blogId, top, groupTop, createdAt}; "activityApplys" {activityId, userId}; "ads" {id, title,
 * target, targetId, targetUrl, mediaUrl}; "orders" {kind VOTE, outTradeNo, blogId, userId,
 * count, total, payType, state UNPAID / PAID, counted}; "voteAnswers" {voteId, userId, itemIds};
 * "blogCollections" {id, blogId, userId}; "visits" (posted statistics).
 * Reads without a token are anonymous; an unknown token answers 1444.
 */
public final class MatchHandler implements AreaHandler {
    static final long DAY = 24L * 3600 * 1000;
    /** Price of one paid vote, in yuan. */
    static final int VOTE_PRICE = 1;

    @Override
    public String area() { return "match"; }

    @Override
    public void routes(Routes r) {
        // competition detail and plans
        r.get("/evaluate/findById", ex -> read(ex, () -> evaluateById(ex)));
        r.get("/evaluate/applyPrice", ex -> read(ex, () -> applyPrice(ex)));
        r.get("/users/evaluates/{id}", ex -> read(ex, () -> evaluateDetail(ex)));
        r.get("/evaluates/{id}", ex -> read(ex, () -> evaluateDetail(ex)));
        // works rankings
        r.get("/index/blog/evaluate/rank", ex -> read(ex, () -> comprehensiveRank(ex)));
        r.get("/index/blog/evaluate/voteList", ex -> read(ex, () -> voteList(ex)));
        r.get("/index/blog/evaluate/gradeList", ex -> read(ex, () -> gradeList(ex)));
        r.get("/index/blog/evaluate/workPage", ex -> read(ex, () -> workPage(ex)));
        r.get("/index/blog/evaluate/group/myWork", this::groupMyWork);
        // votes, grades, hearts on works
        r.post("/index/blog/work/vote", this::workVote);
        r.post("/evaluates/blog/{id}/vote", this::blogVote);
        r.delete("/evaluates/blog/{id}", this::deleteVote);
        r.post("/blogs/{id}/blog_grades", this::grade);
        r.post("/blogs/{id}/blog_hearts", this::heart);
        // paid votes
        r.get("/blogs/{id}/votes", this::boughtVotes);
        r.post("/pay/evaluates/blog/{id}/vote/ali", ex -> voteOrder(ex, "ALIPAY"));
        r.post("/pay/evaluates/blog/{id}/vote/wx", ex -> voteOrder(ex, "WXPAY"));
        r.get("/orders/checkOrderNo", this::checkOrder);
        r.post("/pay/ali_rsaSign_string", this::aliSign);
        // vote questionnaires
        r.get("/blogs/{id}/main", this::blogMain);
        r.get("/users/blogs/{id}/main", this::blogMain);
        r.post("/vote/{id}", this::answerVote);
        // competition groups
        r.get("/evaluategroups/{id}/infos", ex -> read(ex, () -> group(ex)));
        r.get("/evaluategroups/{id}/h5url", ex -> read(ex, () -> group(ex)));
        // sections
        r.get("/evaluate/findFirstEvaluates", ex -> read(ex, () -> firstEvaluates(ex)));
        r.get("/evaluate/findLastEvaluate", ex -> read(ex, () -> lastEvaluate(ex)));
        // applicants, jury, news
        r.get("/evaluate/findApply", ex -> read(ex, () -> applicants(ex)));
        r.get("/evaluate/findJuryByEvaluateId", ex -> read(ex, () -> jury(ex)));
        r.get("/evaluate/group/findJuryByGroupId", ex -> read(ex, () -> groupJury(ex)));
        r.get("/evaluate/new/findByEvaluateId", ex -> read(ex, () -> evaluateNews(ex)));
        r.get("/evaluate/new/findByEvaluateGroupId",
                ex -> read(ex, () -> news(ex, n -> Store.eq(n.get("groupId"), ex.param("groupId")), "groupTop")));
        r.get("/evaluate/new/findById", ex -> read(ex, () -> newsById(ex)));
        // exams, older detail, activity attendees
        r.get("/blogpools/kaoji", ex -> read(ex, () -> kaoji(ex)));
        r.get("/activitys/{id}/apply/page", this::activityAttendees);
        r.post("/blogs/{id}/blog_collections", this::collect);
        r.delete("/blog_collections/{id}", this::uncollect);
        // banners by id, statistics
        r.get("/Ad/{id}", this::ad);
        r.post("/api/visit/page", this::visit);
    }

    private interface Read {
        Object get() throws Exception;
    }

    /** A read: anonymous without a token, 1444 with an unknown one. */
    private static Object read(Exchange ex, Read read) throws Exception {
        if (ex.token() != null && ex.userId() == null) return Json.expired();
        return read.get();
    }

    // ---- competitions

    private Object evaluateById(Exchange ex) {
        JsonObject e = ex.store().get("evaluates", ex.param("evaluateId"));
        if (e == null) return Json.error(400, "比赛不存在");
        return Json.ok(evaluateView(ex.store(), e, ex.userId()));
    }

    /** EvaluateNewBean: the record with the previous / next stages and my application. */
    static JsonObject evaluateView(Store s, JsonObject e, String uid) {
        JsonObject v = e.deepCopy();
        v.remove("plan");
        JsonArray prev = new JsonArray(), next = new JsonArray();
        for (JsonElement id : ids(e, "prevIds")) {
            JsonObject p = s.get("evaluates", id);
            if (p != null) prev.add(listItem(p));
        }
        for (JsonElement id : ids(e, "nextIds")) {
            JsonObject n = s.get("evaluates", id);
            if (n != null) next.add(listItem(n));
        }
        v.add("prevEvaluates", prev);
        v.add("nextEvaluates", next);
        JsonObject apply = uid == null ? null : myApply(s, e, uid);
        v.addProperty("applyState", apply == null ? "PRIVACY" : Json.str(apply, "state"));
        if (apply != null) v.add("evaluateApplyId", apply.get("id"));
        long signupEnd = Json.num(e, "signupEndAt", Long.MAX_VALUE);
        v.addProperty("ifSignupLimit", System.currentTimeMillis() > signupEnd);
        return v;
    }

    /** MineMatchNewBean / EvaluateSectionListBean / MatchNewBean fields of a competition. */
    static JsonObject listItem(JsonObject e) {
        JsonObject o = Json.obj("id", e.get("id"), "itemId", e.get("id"), "type", "AdminEvaluate",
                "title", e.get("title"), "pic", e.get("pic"), "coverUrl", e.get("coverUrl"), "url", e.get("pic"),
                "area", e.get("area"), "orgName", e.get("orgName"), "charge", e.get("charge"),
                "originalPrice", e.get("originalPrice"), "timeInList", e.get("timeInList"),
                "beginAt", e.get("beginAt"), "endAt", e.get("endAt"));
        return o;
    }

    private static JsonObject myApply(Store s, JsonObject e, String uid) {
        for (JsonObject a : s.findAll("evaluateApplys", "evaluateId", e.get("id")))
            if (Store.eq(a.get("userId"), uid)) return a;
        return null;
    }

    private Object applyPrice(Exchange ex) {
        JsonObject e = ex.store().get("evaluates", ex.param("evaluateId"));
        if (e == null) return Json.error(400, "比赛不存在");
        JsonObject plan = e.has("plan") ? e.getAsJsonObject("plan").deepCopy() : new JsonObject();
        plan.add("id", e.get("id"));
        if (!plan.has("epList")) plan.add("epList", new JsonArray());
        if (!plan.has("isTeamApply")) plan.addProperty("isTeamApply", false);
        return Json.ok(plan);
    }

    /**
     * The older detail (MapData: applyState 5 = sign-up over, blogId, ifMyCollected, shareUrl,
     * evaluateApply), with the EvaluateBean / MatchShowBean fields (teachers = jury), in both
     * envelopes.
     */
    private Object evaluateDetail(Exchange ex) {
        Store s = ex.store();
        JsonObject e = s.get("evaluates", ex.var("id"));
        if (e == null) return Json.error(400, "比赛不存在");
        String uid = ex.userId();
        JsonObject v = e.deepCopy();
        v.remove("plan");
        v.addProperty("applyState", System.currentTimeMillis() > Json.num(e, "signupEndAt", Long.MAX_VALUE) ? 5 : 1);
        JsonObject collected = uid == null ? null : collection(s, e.get("blogId"), uid);
        v.addProperty("ifMyCollected", collected == null ? 0 : Json.num(collected, "id", 0));
        JsonObject apply = uid == null ? null : myApply(s, e, uid);
        v.add("evaluateApply", apply == null ? null : apply.deepCopy());
        v.add("teachers", users(s, ids(e, "juryIds")));
        JsonObject reply = Json.ok(v);
        reply.addProperty("msg", "success");
        return reply;
    }

    // ---- works and rankings

    /** Works of the evaluateId / specialAreaId / egId of the request. */
    private static Predicate<JsonObject> scope(Exchange ex) {
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        return o -> {
            if (evaluateId != null) return Store.eq(o.get("evaluateId"), evaluateId);
            if (areaId != null) {
                if (Store.eq(o.get("specialAreaId"), areaId)) return true;
                JsonObject e = ex.store().get("evaluates", o.get("evaluateId"));
                return e != null && Store.eq(e.get("specialAreaId"), areaId);
            }
            return true;
        };
    }

    private static List<JsonObject> works(Exchange ex, Predicate<JsonObject> scope) {
        return ex.store().where("blogs", o -> o.has("evaluateId") && !"Vote".equals(Json.str(o, "type")) && scope.test(o));
    }

    private static long time(JsonObject o) {
        if (o.has("createdAt")) return Json.num(o, "createdAt", 0);
        return System.currentTimeMillis() - Json.num(o, "daysAgo", 0) * DAY;
    }

    private static long since(String type) {
        long now = System.currentTimeMillis();
        return "week".equals(type) ? now - 7 * DAY : "month".equals(type) ? now - 30 * DAY : Long.MIN_VALUE;
    }

    /** HomePageCommonBean of a work as the asking user sees it. */
    static JsonObject workView(Store s, JsonObject w, String uid) {
        JsonObject v = w.deepCopy();
        if (!v.has("type")) v.addProperty("type", "StudyEvaluate");
        JsonObject u = s.get("users", w.get("userId"));
        if (u != null) v.add("user", userView(u));
        List<JsonObject> grades = s.findAll("workGrades", "blogId", w.get("id"));
        v.addProperty("gradeCount", grades.size());
        v.addProperty("avgGradePoint", avg(grades));
        v.addProperty("voteCount", voteCount(s, w));
        v.addProperty("isGrade", uid != null && grades.stream().anyMatch(g -> Store.eq(g.get("userId"), uid)));
        v.addProperty("isVote", uid != null && votedToday(s, w, uid));
        JsonObject e = s.get("evaluates", w.get("evaluateId"));
        v.addProperty("isJury", uid != null && e != null && contains(ids(e, "juryIds"), uid));
        if (e != null && !v.has("evaluateTitle")) v.add("evaluateTitle", e.get("title"));
        return v;
    }

    /** The seeded count plus every vote (free or paid) cast since. */
    static long voteCount(Store s, JsonObject w) {
        long n = Json.num(w, "voteCount", 0);
        for (JsonObject v : s.findAll("workVotes", "blogId", w.get("id"))) n += Json.num(v, "count", 1);
        return n;
    }

    private static long votesSince(Store s, JsonObject w, long from) {
        long n = 0;
        for (JsonObject v : s.findAll("workVotes", "blogId", w.get("id")))
            if (time(v) >= from) n += Json.num(v, "count", 1);
        return n;
    }

    private static boolean votedToday(Store s, JsonObject w, String uid) {
        long today = System.currentTimeMillis() - System.currentTimeMillis() % DAY;
        for (JsonObject v : s.findAll("workVotes", "blogId", w.get("id")))
            if (Store.eq(v.get("userId"), uid) && !Boolean.TRUE.equals(bool(v, "paid")) && time(v) >= today) return true;
        return false;
    }

    private static double avg(List<JsonObject> grades) {
        if (grades.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject g : grades) sum += Double.parseDouble(Json.str(g, "point"));
        return Math.round(sum / grades.size() * 10) / 10.0;
    }

    private static JsonArray pageOf(Exchange ex, List<JsonObject> all) {
        int page = ex.intParam("page", 0), size = ex.intParam("size", 10);
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        String uid = ex.userId();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++)
            out.add(workView(ex.store(), all.get(i), uid));
        return out;
    }

    /** By average grade, then by votes. */
    private Object comprehensiveRank(Exchange ex) {
        Store s = ex.store();
        List<JsonObject> all = works(ex, scope(ex));
        all.sort(Comparator.<JsonObject>comparingDouble(w -> -avg(s.findAll("workGrades", "blogId", w.get("id"))))
                .thenComparingLong(w -> -voteCount(s, w)));
        return Json.ok(pageOf(ex, all));
    }

    /** type all / week / month: by the votes of that period; a work with none there is left out. */
    private Object voteList(Exchange ex) {
        Store s = ex.store();
        String type = ex.param("type");
        long from = since(type);
        List<JsonObject> all = works(ex, scope(ex));
        if (from != Long.MIN_VALUE) all.removeIf(w -> votesSince(s, w, from) == 0);
        all.sort(Comparator.comparingLong(w -> from == Long.MIN_VALUE ? -voteCount(s, w) : -votesSince(s, w, from)));
        return Json.ok(pageOf(ex, all));
    }

    /** type all / week / month / jury: by the average of those grades; works without one are left out. */
    private Object gradeList(Exchange ex) {
        Store s = ex.store();
        String type = ex.param("type");
        long from = since(type);
        boolean jury = "jury".equals(type);
        List<JsonObject> all = works(ex, scope(ex));
        java.util.Map<JsonObject, Double> score = new java.util.IdentityHashMap<>();
        for (JsonObject w : all) {
            List<JsonObject> g = s.where("workGrades", x -> Store.eq(x.get("blogId"), w.get("id"))
                    && time(x) >= from && (!jury || Boolean.TRUE.equals(bool(x, "jury"))));
            if (!g.isEmpty()) score.put(w, avg(g));
        }
        all.removeIf(w -> !score.containsKey(w));
        all.sort(Comparator.comparingDouble(w -> -score.get(w)));
        return Json.ok(pageOf(ex, all));
    }

    /**
     * The filter page: pf 1 has a jury grade, 2 has none, 3 graded by me, 4 not by me, 5 fewer than
     * 2 jury grades; dp 1 commented, 2 not, 3 by me, 4 not by me; hx 1 core user, 2 member; date
     * yyyy-MM; minVoteCount. Newest first, page {content, totalElements, totalPages}.
     */
    private Object workPage(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        int pf = ex.intParam("pf", 0), dp = ex.intParam("dp", 0), hx = ex.intParam("hx", 0);
        int minVotes = ex.intParam("minVoteCount", 0);
        String date = ex.param("date");
        List<JsonObject> all = works(ex, scope(ex));
        all.removeIf(w -> {
            List<JsonObject> grades = s.findAll("workGrades", "blogId", w.get("id"));
            long juryGrades = grades.stream().filter(g -> Boolean.TRUE.equals(bool(g, "jury"))).count();
            boolean mine = uid != null && grades.stream().anyMatch(g -> Store.eq(g.get("userId"), uid));
            if (pf == 1 && juryGrades == 0 || pf == 2 && juryGrades > 0 || pf == 3 && !mine || pf == 4 && mine
                    || pf == 5 && juryGrades >= 2) return true;
            List<JsonObject> comments = s.findAll("comments", "blogId", w.get("id"));
            boolean commented = !comments.isEmpty() || Json.num(w, "commentCount", 0) > 0;
            boolean myComment = uid != null && comments.stream().anyMatch(c -> Store.eq(c.get("userId"), uid));
            if (dp == 1 && !commented || dp == 2 && commented || dp == 3 && !myComment || dp == 4 && myComment) return true;
            JsonObject u = s.get("users", w.get("userId"));
            if (hx == 1 && (u == null || !Boolean.TRUE.equals(bool(u, "core")))) return true;
            if (hx == 2 && (u == null || Json.num(u, "member", 0) <= 0)) return true;
            if (date != null && !date.isEmpty()
                    && !java.time.Instant.ofEpochMilli(time(w)).toString().startsWith(date)) return true;
            return minVotes > 0 && voteCount(s, w) <= minVotes;
        });
        all.sort(Comparator.comparingLong(w -> -time(w)));
        int page = ex.intParam("page", 0), size = ex.intParam("size", 10);
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject w : all) views.add(workView(s, w, uid));
        return Json.ok(Json.page(views, page, size));
    }

    /** My works in the competitions of a group. */
    private Object groupMyWork(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        String egId = ex.param("egId");
        List<JsonObject> all = works(ex, w -> {
            JsonObject e = s.get("evaluates", w.get("evaluateId"));
            return Store.eq(w.get("userId"), uid) && e != null && Store.eq(e.get("groupId"), egId);
        });
        all.sort(Comparator.comparingLong(w -> -time(w)));
        return Json.ok(pageOf(ex, all));
    }

    // ---- votes, grades, hearts

    /** One free vote per user, work and day. */
    private Object castVote(Exchange ex, Object blogId, boolean simple) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject w = s.get("blogs", blogId);
        if (w == null) return Json.error(400, "作品不存在");
        if (votedToday(s, w, uid)) return Json.error(400, "今天已经为这个作品投过票了");
        JsonObject v = s.add("workVotes", Json.obj("blogId", w.get("id"), "userId", uid, "count", 1,
                "paid", false, "createdAt", System.currentTimeMillis()));
        if (simple) return Json.ok(Json.obj("id", v.get("id")));
        return Json.ok(Json.obj("voteCount", voteCount(s, w), "vote", true));
    }

    private Object workVote(Exchange ex) {
        JsonElement id = ex.json().get("blogId");
        return castVote(ex, id == null ? null : id.getAsString(), false);
    }

    private Object blogVote(Exchange ex) { return castVote(ex, ex.var("id"), true); }

    private Object deleteVote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        boolean gone = ex.store().remove("workVotes", v -> Store.eq(v.get("id"), ex.var("id"))
                && Store.eq(v.get("userId"), uid) && !Boolean.TRUE.equals(bool(v, "paid")));
        return gone ? Json.ok(null) : Json.error(400, "投票不存在");
    }

    /** A user grades a work once; a jury member's grade counts as a jury grade. */
    private Object grade(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject w = s.get("blogs", ex.var("id"));
        if (w == null) return Json.error(400, "作品不存在");
        String point = Json.str(ex.json(), "point");
        if (point == null || point.isEmpty()) return Json.error(400, "请输入分数");
        if (s.where("workGrades", g -> Store.eq(g.get("blogId"), w.get("id")) && Store.eq(g.get("userId"), uid)).size() > 0)
            return Json.error(400, "您已经打过分了");
        JsonObject e = s.get("evaluates", w.get("evaluateId"));
        boolean jury = e != null && contains(ids(e, "juryIds"), uid);
        s.add("workGrades", Json.obj("blogId", w.get("id"), "userId", uid, "point", point, "jury", jury,
                "createdAt", System.currentTimeMillis()));
        return Json.ok(Json.obj("point", point));
    }

    private Object heart(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject w = s.get("blogs", ex.var("id"));
        if (w == null) return Json.error(400, "作品不存在");
        long count = Math.max(1, Json.num(ex.json(), "point", 1));
        s.add("workHearts", Json.obj("blogId", w.get("id"), "userId", uid, "count", count));
        long total = 0;
        for (JsonObject h : s.findAll("workHearts", "blogId", w.get("id"))) total += Json.num(h, "count", 0);
        return Json.ok(Json.obj("hearted", total));
    }

    // ---- paid votes (the payment SDKs answer unpaid; an order counts once it is PAID)

    /** The votes this user has bought (paid orders) for the work. */
    private Object boughtVotes(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        long n = 0;
        for (JsonObject o : ex.store().findAll("orders", "blogId", ex.var("id")))
            if ("VOTE".equals(Json.str(o, "kind")) && Store.eq(o.get("userId"), uid) && "PAID".equals(Json.str(o, "state")))
                n += Json.num(o, "count", 0);
        return Json.ok(Json.obj("number", n));
    }

    private Object voteOrder(Exchange ex, String payType) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject w = s.get("blogs", ex.var("id"));
        if (w == null) return Json.error(400, "作品不存在");
        long count = Json.num(ex.json(), "number", 0);
        if (count <= 0) return Json.error(400, "请输入大于0的整数");
        String tradeNo = "V" + System.currentTimeMillis() + "-" + (s.list("orders").size() + 1);
        String total = String.format("%d.00", count * VOTE_PRICE);
        s.add("orders", Json.obj("kind", "VOTE", "outTradeNo", tradeNo, "blogId", w.get("id"), "userId", uid,
                "count", count, "total", total, "payType", payType, "state", "UNPAID", "counted", false));
        String item = "作品投票" + count + "票";
        if ("ALIPAY".equals(payType))
            return Json.ok(Json.obj("order", Json.obj("outTradeNo", tradeNo, "itemName", item, "total", total,
                    "description", Json.str(w, "title"))));
        return Json.ok(Json.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub-partner", "prepayId", "prepay-" + tradeNo,
                "nonceStr", "nonce", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packageValue", "Sign=WXPay", "sign", "stub-sign", "outTradeNo", tradeNo));
    }

    /** The order's state; a PAID vote order adds its votes to the work once. */
    private Object checkOrder(Exchange ex) {
        Store s = ex.store();
        JsonObject o = s.find("orders", "outTradeNo", ex.param("orderNo"));
        if (o == null) return Json.error(400, "订单不存在");
        if ("VOTE".equals(Json.str(o, "kind")) && "PAID".equals(Json.str(o, "state")) && !Boolean.TRUE.equals(bool(o, "counted"))) {
            s.add("workVotes", Json.obj("blogId", o.get("blogId"), "userId", o.get("userId"), "count", o.get("count"),
                    "paid", true, "createdAt", System.currentTimeMillis()));
            o.addProperty("counted", true);
        }
        return Json.ok(Json.obj("outTradeNo", o.get("outTradeNo"), "state", o.get("state")));
    }

    private Object aliSign(Exchange ex) {
        if (ex.userId() == null) return Json.expired();
        return Json.ok("stub-sign");
    }

    // ---- vote questionnaires (older envelope)

    private Object blogMain(Exchange ex) {
        Store s = ex.store();
        if (ex.token() != null && ex.userId() == null) return Json.expired();
        JsonObject b = s.get("blogs", ex.var("id"));
        if (b == null) return Json.old(400, "内容不存在", null);
        String uid = ex.userId();
        JsonObject v = b.has("evaluateId") ? workView(s, b, uid) : b.has("vote") ? b.deepCopy() : PostHandler.render(s, b, uid);
        if (b.has("vote")) {
            JsonObject vote = v.getAsJsonObject("vote");
            JsonObject answer = uid == null ? null : s.where("voteAnswers",
                    a -> Store.eq(a.get("voteId"), vote.get("id")) && Store.eq(a.get("userId"), uid)).stream().findFirst().orElse(null);
            vote.addProperty("ifVoted", answer == null ? "NO" : "YES");
            List<JsonObject> answers = s.findAll("voteAnswers", "voteId", vote.get("id"));
            for (JsonElement q : vote.has("questions") ? vote.getAsJsonArray("questions") : new JsonArray()) {
                int answered = 0;
                for (JsonElement it : q.getAsJsonObject().has("items") ? q.getAsJsonObject().getAsJsonArray("items") : new JsonArray()) {
                    JsonObject item = it.getAsJsonObject();
                    int n = 0;
                    for (JsonObject a : answers) if (contains(ids(a, "itemIds"), Json.str(item, "id"))) n++;
                    item.addProperty("itemAnsweredCount", n);
                    item.addProperty("ifSelected", answer != null && contains(ids(answer, "itemIds"), Json.str(item, "id")) ? "YES" : "NO");
                    answered += n;
                }
                q.getAsJsonObject().addProperty("questionAnsweredCount", answered);
                q.getAsJsonObject().addProperty("ifAnswered", answer == null ? "NO" : "YES");
            }
        }
        JsonObject reply = Json.okOld(v);
        reply.addProperty("message", "success");
        return reply;
    }

    /** itemIds of the questionnaire; each user answers once. */
    private Object answerVote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, null);
        Store s = ex.store();
        String voteId = ex.var("id");
        JsonObject blog = s.where("blogs", b -> b.has("vote") && Store.eq(b.getAsJsonObject("vote").get("id"), voteId))
                .stream().findFirst().orElse(null);
        if (blog == null) return Json.old(400, "投票不存在", null);
        JsonArray itemIds = ids(ex.json(), "itemIds");
        if (itemIds.size() == 0) return Json.old(400, "请选择答案", null);
        if (!s.where("voteAnswers", a -> Store.eq(a.get("voteId"), voteId) && Store.eq(a.get("userId"), uid)).isEmpty())
            return Json.old(400, "您已经投过票了", null);
        s.add("voteAnswers", Json.obj("voteId", voteId, "userId", uid, "itemIds", itemIds));
        return Json.okOld(null);
    }

    // ---- groups

    private Object group(Exchange ex) {
        Store s = ex.store();
        JsonObject g = s.get("evaluateGroups", ex.var("id"));
        if (g == null) return Json.error(400, "比赛组不存在");
        JsonObject v = g.deepCopy();
        JsonObject current = s.get("evaluates", g.get("currentEvaluateId"));
        v.add("currentEvaluate", current == null ? null : current.deepCopy());
        v.remove("currentEvaluateId");
        return Json.ok(v);
    }

    // ---- sections

    /** The competitions of a section (evaluateId: those whose parentId it is) or of a special area. */
    private Object firstEvaluates(Exchange ex) {
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        JsonArray out = new JsonArray();
        for (JsonObject e : ex.store().list("evaluates"))
            if (evaluateId != null ? Store.eq(e.get("parentId"), evaluateId) : areaId != null && Store.eq(e.get("specialAreaId"), areaId))
                out.add(listItem(e));
        return Json.ok(out);
    }

    private Object lastEvaluate(Exchange ex) {
        Store s = ex.store();
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        JsonObject e = evaluateId != null ? s.get("evaluates", evaluateId) : s.get("specialAreas", areaId);
        if (e == null) return Json.error(400, "专区不存在");
        return Json.ok(evaluateId != null ? evaluateView(s, e, ex.userId()) : e.deepCopy());
    }

    // ---- applicants, jury, news

    private Object applicants(Exchange ex) {
        Store s = ex.store();
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        Set<String> userIds = new LinkedHashSet<>();
        for (JsonObject a : s.list("evaluateApplys")) {
            if (!"LIVE".equals(Json.str(a, "state"))) continue;
            JsonObject e = s.get("evaluates", a.get("evaluateId"));
            if (evaluateId != null ? Store.eq(a.get("evaluateId"), evaluateId)
                    : e != null && areaId != null && Store.eq(e.get("specialAreaId"), areaId))
                userIds.add(Json.str(a, "userId"));
        }
        JsonArray ids = new JsonArray();
        for (String id : userIds) ids.add(id);
        return userPage(ex, users(s, ids));
    }

    private Object jury(Exchange ex) {
        Store s = ex.store();
        JsonArray ids = new JsonArray();
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        for (JsonObject e : s.list("evaluates"))
            if (evaluateId != null ? Store.eq(e.get("id"), evaluateId) : areaId != null && Store.eq(e.get("specialAreaId"), areaId))
                for (JsonElement id : ids(e, "juryIds")) if (!ids.contains(id)) ids.add(id);
        return userPage(ex, users(s, ids));
    }

    private Object groupJury(Exchange ex) {
        Store s = ex.store();
        JsonArray ids = new JsonArray();
        for (JsonObject e : s.findAll("evaluates", "groupId", ex.param("groupId")))
            for (JsonElement id : ids(e, "juryIds")) if (!ids.contains(id)) ids.add(id);
        return userPage(ex, users(s, ids));
    }

    private static Object userPage(Exchange ex, JsonArray users) {
        List<JsonElement> all = new ArrayList<>();
        users.forEach(all::add);
        return Json.ok(Json.page(all, ex.intParam("page", 0), ex.intParam("size", 100)));
    }

    /** Pinned first (groupTop in a group's list, top otherwise), then newest first. */
    private Object news(Exchange ex, Predicate<JsonObject> which, String topField) {
        List<JsonObject> all = ex.store().where("evaluateNews", which);
        all.sort(Comparator.<JsonObject>comparingInt(n -> Boolean.TRUE.equals(bool(n, topField)) ? 0 : 1)
                .thenComparingLong(n -> -time(n)));
        List<JsonElement> page = new ArrayList<>();
        for (JsonObject n : all) page.add(n.deepCopy());
        return Json.ok(Json.page(page, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object evaluateNews(Exchange ex) {
        String evaluateId = ex.param("evaluateId"), areaId = ex.param("specialAreaId");
        return news(ex, n -> evaluateId != null ? Store.eq(n.get("evaluateId"), evaluateId)
                : areaId != null && Store.eq(n.get("specialAreaId"), areaId), "top");
    }

    private Object newsById(Exchange ex) {
        JsonObject n = ex.store().get("evaluateNews", ex.param("newId"));
        return n == null ? Json.error(400, "资讯不存在") : Json.ok(n.deepCopy());
    }

    // ---- exams, activity attendees, collections

    /** Exams (考级): the competitions of kind PingJi, newest first. */
    private Object kaoji(Exchange ex) {
        List<JsonObject> all = ex.store().findAll("evaluates", "eType", "PingJi");
        all.sort(Comparator.comparingLong(e -> -Json.num(e, "beginAt", 0)));
        int page = ex.intParam("page", 0), size = ex.intParam("size", 10);
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject item = listItem(all.get(i));
            item.addProperty("applyCount", ex.store().findAll("evaluateApplys", "evaluateId", all.get(i).get("id")).size());
            item.add("works", new JsonArray());
            out.add(item);
        }
        return Json.ok(out);
    }

    private Object activityAttendees(Exchange ex) {
        Store s = ex.store();
        JsonArray ids = new JsonArray();
        for (JsonObject a : s.findAll("activityApplys", "activityId", ex.var("id"))) ids.add(a.get("userId"));
        JsonArray users = users(s, ids);
        List<JsonElement> all = new ArrayList<>();
        users.forEach(all::add);
        JsonObject reply = Json.ok(Json.page(all, ex.intParam("page", 0), ex.intParam("size", 10)));
        reply.addProperty("msg", "success");
        return reply;
    }

    private static JsonObject collection(Store s, Object blogId, String uid) {
        return s.where("blogCollections", c -> Store.eq(c.get("blogId"), blogId) && Store.eq(c.get("userId"), uid))
                .stream().findFirst().orElse(null);
    }

    private Object collect(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, null);
        Store s = ex.store();
        JsonObject c = collection(s, ex.var("id"), uid);
        if (c == null) c = s.add("blogCollections", Json.obj("blogId", ex.var("id"), "userId", uid));
        JsonObject reply = Json.okOld(Json.obj("id", c.get("id")));
        reply.addProperty("message", "success");
        return reply;
    }

    private Object uncollect(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, null);
        ex.store().remove("blogCollections", c -> Store.eq(c.get("id"), ex.var("id")) && Store.eq(c.get("userId"), uid));
        JsonObject reply = Json.okOld(Json.obj("id", 0));
        reply.addProperty("message", "success");
        return reply;
    }

    // ---- banners, statistics

    private Object ad(Exchange ex) {
        JsonObject a = ex.store().get("ads", ex.var("id"));
        return a == null ? Json.error(400, "广告不存在") : Json.ok(a.deepCopy());
    }

    private Object visit(Exchange ex) {
        ex.store().add("visits", ex.json().deepCopy());
        return Json.obj("success", true);
    }

    // ---- helpers

    static JsonObject userView(JsonObject u) {
        String name = Json.str(u, "name") != null ? Json.str(u, "name") : Json.str(u, "nickName");
        long number = Json.num(u, "id", 0);
        return Json.obj("number", number, "name", name, "type", u.get("type"), "gender", u.get("gender"),
                "autograph", u.get("autograph"), "member", Json.num(u, "member", 0), "pingxueTitle", u.get("pingxueTitle"),
                "description", u.get("description"), "userNumber", number, "userName", name, "userType", u.get("type"));
    }

    private static JsonArray users(Store s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject u = s.get("users", id);
            if (u != null) out.add(userView(u));
        }
        return out;
    }

    private static JsonArray ids(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) if (Store.eq(e, id)) return true;
        return false;
    }

    private static Boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }
}
