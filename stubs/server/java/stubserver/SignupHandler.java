package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the backend's competition sign-up endpoints: registration (individual USER / team
 * TEAM), its cancel, order and detail, team members, requests to join a team's programme and their
 * review, the works of a registration, and the older sign-up forms (evaluates/{id}/apply,
 * singupDetail, activitys/{id} and its apply). Payment itself is not served: an order stays UNPAID.
 * Store: "evaluates" (MatchHandler) with the sign-up form: labels / parentInfoLabels / teamLabels /
 * teamUserLabels (JSON text of [{name, type, text, desc, required}]), labelArray /
 * parentInfoLabelArray (older form), ifApplyGroup, applyGroupExt, applyGroupAdv, ifNeedVerify,
 * plan {epList [{id, title, charge, descript}]}, teamPriceList [{minCount, maxCount, price}],
 * uploadType, bigNotice, eType; "evaluateApplies" {id, evaluateId, userId, type USER|TEAM, state
 * DRAFT|UNPAID|LIVE, verify Waiting|Pass|NotPass, fullName, phone, groupName, itemName, advName,
 * text, parentText (JSON text), textJson / parentTextJson (objects), priceId, referenceId,
 * verifyState}; "teamMembers" {id, evaluateApplyId, fullName, phone, groupName, text};
 * "teamUserApplies" {id, evaluateApplyId, userId, text, verify}; "orders" {kind APPLY, outTradeNo,
 * evaluateApplyId, userId, total, state UNPAID|PAID}; "evaluateApplyWorks" {id, evaluateApplyId,
 * blogId}; "blogs" (works); "activitys" {id, blogId, title, labels ("姓名,电话": the form's fields),
 * hasImg, hasVideo, applyEndTime, shareUrl}; "activityApplys" {activityId, userId, textJson, imgJson, video}.
 * Every endpoint needs a session; without one it answers 1444.
 */
public final class SignupHandler implements AreaHandler {

    @Override
    public String area() { return "signup"; }

    @Override
    public void routes(Routes r) {
        // registration
        r.get("/evaluate/applyDetail", this::applyDetail);
        r.post("/evaluate/apply", this::apply);
        r.post("/evaluate/applyCancel", this::applyCancel);
        r.post("/evaluate/applyOrder", this::applyOrder);
        // team members and requests to join
        r.post("/evaluate/saveTeamUser", this::saveTeamUser);
        r.post("/evaluate/removeTeamUser", this::removeTeamUser);
        r.get("/evaluate/findTeamItemByUserNumber", this::teamItems);
        r.post("/evaluate/applyItem", this::applyItem);
        r.post("/evaluate/applyVerfiy", this::applyVerify);
        // works of a registration
        r.get("/evaluateapply/{id}/verifyState", this::verifyState);
        r.get("/evaluateapply/{id}/work", this::works);
        r.get("/evaluateapply/{id}/onlyWork", this::works);
        r.post("/evaluateapply/{id}/work", this::postWork);
        r.post("/evaluateapplywork/{id}/blog/{blogId}", this::chooseWork);
        // older sign-up forms
        r.post("/evaluates/{id}/apply", this::evaluateApply);
        r.get("/evaluates/{id}/singupDetail", this::signupDetail);
        r.post("/evaluateApplys/{id}/modify", this::modify);
        r.get("/activitys/{id}", this::activityDetail);
        r.get("/activitys/{id}/apply", this::activityApplyDetail);
        r.post("/activitys/{id}/apply", this::activityApply);
    }

    // ---- registration

    private Object applyDetail(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject e = s.get("evaluates", ex.param("evaluateId"));
        if (e == null) return Json.error(1400, "比赛不存在");
        String type = ex.param("type") == null ? "USER" : ex.param("type");
        JsonObject a = null;
        if (ex.param("evaluateApplyId") != null) {
            a = s.get("evaluateApplies", ex.param("evaluateApplyId"));
            if (a == null || !Store.eq(a.get("evaluateId"), e.get("id"))) return Json.error(1400, "报名不存在");
            if (!Store.eq(a.get("userId"), uid)) return Json.error(1400, "无权查看该报名");
        } else if ("USER".equals(type)) {
            a = mine(s, e, uid, "USER");
        }
        return Json.ok(view(s, e, a));
    }

    private Object apply(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.json();
        JsonObject e = s.get("evaluates", b.get("evaluateId"));
        if (e == null) return Json.error(1400, "比赛不存在");
        if (System.currentTimeMillis() > Json.num(e, "signupEndAt", Long.MAX_VALUE)) return Json.error(1400, "比赛报名已结束");
        String type = Json.str(b, "type");
        if (!"USER".equals(type) && !"TEAM".equals(type)) return Json.error(1400, "报名类型错误");
        if (empty(b, "fullName") || empty(b, "phone")) return Json.error(1400, "请填写姓名和手机");
        if ("TEAM".equals(type) && empty(b, "itemName")) return Json.error(1400, "请填写比赛节目");
        JsonObject price = null;
        if ("USER".equals(type)) {
            price = price(e, b.get("evaluatePriceId"));
            if (price == null) return Json.error(1400, "请至少选择一项套餐");
        }
        JsonObject a;
        if (b.has("evaluateApplyId") && !b.get("evaluateApplyId").isJsonNull()) {
            a = s.get("evaluateApplies", b.get("evaluateApplyId"));
            if (a == null || !Store.eq(a.get("userId"), uid)) return Json.error(1400, "报名不存在");
            if ("LIVE".equals(Json.str(a, "state"))) return Json.error(1400, "已报名成功，不能修改");
        } else {
            if ("USER".equals(type) && mine(s, e, uid, "USER") != null) return Json.error(1400, "您已报名该比赛");
            a = s.add("evaluateApplies", Json.obj("evaluateId", e.get("id"), "userId", Long.parseLong(uid), "type", type,
                    "createdAt", System.currentTimeMillis()));
            a.addProperty("number", "EA" + Json.str(a, "id"));
        }
        for (String f : new String[]{"fullName", "phone", "groupName", "itemName", "advName", "text", "parentText", "referenceId"})
            if (b.has(f)) a.add(f, b.get(f));
        a.add("textJson", map(Json.str(a, "text")));
        a.add("parentTextJson", map(Json.str(a, "parentText")));
        if ("USER".equals(type)) {
            a.add("priceId", price.get("id"));
            a.addProperty("state", charge(price) > 0 ? "UNPAID" : "LIVE");
        } else {
            a.addProperty("state", "DRAFT");
        }
        a.addProperty("verify", Boolean.TRUE.equals(bool(e, "ifNeedVerify")) ? "Waiting" : "Pass");
        return Json.ok(view(s, e, a));
    }

    private Object applyCancel(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject a = s.get("evaluateApplies", ex.json().get("evaluateApplyId"));
        if (a == null || !Store.eq(a.get("userId"), uid)) return Json.error(1400, "报名不存在");
        if ("LIVE".equals(Json.str(a, "state"))) return Json.error(1400, "已报名成功，不能取消");
        s.removeId("evaluateApplies", a.get("id"));
        s.remove("orders", o -> "APPLY".equals(Json.str(o, "kind")) && Store.eq(o.get("evaluateApplyId"), a.get("id")));
        return Json.ok(view(s, s.get("evaluates", a.get("evaluateId")), null));
    }

    /** Submits a team draft for review; an approved registration gets an order (UNPAID, free ones go LIVE). */
    private Object applyOrder(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject a = s.get("evaluateApplies", ex.json().get("evaluateApplyId"));
        if (a == null || !Store.eq(a.get("userId"), uid)) return Json.error(1400, "报名不存在");
        JsonObject e = s.get("evaluates", a.get("evaluateId"));
        boolean team = "TEAM".equals(Json.str(a, "type"));
        if ("DRAFT".equals(Json.str(a, "state"))) {
            if (!team) return Json.error(1400, "请先提交报名资料");
            if (s.findAll("teamMembers", "evaluateApplyId", a.get("id")).isEmpty()) return Json.error(1400, "请先添加团体成员");
            a.addProperty("state", "UNPAID");
            a.addProperty("verify", Boolean.TRUE.equals(bool(e, "ifNeedVerify")) ? "Waiting" : "Pass");
        }
        if ("Waiting".equals(Json.str(a, "verify"))) return Json.obj("code", Json.OK, "message", "审核中，请等待", "data",
                Json.obj("orderNo", null, "name", Json.str(e, "title"), "total", 0, "payState", "WZF"));
        if ("NotPass".equals(Json.str(a, "verify"))) return Json.error(1400, "审核未通过，请修改后提交");
        double total = team ? teamTotal(s, e, a) : charge(price(e, a.get("priceId")));
        if ("LIVE".equals(Json.str(a, "state")) || total <= 0) {
            a.addProperty("state", "LIVE");
            return Json.ok(Json.obj("orderNo", Json.str(a, "orderNo"), "name", Json.str(e, "title") + "报名费", "total", total,
                    "payState", "YZF"));
        }
        JsonObject o = null;
        for (JsonObject x : s.findAll("orders", "evaluateApplyId", a.get("id")))
            if ("APPLY".equals(Json.str(x, "kind")) && "UNPAID".equals(Json.str(x, "state"))) o = x;
        if (o == null) {
            o = s.add("orders", Json.obj("kind", "APPLY", "evaluateApplyId", a.get("id"), "userId", Long.parseLong(uid),
                    "createdAt", System.currentTimeMillis()));
            o.addProperty("outTradeNo", "A" + Json.str(a, "id") + "-" + Json.str(o, "id"));
        }
        o.addProperty("total", total);
        o.addProperty("state", "UNPAID");
        a.add("orderNo", o.get("outTradeNo"));
        return Json.ok(Json.obj("orderNo", o.get("outTradeNo"), "name", Json.str(e, "title") + "报名费", "total", total,
                "payState", "WZF"));
    }

    // ---- team members

    private Object saveTeamUser(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.json();
        JsonObject a = s.get("evaluateApplies", b.get("evaluateApplyId"));
        if (a == null || !"TEAM".equals(Json.str(a, "type"))) return Json.error(1400, "团体报名不存在");
        if (!Store.eq(a.get("userId"), uid)) return Json.error(1400, "无权修改该团体");
        if ("Waiting".equals(Json.str(a, "verify"))) return Json.error(1400, "审核过程中无法修改团体成员");
        if (empty(b, "fullName") || empty(b, "phone")) return Json.error(1400, "请填写姓名和手机");
        JsonObject m;
        if (b.has("id") && !b.get("id").isJsonNull()) {
            m = s.get("teamMembers", b.get("id"));
            if (m == null || !Store.eq(m.get("evaluateApplyId"), a.get("id"))) return Json.error(1400, "成员不存在");
        } else {
            m = s.add("teamMembers", Json.obj("evaluateApplyId", a.get("id")));
        }
        for (String f : new String[]{"fullName", "phone", "groupName", "text"}) if (b.has(f)) m.add(f, b.get(f));
        return Json.ok(member(m));
    }

    private Object removeTeamUser(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject m = s.get("teamMembers", ex.json().get("id"));
        JsonObject a = m == null ? null : s.get("evaluateApplies", m.get("evaluateApplyId"));
        if (a == null) return Json.error(1400, "成员不存在");
        if (!Store.eq(a.get("userId"), uid)) return Json.error(1400, "无权修改该团体");
        s.removeId("teamMembers", m.get("id"));
        return Json.ok(member(m));
    }

    /** The published team programmes of a teacher / org in a competition, with my request to join each. */
    private Object teamItems(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject e = s.get("evaluates", ex.param("evaluateId"));
        JsonObject u = s.get("users", ex.param("number"));
        if (e == null || u == null) return Json.error(1400, "团体不存在");
        JsonArray items = new JsonArray();
        for (JsonObject a : s.findAll("evaluateApplies", "evaluateId", e.get("id"))) {
            if (!"TEAM".equals(Json.str(a, "type")) || !Store.eq(a.get("userId"), u.get("id"))
                    || "DRAFT".equals(Json.str(a, "state"))) continue;
            JsonObject req = myRequest(s, a, uid);
            items.add(Json.obj("id", a.get("id"), "itemName", a.get("itemName"),
                    "verify", req == null ? null : req.get("verify"), "eatuId", req == null ? null : req.get("id")));
        }
        String name = Json.str(u, "name") != null ? Json.str(u, "name") : Json.str(u, "nickName");
        return Json.ok(Json.obj("number", u.get("id"), "name", name, "type", u.get("type"), "autograph", u.get("autograph"),
                "area", u.get("area"), "teamUserLabels", e.get("teamUserLabels"), "applyList", items));
    }

    private Object applyItem(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.json();
        JsonObject a = s.get("evaluateApplies", b.get("evaluateApplyId"));
        if (a == null || !"TEAM".equals(Json.str(a, "type"))) return Json.error(1400, "节目不存在");
        if (myRequest(s, a, uid) != null) return Json.error(1400, "您已申请加入该节目");
        JsonObject e = s.get("evaluates", a.get("evaluateId"));
        if (e != null && !empty(e, "teamUserLabels") && empty(b, "text")) return Json.error(1400, "请填写报名信息");
        s.add("teamUserApplies", Json.obj("evaluateApplyId", a.get("id"), "userId", Long.parseLong(uid),
                "text", b.get("text"), "verify", "Waiting", "createdAt", System.currentTimeMillis()));
        return Json.ok(null);
    }

    /** The team's owner approves (Pass), reverts (Waiting) or refuses (NotPass); the applicant may only withdraw (NotPass). */
    private Object applyVerify(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject b = ex.json();
        String code = Json.str(b, "code");
        JsonObject req = s.get("teamUserApplies", b.get("itemId"));
        JsonObject a = req == null ? null : s.get("evaluateApplies", req.get("evaluateApplyId"));
        if (a == null) return Json.error(1400, "申请不存在");
        boolean owner = Store.eq(a.get("userId"), uid), applicant = Store.eq(req.get("userId"), uid);
        if (!owner && !(applicant && "NotPass".equals(code))) return Json.error(1400, "无权操作");
        if ("NotPass".equals(code)) s.removeId("teamUserApplies", req.get("id"));
        else if ("Pass".equals(code) || "Waiting".equals(code)) req.addProperty("verify", code);
        else return Json.error(1400, "审核状态错误");
        return Json.ok(null);
    }

    // ---- works of a registration

    private Object verifyState(Exchange ex) {
        JsonObject a = myApply(ex);
        if (a == null) return ex.userId() == null ? Json.expired() : Json.error(1400, "报名不存在");
        String state = Json.str(a, "verifyState");
        return Json.ok(Json.obj("verifyState", state == null ? "None" : state));
    }

    /** MineMatchBean: my earlier works (to reuse), the current one, the work record and the competition. */
    private Object works(Exchange ex) {
        Store s = ex.store();
        JsonObject a = myApply(ex);
        if (a == null) return ex.userId() == null ? Json.expired() : Json.error(1400, "报名不存在");
        JsonObject e = s.get("evaluates", a.get("evaluateId"));
        JsonObject w = work(s, a);
        JsonArray blogs = new JsonArray();
        for (JsonObject b : s.where("blogs", b -> Store.eq(b.get("userNumber"), a.get("userId")) && b.has("evaluateId")))
            blogs.add(PostHandler.render(s, b, ex.userId()));
        JsonObject current = w.has("blogId") ? s.get("blogs", w.get("blogId")) : null;
        return Json.ok(Json.obj("id", a.get("id"), "blogs", blogs,
                "blog", current == null ? null : PostHandler.render(s, current, ex.userId()),
                "evaluateApplyWork", Json.obj("id", w.get("id")),
                "evaluate", Json.obj("id", e.get("id"), "title", e.get("title"), "bigNotice", e.get("bigNotice"),
                        "type", e.get("eType"), "uploadType", e.get("uploadType"))));
    }

    /** A new work (text + uploaded media {type 0 picture / 2 video, url}) becomes the registration's work;
     *  answers the work record with its post ("blog"). Older envelope. */
    private Object postWork(Exchange ex) {
        Store s = ex.store();
        JsonObject a = myApply(ex);
        if (a == null) return ex.userId() == null ? PostHandler.expired() : PostHandler.fail(1400, "报名不存在");
        JsonObject b = ex.json();
        JsonArray medias = new JsonArray();
        if (b.has("medias") && b.get("medias").isJsonArray())
            for (JsonElement m : b.getAsJsonArray("medias")) {
                long t = Json.num(m.getAsJsonObject(), "type", 0);
                medias.add(Json.obj("type", t == 2 ? "VIDEO" : t == 1 ? "VOICE" : "PIC", "url", Json.str(m.getAsJsonObject(), "url")));
            }
        if (medias.size() == 0) return PostHandler.fail(1400, "请上传参赛作品");
        JsonObject blog = s.add("blogs", Json.obj("type", "StudyEvaluate", "title", b.get("text"), "text", b.get("text"),
                "medias", medias, "evaluateId", a.get("evaluateId"), "userNumber", a.get("userId"),
                "createdAt", System.currentTimeMillis(), "voteCount", 0, "commentCount", 0));
        JsonObject w = work(s, a);
        w.add("blogId", blog.get("id"));
        return PostHandler.ok(Json.obj("id", w.get("id"), "blog", PostHandler.render(s, blog, ex.userId())));
    }

    /** An earlier work of mine becomes the registration's work. Older envelope. */
    private Object chooseWork(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return PostHandler.expired();
        JsonObject w = s.get("evaluateApplyWorks", ex.var("id"));
        JsonObject a = w == null ? null : s.get("evaluateApplies", w.get("evaluateApplyId"));
        if (a == null || !Store.eq(a.get("userId"), uid)) return PostHandler.fail(1400, "报名不存在");
        if ("Pass".equals(Json.str(a, "verifyState"))) return PostHandler.fail(1400, "您已晋级，不能修改本阶段作品");
        JsonObject blog = s.get("blogs", ex.var("blogId"));
        if (blog == null || !Store.eq(blog.get("userNumber"), uid)) return PostHandler.fail(1400, "请选择您的作品");
        w.add("blogId", blog.get("id"));
        return PostHandler.ok(PostHandler.render(s, blog, uid));
    }

    // ---- older sign-up forms

    /** {"body": {text, parentText, price: {id}, baseInfo}} (also sent inside genRequestBodyStr's wrapper). */
    private Object evaluateApply(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return both(Json.expired());
        JsonObject e = s.get("evaluates", ex.var("id"));
        if (e == null) return both(Json.error(1400, "比赛不存在"));
        JsonObject b = ex.json();
        if (b.has("body") && b.get("body").isJsonObject()) b = b.getAsJsonObject("body");
        JsonObject text = b.has("text") && b.get("text").isJsonObject() ? b.getAsJsonObject("text") : new JsonObject();
        for (JsonElement label : array(e, "labelArray"))
            if (empty(text, label.getAsString())) return both(Json.error(1400, "请在参赛者所有选项中输入内容"));
        if (mine(s, e, uid, "USER") != null) return both(Json.error(1400, "您已报名该比赛"));
        JsonObject price = b.has("price") && b.get("price").isJsonObject() ? price(e, b.getAsJsonObject("price").get("id")) : null;
        JsonObject a = Json.obj("evaluateId", e.get("id"), "userId", Long.parseLong(uid), "type", "USER",
                "verify", "Pass", "createdAt", System.currentTimeMillis());
        a.addProperty("state", price != null && charge(price) > 0 ? "UNPAID" : "LIVE");
        if (price != null) a.add("priceId", price.get("id"));
        a.add("textJson", text);
        a.addProperty("text", text.toString());
        if (b.has("parentText") && b.get("parentText").isJsonObject()) {
            a.add("parentTextJson", b.get("parentText"));
            a.addProperty("parentText", b.get("parentText").toString());
        }
        if (ex.param("reference") != null) a.addProperty("referenceId", ex.param("reference"));
        s.add("evaluateApplies", a);
        a.addProperty("number", "EA" + Json.str(a, "id"));
        return both(Json.ok(Json.obj("id", a.get("id"), "evaluateApplyId", a.get("id"), "state", a.get("state"))));
    }

    /** MapData of my registration in the older form. */
    private Object signupDetail(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject e = s.get("evaluates", ex.var("id"));
        if (e == null) return Json.error(1400, "比赛不存在");
        JsonObject a = mine(s, e, uid, "USER");
        JsonObject d = Json.obj("title", e.get("title"), "type", e.get("uploadType"), "bigNotice", e.get("bigNotice"),
                "labelArray", e.get("labelArray"), "parentInfoLabelArray", e.get("parentInfoLabelArray"),
                "charges", plan(e), "ifUploadWork", a != null && "LIVE".equals(Json.str(a, "state")));
        if (a == null) return Json.ok(d);
        JsonObject price = price(e, a.get("priceId"));
        // the older form calls a paid-up registration OK
        d.addProperty("state", "LIVE".equals(Json.str(a, "state")) ? "OK" : Json.str(a, "state"));
        d.add("EANumber", a.get("number"));
        d.add("evaluateApplyId", a.get("id"));
        d.add("fullName", a.get("fullName"));
        d.add("phone", a.get("phone"));
        d.add("groupName", a.get("groupName"));
        d.addProperty("text", a.has("textJson") ? a.get("textJson").toString() : "{}");
        d.addProperty("parentText", a.has("parentTextJson") ? a.get("parentTextJson").toString() : null);
        d.addProperty("ifNeedPay", "UNPAID".equals(Json.str(a, "state")) ? "Need" : "Needless");
        d.addProperty("isFirst", s.where("evaluateApplyWorks", w -> Store.eq(w.get("evaluateApplyId"), a.get("id")) && w.has("blogId")).isEmpty());
        if (price != null) {
            d.add("priceTitle", price.get("title"));
            d.add("priceDescript", price.get("descript"));
            d.add("priceId", price.get("id"));
        }
        JsonObject ref = a.has("referenceId") ? s.get("users", a.get("referenceId")) : null;
        if (ref != null) d.add("channelName", ref.has("name") ? ref.get("name") : ref.get("nickName"));
        for (JsonObject o : s.findAll("orders", "evaluateApplyId", a.get("id")))
            if ("APPLY".equals(Json.str(o, "kind"))) d.add("order", Json.obj("outTradeNo", o.get("outTradeNo"),
                    "itemName", e.get("title"), "total", Json.str(o, "total")));
        return Json.ok(d);
    }

    private Object modify(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject a = s.get("evaluateApplies", ex.var("id"));
        if (a == null || !Store.eq(a.get("userId"), uid)) return Json.error(1400, "报名不存在");
        JsonObject b = ex.json();
        if (b.has("body") && b.get("body").isJsonObject()) b = b.getAsJsonObject("body");
        if (b.has("text") && b.get("text").isJsonObject()) {
            a.add("textJson", b.get("text"));
            a.addProperty("text", b.get("text").toString());
        }
        if (b.has("parentText") && b.get("parentText").isJsonObject()) {
            a.add("parentTextJson", b.get("parentText"));
            a.addProperty("parentText", b.get("parentText").toString());
        }
        return Json.ok(Json.obj("id", a.get("id")));
    }

    /** The activity with its form fields, applyState 2 once I signed up (0 before); older envelope (MapData). */
    private Object activityDetail(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return PostHandler.expired();
        JsonObject a = ex.store().get("activitys", ex.var("id"));
        if (a == null) return PostHandler.fail(1400, "活动不存在");
        JsonObject v = a.deepCopy();
        v.addProperty("applyState", 0);
        for (JsonObject x : ex.store().findAll("activityApplys", "activityId", a.get("id")))
            if (Store.eq(x.get("userId"), uid)) v.addProperty("applyState", 2);
        return PostHandler.ok(v);
    }

    /** Older envelope: data is MapData {textJson, imgJson, video}. */
    private Object activityApplyDetail(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return PostHandler.expired();
        for (JsonObject a : ex.store().findAll("activityApplys", "activityId", ex.var("id")))
            if (Store.eq(a.get("userId"), uid)) return PostHandler.ok(a.deepCopy());
        return PostHandler.fail(1400, "您还未报名该活动");
    }

    /** {"body": {field: value}, "img": [urls], "video": url}; older envelope. */
    private Object activityApply(Exchange ex) {
        Store s = ex.store();
        String uid = ex.userId();
        if (uid == null) return PostHandler.expired();
        JsonObject b = ex.json();
        if (!b.has("body") || !b.get("body").isJsonObject() || b.getAsJsonObject("body").size() == 0)
            return PostHandler.fail(1400, "请填写报名信息");
        for (JsonObject a : s.findAll("activityApplys", "activityId", ex.var("id")))
            if (Store.eq(a.get("userId"), uid)) return PostHandler.fail(1400, "您已报名该活动");
        JsonObject a = s.add("activityApplys", Json.obj("activityId", Long.parseLong(ex.var("id")), "userId", Long.parseLong(uid),
                "textJson", b.get("body"), "imgJson", b.has("img") ? b.get("img") : new JsonArray(), "video", b.get("video"),
                "createdAt", System.currentTimeMillis()));
        return PostHandler.ok(Json.obj("id", a.get("id")));
    }

    // ---- views and helpers

    /** GroupRegBean: the competition's sign-up form with my registration (a DRAFT when there is none). */
    static JsonObject view(Store s, JsonObject e, JsonObject a) {
        JsonObject v = Json.obj("evaluateId", e.get("id"), "title", e.get("title"), "coverUrl", e.get("coverUrl"),
                "labels", e.get("labels"), "parentInfoLabels", e.get("parentInfoLabels"), "teamLabels", e.get("teamLabels"),
                "ifApplyGroup", Boolean.TRUE.equals(bool(e, "ifApplyGroup")), "applyGroupExt", e.get("applyGroupExt"),
                "applyGroupAdv", e.get("applyGroupAdv"), "isTeamApply", Boolean.TRUE.equals(bool(plan(e, "isTeamApply"))),
                "epList", plan(e), "teamPriceList", e.get("teamPriceList"), "teamPriceDesc", priceDesc(e),
                "teamDescription", e.get("teamDescription"), "uploadType", e.get("uploadType"), "bigNotice", e.get("bigNotice"),
                "state", "DRAFT", "id", 0);
        if (a == null) return v;
        for (String f : new String[]{"id", "state", "verify", "number", "fullName", "phone", "groupName", "itemName", "advName",
                "text", "parentText", "orderNo"})
            if (a.has(f)) v.add(f, a.get(f));
        JsonObject price = price(e, a.get("priceId"));
        if (price != null) v.add("ep", price);
        JsonObject ref = a.has("referenceId") ? s.get("users", a.get("referenceId")) : null;
        if (ref != null) v.add("referenceName", ref.has("name") ? ref.get("name") : ref.get("nickName"));
        v.addProperty("ifUploadWork", "LIVE".equals(Json.str(a, "state")));
        v.addProperty("isFirst", work(s, a).get("blogId") == null);
        if ("TEAM".equals(Json.str(a, "type"))) {
            JsonArray members = new JsonArray();
            for (JsonObject m : s.findAll("teamMembers", "evaluateApplyId", a.get("id"))) members.add(member(m));
            v.add("teamApplyList", members);
            JsonArray users = new JsonArray();
            int pass = 0;
            for (JsonObject r : s.findAll("teamUserApplies", "evaluateApplyId", a.get("id"))) {
                JsonObject u = s.get("users", r.get("userId"));
                users.add(Json.obj("id", r.get("id"), "number", r.get("userId"), "verify", r.get("verify"),
                        "name", u == null ? null : u.has("name") ? u.get("name") : u.get("nickName")));
                if ("Pass".equals(Json.str(r, "verify"))) pass++;
            }
            v.add("teamUserList", users);
            v.addProperty("teamUserPassCount", pass);
            double tier = tierPrice(e, members.size());
            v.addProperty("teamCount", members.size());
            v.addProperty("teamPrice", tier);
            v.addProperty("teamTotal", tier * members.size());
        }
        return v;
    }

    static JsonObject member(JsonObject m) {
        return Json.obj("id", m.get("id"), "fullName", m.get("fullName"), "phone", m.get("phone"),
                "groupName", m.get("groupName"), "text", m.get("text"));
    }

    /** My registration of this type in the competition (the latest), or null. */
    private static JsonObject mine(Store s, JsonObject e, String uid, String type) {
        JsonObject found = null;
        for (JsonObject a : s.findAll("evaluateApplies", "evaluateId", e.get("id")))
            if (Store.eq(a.get("userId"), uid) && type.equals(Json.str(a, "type") == null ? "USER" : Json.str(a, "type"))) found = a;
        return found;
    }

    /** The registration of the path's {id}, if it is the session user's. */
    private static JsonObject myApply(Exchange ex) {
        String uid = ex.userId();
        JsonObject a = uid == null ? null : ex.store().get("evaluateApplies", ex.var("id"));
        return a != null && Store.eq(a.get("userId"), uid) ? a : null;
    }

    private static JsonObject myRequest(Store s, JsonObject teamApply, String uid) {
        for (JsonObject r : s.findAll("teamUserApplies", "evaluateApplyId", teamApply.get("id")))
            if (Store.eq(r.get("userId"), uid)) return r;
        return null;
    }

    /** The work record of a registration, made on first use. */
    private static JsonObject work(Store s, JsonObject a) {
        JsonObject w = s.find("evaluateApplyWorks", "evaluateApplyId", a.get("id"));
        return w != null ? w : s.add("evaluateApplyWorks", Json.obj("evaluateApplyId", a.get("id")));
    }

    private static JsonArray plan(JsonObject e) {
        JsonElement l = plan(e, "epList");
        return l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement plan(JsonObject e, String field) {
        return e.has("plan") && e.get("plan").isJsonObject() ? e.getAsJsonObject("plan").get(field) : null;
    }

    private static Boolean bool(JsonElement v) {
        return v == null || v.isJsonNull() ? null : v.getAsBoolean();
    }

    private static Boolean bool(JsonObject o, String field) { return bool(o.get(field)); }

    private static JsonObject price(JsonObject e, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement p : plan(e)) if (Store.eq(p.getAsJsonObject().get("id"), id)) return p.getAsJsonObject();
        return null;
    }

    private static double charge(JsonObject price) {
        String c = price == null ? null : Json.str(price, "charge");
        return c == null ? 0 : Double.parseDouble(c);
    }

    /** Price per member of the tier the team's size falls in (the first tier if none fits). */
    private static double tierPrice(JsonObject e, int count) {
        JsonArray tiers = array(e, "teamPriceList");
        for (JsonElement t : tiers)
            if (count >= Json.num(t.getAsJsonObject(), "minCount", 0) && count <= Json.num(t.getAsJsonObject(), "maxCount", Long.MAX_VALUE))
                return Double.parseDouble(Json.str(t.getAsJsonObject(), "price"));
        return tiers.size() == 0 ? 0 : Double.parseDouble(Json.str(tiers.get(0).getAsJsonObject(), "price"));
    }

    private static double teamTotal(Store s, JsonObject e, JsonObject a) {
        int n = s.findAll("teamMembers", "evaluateApplyId", a.get("id")).size();
        return tierPrice(e, n) * n;
    }

    private static String priceDesc(JsonObject e) {
        StringBuilder b = new StringBuilder();
        for (JsonElement t : array(e, "teamPriceList")) {
            JsonObject o = t.getAsJsonObject();
            if (b.length() > 0) b.append("; ");
            b.append(Json.str(o, "minCount")).append("-").append(Json.str(o, "maxCount")).append("人, 每人缴纳")
                    .append(Json.str(o, "price")).append("元");
        }
        return b.length() == 0 ? null : b.toString();
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean empty(JsonObject o, String field) {
        String v = Json.str(o, field);
        return v == null || v.trim().isEmpty();
    }

    /** A JSON object text as an object ({} for anything else). */
    private static JsonObject map(String text) {
        JsonElement e = Json.parse(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Both text fields, for models that read "msg" and those that read "message". */
    private static JsonObject both(JsonObject reply) {
        reply.add("msg", reply.get("message"));
        return reply;
    }
}
