package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the backend's "find" endpoints: the discover tab's lists (articles = specials,
 * teachers, teachers by first-level tag, organisations with the viewer's follow state, the old
 * FX banner), the first-level tags, and search: all kinds at once (userdetails/search), one kind
 * page by page (index/search), the recommenders of one competition (channel search and its list)
 * and the teams entered in one competition (team search). Follows are HomepageHandler's, my topics
 * PostHandler's, exams (blogpools/kaoji) MatchHandler's, adverts by position MineHandler's.
 * Store: "users" {id, name/nickName/showName, type STUDY|TEACHER|ORG, gender, autograph, birthYear,
 * addressProvince, addressCity, addressDistrict, pingxueTitle, member, isBrandOrg, teachingTagIds
 * [first-level tag ids]}; "tags" {id, name, secondTags} (MineHandler's); "blogs" specials {id, type
 * AdminZhuanTi, extId, title, style "0"|"1"|"2", coverUrl, createdAt} (ColumnHandler's); "follows"
 * {userId, friendId}; "evaluates" (MatchHandler's); "evaluateRecommenders" {evaluateId |
 * specialAreaId, userId}: who may be named as recommender when signing up; "evaluateApplies" {type
 * TEAM, state, evaluateId, userId, itemName} and "teamUserApplies" {evaluateApplyId, userId,
 * verify} (SignupHandler's); "ads" {position FX, ...BannerBean}.
 * Lists of users run newest first. Reads are anonymous without a token; an unknown token answers
 * 1444. An empty query finds nothing.
 */
public final class FindHandler implements AreaHandler {

    @Override
    public String area() { return "find"; }

    @Override
    public void routes(Routes r) {
        r.get("/Ad/fx_top", ex -> read(ex, () -> Json.ok(Json.arr(ex.store().findAll("ads", "position", "FX")))));
        r.get("/blogpools/zhuanti", ex -> read(ex, () -> articles(ex)));
        r.get("/l1tags", ex -> read(ex, () -> Json.ok(Json.obj("tags", Json.arr(ex.store().list("tags"))))));
        r.get("/userdetails/teacher", ex -> read(ex, () -> teachers(ex, null)));
        r.get("/userdetails/teacher/{tagId}", ex -> read(ex, () -> teachers(ex, ex.var("tagId"))));
        r.get("/userdetails/org", ex -> read(ex, () -> orgs(ex)));
        // search
        r.get("/userdetails/search", ex -> read(ex, () -> Json.ok(searchAll(ex, null))));
        r.get("/index/search", ex -> read(ex, () -> searchOne(ex)));
        r.get("/evaluates/{id}/recommend/search", ex -> read(ex, () -> Json.ok(searchAll(ex, recommenders(ex.store(), "evaluateId", ex.var("id"))))));
        r.get("/evaluate/findRecommend", ex -> read(ex, () -> recommendList(ex)));
        r.get("/evaluate/findTeamItemUserByEvaluateId", ex -> read(ex, () -> teamUsers(ex)));
    }

    private interface Read {
        Object get() throws Exception;
    }

    private static Object read(Exchange ex, Read read) throws Exception {
        if (ex.token() != null && ex.userId() == null) return Json.expired();
        return read.get();
    }

    // ---- discover lists

    /** Specials, newest first, as ArticleNewBean. */
    private Object articles(Exchange ex) {
        List<JsonObject> all = ex.store().findAll("blogs", "type", "AdminZhuanTi");
        all.sort(Comparator.comparingLong(b -> -Json.num(b, "createdAt", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : all) {
            JsonArray urls = new JsonArray();
            if (Json.str(b, "coverUrl") != null) urls.add(Json.str(b, "coverUrl"));
            out.add(Json.obj("id", b.get("id"), "extId", Json.num(b, "extId", 0), "title", Json.str(b, "title"),
                    "style", Json.str(b, "style") != null ? Json.str(b, "style") : "1",
                    "createdAt", Json.num(b, "createdAt", 0), "urls", urls));
        }
        return Json.ok(Json.arr(slice(out, ex)));
    }

    /** Teachers (of one first-level tag if given) as a HomeCommonBean page. */
    private Object teachers(Exchange ex, String tagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : ofType(ex.store(), "TEACHER")) {
            if (tagId != null && !hasTag(u, tagId)) continue;
            JsonObject o = person(ex.store(), u, null);
            o.addProperty("id", Json.num(u, "id", 0));
            o.addProperty("userNumber", Json.num(u, "id", 0));
            o.addProperty("showName", name(u));
            out.add(o);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /** Organisations as a UserDetailBean page, with the viewer's follow state. */
    private Object orgs(Exchange ex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : ofType(ex.store(), "ORG")) {
            JsonObject o = person(ex.store(), u, ex.userId());
            o.addProperty("id", Json.num(u, "id", 0));
            o.addProperty("userNumber", Json.num(u, "id", 0));
            o.addProperty("showName", name(u));
            o.addProperty("nickName", name(u));
            o.addProperty("addressDistrict", Json.str(u, "addressDistrict"));
            o.addProperty("looked", Json.num(u, "looked", 0));
            out.add(o);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    // ---- search

    /**
     * SearchResultBean: the user whose number is the query, and the users (of among, when given)
     * and competitions whose name holds it.
     */
    private JsonObject searchAll(Exchange ex, List<JsonObject> among) {
        Store s = ex.store();
        String q = query(ex);
        String me = ex.userId();
        List<JsonObject> users = among != null ? among : s.list("users");
        JsonObject numberUser = null;
        JsonArray teachers = new JsonArray(), orgs = new JsonArray(), studys = new JsonArray();
        for (JsonObject u : users) {
            if (q.isEmpty()) break;
            if (q.equals(Json.str(u, "id"))) numberUser = person(s, u, me);
            else if (holds(name(u), q)) {
                String type = Json.str(u, "type");
                if ("TEACHER".equals(type)) teachers.add(person(s, u, me));
                else if ("ORG".equals(type)) orgs.add(person(s, u, me));
                else if ("STUDY".equals(type)) studys.add(person(s, u, me));
            }
        }
        JsonArray evaluates = new JsonArray();
        if (among == null) for (JsonObject e : matches(s, q)) evaluates.add(e);
        return Json.obj("numberUser", numberUser, "nameTeachers", teachers, "nameOrgs", orgs, "nameStudys", studys,
                "nameEvaluates", evaluates);
    }

    /** One kind by name, a page at a time: users of type TEACHER|ORG|STUDY, or competitions (Evaluate). */
    private Object searchOne(Exchange ex) {
        Store s = ex.store();
        String q = query(ex), type = ex.param("type");
        List<JsonObject> out = new ArrayList<>();
        if ("Evaluate".equals(type)) out = matches(s, q);
        else if (!q.isEmpty())
            for (JsonObject u : ofType(s, type))
                if (holds(name(u), q) || q.equals(Json.str(u, "id"))) out.add(person(s, u, ex.userId()));
        return Json.ok(Json.arr(slice(out, ex)));
    }

    private static List<JsonObject> matches(Store s, String q) {
        List<JsonObject> out = new ArrayList<>();
        if (q.isEmpty()) return out;
        for (JsonObject e : s.list("evaluates"))
            if (holds(Json.str(e, "title"), q)) out.add(MatchHandler.listItem(e));
        return out;
    }

    /** The users who may be named as recommender for a competition (field evaluateId) or special area. */
    private static List<JsonObject> recommenders(Store s, String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.findAll("evaluateRecommenders", field, id)) {
            JsonObject u = s.get("users", Json.str(r, "userId"));
            if (u != null) out.add(u);
        }
        return out;
    }

    /** UserBean page of a competition's recommenders, by type (ORG|TEACHER) or brand orgs (isBrand). */
    private Object recommendList(Exchange ex) {
        Store s = ex.store();
        List<JsonObject> users = ex.param("evaluateId") != null
                ? recommenders(s, "evaluateId", ex.param("evaluateId"))
                : recommenders(s, "specialAreaId", ex.param("specialAreaId"));
        String type = ex.param("type");
        boolean brand = "true".equals(ex.param("isBrand"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            if (type != null && !type.equals(Json.str(u, "type"))) continue;
            if (brand && !(u.has("isBrandOrg") && u.get("isBrandOrg").getAsBoolean())) continue;
            JsonObject o = person(s, u, ex.userId());
            o.addProperty("description", Json.str(u, "description"));
            o.addProperty("member", Json.num(u, "member", 0));
            o.addProperty("isBrandOrg", u.has("isBrandOrg") && u.get("isBrandOrg").getAsBoolean());
            out.add(o);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    /**
     * TeamItemUserBean page: the teachers / orgs with a team registration (past draft) in the
     * competition whose name holds the name parameter (all without one), each with its programmes
     * and the viewer's request to join them.
     */
    private Object teamUsers(Exchange ex) {
        Store s = ex.store();
        JsonObject e = s.get("evaluates", ex.param("evaluateId"));
        if (e == null) return Json.error(400, "比赛不存在");
        String q = ex.param("name") == null ? "" : ex.param("name").trim();
        String me = ex.userId();
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject a : s.findAll("evaluateApplies", "evaluateId", e.get("id"))) {
            if (!"TEAM".equals(Json.str(a, "type")) || "DRAFT".equals(Json.str(a, "state"))) continue;
            String uid = Json.str(a, "userId");
            JsonObject u = s.get("users", uid);
            if (u == null || seen.contains(uid) || (!q.isEmpty() && !holds(name(u), q))) continue;
            seen.add(uid);
            JsonArray items = new JsonArray();
            for (JsonObject b : s.findAll("evaluateApplies", "evaluateId", e.get("id"))) {
                if (!"TEAM".equals(Json.str(b, "type")) || "DRAFT".equals(Json.str(b, "state"))
                        || !Store.eq(b.get("userId"), uid)) continue;
                JsonObject req = null;
                if (me != null) for (JsonObject t : s.findAll("teamUserApplies", "evaluateApplyId", b.get("id")))
                    if (Store.eq(t.get("userId"), me)) req = t;
                items.add(Json.obj("id", b.get("id"), "itemName", b.get("itemName"),
                        "verify", req == null ? null : req.get("verify"), "eatuId", req == null ? null : req.get("id")));
            }
            out.add(Json.obj("number", Json.num(u, "id", 0), "name", name(u), "type", Json.str(u, "type"),
                    "autograph", Json.str(u, "autograph"), "area", Json.str(u, "area"),
                    "teamUserLabels", e.get("teamUserLabels"), "applyList", items));
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    // ---- helpers

    /** A user as the search beans read it (SearchDetailBean / UserBean); ifFollow only with a viewer. */
    static JsonObject person(Store s, JsonObject u, String me) {
        String id = Json.str(u, "id");
        JsonObject o = Json.obj("number", Json.num(u, "id", 0), "name", name(u), "type", Json.str(u, "type"),
                "gender", Json.str(u, "gender"), "autograph", Json.str(u, "autograph"),
                "birthYear", Json.str(u, "birthYear"), "addressProvince", Json.str(u, "addressProvince"),
                "addressCity", Json.str(u, "addressCity"), "pingxueTitle", Json.str(u, "pingxueTitle"),
                "teachingTagDtos", teachingTags(s, u));
        if (me != null) {
            boolean follows = false;
            for (JsonObject f : s.findAll("follows", "userId", me)) follows |= Store.eq(f.get("friendId"), id);
            o.addProperty("ifFollow", follows);
        }
        return o;
    }

    private static JsonArray teachingTags(Store s, JsonObject u) {
        JsonArray out = new JsonArray();
        JsonElement ids = u.get("teachingTagIds");
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject t = s.get("tags", id);
                if (t != null) out.add(Json.obj("id", t.get("id"), "name", t.get("name")));
            }
        return out;
    }

    private static boolean hasTag(JsonObject u, String tagId) {
        JsonElement ids = u.get("teachingTagIds");
        if (ids == null || !ids.isJsonArray()) return false;
        for (JsonElement id : ids.getAsJsonArray()) if (Store.eq(id, tagId)) return true;
        return false;
    }

    /** Users of a type, newest first. */
    private static List<JsonObject> ofType(Store s, String type) {
        List<JsonObject> out = type == null ? new ArrayList<>() : s.findAll("users", "type", type);
        java.util.Collections.reverse(out);
        return out;
    }

    static String name(JsonObject u) {
        return Json.str(u, "showName") != null ? Json.str(u, "showName")
                : Json.str(u, "nickName") != null ? Json.str(u, "nickName") : Json.str(u, "name");
    }

    private static String query(Exchange ex) {
        return ex.param("query") == null ? "" : ex.param("query").trim();
    }

    private static boolean holds(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    private static List<JsonObject> slice(List<JsonObject> all, Exchange ex) {
        int page = Math.max(ex.intParam("page", 0), 0), size = ex.intParam("size", 10);
        if (size <= 0) size = 10;
        return all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size()));
    }
}
