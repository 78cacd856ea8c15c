/*
 * Drives the shop screens of the app under Robolectric and checks both what they show and what
 * reached Backend. Each test starts a screen from an Intent that IntentUtil or the previous screen
 * recorded on its shadow. It then polls with waitUntil for the asynchronous replies and reads the
 * records in Backend.store() or the last request from Backend.last. The @Before method signs one
 * student in through PersonalHelper before any screen exists, so every screen sends that token.
 * The helpers at the end seed orders, walk one WeChat Pay round by marking the order paid and
 * sending the success broadcast, and find fragments and list rows; start, field, text, findType,
 * findShownText, waitUntil and idle come from the static import of Screens.
 */
package com.sh.iwantstudy.shop;

import com.sh.iwantstudy.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CommonH5Activity;
import com.sh.iwantstudy.activity.CustomH5Activity;
import com.sh.iwantstudy.activity.common.CommonPayActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.MineOrderDetailActivity;
import com.sh.iwantstudy.activity.mine.MineOrderListActivity;
import com.sh.iwantstudy.activity.mine.MineOrderListFragment;
import com.sh.iwantstudy.activity.mine.give.MineGiveDetailActivity;
import com.sh.iwantstudy.activity.mine.give.MineGiveListActivity;
import com.sh.iwantstudy.activity.newmatch.CommodityOrderActivity;
import com.sh.iwantstudy.activity.newmatch.CommoditySuccessActivity;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.ChoosePayWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Exchange;
import stubserver.Json;

/** Jobs of the shop area against the backend stand-in (stubs/server ShopHandler, seed shop.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // room for a few list rows
public class ShopTest {
    /** A signed-in student of the seed; the seed's goods are 15101 (on sale), 15102 (needs authorisation). */
    private static final int ME = 15001;
    /**
     * The Robolectric application: the context for Intents built directly and the sender of the
     * WeChat Pay success broadcast in payByWeChat.
     */
    private Application app;
    /**
     * The token Backend.login gave ME, kept so that tests can compare it with request parameters
     * and loaded URLs.
     */
    private String token;
    /**
     * A bare resumed FragmentActivity used only as the context for IntentUtil calls; its shadow
     * records the Intents they start, and start() launches the next one popped from it.
     */
    private FragmentActivity host;

    /**
     * Runs before every test, so each test begins with a started Backend, a fresh login and the
     * same signed-in student.
     */
    @Before
    public void signedInStudent() {
        // Called before Backend.login and before any screen, so every request of the test meets a
        // started Backend.
        Backend.start();
        picasso();
        Clicks.reset(); // a click of an earlier test may have left ButterKnife's debounce shut
        app = RuntimeEnvironment.getApplication();
        // The token is stored twice: in PersonalHelper for the app and in the field for
        // assertions.
        token = Backend.login(ME);
        // The screens read the signed-in user from PersonalHelper, so id, token, type and name are
        // all written here before the first screen is built.
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小芳");
        // setup() drives the activity through create, start and resume, so it can start other
        // activities and its shadow records them.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // ---- jobs

    /** Youzan shop: the page opens and the user's shop login (from account2Youzan) reaches the browser. */
    @Test
    public void youzanShopSyncsLogin() {
        // intentToYouzanShop only records the Intent on host's shadow; start() on the popped
        // Intent is what creates the shop screen.
        IntentUtil.getInstance().intentToYouzanShop(host, "https://j.youzan.com/i3pKe9");
        Activity shop = start(shadowOf(host).getNextStartedActivity());
        // field() reads the private member by reflection; the browser object is then read the same
        // way for its token.
        Object browser = field(shop, "ybShopBrowser");
        // The browser's token is filled in only after the account2Youzan reply comes back, so the
        // test polls rather than asserting at once.
        waitUntil(() -> field(browser, "token") != null);
        // The body of the account2Youzan request carries the user's token under "mobile", which is
        // what the assertion pins.
        assertEquals(token, Json.str(Backend.last("POST", "/account/account2Youzan").json(), "mobile"));
        // The accessToken the browser holds is the one Backend answered for user 15001, so the
        // reply reached the browser unchanged.
        assertEquals("youzan-token-15001", field(field(browser, "token"), "accessToken"));
        // The WebView is found by type under the decor view and must have loaded the very link
        // given to intentToYouzanShop.
        assertEquals("https://j.youzan.com/i3pKe9", ((WebView) findType(shop.getWindow().getDecorView(), WebView.class)).getUrl());
    }

    /** Merchandise: detail, order form, WeChat Pay (unpaid until the test pays), then the order result. */
    @Test
    public void buyMerchandiseAndSeeResult() {
        // 15101 is the goods on sale, so the detail offers the buy button instead of refusing.
        IntentUtil.getInstance().intentToCommodityWeb(host, 15101);
        Activity web = start(shadowOf(host).getNextStartedActivity());
        // The buy label appears only after the detail has loaded; waiting for it keeps the click
        // from coming before the page knows its goods.
        waitUntil(() -> "立即购买".equals(text(field(web, "mTvGoBuy"))));
        ((View) field(web, "rlCommodityAction")).performClick();
        // The click on the action bar starts the order form from the detail screen, so that
        // screen's shadow, not host's, holds the Intent.
        Activity order = start(shadowOf(web).getNextStartedActivity());
        assertTrue(order instanceof CommodityOrderActivity);
        // The form fills its title from an asynchronous load; typing before it arrives could be
        // overwritten.
        waitUntil(() -> "比赛纪念T恤".equals(text(order.findViewById(R.id.tv_commodity_title))));
        ((EditText) order.findViewById(R.id.et_commodity_order_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_commodity_order_phone)).setText("13900000000");
        ((EditText) order.findViewById(R.id.et_commodity_order_address)).setText("人民路1号");
        // Confirm books the order; Backend is polled until exactly one COMMODITY order exists.
        order.findViewById(R.id.tv_commodity_confirm).performClick();
        waitUntil(() -> Backend.store().findAll("orders", "kind", "COMMODITY").size() == 1);
        JsonObject booked = Backend.store().findAll("orders", "kind", "COMMODITY").get(0);
        assertEquals("张三", Json.str(booked.getAsJsonObject("distribution"), "fullName"));
        assertEquals("UNPAID", Json.str(booked, "state"));
        // Booking already takes one piece off the stock Backend keeps for 15101, before any
        // payment; 19 is the stock left.
        assertEquals(19, Json.num(Backend.store().get("commodities", 15101), "stock", 0));
        // payByWeChat gets the stored order itself, so it can check the booked trade type and mark
        // the order paid.
        payByWeChat(order, (ChoosePayWindow) field(order, "choosePayWindow"), booked);
        // After the paid check the order form opens the success screen; the Intent is left there
        // for this test by payByWeChat's peek.
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(CommoditySuccessActivity.class.getName(), result.getComponent().getClassName());
        Activity success = start(result);
        // The success screen loads the order again, so the name is polled before the other fields
        // are read.
        waitUntil(() -> "张三".equals(text(success.findViewById(R.id.tv_order_name))));
        assertEquals("比赛纪念T恤", text(field(success, "mTvCommodityTitle")));
        assertEquals("人民路1号", text(field(success, "mTvOrderAddress")));
    }

    /** Common payment of an order: WeChat Pay books the trade type; once paid (by the test) the screen returns OK. */
    @Test
    public void payOrderFromOrderDetail() {
        // order() stores an unpaid order of this user with orderNo and outTradeNo "T" plus its id.
        JsonObject unpaid = order("ZTGM", "专题：钢琴入门第一课", 19.9, "UNPAID");
        // The id goes in as a number read from the stored record, under the extra "orderId".
        Activity detail = start(new Intent(app, MineOrderDetailActivity.class).putExtra("orderId", Json.num(unpaid, "id", 0)));
        waitUntil(() -> "等待付款".equals(text(detail.findViewById(R.id.tv_order_state))));
        detail.findViewById(R.id.tv_order_go_pay).performClick();
        // The go-pay button starts CommonPayActivity for a result, so the Intent sits in the
        // for-result queue, not in getNextStartedActivity.
        Intent payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CommonPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // The pay screen is handed the order's orderNo, which order() built from the store id.
        assertEquals(Json.str(unpaid, "orderNo"), payIntent.getStringExtra("orderNo"));
        Activity pay = start(payIntent);
        payByWeChat(pay, (ChoosePayWindow) field(pay, "choosePayWindow"), unpaid);
        // Once the check finds the order paid, the pay screen finishes itself with RESULT_OK,
        // which is what the order detail waits for.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    /** My orders: the list shows the user's orders, newest first; a tap opens one with its state and pay button. */
    @Test
    @SuppressWarnings("unchecked")
    public void myOrdersListAndDetail() {
        // The paid order gets an older fixed createdAt while the unpaid one is stamped now, so
        // newest-first puts the unpaid one at the top.
        order("SP", "比赛纪念T恤", 39.9, "PAID").addProperty("createdAt", 1700000000000L);
        order("LP", "赠送:钢琴入门第一课", 19.9, "UNPAID");
        Activity list = start(new Intent(app, MineOrderListActivity.class));
        View root = list.getWindow().getDecorView();
        // Rows arrive asynchronously; the title text's presence marks the list as loaded.
        waitUntil(() -> findShownText(root, "赠送:钢琴入门第一课") != null);
        // The title's parent is the row, so state, type and price are looked up inside that one
        // row only.
        View row = (View) findShownText(root, "赠送:钢琴入门第一课").getParent();
        assertEquals("等待付款", text(row.findViewById(R.id.tv_order_state)));
        assertEquals("[赠送]", text(row.findViewById(R.id.tv_order_type)));
        // The total is shown with a minus sign and two decimals: 19.9 becomes "-19.90".
        assertEquals("-19.90", text(row.findViewById(R.id.tv_order_price)));
        row.findViewById(R.id.ll_container).performClick();
        // Tapping ll_container of the row starts the order detail from the list screen.
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil(() -> "等待付款".equals(text(detail.findViewById(R.id.tv_order_state))));
        assertEquals("赠送", text(detail.findViewById(R.id.tv_order_type)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_go_pay).getVisibility());
        // the paid one comes second in the 全部 tab
        List<UserOrderBean> shown = (List<UserOrderBean>) field(fragment(((FragmentActivity) list).getSupportFragmentManager(),
                MineOrderListFragment.class), "mData");
        // The 全部 tab's adapter data holds both seeded orders.
        assertEquals(2, shown.size());
        // Index 1 is the older, paid order, and the bean carries the pay state "YZF" for it.
        assertEquals("YZF", shown.get(1).getPayState());
    }

    /** My merchandise (MineDetailActivity 我的商品): the goods orders with their item lines. */
    @Test
    public void myMerchandiseOrders() {
        // The order total 79.8 is the item line's two pieces at 39.9 each.
        JsonObject o = order("SP", "比赛纪念T恤", 79.8, "PAID");
        // One item line with count 2, which the screen shows as "x2".
        o.add("list", Json.arr(java.util.Collections.singletonList(Json.obj("itemName", "比赛纪念T恤", "shopName", "星光艺术商城",
                "price", 39.9, "count", 2, "total", 79.8, "createdAt", 1700000000000L))));
        // order() sets kind to the type; it is changed here before the screen opens, so the list
        // request already sees COMMODITY.
        o.addProperty("kind", "COMMODITY");
        // The TAG extra "我的商品" picks the merchandise page of MineDetailActivity.
        Activity mine = start(new Intent(app, MineDetailActivity.class).putExtra("TAG", "我的商品"));
        View root = mine.getWindow().getDecorView();
        waitUntil(() -> findShownText(root, "星光艺术商城") != null);
        assertNotNull(findShownText(root, "x2"));
        // The page must have asked GET /orders/list for these rows.
        assertNotNull(Backend.last("GET", "/orders/list"));
    }

    /** My gifts: a paid gift order gives an unsent gift; its detail offers to share it; a claimed one shows to the friend. */
    @Test
    public void myGiftsSentAndReceived() {
        // The blog the gift order points to through blogId; its title is what the gift rows and
        // detail show.
        Backend.add("blogs", "id", 11101, "type", "AdminZhuanTi", "extId", 8, "title", "钢琴入门第一课", "price", 19.9, "userNumber", 11001);
        JsonObject paid = order("LP", "赠送:钢琴入门第一课", 19.9, "PAID");
        // kind and blogId are changed before the list opens, so the list's requests see a paid
        // gift order.
        paid.addProperty("kind", "GIFT");
        paid.addProperty("blogId", 11101);
        Activity list = start(new Intent(app, MineGiveListActivity.class));
        View root = list.getWindow().getDecorView();
        waitUntil(() -> findShownText(root, "钢琴入门第一课") != null);
        // After the list loads, Backend holds exactly one gift in state WZS made from the paid
        // gift order.
        assertEquals(1, Backend.store().findAll("gifts", "state", "WZS").size());
        assertNotNull(findShownText(root, "赠送")); // the row's state label
        // clickRow climbs from the title to the RecyclerView's row and clicks that, since the text
        // view itself is not the clickable item.
        clickRow(findShownText(root, "钢琴入门第一课"));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MineGiveDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail is told the gift's state through the "state" extra.
        assertEquals("WZS", open.getStringExtra("state"));
        Activity detail = start(open);
        waitUntil(() -> "钢琴入门第一课".equals(text(detail.findViewById(R.id.tv_mine_give_detail_title))));
        // The detail shows the price as stored, "19.9", not padded to two decimals as the order
        // list does.
        assertEquals("19.9", text(detail.findViewById(R.id.tv_mine_give_detail_price)));
        assertTrue(text(detail.findViewById(R.id.tv_mine_give_detail_description)).startsWith("点击分享到微信"));

        // a friend claims it (on the share page), and finds it under 已领取
        JsonObject gift = Backend.store().findAll("gifts", "state", "WZS").get(0);
        // The claim is made directly in the stored gift: state YLQ and the receiver's id.
        gift.addProperty("state", "YLQ");
        gift.addProperty("receiverId", 15003);
        // The receiving user is added and gets a token; only the token in PersonalHelper changes,
        // the user id stays ME.
        Backend.add("users", "id", 15003, "name", "小红", "nickName", "小红", "type", "STUDY");
        PersonalHelper.getInstance(app).setUserToken(Backend.login(15003));
        // The gift id and state YLQ open the receiver's view of the same gift.
        Activity friend = start(new Intent(app, MineGiveDetailActivity.class).putExtra("id", Json.num(gift, "id", 0)).putExtra("state", "YLQ"));
        // The receiver's view names the giver, the first user, followed by a fixed phrase, and the
        // start line reads "你接受了来自".
        waitUntil(() -> "小芳的慷慨赠送".equals(text(friend.findViewById(R.id.tv_mine_give_receive_name))));
        assertEquals("你接受了来自", text(friend.findViewById(R.id.tv_mine_give_receive_start)));
    }

    /** Generic H5: a banner web page gets the user number and token; a teacher link opens the homepage; text pages show. */
    @Test
    public void bannerWebPageAndTextPage() {
        // USER_CORE opens CustomH5Activity; the link's {userNumber} placeholder is to be replaced
        // by the signed-in user's number.
        IntentUtil.getInstance().intentToWeb(host, "https://h5.lessonhub.example/score/draw?user={userNumber}", "积分抽奖", "USER_CORE", null);
        Activity page = start(shadowOf(host).getNextStartedActivity());
        assertTrue(page instanceof CustomH5Activity);
        WebView web = (WebView) findType(page.getWindow().getDecorView(), WebView.class);
        // The loaded URL has the placeholder replaced by 15001 and "&token=" plus the login token
        // appended to it.
        assertEquals("https://h5.lessonhub.example/score/draw?user=15001&token=" + token, shadowOf(web).getLastLoadedUrl());
        assertNotNull(findShownText(page.getWindow().getDecorView(), "积分抽奖"));
        // Calling shouldOverrideUrlLoading directly acts as a tap on a teacher's homepage link
        // inside the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.lessonhub.example/catch/teacher/home?userid=8001");
        // The link's userid value 8001 reaches HomepagePersonalActivity as the string extra
        // "userId".
        Intent home = shadowOf(page).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().endsWith("HomepagePersonalActivity"));
        assertEquals("8001", home.getStringExtra("userId"));

        // The TEXT type hands over HTML text, not a link, with "规则" as the screen's title.
        IntentUtil.getInstance().intentToCommonH5(host, "TEXT", "<p>比赛规则</p>", "规则");
        Activity text = start(shadowOf(host).getNextStartedActivity());
        assertTrue(text instanceof CommonH5Activity);
        assertNotNull(findShownText(text.getWindow().getDecorView(), "规则"));
        // TEXT content is loaded with loadDataWithBaseURL, so the data of that call is checked
        // instead of a loaded URL.
        assertEquals("<p>比赛规则</p>", shadowOf((WebView) findType(text.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data);
    }

    // ---- rules

    /** The order form needs a name: without one no order is booked. */
    @Test
    public void orderNeedsName() {
        // The form is opened directly with the goods id as a long, skipping the detail page.
        Activity order = start(new Intent(app, CommodityOrderActivity.class).putExtra("commodityId", 15101L));
        // mCommodityData is set once the goods arrive; the click before that could fail for
        // another reason than the missing name.
        waitUntil(() -> field(order, "mCommodityData") != null);
        ((EditText) order.findViewById(R.id.et_commodity_order_phone)).setText("13900000000");
        // Phone is filled and name left empty, so the name check is the only one that can refuse.
        order.findViewById(R.id.tv_commodity_confirm).performClick();
        // idle() runs the posted work so the toast exists before it is read.
        idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // No order-save request reached Backend at all, so the check happens in the app before any
        // request.
        assertNull(Backend.last("POST", "/commodity/evaluate/saveOrderOneShop"));
    }

    /** Sold out meanwhile: the server answers 1400 库存不足, which the screen shows, and nothing is booked. */
    @Test
    public void orderBeyondStockIsRefused() {
        // The form loads while stock is still there, so the app itself has nothing to refuse.
        Activity order = start(new Intent(app, CommodityOrderActivity.class).putExtra("commodityId", 15101L));
        waitUntil(() -> field(order, "mCommodityData") != null);
        // The stock is dropped after loading, so only the server's check at booking time can
        // refuse the order.
        Backend.store().get("commodities", 15101).addProperty("stock", 0); // another buyer took the rest
        ((EditText) order.findViewById(R.id.et_commodity_order_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_commodity_order_phone)).setText("13900000000");
        order.findViewById(R.id.tv_commodity_confirm).performClick();
        // The toast shows the server's message text.
        waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Backend stores no COMMODITY order after the refusal.
        assertTrue(Backend.store().findAll("orders", "kind", "COMMODITY").isEmpty());
    }

    /** Goods that need an organisation's authorisation cannot be ordered from the detail page. */
    @Test
    public void authorisedGoodsNeedAuthorisation() {
        // 15102 is the goods that needs an organisation's authorisation.
        IntentUtil.getInstance().intentToCommodityWeb(host, 15102);
        Activity web = start(shadowOf(host).getNextStartedActivity());
        // orgName is set once the detail has loaded, so the click meets a page that knows the
        // authorisation rule.
        waitUntil(() -> field(web, "orgName") != null);
        ((View) field(web, "rlCommodityAction")).performClick();
        assertEquals("该商品需机构授权购买", ShadowToast.getTextOfLatestToast());
        // The refusal starts no screen: the shadow has no next Intent.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** Prize goods: a link with ehId opens the page of that prize; one without (as CommonMatchWebViewClient passes it) the commodity alone. */
    @Test
    public void prizeGoodsPageByEhId() {
        // With ehId 601 the page path gains "/601" after the goods id, before the token.
        IntentUtil.getInstance().intentToCommodityWeb(host, 15101, 601L);
        // prizePage pops and starts the next Intent from host each time, so the two calls check
        // two separate screens.
        assertTrue(prizePage().startsWith("https://h5.learnhub.example/study/prize-good/15101/601?token=" + token));
        IntentUtil.getInstance().intentToCommodityWeb(host, 15101, null);
        String url = prizePage();
        // The URL is also the failure message, so a mismatch shows what was loaded. With a null
        // ehId the path ends at the goods id.
        assertTrue(url, url.startsWith("https://h5.learnhub.example/study/prize-good/15101?token=" + token));
    }

    /** An expired session: the order list shows the server's text and lists nothing. */
    @Test
    public void expiredSessionOnOrders() {
        // A token Backend never issued, so the order list's request is refused as expired.
        PersonalHelper.getInstance(app).setUserToken("token-gone");
        Activity list = start(new Intent(app, MineOrderListActivity.class));
        // The toast must carry the expired-session text the Json helper defines.
        waitUntil(() -> Json.EXPIRED_MSG.equals(ShadowToast.getTextOfLatestToast()));
        Exchange asked = Backend.last("GET", "/orders/myOrders");
        // The list's request carried the stale token as its query parameter.
        assertEquals("token-gone", asked.query("token"));
        // A paid row's state label would read 交易成功, and none is shown after the refusal.
        assertNull(findShownText(list.getWindow().getDecorView(), "交易成功"));
    }

    // ---- helpers

    /** An order of the user, as the other areas book them. */
    private JsonObject order(String type, String name, double total, String state) {
        // Creation and modification times share one timestamp of now, so these orders count as the
        // newest unless a test overrides createdAt.
        long now = System.currentTimeMillis();
        // Both kind and type get the given type, count is 1 and price equals total; tests needing
        // another kind overwrite it afterwards.
        JsonObject o = Backend.add("orders", "kind", type, "type", type, "name", name, "userId", ME, "count", 1, "price", total,
                "total", total, "state", state, "createdAt", now, "modifiedAt", now);
        // The order number is built from the id Backend assigned: an id of 42 gives "T42".
        String no = "T" + Json.str(o, "id");
        o.addProperty("orderNo", no);
        // outTradeNo is the same string, so the checkOrderNo query in payByWeChat can be matched
        // against it.
        o.addProperty("outTradeNo", no);
        return o;
    }

    /** The page the prize goods screen the app asked for loads. */
    private String prizePage() {
        // Pops the Intent the last intentToCommodityWeb call recorded on host and starts that
        // screen.
        Activity web = start(shadowOf(host).getNextStartedActivity());
        return shadowOf((WebView) findType(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** Chooses WeChat Pay in the window; the SDK pays nothing, so the test marks the order paid and WeChat reports back. */
    private void payByWeChat(Activity screen, ChoosePayWindow pay, JsonObject order) {
        // The pay window opens after the screen's own request, so the test waits until it shows.
        waitUntil(pay::isShowing);
        // WeChat is ticked and Alipay unticked, so the confirm sends the WeChat choice whatever
        // was preselected.
        pay.getCbChoosepayWechat().setChecked(true);
        pay.getCbChoosepayAlipay().setChecked(false);
        // The confirm button lives in the popup's content view, not in the screen's layout.
        pay.getContentView().findViewById(R.id.btn_choosepay_confirm).performClick();
        waitUntil(() -> field(screen, "serialNumber") != null); // the app has the WeChat order
        // By now Backend has booked the WeChat trade type on the order, which is still unpaid.
        assertEquals("WXPAY", Json.str(order, "tradeType"));
        assertEquals("UNPAID", Json.str(order, "state"));
        while (shadowOf(screen).getNextStartedActivity() != null) idle(); // the request to the WeChat app
        // The order is marked paid in the store before the broadcast, so the app's following check
        // finds it paid.
        order.addProperty("state", "PAID");
        // The broadcast action the app listens to for a WeChat payment that succeeded.
        app.sendBroadcast(new Intent("action.wechatpay.success"));
        // Waits for the checkOrderNo request and for either result: CommonPayActivity finishes,
        // the order form starts the success screen. peek leaves that Intent for the caller.
        waitUntil(() -> Backend.last("GET", "/orders/checkOrderNo") != null && (screen.isFinishing()
                || shadowOf(screen).peekNextStartedActivity() != null));
        // The check asked by the order's outTradeNo, the same "T" plus id string order() set.
        assertEquals(Json.str(order, "outTradeNo"), Backend.last("GET", "/orders/checkOrderNo").query("outTradeNo"));
    }

    /** The first fragment of this class, looking into child fragments too. */
    private static Fragment fragment(FragmentManager fm, Class<?> type) {
        // Depth-first over the manager's fragments: the first match wins, else each added
        // fragment's child fragments are searched in turn.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment in = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        // null when no fragment of the class is found at any depth.
        return null;
    }

    /**
     * Climbs from a view to the direct child of a RecyclerView, which is the row, asserts one was
     * found, clicks it, and idles so the Intent it starts is recorded.
     */
    private static void clickRow(View v) {
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        assertNotNull(v);
        v.performClick();
        idle();
    }

}
