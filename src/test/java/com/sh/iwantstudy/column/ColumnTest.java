/*
 * Drives the column screens end to end under Robolectric. Each test signs in one reader, seeds
 * three specials and a column by a single author, opens a screen through IntentUtil or an explicit
 * intent, and then checks both the views and the rows the backend stored. Each screen is launched
 * from the intent the previous activity recorded, so every step depends on the one before it
 * having really started something. Loading is asynchronous, so assertions come after a wait on
 * view text, on a web view load or on a stored row. The helpers at the end locate the content web
 * view, the music fragment, the catalogue titles and screens started for a result.
 */
package com.sh.iwantstudy.column;

import com.sh.iwantstudy.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonGiveActivity;
import com.sh.iwantstudy.activity.common.CommonPayActivity;
import com.sh.iwantstudy.activity.detail.SpecialColumnDetailActivity;
import com.sh.iwantstudy.activity.detail.SpecialMusicDetailActivity;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;

/** Jobs of the column area against the backend stand-in (stubs/server ColumnHandler, seed column.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // room for a few list rows
public class ColumnTest {
    /** A signed-in reader; the author of the specials below is the seed's org 11001. */
    private static final int ME = 11002;
    /**
     * The Robolectric application. PersonalHelper uses it for the stored identity, and its shadow
     * yields the latest popup window.
     */
    private Application app;
    /**
     * The session token the backend issued to ME at login. It is stored in PersonalHelper so the
     * app's requests carry it.
     */
    private String token;
    /**
     * A bare activity that only serves as the launcher for IntentUtil calls. Its shadow records
     * the intent that the call would start.
     */
    private FragmentActivity host;

    @Before
    public void signedInReader() {
        // Runs first so that login and the Backend.add calls below have a store to write to.
        Backend.start();
        picasso();
        Clicks.reset(); // a click of an earlier test may have left ButterKnife's debounce shut
        app = RuntimeEnvironment.getApplication();
        token = Backend.login(ME);
        // Stores id, token, type and name, so every screen starts out signed in as ME.
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小林");
        // an author's paid video lessons, a free audio special and a column holding the lessons
        Backend.add("blogs", "id", 11101, "type", "AdminZhuanTi", "extId", 8, "title", "第一课：认识键盘", "price", 19.9,
                "preText", "<p>试看：认识键盘</p>", "text", "<p>完整讲义：认识键盘</p>", "videoUrl", "http://cdn.lessonhub.example/lesson1.mp4",
                "userNumber", 11001, "createdAt", 1700000000000L);
        // Has the same extId 8 as 11101 and no videoUrl. It is the second lesson of the column
        // seeded below.
        Backend.add("blogs", "id", 11103, "type", "AdminZhuanTi", "extId", 8, "title", "第二课：五指练习", "price", 29.9,
                "preText", "<p>试看：五指练习</p>", "text", "<p>完整讲义：五指练习</p>", "userNumber", 11001, "createdAt", 1700000100000L);
        // Free (price 0) with an mp3 videoUrl. Opened with extId 9, it leads to the music screen
        // rather than the article screen.
        Backend.add("blogs", "id", 11102, "type", "AdminZhuanTi", "extId", 9, "title", "古琴曲《流水》赏析", "price", 0,
                "text", "<p>《流水》赏析</p>", "videoUrl", "http://cdn.lessonhub.example/liushui.mp3", "userNumber", 11001,
                "createdAt", 1700000200000L);
        // sonIds lists 11101 and then 11103. Those two ids give the column's count of 2 ("已有2篇内容")
        // and the order of its catalogue.
        Backend.add("blogs", "id", 11110, "type", "UserSpecial", "title", "零基础键盘课", "description", "从认识键盘开始",
                "text", "<p>专栏介绍</p>", "price", 39.9, "sonIds", Json.arr(Arrays.asList(11101, 11103)), "userNumber", 11001,
                "createdAt", 1700000300000L);
        // Built after seeding, so it exists only to launch the first screen of each test.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // ---- jobs

    /** A paid special: the preview and the price; buying books an order for the pay screen; once paid the full text shows. */
    @Test
    public void buyPaidSpecial() {
        // Only records the start on host. start() then launches the recorded intent as a real
        // activity.
        IntentUtil.getInstance().intentToArticle(host, 11101, 8);
        Activity detail = start(shadowOf(host).getNextStartedActivity());
        // The title appearing marks the end of the detail load. The pay title and preview checked
        // next come from that same load.
        waitUntil(() -> "第一课：认识键盘".equals(text(detail.findViewById(R.id.tv_specialdetail_title))));
        assertEquals("购买：￥19.9", text(detail.findViewById(R.id.tv_pay_title)));
        // Before buying, the web view holds preText, not the full text.
        assertEquals("<p>试看：认识键盘</p>", lastHtml(detail));
        // The click books the order on the backend. startedForResult then waits for the pay
        // screen's intent among the recorded starts.
        detail.findViewById(R.id.rl_pay_root).performClick();
        Intent pay = startedForResult(detail, CommonPayActivity.class);
        // The orderNo extra is what links the pay intent to the stored order row.
        JsonObject order = Backend.store().find("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals("SPECIAL", Json.str(order, "kind"));
        assertEquals("UNPAID", Json.str(order, "state"));
        // One piece at the seeded price: 1 × 19.9 = 19.9.
        assertEquals(19.9, pay.getDoubleExtra("totalPrice", 0), 0.001);

        order.addProperty("state", "PAID"); // the payment SDKs do not pay: the test does
        // RESULT_OK makes the detail screen reload. The reload sees the order as PAID and swaps
        // the preview for the full text.
        shadowOf(detail).receiveResult(pay, Activity.RESULT_OK, null);
        waitUntil(() -> "<p>完整讲义：认识键盘</p>".equals(lastHtml(detail)));
        // Once bought, the pay bar hides and the comment bar takes its place.
        assertEquals(View.GONE, detail.findViewById(R.id.cpb_paybar_bottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cb_comment_bottom).getVisibility());
    }

    /** An audio special opens its player screen; a comment is posted and then listed in the discussion. */
    @Test
    public void audioSpecialWithDiscussion() {
        IntentUtil.getInstance().intentToArticle(host, 11102, 9);
        // The first screen started for extId 9 starts the music screen itself, so the test follows
        // that next intent instead of checking the first screen's views.
        Activity first = start(shadowOf(host).getNextStartedActivity());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(SpecialMusicDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity music = start(next);
        waitUntil(() -> "古琴曲《流水》赏析".equals(text(music.findViewById(R.id.tv_special_music_title))));
        assertEquals("古琴曲《流水》赏析", text(music.findViewById(R.id.tv_music_title)));
        // The fragment's audio path comes from the seeded videoUrl.
        assertEquals("http://cdn.lessonhub.example/liushui.mp3", field(fragmentOf(music), "voicepath"));
        music.findViewById(R.id.tv_comment_pen).performClick();
        // The pen opens a reply popup, which is read through the application shadow.
        PopupWindow reply = shadowOf(app).getLatestPopupWindow();
        ((EditText) reply.getContentView().findViewById(R.id.et_pop_content)).setText("好听！");
        // Sending posts the comment. The wait then covers both the post and the list refresh that
        // shows it.
        reply.getContentView().findViewById(R.id.tv_pop_send).performClick();
        waitUntil(() -> findShownText(music.getWindow().getDecorView(), "好听！") != null);
        // get(0) relies on the wait above having passed, which means at least one stored comment
        // exists.
        JsonObject comment = Backend.store().findAll("blogComments", "blogId", 11102).get(0);
        assertEquals(ME, Json.num(comment, "userId", 0));
        // The discussion count goes from nothing to 1 after the single post.
        assertEquals("1", text(music.findViewById(R.id.tv_specialdetail_discussnum)));
    }

    /** Deleting my only comment of an audio special: it leaves the discussion, which shows as empty. */
    @Test
    public void deleteMyOnlyCommentOfAudioSpecial() {
        // The comment belongs to ME, which is what gives the row a delete option.
        Backend.add("blogComments", "blogId", 11102, "userId", ME, "text", "好听！", "createdAt", 1700000400000L);
        // Opens the music screen directly, skipping the article route, with contentId and extId
        // passed as longs.
        Activity music = start(new Intent(app, SpecialMusicDetailActivity.class).putExtra("contentId", 11102L).putExtra("extId", 9L));
        View root = music.getWindow().getDecorView();
        waitUntil(() -> findShownText(root, "好听！") != null);
        View row = findShownText(root, "好听！");
        while (row.getParent() != music.findViewById(R.id.xrv_specialdetail)) row = (View) row.getParent();
        row.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 删除
        // Item 1 opens a second, confirming dialog, and its confirm button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confir).performClick();
        // The store empties first. The row leaves the list only when the screen refreshes after
        // the answer, hence two separate waits.
        waitUntil(() -> Backend.store().findAll("blogComments", "blogId", 11102).isEmpty());
        waitUntil(() -> findShownText(root, "好听！") == null);
        // With the only comment gone, the empty-state image shows.
        assertEquals(View.VISIBLE, music.findViewById(R.id.iv_specialdetail_empty).getVisibility());
    }

    /** An author's columns; a column shows its size and subscribers, and its catalogue lists the lessons. */
    @Test
    public void columnListAndCatalogue() {
        // One PAID order by another user on column 11110 gives exactly one subscriber: "1人订阅".
        Backend.add("orders", "kind", "SPECIAL", "blogId", 11110, "userId", 15001, "state", "PAID", "total", 39.9);
        // The author id is passed as a string.
        IntentUtil.getInstance().intentToColumnList(host, "11001");
        Activity list = start(shadowOf(host).getNextStartedActivity());
        View root = list.getWindow().getDecorView();
        waitUntil(() -> findShownText(root, "零基础键盘课") != null);
        // 2 is the size of the column's sonIds.
        assertNotNull(findShownText(root, "已有2篇内容"));
        assertNotNull(findShownText(root, "1人订阅"));
        ((View) findShownText(root, "零基础键盘课").getParent()).performClick();
        // The click on the title's parent row records the start of the column screen.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialColumnDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity column = start(open);
        // The cover fields fill asynchronously, so the test waits on the title before reading
        // count and subscribers.
        waitUntil(() -> "零基础键盘课".equals(text(field(column, "tvColumnCoverTitle"))));
        assertEquals("已有2篇内容", text(field(column, "tvColumnCoverCount")));
        assertEquals("1人订阅", text(field(column, "tvColumnCoverSubscribe")));
        selectTab(field(column, "navigationTabStrip"), 1); // the 目录 tab
        // The catalogue adapter is read directly. Its list fills only after the tab switch
        // triggers the load.
        Object adapter = field(column, "specialColumnAdapter");
        // Titles must come in sonIds order, 11101 before 11103.
        waitUntil(() -> titles(adapter).equals(Arrays.asList("第一课：认识键盘", "第二课：五指练习")));
    }

    /** A column's 详情 tab shows its introduction once. */
    @Test
    public void columnDetailShowsItsTextOnce() {
        IntentUtil.getInstance().intentToColumnDetail(host, 11110);
        Activity column = start(shadowOf(host).getNextStartedActivity());
        // The recycler view whose rows hold the 详情 tab's web view.
        View list = (View) field(column, "xrvColumnFlipdata");
        // Waits for both the web view to exist and its first load, since the row is created before
        // its data arrives.
        waitUntil(() -> findType(list, WebView.class) != null
                && shadowOf((WebView) findType(list, WebView.class)).getLastLoadDataWithBaseURL() != null);
        // The last load must equal the seeded text exactly, so a load that repeated the
        // introduction would fail.
        assertEquals("<p>专栏介绍</p>", shadowOf((WebView) findType(list, WebView.class)).getLastLoadDataWithBaseURL().data);
    }

    /** Gift paid content: from the special, count and total; paying books a gift order for the pay screen. */
    @Test
    public void giveSpecialAsGift() {
        IntentUtil.getInstance().intentToArticle(host, 11101, 8);
        Activity detail = start(shadowOf(host).getNextStartedActivity());
        waitUntil(() -> "第一课：认识键盘".equals(text(detail.findViewById(R.id.tv_specialdetail_title))));
        // The gift icon starts the give screen for a result, with title and price taken from the
        // loaded special.
        detail.findViewById(R.id.iv_specialdetail_gift).performClick();
        Intent giveIntent = startedForResult(detail, CommonGiveActivity.class);
        Activity give = start(giveIntent);
        assertEquals("第一课：认识键盘", text(give.findViewById(R.id.tv_give_title)));
        // The total is formatted with two decimals: 1 × 19.9 shows as "￥19.90".
        assertEquals("￥19.90", text(give.findViewById(R.id.tv_give_total_price)));
        ((View) field(field(give, "cbGiveConfirm"), "rlConfirm")).performClick();
        Intent pay = startedForResult(give, CommonPayActivity.class);
        JsonObject order = Backend.store().find("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals("GIFT", Json.str(order, "kind"));
        // Confirming without changing the count books a count of 1.
        assertEquals(1, Json.num(order, "count", 0));
        assertEquals("UNPAID", Json.str(order, "state"));
        assertEquals(19.9, pay.getDoubleExtra("totalPrice", 0), 0.001);
    }

    // ---- rules

    /** An empty comment is not sent. */
    @Test
    public void emptyCommentIsNotSent() {
        Activity music = start(new Intent(app, SpecialMusicDetailActivity.class).putExtra("contentId", 11102L).putExtra("extId", 9L));
        waitUntil(() -> "古琴曲《流水》赏析".equals(text(music.findViewById(R.id.tv_special_music_title))));
        music.findViewById(R.id.tv_comment_pen).performClick();
        PopupWindow reply = shadowOf(app).getLatestPopupWindow();
        // Sends with the text field left empty.
        reply.getContentView().findViewById(R.id.tv_pop_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // A null result means no request ever reached the comment route.
        assertNull(Backend.last("POST", "/blogs/{id}/blog_comments"));
    }

    /** A gift needs at least one piece. */
    @Test
    public void giftNeedsACount() {
        // Opens the give screen directly with the extras the gift flow passes: blogId, title and
        // price.
        Activity give = start(new Intent(app, CommonGiveActivity.class).putExtra("blogId", 11101L).putExtra("title", "第一课：认识键盘")
                .putExtra("price", 19.9));
        // One minus from the starting count of 1 brings it to 0.
        give.findViewById(R.id.tv_shoppurchase_minus).performClick();
        ((View) field(field(give, "cbGiveConfirm"), "rlConfirm")).performClick();
        assertEquals("数量必须大于0", ShadowToast.getTextOfLatestToast());
        // The check happens on the client, so no request to the gift purchase route is recorded.
        assertNull(Backend.last("POST", "/gift/buy"));
    }

    /** An expired session (1444) when giving: the screen asks to sign in again. */
    @Test
    public void expiredSessionWhenGiving() {
        // A token the backend never issued, so the gift request is answered as an expired session.
        PersonalHelper.getInstance(app).setUserToken("token-gone");
        Activity give = start(new Intent(app, CommonGiveActivity.class).putExtra("blogId", 11101L).putExtra("title", "第一课：认识键盘")
                .putExtra("price", 19.9));
        ((View) field(field(give, "cbGiveConfirm"), "rlConfirm")).performClick();
        // The click shows the loading dialog at once; wait for the token-invalid dialog the answer opens.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.sh.iwantstudy.view.CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        // The request did go out, carrying the stale token as a query parameter.
        assertEquals("token-gone", Backend.last("POST", "/gift/buy").query("token"));
        // A refused request leaves no gift order in the store.
        assertTrue(Backend.store().findAll("orders", "kind", "GIFT").isEmpty());
    }

    /** A lesson link in the column text whose id carries a page anchor: the column stays open and opens nothing. */
    @Test
    public void lessonLinkWithAnchorDoesNotCrash() {
        IntentUtil.getInstance().intentToColumnDetail(host, 11110);
        Activity column = start(shadowOf(host).getNextStartedActivity());
        // The detail tab's list, which holds the web view the link is fired into.
        View list = (View) field(column, "xrvColumnFlipdata");
        waitUntil(() -> findType(list, WebView.class) != null);
        WebView page = (WebView) findType(list, WebView.class);
        // Calls the page's client directly, as a tapped link would. The id 11103 is followed by an
        // anchor.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.lessonhub.example/special?zhuanti_id=11103#part2");
        // Passing means nothing was started and nothing was thrown.
        assertNull(shadowOf(column).getNextStartedActivity());
    }

    // ---- helpers

    private static String lastHtml(Activity a) {
        // Returns null when the container has no web view yet or nothing has loaded, so the waits
        // above can poll it.
        WebView web = (WebView) findType(a.findViewById(R.id.wv_specialdetail_content), WebView.class);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static Object fragmentOf(Activity a) {
        // The cast assumes the music screen is a FragmentActivity. The player fragment sits in
        // fg_special_music.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fg_special_music);
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(Object adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<Object>) field(adapter, "list"))
            if (o instanceof ColumnCatalogBean) out.add(((ColumnCatalogBean) o).getTitle());
        return out;
    }

    /** NavigationTabStrip.setTabIndex(index, true): selects a tab as a tap does. */
    private static void selectTab(Object strip, int index) {
        try {
            // setTabIndex(index, true) selects the tab the way a tap does.
            strip.getClass().getMethod("setTabIndex", int.class, boolean.class).invoke(strip, index, true);
        } catch (ReflectiveOperationException e) {
            // A missing method fails the test rather than leaving the tab unchanged.
            throw new AssertionError(e);
        }
        // Lets the callbacks triggered by the tab change run.
        idle();
    }


    /** The screen of this class that the activity has started for a result (waits for it). */
    private static Intent startedForResult(Activity a, Class<?> screen) {
        // A one-slot array lets the lambda hand the match back out.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains every recorded start-for-result and keeps the last one whose component is the
            // wanted screen. Non-matching starts are consumed and lost to later checks.
            for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
                if (r.intent.getComponent() != null && screen.getName().equals(r.intent.getComponent().getClassName())) found[0] = r.intent;
            return found[0] != null;
        });
        // The wait passed, so this is never null.
        return found[0];
    }
}
