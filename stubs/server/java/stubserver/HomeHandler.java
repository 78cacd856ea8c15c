package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the backend's "home" endpoints: the home feeds (hot / tag / follow / mine), the
 * common tags (YYTags), old-style banners (Ad/*_top), hot topics and topic follows, acting on
 * feed items (hearts, grades, work votes, vote questions), match progress and award reminders,
 * the boot-ad open count and the news item a banner points to, the unread counters of the main
 * tab host, the Rong IM token and leaving a live room / its chat group. Profile, sign-in, adverts
 * and column tags are MineHandler's, blog details (blogs/{id}/main) PostHandler's, the TIM login
 * info (apiv2 /user/info) GameHandler's.
 * Store: "blogs" {id, type (StudyNomal, Vote, ...), title, text, userNumber (author, as HomepageHandler), tagId, tag {id, name},
 * createdAt, likeCount (the hearts, shown as hearted), gradeCount, avgGradePoint, voteCount, commentCount, medias, vote {id,
 * vqList [{name, type radio | checkbox, items [{id, name, voteCount}]}]}}; "blogHearts" {blogId, userId, count};
 * "blogGrades" {blogId, userId, point}; "workVotes" {blogId, userId}; "voteAnswers" {voteId,
 * userId, itemIds}; "follows" {userId (follower), friendId} (as HomepageHandler); "yyTags" {id, squen, tag {id, name}};
 * "ads" {position HOT|WD|TAG, tagId, ...BannerBean}; "topics" {id, name, description, looked};
 * "topicFollows" {id, topicId, userId}; "matchReminds" {userId, id (evaluate), title, type,
 * coverUrl}; "evaluates" and "evaluateApplies" (see HomepageHandler); "awardWarns" {userId, title, content,
 * type, evaluateId, warned}; "adOpens" {adId, userId}; "evaluateNews" {id, title, content, ...};
 * "notifications" {userId, kind SYS|COMMENT|LIKE|VISITOR|REPLY, read}; "lives" {id, userId,
 * state}; "imGroupMembers" {groupId, userId}.
 */
public final class HomeHandler implements AreaHandler {
    /** Item types the home feed shows (BaseHomePageRecyclerAdapter); other blogs (works, ...) are not feed items. */
    static final Set<String> FEED_TYPES = new HashSet<>(Arrays.asList("StudyNomal", "AdminZhuanTi", "ShareZhuanTi",
            "TeacherDongTai", "TeacherZuoPinJi", "AdminActivity", "AdminEvaluate", "AdminEvaluateArea", "SpecialArea",
            "AdminEvaluateGroup", "StudyEvaluate", "AdminTeacher", "Vote", "InVote", "Adv"));

    @Override
    public String area() { return "home"; }

    @Override
    public void routes(Routes r) {
        // feeds and their header
        r.get("/index/blog/hot", this::hotFeed);
        r.get("/index/blog/tag", this::tagFeed);
        r.get("/index/blog/follow", this::followFeed);
        r.get("/index/blog/mys", this::myFeed);
        r.get("/YYTags", ex -> Json.ok(Json.arr(sorted(ex.store().list("yyTags"), "squen"))));
        r.get("/Ad/hot_top", ex -> Json.ok(Json.arr(ex.store().findAll("ads", "position", "HOT"))));
        r.get("/Ad/wd_top", ex -> Json.ok(Json.arr(ex.store().findAll("ads", "position", "WD"))));
        r.get("/Ad/tag_top/{tagId}", ex -> Json.ok(Json.arr(ex.store().where("ads",
                o -> "TAG".equals(Json.str(o, "position")) && Store.eq(o.get("tagId"), ex.var("tagId"))))));
        r.get("/topics/hot_top", this::hotTopics);
        r.get("/blogs/user/{number}/bisaiinfo", this::myMatches);
        r.get("/evaluate/remind", this::matchProgress);
        r.get("/prize/evaluate/warn", this::awardWarn);
        // acting on feed items
        r.post("/blogs/{id}/blog_hearts", this::hearts);
        r.post("/blogs/{id}/blog_grades", this::grades);
        r.post("/index/blog/work/vote", this::workVote);
        r.post("/vote/{voteId}", this::vote);
        r.post("/topics/{id}/follow", this::followTopic);
        r.delete("/topicfollows/{id}", this::unfollowTopic);
        // boot advertisement and banner targets
        r.post("/Ad/{id}/save", this::adOpen);
        r.get("/evaluate/new/findById", ex -> {
            JsonObject n = ex.store().get("evaluateNews", ex.param("newId"));
            return n == null ? Json.error(400, "资讯不存在") : Json.ok(n);
        });
        // main tab host
        r.get("/new_number/my", this::allNumbers);
        r.get("/new_comments_number/my", ex -> number(ex, "COMMENT"));
        r.get("/new_likes_number/my", ex -> number(ex, "LIKE"));
        r.get("/new_sys_info_number/my", ex -> number(ex, "SYS"));
        r.get("/new_visitor_number/my", ex -> number(ex, "VISITOR"));
        r.get("/users/{id}/IMToken", this::rongToken);
        r.get("/live/broadcase/closeLive", this::closeLive);
        r.post("/im/group/quit", this::quitGroup);
        r.delete("/evaluates/{id}/IMGroup", ex -> {
            String uid = ex.userId();
            if (uid == null) return Json.expired();
            leaveGroup(ex.store(), ex.var("id"), uid);
            return Json.ok("");
        });
    }

    // ---- feeds

    private Object hotFeed(Exchange ex) {
        List<JsonObject> all = ex.store().list("blogs");
        all.sort(Comparator.comparingLong((JsonObject b) -> Json.num(b, "likeCount", 0)).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject b) -> Json.num(b, "createdAt", 0)).reversed()));
        return feed(ex, all);
    }

    private Object tagFeed(Exchange ex) {
        String tagId = ex.param("tagId");
        return feed(ex, newest(ex.store().where("blogs", b -> Store.eq(b.get("tagId"), tagId))));
    }

    /** A visitor (no token) gets an empty follow / mine feed; an unknown token is an expired session. */
    private Object followFeed(Exchange ex) {
        if (ex.token() == null) return Json.ok(new JsonArray());
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Set<String> followed = new HashSet<>();
        for (JsonObject f : ex.store().findAll("follows", "userId", uid)) followed.add(Json.str(f, "friendId"));
        return feed(ex, newest(ex.store().where("blogs", b -> followed.contains(Json.str(b, "userNumber")))));
    }

    private Object myFeed(Exchange ex) {
        if (ex.token() == null) return Json.ok(new JsonArray());
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        return feed(ex, newest(ex.store().findAll("blogs", "userNumber", uid)));
    }

    /** One page (page/size from the query) of feed items as the signed-in user sees them. */
    private Object feed(Exchange ex, List<JsonObject> all) {
        List<JsonObject> blogs = new ArrayList<>();
        for (JsonObject b : all) if (FEED_TYPES.contains(b.has("type") ? Json.str(b, "type") : "StudyNomal")) blogs.add(b);
        int page = Math.max(ex.intParam("page", 0), 0), size = ex.intParam("size", 10);
        if (size <= 0) size = 10;
        String uid = ex.userId();
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(blogs.size(), (page + 1) * size); i++)
            out.add(item(ex.store(), blogs.get(i), uid));
        return Json.ok(out);
    }

    /** A "blogs" record as HomePageCommonBean: author, and the flags of the viewing user. */
    static JsonObject item(Store s, JsonObject blog, String uid) {
        JsonObject o = blog.deepCopy();
        long id = Json.num(blog, "id", 0);
        if (!o.has("type")) o.addProperty("type", "StudyNomal");
        JsonObject u = s.get("users", Json.str(blog, "userNumber"));
        if (u != null) {
            o.add("user", Json.obj("number", Json.num(u, "id", 0), "name", name(u), "type", Json.str(u, "type"),
                    "gender", Json.str(u, "gender"), "birthYear", Json.str(u, "birthYear"),
                    "addressCity", Json.str(u, "addressCity"), "member", Json.num(u, "member", 0)));
        }
        for (String f : new String[]{"likeCount", "commentCount", "gradeCount", "voteCount"})
            if (!o.has(f)) o.addProperty(f, 0);
        o.addProperty("hearted", Json.num(o, "likeCount", 0));
        o.addProperty("isLike", uid != null && mine(s, "blogHearts", id, uid));
        o.addProperty("isGrade", uid != null && mine(s, "blogGrades", id, uid));
        o.addProperty("isVote", uid != null && mine(s, "workVotes", id, uid));
        if (o.has("vote") && o.get("vote").isJsonObject()) {
            JsonObject vote = o.getAsJsonObject("vote");
            long voteId = Json.num(vote, "id", 0);
            vote.addProperty("isVote", uid != null && !s.where("voteAnswers",
                    a -> Store.eq(a.get("voteId"), voteId) && Store.eq(a.get("userId"), uid)).isEmpty());
        }
        o.remove("tagId");
        return o;
    }

    private static boolean mine(Store s, String coll, long blogId, String uid) {
        return !s.where(coll, h -> Store.eq(h.get("blogId"), blogId) && Store.eq(h.get("userId"), uid)).isEmpty();
    }

    private static String name(JsonObject u) {
        String n = Json.str(u, "nickName");
        return n != null ? n : Json.str(u, "name");
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject b) -> Json.num(b, "createdAt", 0))
                .thenComparingLong(b -> Json.num(b, "id", 0)).reversed());
        return l;
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String field) {
        l.sort(Comparator.comparingLong(o -> Json.num(o, field, 0)));
        return l;
    }

    private static List<JsonObject> strip(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.remove("userId");
            out.add(c);
        }
        return out;
    }

    private Object hotTopics(Exchange ex) {
        String uid = ex.userId();
        List<JsonObject> topics = ex.store().list("topics");
        topics.sort(Comparator.comparingLong((JsonObject t) -> Json.num(t, "looked", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : topics) {
            JsonObject c = t.deepCopy();
            JsonObject f = uid == null ? null : topicFollow(ex.store(), Json.num(t, "id", 0), uid);
            c.addProperty("ifMyFollowd", f == null ? 0 : Json.num(f, "id", 0));
            out.add(c);
        }
        return Json.ok(out);
    }

    private static JsonObject topicFollow(Store s, long topicId, String uid) {
        List<JsonObject> l = s.where("topicFollows", f -> Store.eq(f.get("topicId"), topicId) && Store.eq(f.get("userId"), uid));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The matches a user applied to, as MatchNewBean (the picture as url). */
    private Object myMatches(Exchange ex) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject a : ex.store().findAll("evaluateApplies", "userId", ex.var("number"))) {
            JsonObject e = ex.store().get("evaluates", Json.str(a, "evaluateId"));
            if (e == null || !seen.add(Json.str(e, "id"))) continue;
            JsonObject m = e.deepCopy();
            if (!m.has("url")) m.add("url", e.get("pic"));
            m.addProperty("type", "AdminEvaluate");
            out.add(m);
        }
        return Json.ok(out);
    }

    private Object matchProgress(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        return Json.ok(Json.arr(strip(ex.store().findAll("matchReminds", "userId", uid))));
    }

    /** Award notices not shown yet; they are shown once. */
    private Object awardWarn(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonArray out = new JsonArray();
        for (JsonObject a : ex.store().findAll("awardWarns", "userId", uid)) {
            if (Boolean.parseBoolean(Json.str(a, "warned"))) continue;
            a.addProperty("warned", true);
            out.add(Json.obj("title", Json.str(a, "title"), "content", Json.str(a, "content"),
                    "type", Json.str(a, "type"), "evaluateId", Json.num(a, "evaluateId", 0)));
        }
        return Json.ok(out);
    }

    // ---- acting on feed items

    /** Continuous praise: body {point: number of hearts}; answers the blog's heart total. */
    private Object hearts(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.store().get("blogs", ex.var("id"));
        if (b == null) return Json.error(400, "内容不存在");
        long n = Math.max(1, Json.num(ex.json(), "point", 1));
        ex.store().add("blogHearts", Json.obj("blogId", Json.num(b, "id", 0), "userId", uid, "count", n));
        long total = Json.num(b, "likeCount", 0) + n;
        b.addProperty("likeCount", total);
        String author = Json.str(b, "userNumber");
        if (author != null && !author.equals(uid))
            ex.store().add("notifications", Json.obj("userId", author, "kind", "LIKE", "read", false, "fromId", uid));
        return Json.ok(Json.obj("hearted", total));
    }

    /** Grade: body {point}; one grade per user; answers the new average as {point}. */
    private Object grades(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.store().get("blogs", ex.var("id"));
        if (b == null) return Json.error(400, "内容不存在");
        long blogId = Json.num(b, "id", 0);
        if (mine(ex.store(), "blogGrades", blogId, uid)) return Json.error(400, "您已经打过分了");
        String point = Json.str(ex.json(), "point");
        double p;
        try {
            p = Double.parseDouble(point);
        } catch (RuntimeException e) {
            return Json.error(400, "请选择分数");
        }
        ex.store().add("blogGrades", Json.obj("blogId", blogId, "userId", uid, "point", p));
        double sum = 0;
        List<JsonObject> all = ex.store().findAll("blogGrades", "blogId", blogId);
        for (JsonObject g : all) sum += Double.parseDouble(Json.str(g, "point"));
        double avg = Math.round(sum / all.size() * 10) / 10.0;
        b.addProperty("gradeCount", all.size());
        b.addProperty("avgGradePoint", avg);
        return Json.ok(Json.obj("point", String.valueOf(avg)));
    }

    /** Vote for a work: body {blogId}; one vote per user. */
    private Object workVote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.store().get("blogs", Json.num(ex.json(), "blogId", -1));
        if (b == null) return Json.error(400, "作品不存在");
        long blogId = Json.num(b, "id", 0);
        if (mine(ex.store(), "workVotes", blogId, uid)) return Json.error(400, "您已经投过票了");
        ex.store().add("workVotes", Json.obj("blogId", blogId, "userId", uid));
        b.addProperty("voteCount", Json.num(b, "voteCount", 0) + 1);
        return Json.ok(Json.obj("voteCount", Json.num(b, "voteCount", 0), "vote", true));
    }

    /** Answers to a blog's vote: body {itemIds}; counted on the items; one answer per user. */
    private Object vote(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        long voteId = Long.parseLong(ex.var("voteId"));
        JsonObject vote = null;
        for (JsonObject b : ex.store().list("blogs")) {
            if (b.has("vote") && b.get("vote").isJsonObject() && Json.num(b.getAsJsonObject("vote"), "id", -1) == voteId)
                vote = b.getAsJsonObject("vote");
        }
        if (vote == null) return Json.old(400, "投票不存在", null);
        if (!ex.store().where("voteAnswers", a -> Store.eq(a.get("voteId"), voteId) && Store.eq(a.get("userId"), uid)).isEmpty())
            return Json.old(400, "您已经投过票了", null);
        JsonElement ids = ex.json().get("itemIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Json.old(400, "请选择答案", null);
        Set<String> chosen = new HashSet<>();
        for (JsonElement e : ids.getAsJsonArray()) chosen.add(e.getAsString());
        if (vote.has("vqList"))
            for (JsonElement q : vote.getAsJsonArray("vqList"))
                for (JsonElement it : q.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = it.getAsJsonObject();
                    if (chosen.contains(Json.str(item, "id")))
                        item.addProperty("voteCount", Json.num(item, "voteCount", 0) + 1);
                }
        ex.store().add("voteAnswers", Json.obj("voteId", voteId, "userId", uid, "itemIds", ids));
        return Json.okOld(null);
    }

    private Object followTopic(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        long topicId = Long.parseLong(ex.var("id"));
        if (ex.store().get("topics", topicId) == null) return Json.error(400, "话题不存在");
        JsonObject f = topicFollow(ex.store(), topicId, uid);
        if (f == null) f = ex.store().add("topicFollows", Json.obj("topicId", topicId, "userId", uid));
        return Json.ok(Json.obj("id", Json.num(f, "id", 0)));
    }

    private Object unfollowTopic(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        String id = ex.var("id");
        boolean removed = ex.store().remove("topicFollows", f -> Store.eq(f.get("id"), id) && Store.eq(f.get("userId"), uid));
        return removed ? Json.ok(null) : Json.error(400, "未关注该话题");
    }

    // ---- boot advertisement

    private Object adOpen(Exchange ex) {
        ex.store().add("adOpens", Json.obj("adId", Long.parseLong(ex.var("id")), "userId", ex.userId()));
        return Json.ok(null);
    }

    // ---- main tab host

    private static int unread(Store s, String uid, String kind) {
        return s.where("notifications", n -> Store.eq(n.get("userId"), uid) && kind.equals(Json.str(n, "kind"))
                && !Boolean.parseBoolean(Json.str(n, "read"))).size();
    }

    /** All counters at once, in the old envelope with MapData's field names. */
    private Object allNumbers(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, null);
        Store s = ex.store();
        return Json.okOld(Json.obj("NewSysInfoNumber", unread(s, uid, "SYS"), "NewCommentNumber", unread(s, uid, "COMMENT"),
                "NewLikeNumber", unread(s, uid, "LIKE"), "NewVisitorNumber", unread(s, uid, "VISITOR"),
                "NewCommentCommentNumber", unread(s, uid, "REPLY")));
    }

    /** One counter: {code, msg, data: number} (NewsCountBean). */
    private Object number(Exchange ex, String kind) {
        String uid = ex.userId();
        if (uid == null) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, 0);
        return Json.okOld(unread(ex.store(), uid, kind));
    }

    /** Rong IM token of the session's own user: data is the JSON text of {userId, token}. */
    private Object rongToken(Exchange ex) {
        String uid = ex.userId();
        if (uid == null || !uid.equals(ex.var("id"))) return Json.old(Json.EXPIRED, Json.EXPIRED_MSG, null);
        // The token here is only built from the user id, whereas a real Rong Cloud token is issued
        // by Rong Cloud's server API, so Rong Cloud itself does not know this one.
        return Json.okOld(Json.obj("userId", uid, "token", "rong-token-" + uid).toString());
    }

    private Object closeLive(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject live = ex.store().get("lives", ex.param("id"));
        if (live == null || !Store.eq(live.get("userId"), uid)) return Json.error(400, "直播不存在");
        live.addProperty("state", "CLOSED");
        return Json.ok(null);
    }

    private Object quitGroup(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        leaveGroup(ex.store(), Json.str(ex.json(), "groupId"), uid);
        return Json.ok(null);
    }

    private static void leaveGroup(Store s, String groupId, String uid) {
        s.remove("imGroupMembers", m -> Store.eq(m.get("groupId"), groupId) && Store.eq(m.get("userId"), uid));
    }
}
