package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend's shop endpoints: the Youzan shop login, competition merchandise (detail,
 * order), the payment serial of any order (/orders/wxPay; payment itself is not served: an order stays
 * UNPAID unless a test marks it PAID; /orders/checkOrderNo and /pay/ali_rsaSign_string are
 * MatchHandler's), the user's orders and merchandise orders, and gifts (list, detail, share / claim
 * state). ColumnHandler books special and gift orders (/special/buyOrder, /gift/buy) in the same
 * "orders".
 * Store: "commodities" {id, type, title, extTitle, pic, picDetail, price (text), stock,
 * oneBuyCountLimit, beginAt, endAt, buyLimit, buyUserIds (may buy despite buyLimit), shopName, orgId,
 * orgName, extInfo}; "orders" (shared with MatchHandler kind VOTE and SignupHandler kind APPLY):
 * here kind COMMODITY | SPECIAL | GIFT {type SP | SP_JZ | ZTGM | LP, orderNo = outTradeNo, name,
 * userId, count, price, total, state UNPAID | PAID | FAILED, tradeType, extId, ehId, blogId,
 * distribution {fullName, phone, addressProvince, addressCity, addressDistrict, address, remark,
 * extInfoDetail}, list [{itemName, shopName, pic, price, count, total, createdAt}], createdAt};
 * "gifts" {id, orderId, blogId, userId (giver), state WZS | WLQ | YLQ, receiverId, createdAt} (made
 * from a PAID gift order, one per bought piece); "youzanLogins" {userId, access_token, cookie_key,
 * cookie_value}; "blogs" (specials, see ColumnHandler); "users".
 */
public final class ShopHandler implements AreaHandler {

    @Override
    public String area() { return "shop"; }

    @Override
    public void routes(Routes r) {
        r.post("/account/account2Youzan", this::youzanLogin);
        r.get("/commodity/evaluate/findById", this::commodity);
        r.post("/commodity/evaluate/saveOrderOneShop", this::saveOrder);
        r.get("/orders/wxPay", this::paySerial);
        r.get("/orders/myOrders", this::myOrders);
        r.get("/orders/findById", this::orderById);
        r.get("/orders/list", this::commodityOrders);
        r.get("/orders/findByOrderNo", this::commodityOrderByNo);
        r.get("/gift/findByUserIdAndState", this::gifts);
        r.get("/gift/findByGiftReceiveId", this::gift);
        r.post("/gift/updateReceiveState", this::giftState);
    }

    // ---- Youzan shop login

    /** The app sends its session token in the "mobile" field; a user's phone number is taken too. */
    private Object youzanLogin(Exchange ex) {
        Store s = ex.store();
        String mobile = Json.str(ex.json(), "mobile");
        JsonObject u = s.userOf(mobile);
        if (u == null && mobile != null && !mobile.isEmpty()) u = s.find("users", "phone", mobile);
        if (u == null) return Json.expired();
        JsonObject login = s.find("youzanLogins", "userId", u.get("id"));
        if (login == null) {
            String id = Json.str(u, "id");
            login = s.add("youzanLogins", Json.obj("userId", u.get("id"), "access_token", "youzan-token-" + id,
                    "cookie_key", "open_cookie_youzan", "cookie_value", "youzan-cookie-" + id));
        }
        return Json.ok(Json.obj("access_token", login.get("access_token"), "cookie_key", login.get("cookie_key"),
                "cookie_value", login.get("cookie_value")));
    }

    // ---- merchandise

    private Object commodity(Exchange ex) {
        JsonObject c = ex.store().get("commodities", ex.param("commodityId"));
        if (c == null) return Json.error(400, "商品不存在");
        return Json.ok(renderCommodity(c, ex.userId()));
    }

    private static JsonObject renderCommodity(JsonObject c, String uid) {
        JsonObject out = c.deepCopy();
        out.remove("buyUserIds");
        out.addProperty("userBuyLimit", limited(c, uid));
        return out;
    }

    /** The goods need an organisation's authorisation this user does not have. */
    private static boolean limited(JsonObject c, String uid) {
        if (!Boolean.parseBoolean(Json.str(c, "buyLimit"))) return false;
        if (uid == null || c.get("buyUserIds") == null || !c.get("buyUserIds").isJsonArray()) return true;
        for (JsonElement e : c.getAsJsonArray("buyUserIds")) if (Store.eq(e, uid)) return false;
        return true;
    }

    private Object saveOrder(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject b = ex.json();
        JsonObject c = s.get("commodities", Json.str(b, "commodityId"));
        if (c == null) return Json.error(400, "商品不存在");
        long count = Json.num(b, "count", 0), now = System.currentTimeMillis();
        if (count <= 0) return Json.error(1400, "当前购买数量为0，无法下单");
        if (empty(Json.str(b, "fullName"))) return Json.error(1400, "请输入姓名");
        if (empty(Json.str(b, "phone"))) return Json.error(1400, "请输入电话号码");
        if (Json.num(c, "beginAt", 0) > now) return Json.error(1400, "该商品暂未开售");
        if (c.has("endAt") && !c.get("endAt").isJsonNull() && Json.num(c, "endAt", 0) < now) return Json.error(1400, "该商品已下架");
        if (limited(c, uid)) return Json.error(1400, "该商品需机构授权购买");
        long limit = Json.num(c, "oneBuyCountLimit", Long.MAX_VALUE);
        if (count > limit) return Json.error(1400, "超出单次购买数量");
        if (count > Json.num(c, "stock", 0)) return Json.error(1400, "库存不足");
        c.addProperty("stock", Json.num(c, "stock", 0) - count);
        double price = Double.parseDouble(Json.str(c, "price")), total = price * count;
        long ehId = Json.num(b, "ehId", 0);
        JsonObject dist = Json.obj("fullName", Json.str(b, "fullName"), "phone", Json.str(b, "phone"),
                "addressProvince", Json.str(b, "addressProvince"), "addressCity", Json.str(b, "addressCity"),
                "addressDistrict", Json.str(b, "addressDistrict"), "address", Json.str(b, "address"),
                "remark", Json.str(b, "remark"),
                "extInfoDetail", b.get("extInfoDetail") == null || b.get("extInfoDetail").isJsonNull()
                        || b.getAsJsonObject("extInfoDetail").size() == 0 ? null : b.get("extInfoDetail").toString());
        JsonObject line = Json.obj("itemName", Json.str(c, "title"), "shopName", Json.str(c, "shopName"),
                "pic", Json.str(c, "pic"), "price", price, "count", count, "total", total, "createdAt", now);
        JsonObject o = newOrder(s, "COMMODITY", ehId != 0 ? "SP_JZ" : "SP", "S", uid, Json.str(c, "title"),
                count, price, total, "extId", c.get("id"), "ehId", ehId != 0 ? ehId : null, "distribution", dist,
                "list", Json.arr(java.util.Collections.singletonList(line)));
        return Json.ok(renderCommodityOrder(o));
    }

    /**
     * Books an UNPAID order (PAID at once when free) with its extra fields, whole before it is stored;
     * its number is the trade number the payment SDKs and checkOrderNo use.
     */
    static JsonObject newOrder(Store s, String kind, String type, String prefix, String uid, String name,
                               long count, double price, double total, Object... extra) {
        long now = System.currentTimeMillis();
        String no = prefix + now + "-" + (s.list("orders").size() + 1);
        JsonObject o = Json.obj(extra);
        JsonObject base = Json.obj("kind", kind, "type", type, "orderNo", no, "outTradeNo", no, "name", name,
                "userId", Long.parseLong(uid), "count", count, "price", price, "total", total,
                "state", total > 0 ? "UNPAID" : "PAID", "createdAt", now, "modifiedAt", now);
        for (java.util.Map.Entry<String, JsonElement> e : base.entrySet()) o.add(e.getKey(), e.getValue());
        if (total <= 0) o.addProperty("payAt", now);
        return s.add("orders", o);
    }

    // ---- payment serial (the SDKs are not served: nothing here pays)

    private Object paySerial(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject o = order(ex.store(), ex.param("orderNo"));
        if (o == null || !Store.eq(o.get("userId"), uid)) return Json.error(1400, "订单不存在");
        if ("PAID".equals(Json.str(o, "state"))) return Json.error(1400, "订单已支付");
        String tradeType = ex.param("tradeType");
        if (!"ALIPAY".equals(tradeType) && !"WXPAY".equals(tradeType)) return Json.error(1400, "不支持的支付方式");
        o.addProperty("tradeType", tradeType);
        o.addProperty("modifiedAt", System.currentTimeMillis());
        String no = Json.str(o, "outTradeNo");
        // appId, partnerId, prepayId and sign are fixed or made up here, not returned by WeChat
        // Pay's order call, so the WeChat app will not complete a payment with them.
        return Json.ok(Json.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub-partner", "prepayId", "prepay-" + no,
                "nonceStr", "nonce", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packageValue", "Sign=WXPay", "sign", "stub-sign", "outTradeNo", no));
    }

    /** An order by its number (orderNo or the trade number of other areas' orders). */
    static JsonObject order(Store s, String no) {
        if (no == null) return null;
        JsonObject o = s.find("orders", "orderNo", no);
        return o != null ? o : s.find("orders", "outTradeNo", no);
    }

    // ---- my orders

    private Object myOrders(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        String payState = ex.param("payState");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(ex.store().findAll("orders", "userId", uid))) {
            JsonObject r = renderOrder(o);
            if (empty(payState) || payState.equals(Json.str(r, "payState"))) out.add(r);
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object orderById(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject o = ex.store().get("orders", ex.param("id"));
        if (o == null || !Store.eq(o.get("userId"), uid)) return Json.error(400, "订单不存在");
        return Json.ok(renderOrder(o));
    }

    /** UserOrderBean of any area's order. */
    static JsonObject renderOrder(JsonObject o) {
        String kind = Json.str(o, "kind"), type = Json.str(o, "type"), name = Json.str(o, "name");
        if (type == null) type = "VOTE".equals(kind) ? "BSTP" : "APPLY".equals(kind) ? "BSBM" : kind;
        if (name == null) name = "VOTE".equals(kind) ? "作品投票" + Json.num(o, "count", 0) + "票" : "APPLY".equals(kind) ? "比赛报名费" : "订单";
        String no = Json.str(o, "orderNo") != null ? Json.str(o, "orderNo") : Json.str(o, "outTradeNo");
        long created = Json.num(o, "createdAt", 0);
        return Json.obj("id", o.get("id"), "type", type, "name", name, "orderNo", no, "outTradeNo", Json.str(o, "outTradeNo"),
                "payState", payState(o), "tradeType", Json.str(o, "tradeType") != null ? Json.str(o, "tradeType") : Json.str(o, "payType"),
                "count", Json.num(o, "count", 1), "price", num(o, "price"), "total", num(o, "total"),
                "createdAt", created, "modifiedAt", Json.num(o, "modifiedAt", created), "payAt", o.get("payAt"),
                "extId", Json.num(o, "extId", Json.num(o, "blogId", 0)), "ehId", o.get("ehId"),
                "evaluateId", Json.num(o, "evaluateId", 0), "disRemarks", Json.str(o, "disRemarks"),
                "distribution", o.get("distribution"));
    }

    /** DZF waiting, YZF paid, ZFSB failed. */
    static String payState(JsonObject o) {
        String state = Json.str(o, "state");
        return "PAID".equals(state) ? "YZF" : "FAILED".equals(state) ? "ZFSB" : "DZF";
    }

    // ---- my merchandise orders

    private Object commodityOrders(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(ex.store().where("orders",
                o -> "COMMODITY".equals(Json.str(o, "kind")) && Store.eq(o.get("userId"), uid))))
            out.add(renderCommodityOrder(o));
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object commodityOrderByNo(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        JsonObject o = order(ex.store(), ex.param("orderNo"));
        if (o == null || !"COMMODITY".equals(Json.str(o, "kind")) || !Store.eq(o.get("userId"), uid))
            return Json.error(400, "订单不存在");
        return Json.ok(renderCommodityOrder(o));
    }

    /** CommodityOrderResultBean. */
    private static JsonObject renderCommodityOrder(JsonObject o) {
        return Json.obj("id", o.get("id"), "orderNo", Json.str(o, "orderNo"), "name", Json.str(o, "name"),
                "total", num(o, "total"), "payState", payState(o), "userId", o.get("userId"),
                "createdAt", o.get("createdAt"), "modifiedAt", o.get("modifiedAt"), "payAt", o.get("payAt"),
                "distributionId", o.get("id"), "distribution", o.get("distribution"), "list", o.get("list"));
    }

    // ---- gifts

    private Object gifts(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        settleGifts(s);
        String state = ex.param("state");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : newestFirst(s.where("gifts", g -> state != null && state.equals(Json.str(g, "state"))
                && ("YLQ".equals(state) ? Store.eq(g.get("receiverId"), uid) : Store.eq(g.get("userId"), uid))))) {
            JsonObject blog = s.get("blogs", g.get("blogId"));
            out.add(Json.obj("id", g.get("id"), "extId", blog == null ? 0 : Json.num(blog, "extId", 0),
                    "title", Json.str(blog, "title"), "coverUrl", Json.str(blog, "coverUrl"),
                    "state", Json.str(g, "state"), "createdAt", g.get("createdAt")));
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object gift(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        settleGifts(s);
        JsonObject g = s.get("gifts", ex.param("id"));
        if (g == null || !(Store.eq(g.get("userId"), uid) || Store.eq(g.get("receiverId"), uid)))
            return Json.error(400, "赠送不存在");
        JsonObject blog = s.get("blogs", g.get("blogId"));
        JsonObject order = s.get("orders", g.get("orderId"));
        JsonObject giver = s.get("users", g.get("userId"));
        // the other side: the receiver for the giver, the giver for the receiver
        Object other = Store.eq(g.get("userId"), uid) ? g.get("receiverId") : g.get("userId");
        JsonObject otherUser = other == null ? null : s.get("users", other);
        return Json.ok(Json.obj("id", g.get("id"), "title", Json.str(blog, "title"), "coverUrl", Json.str(blog, "coverUrl"),
                "videoCoverUrl", Json.str(blog, "videoCoverUrl") != null ? Json.str(blog, "videoCoverUrl") : Json.str(blog, "coverUrl"),
                "price", order == null ? 0 : num(order, "price"), "state", Json.str(g, "state"),
                "userNumber", g.get("userId"), "userName", name(giver),
                "receiveUserNumber", otherUser == null ? null : Json.str(otherUser, "id"), "receiveUserName", name(otherUser)));
    }

    /** The giver marks a gift shared (WLQ); someone else claims it (YLQ). */
    private Object giftState(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        settleGifts(s);
        JsonObject b = ex.json();
        JsonObject g = s.get("gifts", Json.str(b, "id"));
        if (g == null) return Json.error(400, "赠送不存在");
        String to = Json.str(b, "state"), now = Json.str(g, "state");
        if ("YLQ".equals(now)) return Json.error(1400, "该赠送已被领取");
        if ("WLQ".equals(to)) {
            if (!Store.eq(g.get("userId"), uid)) return Json.error(1400, "只能分享自己的赠送");
        } else if ("YLQ".equals(to)) {
            if (Store.eq(g.get("userId"), uid)) return Json.error(1400, "不能领取自己的赠送");
            g.addProperty("receiverId", Long.parseLong(uid));
        } else {
            return Json.error(1400, "状态不正确");
        }
        g.addProperty("state", to);
        return Json.ok(Json.obj("state", to));
    }

    /** Each PAID gift order gives its pieces once, unsent (WZS). */
    static void settleGifts(Store s) {
        for (JsonObject o : s.where("orders", o -> "GIFT".equals(Json.str(o, "kind")) && "PAID".equals(Json.str(o, "state"))
                && !Boolean.parseBoolean(Json.str(o, "giftsMade")))) {
            for (long i = 0; i < Json.num(o, "count", 0); i++)
                s.add("gifts", Json.obj("orderId", o.get("id"), "blogId", o.get("blogId"), "userId", o.get("userId"),
                        "state", "WZS", "createdAt", Json.num(o, "payAt", System.currentTimeMillis())));
            o.addProperty("giftsMade", true);
        }
    }

    // ---- helpers

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "createdAt", 0))
                .thenComparingLong(o -> Json.num(o, "id", 0)).reversed());
        return list;
    }

    static double num(JsonObject o, String field) {
        String v = Json.str(o, field);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String name(JsonObject u) {
        if (u == null) return null;
        for (String f : new String[]{"nickName", "name", "showName"}) if (!empty(Json.str(u, f))) return Json.str(u, f);
        return Json.str(u, "id");
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
}
