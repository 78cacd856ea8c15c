/*
 * Each GET route gathers its items from the store in a static collector, which returns an empty
 * list when no user is signed in. list() then marks that user's notices of the matching kind read,
 * sorts the items by createdAt, newest first, and cuts one page. reply() adds a "msg" copy of the
 * message to the answer. The POST route finds the IM group record keyed "type:id", or creates it
 * from the owning competition, group or section, and adds the caller as a member at most once.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend's "news" endpoints: the lists behind the Messages tab (comments on my
 * posts, replies to my comments, teachers' comments, likes of my posts, visitors, system notices)
 * and the Rong IM group of a competition / group / section that a chat opens. Listing a kind marks
 * its notices read, so the unread counters (HomeHandler) drop. The counters, the IM token and
 * leaving a group are HomeHandler's, posting comments and likes PostHandler's / HomeHandler's.
 * Replies carry both "msg" (BaseData of the old models) and "message" (ResultBean).
 * Store: "notifications" {userId, kind SYS|COMMENT|LIKE|VISITOR|REPLY, read, fromId, createdAt;
 * SYS ones also type SYS|KEFU|..., showType TEXT|IMG_TEXT, name, msg, url, avatar, avatarType,
 * target APPLY|BS|BLOG|HD|TP, targetId} (as HomeHandler); "blogs" {id, userNumber (author), type};
 * "blogComments" {id, blogId, userId, text, medias, quoteId, createdAt} (as PostHandler);
 * "blogLikes" {blogId, userId} and "blogHearts" {blogId, userId, count} (PostHandler, HomeHandler);
 * "imGroups" {groupId "type:id", type, numberId, groupName, groupImg}; "imGroupMembers" {groupId
 * (the numeric id), type, userId} (as HomeHandler); "evaluates" / "evaluateGroups" /
 * "specialAreas" (MatchHandler) name the groups.
 */
public final class NewsHandler implements AreaHandler {

    @Override
    public String area() { return "news"; }

    @Override
    public void routes(Routes r) {
        r.get("/blog_comments/me", ex -> list(ex, "COMMENT", comments(ex.store(), ex.userId(), false)));
        r.get("/blog_comments_by_teacher/me", ex -> list(ex, "COMMENT", comments(ex.store(), ex.userId(), true)));
        r.get("/comments_comments/me", ex -> list(ex, "REPLY", replies(ex.store(), ex.userId())));
        r.get("/blog_likes/me", ex -> list(ex, "LIKE", likes(ex.store(), ex.userId())));
        r.get("/visitor/my", ex -> list(ex, "VISITOR", visitors(ex.store(), ex.userId())));
        r.get("/notifications/me", ex -> list(ex, "SYS", notices(ex.store(), ex.userId())));
        r.post("/im/group/created", this::groupCreated);
    }

    /** One page (page / size from the query) of the items, newest first; the kind's notices become read. */
    private Object list(Exchange ex, String kind, List<JsonObject> items) {
        String uid = ex.userId();
        if (uid == null) return reply(Json.EXPIRED, Json.EXPIRED_MSG, null);
        for (JsonObject n : ex.store().where("notifications", n -> Store.eq(n.get("userId"), uid)
                && kind.equals(Json.str(n, "kind"))))
            n.addProperty("read", true);
        items.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "createdAt", 0)).reversed());
        return reply(Json.OK, "success", Json.page(items, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private static JsonObject reply(int code, String message, Object data) {
        JsonObject o = Json.error(code, message, data);
        o.addProperty("msg", message);
        return o;
    }

    private static boolean isMyBlog(Store s, Object blogId, String uid) {
        JsonObject blog = s.get("blogs", blogId);
        return blog != null && Store.eq(blog.get("userNumber"), uid);
    }

    /** Comments of others on my posts (only teachers' if teachers); a HomeCommonBean each. */
    private static List<JsonObject> comments(Store s, String uid, boolean teachers) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (JsonObject c : s.list("blogComments")) {
            String author = Json.str(c, "userId");
            if (uid.equals(author) || !isMyBlog(s, c.get("blogId"), uid)) continue;
            JsonObject user = PostHandler.user(s, author);
            if (teachers && !"TEACHER".equals(Json.str(user, "type"))) continue;
            out.add(comment(s, c, user));
        }
        return out;
    }

    /** Replies of others quoting one of my comments. */
    private static List<JsonObject> replies(Store s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (JsonObject c : s.list("blogComments")) {
            JsonObject quote = c.has("quoteId") && !c.get("quoteId").isJsonNull() ? s.get("blogComments", c.get("quoteId")) : null;
            if (quote == null || !Store.eq(quote.get("userId"), uid) || Store.eq(c.get("userId"), uid)) continue;
            out.add(comment(s, c, PostHandler.user(s, Json.str(c, "userId"))));
        }
        return out;
    }

    private static JsonObject comment(Store s, JsonObject c, JsonObject user) {
        JsonObject blog = s.get("blogs", c.get("blogId"));
        return Json.obj("id", Json.num(c, "id", 0), "blogId", Json.num(c, "blogId", 0),
                "type", blog == null ? null : Json.str(blog, "type"), "text", Json.str(c, "text"),
                "medias", c.get("medias"), "createdAt", Json.num(c, "createdAt", 0), "user", user);
    }

    /** Likes and hearts of others on my posts: who, which post, how many. */
    private static List<JsonObject> likes(Store s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (String coll : new String[]{"blogLikes", "blogHearts"})
            for (JsonObject l : s.list(coll)) {
                String from = Json.str(l, "userId");
                if (uid.equals(from) || !isMyBlog(s, l.get("blogId"), uid)) continue;
                long at = Json.num(l, "createdAt", 0);
                out.add(Json.obj("blogId", Json.num(l, "blogId", 0), "number", Json.num(l, "count", 1),
                        "createdAt", at, "modifiedAt", at, "user", PostHandler.user(s, from)));
            }
        return out;
    }

    /** The users whose visits were noticed (VISITOR notices), the latest visit of each. */
    private static List<JsonObject> visitors(Store s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (JsonObject n : s.where("notifications", n -> Store.eq(n.get("userId"), uid) && "VISITOR".equals(Json.str(n, "kind")))) {
            String from = Json.str(n, "fromId");
            long at = Json.num(n, "createdAt", 0);
            JsonObject seen = null;
            for (JsonObject v : out) if (Store.eq(v.get("number"), from)) seen = v;
            if (seen != null) {
                if (at > Json.num(seen, "lastVisitAt", 0)) {
                    seen.addProperty("lastVisitAt", at);
                    seen.addProperty("createdAt", at);
                }
                continue;
            }
            JsonObject u = PostHandler.user(s, from);
            JsonObject v = u.deepCopy();
            v.addProperty("lastVisitAt", at);
            v.addProperty("createdAt", at);
            v.add("user", u);
            out.add(v);
        }
        return out;
    }

    /** System, customer service and other notices to me, as stored. */
    private static List<JsonObject> notices(Store s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (JsonObject n : s.where("notifications", n -> Store.eq(n.get("userId"), uid) && "SYS".equals(Json.str(n, "kind")))) {
            JsonObject o = n.deepCopy();
            if (!o.has("type")) o.addProperty("type", "SYS");
            if (!o.has("showType")) o.addProperty("showType", "TEXT");
            out.add(o);
        }
        return out;
    }

    /**
     * The IM group of a competition (BiSaiGroup), competition group (BiSaiZuGroup) or section (ZQ,
     * DLZQ): body {groupId (their id), type}. Made on first use; the user becomes a member.
     */
    private Object groupCreated(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.json();
        String type = Json.str(b, "type");
        long numberId = Json.num(b, "groupId", -1);
        String coll = "BiSaiGroup".equals(type) ? "evaluates" : "BiSaiZuGroup".equals(type) ? "evaluateGroups"
                : "ZQ".equals(type) || "DLZQ".equals(type) ? "specialAreas" : null;
        if (coll == null) return Json.error(400, "群组类型不正确");
        String groupId = type + ":" + numberId;
        JsonObject group = ex.store().find("imGroups", "groupId", groupId);
        if (group == null) {
            JsonObject owner = ex.store().get(coll, numberId);
            if (owner == null) return Json.error(400, "群组不存在");
            String img = Json.str(owner, "coverUrl") != null ? Json.str(owner, "coverUrl") : Json.str(owner, "pic");
            group = ex.store().add("imGroups", Json.obj("groupId", groupId, "type", type, "numberId", numberId,
                    "groupName", Json.str(owner, "title"), "groupImg", img));
        }
        if (ex.store().where("imGroupMembers", m -> Store.eq(m.get("groupId"), numberId) && type.equals(Json.str(m, "type"))
                && Store.eq(m.get("userId"), uid)).isEmpty())
            ex.store().add("imGroupMembers", Json.obj("groupId", numberId, "type", type, "userId", Long.parseLong(uid)));
        return Json.ok(Json.obj("groupId", groupId, "groupName", Json.str(group, "groupName"),
                "groupImg", Json.str(group, "groupImg")));
    }
}
