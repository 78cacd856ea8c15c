package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the backend's special / column endpoints: a special (paid video / audio / article) or
 * a column (type UserSpecial, a series of specials) by id, an author's columns, a column's catalogue,
 * the columns a special belongs to, buying a special (/special/buyOrder) and buying it as gifts
 * (/gift/buy). Both book an UNPAID order in "orders" (see ShopHandler, which serves payment serials,
 * order lists and the gifts made once a gift order is PAID); /orders/checkOrderNo is MatchHandler's.
 * Discussion, comments, likes, shares (PostHandler), collections and the post view (MatchHandler)
 * work on the same "blogs".
 * Store: "blogs" specials {id, type AdminZhuanTi, extId (8 paid video, 9 audio, 1 article), title,
 * text (the full content), preText (the preview), coverUrl, extUrl (header image), videoUrl,
 * videoCoverUrl, preVideoUrl, price, disPrice, userNumber (author), createdAt} and columns {id, type
 * UserSpecial, title, text (the introduction), coverUrl, videoCoverUrl, price, sonIds [special ids],
 * userNumber, createdAt}; "orders" kind SPECIAL {blogId} / GIFT {blogId, count}; "gifts" (received
 * gifts open a special); "blogCollections" {id, blogId, userId}.
 * A special is open to its author, when free (price 0 or disPrice 0), or once the user has a PAID
 * order of it or of a column holding it, or has claimed it as a gift; otherwise text and videoUrl
 * are withheld (isMyNeedPay true).
 */
public final class ColumnHandler implements AreaHandler {

    @Override
    public String area() { return "column"; }

    @Override
    public void routes(Routes r) {
        r.get("/special/findById", this::findById);
        r.get("/special/findByUserId", this::columnsOfUser);
        r.get("/special/findSonBlogByBlogId", this::catalogue);
        r.get("/special/findBlogBySonBlogId", this::columnsOfSpecial);
        r.post("/special/buyOrder", this::buy);
        r.post("/gift/buy", this::buyGift);
    }

    /** Reads are anonymous without a token; an unknown token answers 1444. */
    private static boolean expired(Exchange ex) { return ex.token() != null && ex.userId() == null; }

    private Object findById(Exchange ex) {
        if (expired(ex)) return Json.expired();
        Store s = ex.store();
        JsonObject b = special(s, ex.param("id"));
        if (b == null) return Json.error(400, "专题不存在");
        String uid = ex.userId();
        boolean needPay = needPay(s, b, uid);
        JsonObject collected = uid == null ? null : s.where("blogCollections",
                c -> Store.eq(c.get("blogId"), b.get("id")) && Store.eq(c.get("userId"), uid)).stream().findFirst().orElse(null);
        return Json.ok(Json.obj("id", b.get("id"), "extId", Json.num(b, "extId", 0), "type", Json.str(b, "type"),
                "title", Json.str(b, "title"), "text", needPay && !column(b) ? null : Json.str(b, "text"),
                "preText", Json.str(b, "preText"), "coverUrl", Json.str(b, "coverUrl"), "extUrl", Json.str(b, "extUrl"),
                "videoUrl", needPay ? null : Json.str(b, "videoUrl"), "videoCoverUrl", Json.str(b, "videoCoverUrl"),
                "preVideoUrl", Json.str(b, "preVideoUrl"), "price", ShopHandler.num(b, "price"),
                "disPrice", b.get("disPrice"), "isMyNeedPay", needPay, "count", sons(b).size(),
                "buyCount", buyers(s, b), "createdAt", Json.num(b, "createdAt", 0),
                "blogCollectionId", collected == null ? null : collected.get("id")));
    }

    private Object columnsOfUser(Exchange ex) {
        if (expired(ex)) return Json.expired();
        Store s = ex.store();
        String owner = ex.param("userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.where("blogs", b -> column(b) && Store.eq(b.get("userNumber"), owner))) out.add(columnBean(s, b));
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object catalogue(Exchange ex) {
        if (expired(ex)) return Json.expired();
        Store s = ex.store();
        JsonObject col = special(s, ex.param("blogId"));
        if (col == null || !column(col)) return Json.error(400, "专栏不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : sons(col)) {
            JsonObject b = s.get("blogs", id);
            if (b != null) out.add(Json.obj("id", b.get("id"), "extId", Json.num(b, "extId", 0), "title", Json.str(b, "title"),
                    "coverUrl", Json.str(b, "coverUrl"), "createdAt", Json.num(b, "createdAt", 0)));
        }
        return Json.ok(Json.page(out, ex.intParam("page", 0), ex.intParam("size", 10)));
    }

    private Object columnsOfSpecial(Exchange ex) {
        if (expired(ex)) return Json.expired();
        Store s = ex.store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject col : holders(s, ex.param("blogId"))) out.add(columnBean(s, col));
        return Json.ok(Json.arr(out));
    }

    /** Buys a special or a column; a free one is open at once (its order is PAID, total 0). */
    private Object buy(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject b = special(s, Json.str(ex.json(), "id"));
        if (b == null) return Json.error(400, "专题不存在");
        if (!needPay(s, b, uid)) return Json.error(1400, "您已购买该内容");
        double total = price(b);
        for (JsonObject o : s.where("orders", o -> "SPECIAL".equals(Json.str(o, "kind")) && Store.eq(o.get("blogId"), b.get("id"))
                && Store.eq(o.get("userId"), uid) && "UNPAID".equals(Json.str(o, "state")) && ShopHandler.num(o, "total") == total))
            return Json.ok(orderBean(o));
        JsonObject o = ShopHandler.newOrder(s, "SPECIAL", "ZTGM", "Z", uid, Json.str(b, "title"), 1, total, total,
                "blogId", b.get("id"), "extId", b.get("id"));
        return Json.ok(orderBean(o));
    }

    /** Buys count pieces of a special or column to give away; they become gifts once paid. */
    private Object buyGift(Exchange ex) {
        String uid = ex.userId();
        if (uid == null) return Json.expired();
        Store s = ex.store();
        JsonObject body = ex.json();
        JsonObject b = special(s, Json.str(body, "blogId"));
        if (b == null) return Json.error(400, "专题不存在");
        long count = Json.num(body, "count", 0);
        if (count <= 0) return Json.error(1400, "数量必须大于0");
        double price = ShopHandler.num(b, "price");
        if (price <= 0) return Json.error(1400, "免费内容无需赠送");
        JsonObject o = ShopHandler.newOrder(s, "GIFT", "LP", "G", uid, "赠送:" + Json.str(b, "title"), count, price,
                price * count, "blogId", b.get("id"), "extId", b.get("id"));
        return Json.ok(orderBean(o));
    }

    // ---- helpers

    private static JsonObject special(Store s, String id) {
        if (id == null) return null;
        JsonObject b = s.get("blogs", id);
        return b != null && ("UserSpecial".equals(Json.str(b, "type")) || b.has("extId")) ? b : null;
    }

    private static boolean column(JsonObject b) { return "UserSpecial".equals(Json.str(b, "type")); }

    private static List<JsonElement> sons(JsonObject b) {
        List<JsonElement> out = new ArrayList<>();
        if (b.get("sonIds") != null && b.get("sonIds").isJsonArray()) for (JsonElement e : b.getAsJsonArray("sonIds")) out.add(e);
        return out;
    }

    private static List<JsonObject> holders(Store s, String sonId) {
        return s.where("blogs", c -> {
            if (!column(c)) return false;
            for (JsonElement e : sons(c)) if (Store.eq(e, sonId)) return true;
            return false;
        });
    }

    /** What the special costs now: disPrice if set, else price. */
    private static double price(JsonObject b) {
        return b.has("disPrice") && !b.get("disPrice").isJsonNull() ? ShopHandler.num(b, "disPrice") : ShopHandler.num(b, "price");
    }

    static boolean needPay(Store s, JsonObject b, String uid) {
        if (price(b) <= 0) return false;
        if (uid == null) return true;
        if (Store.eq(b.get("userNumber"), uid)) return false;
        List<Object> open = new ArrayList<>();
        open.add(b.get("id"));
        for (JsonObject c : holders(s, Json.str(b, "id"))) open.add(c.get("id"));
        for (Object id : open) {
            if (!s.where("orders", o -> "SPECIAL".equals(Json.str(o, "kind")) && Store.eq(o.get("blogId"), id)
                    && Store.eq(o.get("userId"), uid) && "PAID".equals(Json.str(o, "state"))).isEmpty()) return false;
            if (!s.where("gifts", g -> Store.eq(g.get("blogId"), id) && Store.eq(g.get("receiverId"), uid)
                    && "YLQ".equals(Json.str(g, "state"))).isEmpty()) return false;
        }
        return true;
    }

    private static long buyers(Store s, JsonObject b) {
        return s.where("orders", o -> "SPECIAL".equals(Json.str(o, "kind")) && Store.eq(o.get("blogId"), b.get("id"))
                && "PAID".equals(Json.str(o, "state"))).stream().map(o -> Json.str(o, "userId")).distinct().count();
    }

    private static JsonObject columnBean(Store s, JsonObject b) {
        return Json.obj("id", b.get("id"), "title", Json.str(b, "title"), "description", Json.str(b, "description"),
                "coverUrl", Json.str(b, "coverUrl"), "count", sons(b).size(), "buyCount", buyers(s, b));
    }

    /** SpecialPayOrderBean. */
    private static JsonObject orderBean(JsonObject o) {
        return Json.obj("orderNo", Json.str(o, "orderNo"), "name", Json.str(o, "name"), "total", ShopHandler.num(o, "total"));
    }
}
