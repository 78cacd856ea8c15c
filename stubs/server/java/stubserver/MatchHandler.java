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
 * works rankings (vote / grade / comprehensive / filtered), votes and paid votes, competition
 * groups, sections, applicants, jury, news, exams, the older detail and its collection, a post's
 * main view (vote questionnaires here, other posts as PostHandler.render) and page statistics.
 * HomeHandler serves the work vote, hearts, grades, questionnaire answers and a news item by id;
 * GameHandler a banner by id; all in the same collections.
 * Store: "evaluates" {id, title, description, detail, notice, coverUrl, pic, area, orgName, charge,
 * originalPrice, timeInList, beginAt, endAt, signupEndAt, eType (BiSai / PingJi), isWeb, groupId,
 * parentId (the section it belongs to), specialAreaId, prevIds, nextIds, juryIds, teacherBanner,
 * shareUrl, blogId, plan {ifNeedPay, isTeamApply, epList [{id, title, charge}]}} (as
 * HomepageHandler); "specialAreas" {id, title, description, coverUrl, isWeb}; "evaluateGroups" {id,
 * title, description, orgName, orgUserNumber, orgUrl, textUrl, shareUrl, appShareUrl, endAt,
 * currentEvaluateId}; "blogs" works {id, type StudyEvaluate, title, text, evaluateId, userNumber
 * (author), createdAt, voteCount, gradeCount, avgGradePoint, commentCount} and questionnaires {id,
 * type Vote, title, text, createdAt, vote {id, questions | vqList [{id, name, type radio | checkbox,
 * items [{id, name}]}]}}; "workVotes" {blogId, userId, count (1), paid, createdAt | daysAgo} (HomeHandler adds
 * {blogId, userId}; voteCount of the work is kept up to date); "blogVotes" {id, blogId, userId,
 * createdAt}; "blogGrades" {blogId, userId, point, createdAt | daysAgo} (a grade of one of the
 * competition's juryIds is a jury grade); "blogComments" {blogId, userId}; "evaluateApplies" /
 * "evaluateApplys" {evaluateId, userId, state LIVE / UNPAID / DRAFT}; "evaluateNews" {id,
 * evaluateId, groupId, specialAreaId, type NEW / NOTICE / PICWALL / ZT / YOU_ZAN, title, content,
 * contentImg, pic, blogId, top, groupTop, createdAt}; "activityApplys" {activityId, userId};
 * "orders" {kind VOTE, outTradeNo, blogId, userId, count, total, payType, state UNPAID / PAID,
 * counted}; "voteAnswers" {voteId, userId, itemIds}; "blogCollections" {id, blogId, userId};
 * "visits" (posted statistics). Reads without a token are anonymous; an unknown token answers 1444.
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
        // votes on works (the work vote, hearts and grades are HomeHandler's, same collections)
        r.post("/evaluates/blog/{id}/vote", this::blogVote);
        r.delete("/evaluates/blog/{id}", this::deleteVote);
        // paid votes
        r.get("/blogs/{id}/votes", this::boughtVotes);
        r.post("/pay/evaluates/blog/{id}/vote/ali", ex -> voteOrder(ex, "ALIPAY"));
        r.post("/pay/evaluates/blog/{id}/vote/wx", ex -> voteOrder(ex, "WXPAY"));
        r.get("/orders/checkOrderNo", this::checkOrder);
        r.post("/pay/ali_rsaSign_string", this::aliSign);
        // a post / work / vote questionnaire (answers: HomeHandler's /vote/{voteId})
        r.get("/blogs/{id}/main", this::blogMain);
        r.get("/users/blogs/{id}/main", this::blogMain);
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
        // exams, older detail, activity attendees
        r.get("/blogpools/kaoji", ex -> read(ex, () -> kaoji(ex)));
        r.get("/activitys/{id}/apply/page", this::activityAttendees);
        r.post("/blogs/{id}/blog_collections", this::collect);
        r.delete("/blog_collections/{id}", this::uncollect);
        // page-visit statistics (banners by id: GameHandler's /Ad/{id}; a news item: HomeHandler's)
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

    private static List<JsonObject> applies(Store s) {
        List<JsonObject> all = s.list("evaluateApplies");
        all.addAll(s.list("evaluateApplys"));
        return all;
    }

    private static JsonObject myApply(Store s, JsonObject e, String uid) {
        for (JsonObject a : applies(s))
            if (Store.eq(a.get("evaluateId"), e.get("id")) && Store.eq(a.get("userId"), uid)) return a;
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
        if (e.has("eType")) v.add("type", e.get("eType"));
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

    private static String author(JsonObject blog) {
        return Json.str(blog, blog.has("userNumber") ? "userNumber" : "userId");
    }

    /** HomePageCommonBean of a work as the asking user sees it. */
    static JsonObject workView(Store s, JsonObject w, String uid) {
        JsonObject v = w.deepCopy();
        if (!v.has("type")) v.addProperty("type", "StudyEvaluate");
        JsonObject u = s.get("users", author(w));
        if (u != null) v.add("user", userView(u));
        List<JsonObject> grades = s.findAll("blogGrades", "blogId", w.get("id"));
        v.addProperty("gradeCount", grades.size());
        v.addProperty("avgGradePoint", avg(grades));
        v.addProperty("voteCount", Json.num(w, "voteCount", 0));
        for (String f : new String[]{"likeCount", "commentCount"}) if (!v.has(f)) v.addProperty(f, 0);
        v.addProperty("isGrade", uid != null && grades.stream().anyMatch(g -> Store.eq(g.get("userId"), uid)));
        v.addProperty("isVote", uid != null && s.where("workVotes", x -> Store.eq(x.get("blogId"), w.get("id"))
                && Store.eq(x.get("userId"), uid) && !Boolean.TRUE.equals(bool(x, "paid"))).size() > 0);
        JsonObject e = s.get("evaluates", w.get("evaluateId"));
        v.addProperty("isJury", uid != null && e != null && contains(ids(e, "juryIds"), uid));
        if (e != null && !v.has("evaluateTitle")) v.add("evaluateTitle", e.get("title"));
        return v;
    }

    private static long votesSince(Store s, JsonObject w, long from) {
        long n = 0;
        for (JsonObject v : s.findAll("workVotes", "blogId", w.get("id")))
            if (time(v) >= from) n += Json.num(v, "count", 1);
        return n;
    }

    private static boolean juryGrade(Store s, JsonObject grade) {
        JsonObject w = s.get("blogs", grade.get("blogId"));
        JsonObject e = w == null ? null : s.get("evaluates", w.get("evaluateId"));
        return e != null && contains(ids(e, "juryIds"), Json.str(grade, "userId"));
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
        all.sort(Comparator.<JsonObject>comparingDouble(w -> -avg(s.findAll("blogGrades", "blogId", w.get("id"))))
                .thenComparingLong(w -> -Json.num(w, "voteCount", 0)));
        return Json.ok(pageOf(ex, all));
    }

    /** type all / week / month: by the votes of that period; a work with none there is left out. */
    private Object voteList(Exchange ex) {
        Store s = ex.store();
        String type = ex.param("type");
        long from = since(type);
        List<JsonObject> all = works(ex, scope(ex));
        if (from != Long.MIN_VALUE) all.removeIf(w -> votesSince(s, w, from) == 0);
        all.sort(Comparator.comparingLong(w -> from == Long.MIN_VALUE ? -Json.num(w, "voteCount", 0) : -votesSince(s, w, from)));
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
            List<JsonObject> g = s.where("blogGrades", x -> Store.eq(x.get("blogId"), w.get("id"))
                    && time(x) >= from && (!jury || juryGrade(s, x)));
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
            List<JsonObject> grades = s.findAll("blogGrades", "blogId", w.get("id"));
            long juryGrades = grades.stream().filter(g -> juryGrade(s, g)).count();
            boolean mine = uid != null && grades.stream().anyMatch(g -> Store.eq(g.get("userId"), uid));
            if (pf == 1 && juryGrades == 0 || pf == 2 && juryGrades > 0 || pf == 3 && !mine || pf == 4 && mine
                    || pf == 5 && juryGrades >= 2) return true;
            List<JsonObject> comments = s.findAll("blogComments", "blogId", w.get("id"));
            boolean commented = !comments.isEmpty() || Json.num(w, "commentCount", 0) > 0;
            boolean myComment = uid != null && comments.stream().anyMatch(c -> Store.eq(c.get("userId"), uid));
            if (dp == 1 && !commented || dp == 2 && commented || dp == 3 && !myComment || dp == 4 && myComment) return true;
            JsonObject u = s.get("users", author(w));
            if (hx == 1 && (u == null || !Boolean.TRUE.equals(bool(u, "core")))) return true;
            if (hx == 2 && (u == null || Json.num(u, "member", 0) <= 0)) return true;
            if (date != null && !date.isEmpty()
                    && !java.time.Instant.ofEpochMilli(time(w)).toString().startsWith(date)) return true;
            return minVotes > 0 && Json.num(w, "voteCount", 0) <= minVotes;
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
            return uid.equals(author(w)) && e != null && Store.eq(e.get("groupId"), egId);
        });
        all.sort(Comparator.comparingLong(w -> -time(w)));
        return Json.ok(pageOf(ex, all));
    }

    // ---- votes

    /** A vote record of the user for the work (once per work, like the work vote). */
    private Object blogVote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject w = s.get("blogs", ex.var("id"));
        if (w == null) return Json.error(400, "作品不存在");
        if (!s.where("blogVotes", v -> Store.eq(v.get("blogId"), w.get("id")) && Store.eq(v.get("userId"), uid)).isEmpty())
            return Json.error(400, "您已经投过票了");
        JsonObject v = s.add("blogVotes", Json.obj("blogId", w.get("id"), "userId", uid, "createdAt", System.currentTimeMillis()));
        s.add("workVotes", Json.obj("blogId", w.get("id"), "userId", uid, "createdAt", System.currentTimeMillis(), "voteId", v.get("id")));
        w.addProperty("voteCount", Json.num(w, "voteCount", 0) + 1);
        return Json.ok(Json.obj("id", v.get("id")));
    }

    private Object deleteVote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject v = s.get("blogVotes", ex.var("id"));
        if (v == null || !Store.eq(v.get("userId"), uid)) return Json.error(400, "投票不存在");
        s.removeId("blogVotes", ex.var("id"));
        s.remove("workVotes", x -> Store.eq(x.get("voteId"), ex.var("id")));
        JsonObject w = s.get("blogs", v.get("blogId"));
        if (w != null) w.addProperty("voteCount", Math.max(0, Json.num(w, "voteCount", 0) - 1));
        return Json.ok(null);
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
        // The WeChat app-pay reply is built from fixed strings, with a prepayId made from the
        // trade number and a second-based timestamp. WeChat Pay itself issues the prepayId through
        // its unified order, and a real sign is a signature computed over these fields, so nothing
        // here comes from or is checked by WeChat.
        return Json.ok(Json.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub-partner", "prepayId", "prepay-" + tradeNo,
                "nonceStr", "nonce", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packageValue", "Sign=WXPay", "sign", "stub-sign", "outTradeNo", tradeNo));
    }

    /** The order's state; a PAID vote order adds its votes to the work once. */
    private Object checkOrder(Exchange ex) {
        Store s = ex.store();
        // the app's models send ?outTradeNo= (and read data as a Boolean: paid or not)
        String no = ex.param("outTradeNo") != null ? ex.param("outTradeNo") : ex.param("orderNo");
        JsonObject o = s.find("orders", "outTradeNo", no);
        if (o == null) return Json.error(400, "订单不存在");
        if ("VOTE".equals(Json.str(o, "kind")) && "PAID".equals(Json.str(o, "state")) && !Boolean.TRUE.equals(bool(o, "counted"))) {
            s.add("workVotes", Json.obj("blogId", o.get("blogId"), "userId", o.get("userId"), "count", o.get("count"),
                    "paid", true, "createdAt", System.currentTimeMillis()));
            JsonObject w = s.get("blogs", o.get("blogId"));
            if (w != null) w.addProperty("voteCount", Json.num(w, "voteCount", 0) + Json.num(o, "count", 0));
            o.addProperty("counted", true);
        }
        return Json.ok("PAID".equals(Json.str(o, "state")));
    }

    private Object aliSign(Exchange ex) {
        if (ex.userId() == null) return Json.expired();
        // Any logged-in user gets the fixed text stub-sign, whatever the request body holds.
        // Alipay's app payment expects an order string signed with RSA, and no signing is done
        // here.
        return Json.ok("stub-sign");
    }

    // ---- a post's main view (older envelope, with "message" too)

    /** A vote questionnaire here (with my answer), any other post or work as PostHandler shows it. */
    private Object blogMain(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (ex.path.startsWith("/users/") && uid == null) return PostHandler.expired();
        JsonObject b = s.get("blogs", ex.var("id"));
        if (b == null) return PostHandler.fail(400, "帖子不存在或已删除");
        if (!b.has("vote") || !b.get("vote").isJsonObject()) return PostHandler.ok(PostHandler.render(s, b, uid));
        JsonObject v = b.deepCopy();
        v.add("user", PostHandler.user(s, author(b)));
        JsonObject vote = v.getAsJsonObject("vote");
        if (!vote.has("questions") && vote.has("vqList")) vote.add("questions", vote.get("vqList"));
        JsonObject answer = uid == null ? null : s.where("voteAnswers",
                a -> Store.eq(a.get("voteId"), vote.get("id")) && Store.eq(a.get("userId"), uid)).stream().findFirst().orElse(null);
        vote.addProperty("ifVoted", answer == null ? "NO" : "YES");
        List<JsonObject> answers = s.findAll("voteAnswers", "voteId", vote.get("id"));
        for (JsonElement q : ids(vote, "questions")) {
            int answered = 0;
            for (JsonElement it : ids(q.getAsJsonObject(), "items")) {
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
        return PostHandler.ok(v);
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
        for (JsonObject a : applies(s)) {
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

    // ---- exams, activity attendees, collections

    /** Exams (考级): the competitions of kind PingJi, newest first. */
    private Object kaoji(Exchange ex) {
        List<JsonObject> all = ex.store().findAll("evaluates", "eType", "PingJi");
        all.sort(Comparator.comparingLong(e -> -Json.num(e, "beginAt", 0)));
        int page = ex.intParam("page", 0), size = ex.intParam("size", 10);
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject item = listItem(all.get(i));
            JsonElement id = all.get(i).get("id");
            item.addProperty("applyCount", applies(ex.store()).stream().filter(a -> Store.eq(a.get("evaluateId"), id)).count());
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

    // ---- statistics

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
