package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the backend's "homepage" endpoints: user and org homepages (follow counts, visits,
 * follow / unfollow, a user's matches, diplomas, posts and works, albums, brand and match
 * recommendations, shops) and my content lists (collections, follows, likes, my matches and
 * applications, applicant lists).
 * Store: "users" (see MineHandler; here also "looked"); "follows" {userId (follower), friendId,
 * createdAt}; "blogs" {id, userNumber (author), type, title, text, createdAt, medias, ...: a post
 * or work (types StudyNomal, TeacherDongTai, TeacherZuoPinJi, AdminZhuanTi, AdminActivity,
 * AdminEvaluate...), answered as HomePageCommonBean / HomeCommonBean with "user" filled in};
 * "blogHearts" {userId, blogId} (HomeHandler adds them); "blogComments" {userId, blogId};
 * "blogCollections" {blogId, userId} (MatchHandler adds them); "diplomas" {id, userId,
 * title, evaluateTitle, coverUrl, commodityId, canBuy}; "brandRecommends" {userId, number, name,
 * autograph}; "evaluateRecommends" {userId, ...MineActivityBean}; "orgShops" {userId, pic, url};
 * "tbShops" {userId, title, pic, url}; "evaluates" {id, title, pic, area, orgName, orgUserNumber,
 * groupId, charge, beginAt, endAt} (as MatchHandler); "evaluateGroups" {id, orgUserNumber, title, ...};
 * "evaluateApplies" {id, evaluateId, userId, type USER|TEAM, state, fullName, phone, itemName,
 * number, hasWork, createdAt, ...}. A user's album (users/{}/albums) is PostHandler's.
 */
public final class HomepageHandler implements AreaHandler {

    @Override
    public String area() { return "homepage"; }

    @Override
    public void routes(Routes r) {
        // homepage header
        r.get("/userdetails/{id}/relationShipNumber", this::relationShipNumber);
        r.post("/users/{id}/looked", this::look);
        r.get("/users/{id}/looked", ex -> Json.ok(String.valueOf(looked(ex))));
        r.post("/ifFollow/{id}", this::ifFollow);
        r.post("/follows", this::follow);
        r.delete("/follows/{id}", this::unfollow);
        r.get("/follows/my", ex -> followList(ex, true));
        r.get("/follows/me", ex -> followList(ex, false));
        // a user's content
        r.get("/blogs/user/{id}/bisaiinfo", this::bisaiinfo);
        r.get("/prize/evaluate/findByUserId", this::diplomas);
        r.get("/prize/evaluate/findById", this::diploma);
        r.get("/index/blog/study/work", ex -> blogList(ex, ex.param("userNumber"), null));
        r.get("/index/blog/teacher/work", ex -> blogList(ex, ex.param("userNumber"), null));
        r.get("/index/blog/org/refWork", ex -> blogList(ex, ex.param("userNumber"), null));
        r.get("/index/blog/teacher/commentWork", ex -> linkedBlogs(ex, "blogComments", ex.param("userNumber")));
        r.get("/index/blog/hearted/work", this::heartedWork);
        r.get("/blogs/user/{id}/dongtai", ex -> blogPage(ex, ex.var("id"), "TeacherDongTai"));
        r.get("/blogs/user/{id}/tiezi", ex -> blogPage(ex, ex.var("id"), "StudyNomal"));
        r.get("/users/{id}/zuopinjis", ex -> blogPage(ex, ex.var("id"), "TeacherZuoPinJi"));
        r.get("/blogs/user/{id}/hearted", this::heartedPage);
        r.get("/userdetails/{id}/brandRecommend", ex -> ownedPage(ex, "brandRecommends", ex.var("id")));
        r.get("/userdetails/{id}/evaluateRecommend", ex -> ownedPage(ex, "evaluateRecommends", ex.var("id")));
        r.get("/userdetails/{id}/shop", this::tbShop);
        r.get("/orgs/{id}/shop", ex -> Json.ok(Json.arr(ex.store().findAll("orgShops", "userId", ex.var("id")))));
        r.get("/users/{id}/evaluateGroups", ex -> ownedPage(ex, "evaluateGroups", ex.var("id"), "orgUserNumber"));
        // my lists
        r.get("/blog_collections/my", ex -> collections(ex, null));
        r.get("/blog_collections/my/AdminZhuanTi", ex -> collections(ex, "AdminZhuanTi"));
        r.get("/blog_collections/my/AdminActivity", ex -> collections(ex, "AdminActivity"));
        r.get("/blog_collections/my/AdminEvaluate", ex -> collections(ex, "AdminEvaluate"));
        r.get("/evaluate/myApplyEvaluate", this::myApplyEvaluates);
        r.get("/evaluate/myApply", this::myApplies);
        r.get("/evaluate/group/findApplyByEvaluateId", this::applyList);
        r.get("/evaluate/group/findByOrgUserId", this::orgGroups);
        r.get("/evaluate/group/findEvaluateByGroupId", this::groupStages);
    }

    // ---- homepage header

    private Object relationShipNumber(Exchange ex) {
        String id = ex.var("id");
        Store s = ex.store();
        return Json.ok(Json.obj("MyFollows", s.findAll("follows", "userId", id).size(),
                "FollowMes", s.findAll("follows", "friendId", id).size()));
    }

    /** A visit: the user's visit count goes up (the app sends no token with it). */
    private Object look(Exchange ex) {
        JsonObject u = ex.store().get("users", ex.var("id"));
        if (u == null) return Json.error(400, "用户不存在");
        u.addProperty("looked", Json.num(u, "looked", 0) + 1);
        return Json.ok(null);
    }

    private long looked(Exchange ex) {
        return Json.num(ex.store().get("users", ex.var("id")), "looked", 0);
    }

    private Object ifFollow(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        return Json.ok(following(ex.store(), me, ex.var("id")) != null);
    }

    private static JsonObject following(Store s, String me, String friendId) {
        for (JsonObject f : s.findAll("follows", "userId", me))
            if (Store.eq(f.get("friendId"), friendId)) return f;
        return null;
    }

    /** Body {relationshipDtos: [{friendId}]}; answers the relations made (or already there). */
    private Object follow(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        JsonElement dtos = ex.json().get("relationshipDtos");
        if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0)
            return Json.error(400, "关注对象不能为空");
        JsonArray out = new JsonArray();
        for (JsonElement d : dtos.getAsJsonArray()) {
            String friendId = Json.str(d.getAsJsonObject(), "friendId");
            if (friendId == null || friendId.isEmpty()) return Json.error(400, "关注对象不能为空");
            if (friendId.equals(me)) return Json.error(400, "不能关注自己");
            if (ex.store().get("users", friendId) == null) return Json.error(400, "用户不存在");
            JsonObject f = following(ex.store(), me, friendId);
            if (f == null)
                f = ex.store().add("follows", Json.obj("userId", Long.parseLong(me), "friendId", Long.parseLong(friendId),
                        "createdAt", System.currentTimeMillis()));
            out.add(f);
        }
        return Json.ok(out);
    }

    private Object unfollow(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        JsonObject f = following(ex.store(), me, ex.var("id"));
        if (f == null) return Json.error(400, "尚未关注");
        ex.store().removeId("follows", Json.num(f, "id", 0));
        return Json.ok(f);
    }

    /** Whom I follow (my) or who follows me (me), as UserBean pages. */
    private Object followList(Exchange ex, boolean my) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> rel = ex.store().findAll("follows", my ? "userId" : "friendId", me);
        for (int i = rel.size() - 1; i >= 0; i--) {
            JsonObject u = userBean(ex.store(), Json.str(rel.get(i), my ? "friendId" : "userId"));
            if (u != null) {
                u.addProperty("ifFollow", my || following(ex.store(), me, Json.str(u, "number")) != null);
                users.add(u);
            }
        }
        return Json.ok(Json.page(users, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** The UserBean view of a "users" record: number, name, type, gender, autograph. */
    static JsonObject userBean(Store s, String id) {
        JsonObject u = id == null ? null : s.get("users", id);
        if (u == null) return null;
        String name = Json.str(u, "showName") != null ? Json.str(u, "showName")
                : Json.str(u, "nickName") != null ? Json.str(u, "nickName") : Json.str(u, "name");
        return Json.obj("number", Json.num(u, "id", 0), "userNumber", Json.num(u, "id", 0), "name", name,
                "userName", name, "nickName", name, "type", Json.str(u, "type"), "userType", Json.str(u, "type"),
                "gender", Json.str(u, "gender"), "autograph", Json.str(u, "autograph"));
    }

    // ---- a user's content

    /** The competitions a user took part in (MatchNewBean list), newest application first. */
    private Object bisaiinfo(Exchange ex) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> applies = ex.store().findAll("evaluateApplies", "userId", ex.var("id"));
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject e = ex.store().get("evaluates", Json.str(applies.get(i), "evaluateId"));
            if (e != null && seen.add(Json.str(e, "id"))) {
                JsonObject m = e.deepCopy();
                m.addProperty("type", "EVALUATE");
                if (applies.get(i).has("prize")) m.add("prize", applies.get(i).get("prize"));
                if (applies.get(i).has("works")) m.add("works", applies.get(i).get("works"));
                out.add(m);
            }
        }
        return Json.ok(Json.arr(slice(out, ex)));
    }

    private Object diplomas(Exchange ex) {
        List<JsonObject> all = ex.store().findAll("diplomas", "userId", ex.param("userId"));
        all.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "id", 0)).reversed());
        return Json.ok(Json.page(all, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object diploma(Exchange ex) {
        JsonObject d = ex.store().get("diplomas", ex.param("id"));
        return d == null ? Json.error(400, "证书不存在") : Json.ok(d);
    }

    /** Posts of one author, newest first, as a plain list page (HomePageCommonBean). */
    private Object blogList(Exchange ex, String userNumber, String type) {
        return Json.ok(Json.arr(slice(blogs(ex.store(), userNumber, type), ex)));
    }

    private Object blogPage(Exchange ex, String userNumber, String type) {
        return Json.ok(Json.page(blogs(ex.store(), userNumber, type), ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private static List<JsonObject> blogs(Store s, String userNumber, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.findAll("blogs", "userNumber", userNumber))
            if (type == null || type.equals(Json.str(b, "type"))) out.add(withUser(s, b));
        out.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "createdAt", 0)).reversed());
        return out;
    }

    /** A copy of a blog with its author as "user". */
    private static JsonObject withUser(Store s, JsonObject blog) {
        JsonObject b = blog.deepCopy();
        JsonObject u = userBean(s, Json.str(blog, "userNumber"));
        if (u != null) b.add("user", u);
        return b;
    }

    /** Blogs linked to a user through a {userId, blogId} collection, newest link first. */
    private static List<JsonObject> linked(Store s, String coll, String userId) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> links = s.findAll(coll, "userId", userId);
        for (int i = links.size() - 1; i >= 0; i--) {
            JsonObject b = s.get("blogs", Json.str(links.get(i), "blogId"));
            if (b != null && seen.add(Json.str(b, "id"))) out.add(withUser(s, b));
        }
        return out;
    }

    private Object linkedBlogs(Exchange ex, String coll, String userId) {
        return Json.ok(Json.arr(slice(linked(ex.store(), coll, userId), ex)));
    }

    /** My liked works: the user is the one of the session (userNumber is sent too). */
    private Object heartedWork(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        List<JsonObject> out = linked(ex.store(), "blogHearts", me);
        for (JsonObject b : out) b.addProperty("isLike", true);
        return Json.ok(Json.arr(slice(out, ex)));
    }

    private Object heartedPage(Exchange ex) {
        return Json.ok(Json.page(linked(ex.store(), "blogHearts", ex.var("id")), ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object ownedPage(Exchange ex, String coll, String userId) {
        return ownedPage(ex, coll, userId, "userId");
    }

    private Object ownedPage(Exchange ex, String coll, String userId, String field) {
        return Json.ok(Json.page(ex.store().findAll(coll, field, userId), ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object tbShop(Exchange ex) {
        JsonObject shop = ex.store().find("tbShops", "userId", ex.var("id"));
        return shop == null ? Json.error(400, "暂无店铺") : Json.ok(shop);
    }

    // ---- my lists

    /** My collected posts ("blogCollections" {blogId, userId}), of one blog type when kind is set. */
    private Object collections(Exchange ex, String kind) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = ex.store().findAll("blogCollections", "userId", me);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = ex.store().get("blogs", Json.str(all.get(i), "blogId"));
            if (b == null || kind != null && !kind.equals(Json.str(b, "type"))) continue;
            JsonObject c = withUser(ex.store(), b);
            c.add("blogId", b.get("id"));
            out.add(c);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** The competitions I applied to (MineMatchNewBean), newest application first. */
    private Object myApplyEvaluates(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> applies = ex.store().findAll("evaluateApplies", "userId", me);
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject e = ex.store().get("evaluates", Json.str(applies.get(i), "evaluateId"));
            if (e != null && seen.add(Json.str(e, "id"))) out.add(e);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** My applications to one competition (MineMatchApplyBean). */
    private Object myApplies(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : ex.store().findAll("evaluateApplies", "evaluateId", ex.param("evaluateId")))
            if (Store.eq(a.get("userId"), me)) out.add(a);
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** The applicants of a competition (ApplyUserBean), for its organiser; state filters when given. */
    private Object applyList(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        JsonObject e = ex.store().get("evaluates", ex.param("evaluateId"));
        if (e == null) return Json.error(400, "比赛不存在");
        if (!me.equals(organiser(ex.store(), e))) return Json.error(403, "只有主办方可以查看报名列表");
        String state = ex.param("state");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : ex.store().findAll("evaluateApplies", "evaluateId", ex.param("evaluateId"))) {
            if (state != null && !state.isEmpty() && a.has("state") && !state.equals(Json.str(a, "state"))) continue;
            JsonObject o = a.deepCopy();
            JsonObject u = userBean(ex.store(), Json.str(a, "userId"));
            if (u != null) {
                o.add("userNumber", u.get("number"));
                o.add("userName", u.get("name"));
                o.add("userType", u.get("type"));
            }
            out.add(o);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** The organiser's user number of a competition: its own orgUserNumber, else its group's. */
    private static String organiser(Store s, JsonObject evaluate) {
        String org = Json.str(evaluate, "orgUserNumber");
        JsonObject group = org == null ? s.get("evaluateGroups", Json.str(evaluate, "groupId")) : null;
        return group == null ? org : Json.str(group, "orgUserNumber");
    }

    /** The competition groups an organisation holds (MatchNewBean). */
    private Object orgGroups(Exchange ex) {
        String me = ex.userId();
        if (me == null) return Json.expired();
        return Json.ok(Json.page(ex.store().findAll("evaluateGroups", "orgUserNumber", me), ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** The stages (competitions) of a group: {list: [MatchNewBean]}. */
    private Object groupStages(Exchange ex) {
        if (ex.userId() == null) return Json.expired();
        return Json.ok(Json.obj("list", Json.arr(ex.store().findAll("evaluates", "groupId", ex.param("groupId")))));
    }

    /** One page (page from 0) of a plain list, for endpoints that answer a bare list. */
    private static List<JsonObject> slice(List<JsonObject> all, Exchange ex) {
        int size = ex.intParam("size", 10), page = ex.intParam("page", 0);
        if (size <= 0) size = 10;
        int from = Math.min(Math.max(page, 0) * size, all.size()), to = Math.min(from + size, all.size());
        return all.subList(from, to);
    }
}
