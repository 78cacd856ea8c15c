package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the backend's "post" endpoints: publishing (tiezis/dongtais/zuopinjis, transcoding,
 * the match announcement), a post's detail (discussion, comments and replies, likes, comment
 * likes, views, shares, team members, delete), the topic square and topic / label detail (tags,
 * topics, labels, label follows, lists, the tag tree), and the user's media album. A post itself
 * (/blogs/{id}/main, answered with render() below), its collection and votes are served by
 * MatchHandler; hearts, grades and topic follows by HomeHandler; all in the same collections.
 * Replies of the OkHttp models carry both "msg" and "message".
 * Store: "blogs" {id, type, userNumber (author, as HomeHandler / HomepageHandler), text,
 * medias:[{type, url}], tagId, tag {id, name}, tagIds, labelIds, topicIds, createdAt, looked,
 * laoshidianpings (teacher reviews, served as stored)};
 * "blogComments" {id, blogId, userId, text, medias, quoteId, createdAt}; "blogLikes" {id, blogId,
 * userId}; "commentLikes" {id, commentId, userId}; "blogShares" {blogId, userId}; "teamUsers"
 * {blogId, userId}; "topics" {id, name, description, url, tagId, recommend}; "topicFollows" {id,
 * topicId, userId}; "labels" {id, name, description, url}; "labelFollows" {labelId, userId};
 * "tags" (shared with mine: {id, name, secondTags: [{id, name, labels: [{id, name}]}]}); "albums"
 * {id, userId, url, createdAt}; "users" (seeds of account/mine); read only: "blogCollections",
 * "workVotes", "workHearts", "workGrades", "evaluates", "evaluateApplys" (MatchHandler),
 * "evaluateApplies" (HomepageHandler), "blogHearts", "blogGrades" (HomeHandler).
 */
public final class PostHandler implements AreaHandler {
    /** Collection and post type of each publishing path. */
    private static final String[][] PUBLISH = {
            {"/tiezis", "StudyNomal"}, {"/dongtais", "TeacherDongTai"}, {"/zuopinjis", "TeacherZuoPinJi"}};
    /** UploadMedias.type -> MediasBean.type */
    private static final String[] MEDIA_TYPES = {"PIC", "VOICE", "VIDEO"};

    @Override
    public String area() { return "post"; }

    @Override
    public void routes(Routes r) {
        // publish
        for (String[] p : PUBLISH) r.post(p[0], ex -> publish(ex, p[1]));
        r.get("/evaluates/announce", this::announce);
        r.get("/media/prefop", ex -> ex.param("key") == null ? Json.error(400, "key为空") : Json.ok(ex.param("key")));
        // post detail
        r.get("/blogs/{id}/taoluns", this::taoluns);
        r.get("/users/blogs/{id}/taoluns", this::taoluns);
        r.delete("/blogs/{id}", this::deleteBlog);
        r.post("/blogs/{id}/looked", this::looked);
        r.post("/blogs/{id}/blog_comments", ex -> comment(ex, null));
        r.post("/blogs/{id}/blog_comments/{cid}", ex -> comment(ex, ex.var("cid")));
        r.delete("/blog_comments/{id}", this::deleteComment);
        r.post("/blogs/{id}/blog_likes", ex -> mark(ex, "blogLikes", "blogId"));
        r.delete("/blog_likes/{id}", ex -> unmark(ex, "blogLikes"));
        r.post("/blog_comments/{id}/blog_comment_likes", ex -> mark(ex, "commentLikes", "commentId"));
        r.delete("/blog_comment_likes/{id}", ex -> unmark(ex, "commentLikes"));
        r.post("/blogs/shared/{id}", this::shared);
        r.get("/evaluate/findTeamUserByBlogId", this::teamUsers);
        r.get("/Ad/blog_main", ex -> Json.ok(Json.arr(ex.store().findAll("adverts", "position", "BLOG_MAIN"))));
        // topics and labels
        r.get("/tags", this::allTags);
        r.get("/tag/findAll", this::tagTree);
        r.get("/topics/recommend", ex -> Json.ok(topicList(ex, ex.store().findAll("topics", "recommend", true))));
        r.get("/topics/my", this::myTopics);
        r.get("/topics/tag/{id}", ex -> Json.ok(topicList(ex, ex.store().findAll("topics", "tagId", ex.var("id")))));
        r.get("/topics/{id}", this::topic);
        r.get("/labels/{id}", this::label);
        r.post("/tag/label/follow", this::followLabel);
        r.get("/l2tags/label/{id}", this::label2Tags);
        r.get("/index/blog/topic/work", ex -> feed(ex, "topicIds", ex.param("topicId")));
        r.get("/index/blog/label/work", ex -> feed(ex, "labelIds", ex.param("labelId")));
        r.get("/Ad/topic_top/{id}", ex -> ads(ex, "TOPIC_TOP"));
        r.get("/Ad/topic_second_top/{id}", ex -> ads(ex, "TOPIC_S_TOP"));
        r.get("/Ad/label_top/{id}", ex -> ads(ex, "LABEL_TOP"));
        // album
        r.get("/users/{id}/albums", this::albums);
        r.post("/albums", this::addAlbum);
        r.post("/albums/delete", this::deleteAlbums);
    }

    /** {code, message, msg, data}: read as ResultBean and as the older BaseData family. */
    static JsonObject ok(Object data) {
        JsonObject o = Json.ok(data);
        o.addProperty("msg", "success");
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = Json.error(code, message);
        o.addProperty("msg", message);
        return o;
    }

    static JsonObject expired() {
        JsonObject o = Json.expired();
        o.addProperty("msg", Json.EXPIRED_MSG);
        return o;
    }

    // ---- publish

    private Object publish(Exchange ex, String type) {
        String uid = ex.userId();
        if (uid == null) return expired();
        JsonObject p = ex.json();
        String text = Json.str(p, "text");
        JsonArray medias = new JsonArray();
        if (p.get("medias") != null && p.get("medias").isJsonArray())
            for (JsonElement m : p.getAsJsonArray("medias")) {
                int t = (int) Json.num(m.getAsJsonObject(), "type", 0);
                medias.add(Json.obj("type", t >= 0 && t < MEDIA_TYPES.length ? MEDIA_TYPES[t] : "PIC",
                        "url", Json.str(m.getAsJsonObject(), "url")));
            }
        if ((text == null || text.isEmpty()) && medias.size() == 0) return fail(400, "内容不能为空");
        if (!has(p, "secondTagIds")) return fail(400, "请选择帖子分类");
        JsonArray tagList = tags(ex.store(), array(p, "secondTagIds"));
        JsonObject tag = tagList.size() > 0 ? tagList.get(0).getAsJsonObject() : null;
        JsonObject blog = ex.store().add("blogs", Json.obj("type", type, "userNumber", Long.parseLong(uid), "text", text,
                "medias", medias, "tagId", tag == null ? null : tag.get("id"),
                "tag", tag == null ? null : Json.obj("id", tag.get("id"), "name", Json.str(tag, "name")),
                "tagIds", ids(p, "secondTagIds"), "labelIds", ids(p, "labelIds"),
                "topicIds", ids(p, "topicIds"), "createdAt", System.currentTimeMillis(), "looked", 0));
        return ok(render(ex.store(), blog, uid));
    }

    private Object announce(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        // an entry to a competition (paid or free) whose work is not uploaded yet
        boolean open = false;
        for (String coll : new String[]{"evaluateApplys", "evaluateApplies"})
            for (JsonObject a : ex.store().findAll(coll, "userId", uid))
                open |= !"UNPAID".equals(Json.str(a, "state")) && !"DRAFT".equals(Json.str(a, "state"))
                        && !Boolean.parseBoolean(Json.str(a, "hasWork"));
        return ok(Json.obj("ifHasAnnounce", open));
    }

    // ---- post detail

    /** The discussion of a post: its comments, newest first, each with the comment it answers. */
    private Object taoluns(Exchange ex) {
        if (ex.path.startsWith("/users/") && ex.userId() == null) return expired();
        Store s = ex.store();
        List<JsonObject> comments = s.findAll("blogComments", "blogId", ex.var("id"));
        Collections.reverse(comments);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) out.add(renderComment(s, c, ex.userId()));
        JsonObject page = Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10));
        page.addProperty("totalElements", String.valueOf(comments.size()));
        return ok(page);
    }

    private Object deleteBlog(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        JsonObject blog = ex.store().get("blogs", ex.var("id"));
        if (blog == null) return fail(400, "帖子不存在或已删除");
        if (!uid.equals(author(blog))) return fail(403, "只能删除自己的帖子");
        ex.store().removeId("blogs", ex.var("id"));
        ex.store().remove("blogComments", c -> Store.eq(c.get("blogId"), ex.var("id")));
        return ok(Json.obj("id", Json.num(blog, "id", 0)));
    }

    private Object looked(Exchange ex) {
        JsonObject blog = ex.store().get("blogs", ex.var("id"));
        if (blog == null) return fail(400, "帖子不存在或已删除");
        blog.addProperty("looked", Json.num(blog, "looked", 0) + 1);
        return ok(Json.obj("id", Json.num(blog, "id", 0)));
    }

    /** A comment of a post, or (quoteId) a reply to one of its comments. */
    private Object comment(Exchange ex, String quoteId) {
        String uid = ex.userId();
        if (uid == null) return expired();
        if (ex.store().get("blogs", ex.var("id")) == null) return fail(400, "帖子不存在或已删除");
        JsonObject p = ex.json();
        JsonArray medias = new JsonArray();
        if (p.get("medias") != null && p.get("medias").isJsonArray())
            for (JsonElement m : p.getAsJsonArray("medias")) {
                int t = (int) Json.num(m.getAsJsonObject(), "type", 0);
                medias.add(Json.obj("type", t >= 0 && t < MEDIA_TYPES.length ? MEDIA_TYPES[t] : "PIC",
                        "url", Json.str(m.getAsJsonObject(), "url")));
            }
        String text = Json.str(p, "text");
        if ((text == null || text.isEmpty()) && medias.size() == 0) return fail(400, "评论内容不能为空");
        JsonObject c = ex.store().add("blogComments", Json.obj("blogId", Long.parseLong(ex.var("id")),
                "userId", Long.parseLong(uid), "text", text, "medias", medias,
                "quoteId", quoteId == null ? null : Long.parseLong(quoteId), "createdAt", System.currentTimeMillis()));
        return ok(renderComment(ex.store(), c, uid));
    }

    private Object deleteComment(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        JsonObject c = ex.store().get("blogComments", ex.var("id"));
        if (c == null) return fail(400, "评论不存在");
        if (!Store.eq(c.get("userId"), uid)) return fail(403, "只能删除自己的评论");
        ex.store().removeId("blogComments", ex.var("id"));
        return ok(Json.obj("id", Json.num(c, "id", 0)));
    }

    /** Like / collect / comment like: a record of the user, answered with its id. */
    private Object mark(Exchange ex, String coll, String field) {
        String uid = ex.userId();
        if (uid == null) return expired();
        for (JsonObject o : ex.store().findAll(coll, field, ex.var("id")))
            if (Store.eq(o.get("userId"), uid)) return ok(Json.obj("id", Json.num(o, "id", 0)));
        JsonObject o = ex.store().add(coll, Json.obj(field, Long.parseLong(ex.var("id")), "userId", Long.parseLong(uid)));
        return ok(Json.obj("id", Json.num(o, "id", 0)));
    }

    /** Removes one of the user's records by its id. */
    private Object unmark(Exchange ex, String coll) {
        String uid = ex.userId();
        if (uid == null) return expired();
        JsonObject o = ex.store().get(coll, ex.var("id"));
        if (o == null || !Store.eq(o.get("userId"), uid)) return fail(400, "记录不存在");
        ex.store().removeId(coll, ex.var("id"));
        return ok(null);
    }

    private Object shared(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        ex.store().add("blogShares", Json.obj("blogId", Long.parseLong(ex.var("id")), "userId", Long.parseLong(uid)));
        return ok(null);
    }

    private Object teamUsers(Exchange ex) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject t : ex.store().findAll("teamUsers", "blogId", ex.param("blogId")))
            users.add(user(ex.store(), Json.str(t, "userId")));
        return ok(Json.page(users, 0, Math.max(users.size(), 1)));
    }

    // ---- topics and labels

    /** The tags of the square, with their second tags and labels. */
    private Object allTags(Exchange ex) {
        return ok(Json.obj("tags", Json.arr(ex.store().list("tags"))));
    }

    private Object myTopics(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : ex.store().findAll("topicFollows", "userId", uid)) {
            JsonObject t = ex.store().get("topics", Json.str(f, "topicId"));
            if (t != null) mine.add(t);
        }
        return ok(topicList(ex, mine));
    }

    private Object topic(Exchange ex) {
        JsonObject t = ex.store().get("topics", ex.var("id"));
        if (t == null) return fail(400, "话题不存在");
        t.addProperty("looked", Json.num(t, "looked", 0) + 1);
        return ok(renderTopic(ex.store(), t, ex.userId()));
    }

    private Object label(Exchange ex) {
        JsonObject l = ex.store().get("labels", ex.var("id"));
        if (l == null) return fail(400, "标签不存在");
        JsonObject out = l.deepCopy();
        out.addProperty("ifMyFollowd", labelFollowed(ex.store(), l, ex.userId()) ? 1 : 0);
        out.addProperty("totalElements", blogsWith(ex.store(), "labelIds", ex.var("id")).size());
        return ok(out);
    }

    /** Follows a label, or unfollows it if followed; answers whether it is followed now. */
    private Object followLabel(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        String labelId = Json.str(ex.json(), "labelId");
        JsonObject l = labelId == null ? null : ex.store().get("labels", labelId);
        if (l == null) return fail(400, "标签不存在");
        if (labelFollowed(ex.store(), l, uid)) {
            ex.store().remove("labelFollows", f -> Store.eq(f.get("labelId"), labelId) && Store.eq(f.get("userId"), uid));
            return ok(false);
        }
        ex.store().add("labelFollows", Json.obj("labelId", Long.parseLong(labelId), "userId", Long.parseLong(uid)));
        return ok(true);
    }

    /** The tags, each with its second tags as "list" (TagsAllBean). */
    private Object tagTree(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject t : ex.store().list("tags")) {
            JsonArray list = new JsonArray();
            for (JsonElement st : array(t, "secondTags"))
                list.add(Json.obj("id", st.getAsJsonObject().get("id"), "name", st.getAsJsonObject().get("name")));
            out.add(Json.obj("id", t.get("id"), "name", t.get("name"), "list", list));
        }
        return ok(out);
    }

    /** The second tags that hold a label. */
    private Object label2Tags(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject t : ex.store().list("tags"))
            for (JsonElement st : array(t, "secondTags"))
                for (JsonElement l : array(st.getAsJsonObject(), "labels"))
                    if (Store.eq(l.getAsJsonObject().get("id"), ex.var("id"))) out.add(st);
        return ok(out);
    }

    /** Posts of a topic / label as feed items, newest first, one page. */
    private Object feed(Exchange ex, String field, String id) {
        List<JsonObject> blogs = blogsWith(ex.store(), field, id);
        Collections.reverse(blogs);
        int page = ex.intParam("page", 0), size = ex.intParam("size", 10);
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(blogs.size(), (page + 1) * size); i++)
            out.add(feedItem(ex.store(), blogs.get(i), ex.userId()));
        return ok(out);
    }

    private Object ads(Exchange ex, String position) {
        return ok(Json.arr(ex.store().where("adverts", a -> Store.eq(a.get("position"), position)
                && (!a.has("extId") || Store.eq(a.get("extId"), ex.var("id"))))));
    }

    // ---- album

    private Object albums(Exchange ex) {
        List<JsonObject> mine = ex.store().findAll("albums", "userId", ex.var("id"));
        Collections.reverse(mine);
        return ok(Json.page(mine, ex.intParam("page", 0), ex.intParam("size", 50)));
    }

    private Object addAlbum(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        String url = Json.str(ex.json(), "url");
        if (url == null || url.isEmpty()) return fail(400, "没有上传的文件");
        ex.store().add("albums", Json.obj("userId", Long.parseLong(uid), "url", url, "createdAt", System.currentTimeMillis()));
        return ok(null);
    }

    private Object deleteAlbums(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return expired();
        JsonArray ids = array(ex.json(), "albumIds");
        if (ids.size() == 0) return fail(400, "请至少选择一项进行删除");
        ex.store().remove("albums", a -> Store.eq(a.get("userId"), uid) && contains(ids, Json.str(a, "id")));
        return ok(null);
    }

    // ---- rendering

    /**
     * A post or a competition work as HomeCommonBean, seen by user uid (may be null): its stored
     * fields with author, tags, labels, topics, likes, collection, hearts and comment count; a
     * work (evaluateId) also with its votes and the competition's vote period and jury.
     */
    static JsonObject render(Store s, JsonObject blog, String uid) {
        String id = Json.str(blog, "id");
        JsonObject o = blog.deepCopy();
        for (String f : new String[]{"userNumber", "userId", "tagId", "tag", "tagIds", "labelIds", "topicIds"}) o.remove(f);
        JsonObject add = Json.obj("looked", Json.num(blog, "looked", 0),
                "user", user(s, author(blog)), "medias", medias(blog),
                "tags", tagsOf(s, blog), "labels", byIds(s, "labels", array(blog, "labelIds")),
                "topics", byIds(s, "topics", array(blog, "topicIds")),
                "zaned", s.findAll("blogLikes", "blogId", id).size(),
                "ifMyLiked", mine(s, "blogLikes", "blogId", id, uid),
                "ifMyCollected", mine(s, "blogCollections", "blogId", id, uid),
                "hearted", heartsOf(s, "workHearts", id) + heartsOf(s, "blogHearts", id),
                "commited", s.findAll("blogComments", "blogId", id).size(),
                "shareUrl", "https://h5.lessonhub.example/post/" + id);
        if (blog.has("evaluateId")) {
            long votes = Json.num(blog, "voteCount", 0), myVote = 0;
            for (JsonObject v : s.findAll("workVotes", "blogId", id)) {
                votes += Json.num(v, "count", 1);
                if (uid != null && Store.eq(v.get("userId"), uid) && !"true".equals(Json.str(v, "paid"))) myVote = Json.num(v, "id", 0);
            }
            add.addProperty("voteNum", votes);
            add.addProperty("ifVote", myVote);
            add.addProperty("ifCurrentUserGrade", mine(s, "blogGrades", "blogId", id, uid) != 0
                    || mine(s, "workGrades", "blogId", id, uid) != 0);
            JsonObject e = s.get("evaluates", blog.get("evaluateId"));
            if (e != null) {
                add.addProperty("voteBeginAt", Json.num(e, "beginAt", 0));
                add.addProperty("voteEndAt", Json.num(e, "endAt", 0));
                add.addProperty("ifCurrentUserIsThisEvaluateJury", uid != null && contains(array(e, "juryIds"), uid));
            }
        }
        for (java.util.Map.Entry<String, JsonElement> f : add.entrySet()) o.add(f.getKey(), f.getValue());
        return o;
    }

    /** A post as a feed item (HomePageCommonBean). */
    static JsonObject feedItem(Store s, JsonObject blog, String uid) {
        String id = Json.str(blog, "id");
        JsonArray tagList = tagsOf(s, blog);
        JsonArray topics = byIds(s, "topics", array(blog, "topicIds"));
        return Json.obj("id", Json.num(blog, "id", 0), "type", Json.str(blog, "type"), "text", Json.str(blog, "text"),
                "createdAt", Json.num(blog, "createdAt", 0), "user", user(s, author(blog)),
                "medias", medias(blog), "labels", byIds(s, "labels", array(blog, "labelIds")),
                "tag", tagList.size() > 0 ? tagList.get(0) : null, "topic", topics.size() > 0 ? topics.get(0) : null,
                "likeCount", s.findAll("blogLikes", "blogId", id).size(),
                "isLike", mine(s, "blogLikes", "blogId", id, uid) != 0,
                "commentCount", s.findAll("blogComments", "blogId", id).size(),
                "voteCount", 0, "gradeCount", 0, "bcList", new JsonArray());
    }

    private static JsonObject renderComment(Store s, JsonObject c, String uid) {
        String id = Json.str(c, "id");
        JsonObject o = Json.obj("id", Json.num(c, "id", 0), "text", Json.str(c, "text"), "medias", c.get("medias"),
                "createdAt", Json.num(c, "createdAt", 0), "user", user(s, Json.str(c, "userId")),
                "likes", Json.arr(s.findAll("commentLikes", "commentId", id)),
                "ifMyLiked", mine(s, "commentLikes", "commentId", id, uid));
        JsonObject quote = c.has("quoteId") && !c.get("quoteId").isJsonNull() ? s.get("blogComments", Json.str(c, "quoteId")) : null;
        if (quote != null) {
            o.add("quote", Json.obj("id", Json.num(quote, "id", 0), "text", Json.str(quote, "text"),
                    "medias", quote.get("medias"), "user", user(s, Json.str(quote, "userId"))));
            o.addProperty("quoteName", Json.str(user(s, Json.str(quote, "userId")), "name"));
        }
        return o;
    }

    private static JsonObject renderTopic(Store s, JsonObject t, String uid) {
        JsonObject o = t.deepCopy();
        o.addProperty("ifMyFollowd", mine(s, "topicFollows", "topicId", Json.str(t, "id"), uid));
        o.addProperty("totalElements", blogsWith(s, "topicIds", Json.str(t, "id")).size());
        return o;
    }

    private static JsonArray topicList(Exchange ex, List<JsonObject> topics) {
        JsonArray out = new JsonArray();
        for (JsonObject t : topics) out.add(renderTopic(ex.store(), t, ex.userId()));
        return out;
    }

    /** A user as the posts show it (UserBean / UserCommonBean). */
    static JsonObject user(Store s, String userId) {
        JsonObject u = userId == null ? null : s.get("users", userId);
        if (u == null) return Json.obj("number", userId == null ? 0 : Long.parseLong(userId), "name", "", "type", "STUDY");
        String name = Json.str(u, "showName") != null ? Json.str(u, "showName") : Json.str(u, "name");
        return Json.obj("number", Json.num(u, "id", 0), "name", name, "type", Json.str(u, "type"),
                "gender", Json.str(u, "gender"), "member", Json.num(u, "member", 0),
                "birthYear", Json.str(u, "birthYear"), "addressCity", Json.str(u, "addressCity"));
    }

    /** The second tags of these ids. */
    private static JsonArray tags(Store s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids)
            for (JsonObject t : s.list("tags"))
                for (JsonElement st : array(t, "secondTags"))
                    if (Store.eq(st.getAsJsonObject().get("id"), id)) out.add(st.deepCopy());
        return out;
    }

    /** The post's second tags: tagIds, or the single "tag" of posts stored by other areas. */
    private static JsonArray tagsOf(Store s, JsonObject blog) {
        if (blog.has("tagIds")) return tags(s, array(blog, "tagIds"));
        JsonArray out = new JsonArray();
        if (blog.get("tag") != null && blog.get("tag").isJsonObject()) out.add(blog.get("tag").deepCopy());
        return out;
    }

    private static JsonArray medias(JsonObject blog) {
        return array(blog, "medias").deepCopy();
    }

    private static JsonArray byIds(Store s, String coll, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = s.get(coll, id);
            if (o != null) out.add(o.deepCopy());
        }
        return out;
    }

    private static List<JsonObject> blogsWith(Store s, String field, String id) {
        return s.where("blogs", b -> contains(array(b, field), id));
    }

    /** Id of the user's record about a target, 0 if none. */
    private static long mine(Store s, String coll, String field, String target, String uid) {
        if (uid == null) return 0;
        for (JsonObject o : s.findAll(coll, field, target))
            if (Store.eq(o.get("userId"), uid)) return Json.num(o, "id", 0);
        return 0;
    }

    private static long heartsOf(Store s, String coll, String blogId) {
        long n = 0;
        for (JsonObject h : s.findAll(coll, "blogId", blogId)) n += Json.num(h, "count", 0);
        return n;
    }

    /** Author of a post: userNumber (posts, HomeHandler) or userId (works, MatchHandler). */
    private static String author(JsonObject blog) {
        return Json.str(blog, blog.has("userNumber") ? "userNumber" : "userId");
    }

    private static boolean labelFollowed(Store s, JsonObject label, String uid) {
        if (uid == null) return false;
        for (JsonObject f : s.findAll("labelFollows", "labelId", Json.str(label, "id")))
            if (Store.eq(f.get("userId"), uid)) return true;
        return false;
    }

    private static boolean has(JsonObject o, String field) {
        return array(o, field).size() > 0;
    }

    private static JsonArray ids(JsonObject o, String field) {
        return array(o, field).deepCopy();
    }

    static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean contains(JsonArray a, Object v) {
        for (JsonElement e : a) if (Store.eq(e, v)) return true;
        return false;
    }
}
