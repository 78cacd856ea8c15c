/*
 * Robolectric tests drive the homepage and "mine" detail screens against `Backend`, which is
 * started, seeded with two students and logged in as `ME` before each test. Each test seeds more
 * records, starts an activity from an intent, waits for views to show the expected text, and then
 * checks the requests `Backend` recorded or the rows in its store. The helpers build the exact
 * intent `IntentUtil` would start, read text by view id, find and click list rows, and read
 * private fragment fields through `field`. Order matters in setup: `Backend.start` comes before
 * any `add` or `login`, and the login token is then handed to `PersonalHelper` so the app sends
 * it.
 */
package com.sh.iwantstudy.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.detail.DiplomaDetailActivity;
import com.sh.iwantstudy.activity.mine.detail.MineMatchApplyActivity;
import com.sh.iwantstudy.activity.mine.homepage.HomepagePersonalActivity;
import com.sh.iwantstudy.activity.mine.org.HomepageOrgActivity;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;

/** Jobs of the homepage area, against the backend stand-in (stubs/server HomepageHandler). */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    /**
     * User ids shared by setup and the tests; `ORG` is never added to `users` here, so the org
     * test depends on what `Backend` answers for that id.
     */
    private static final int ME = 101, FRIEND = 201, ORG = 8001;
    private Application app;
    private String token;

    @Before
    public void signedInStudent() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        picasso();
        Backend.add("users", "id", ME, "name", "小明", "nickName", "小明", "type", "STUDY");
        Backend.add("users", "id", FRIEND, "name", "小华", "nickName", "小华", "type", "STUDY", "autograph", "爱画画");
        // The token is kept so that `expiredSessionOnFollow` can log this exact session out after
        // the page has loaded.
        token = Backend.login(ME);
        // These three values make the app see a signed-in student; `followNeedsLogin` later
        // overwrites the token with an empty string to act as signed out.
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
    }

    // ---- jobs

    /** A student's homepage, opened as intentToHomepage does: profile, visit logged, follow stored. */
    @Test
    public void personalHomepageFollow() {
        Backend.add("diplomas", "userId", FRIEND, "title", "金奖", "evaluateTitle", "少儿绘画大赛");
        Activity page = start(homepageIntent("STUDY", FRIEND));
        // Both texts are awaited so the follow click happens only after the profile has loaded,
        // which gives a known fan count of 0 that must become 1.
        waitUntil(() -> "小华".equals(text(page, R.id.tv_hp_name)) && "粉丝 0".equals(text(page, R.id.tv_hp_fans_count)));
        assertEquals("爱画画", text(page, R.id.tv_hp_autograph));
        waitUntil(() -> findText(page, "金奖") != null);
        // A non-null result means the page sent its visit request just by being opened.
        assertNotNull(Backend.last("POST", "/users/{id}/looked"));
        page.findViewById(R.id.tv_hp_follow).performClick();
        waitUntil(() -> "粉丝 1".equals(text(page, R.id.tv_hp_fans_count)));
        assertEquals("已关注", text(page, R.id.tv_hp_follow));
        // Setup adds no follows, so `get(0)` is the one relation the click created.
        JsonObject follow = Backend.store().list("follows").get(0);
        assertEquals(String.valueOf(ME), Json.str(follow, "userId"));
        assertEquals(String.valueOf(FRIEND), Json.str(follow, "friendId"));
    }

    /** An organisation's homepage: name, address and album from the server; unfollow removes the relation. */
    @Test
    public void orgHomepageUnfollow() {
        // The relation is seeded first so the page opens showing 已关注, and the click then toggles
        // it off.
        Backend.add("follows", "userId", ME, "friendId", ORG);
        Activity page = start(homepageIntent("ORG", ORG));
        // `homepageIntent` only checked the intent's class name; this checks the activity that was
        // actually built.
        assertEquals(HomepageOrgActivity.class, page.getClass());
        waitUntil(() -> "星光艺术培训".equals(text(page, R.id.tv_hp_name)) && "已关注".equals(text(page, R.id.tv_hp_follow)));
        waitUntil(() -> findText(page, "上海 - 上海市徐汇区漕溪北路 88 号") != null);
        assertNotNull(Backend.last("GET", "/users/{id}/albums"));
        page.findViewById(R.id.tv_hp_follow).performClick();
        waitUntil(() -> "关注".equals(text(page, R.id.tv_hp_follow)));
        assertTrue(Backend.store().list("follows").isEmpty());
    }

    /** 我的关注: the users I follow are listed. */
    @Test
    public void myFollowsAreListed() {
        Backend.add("follows", "userId", ME, "friendId", FRIEND);
        Activity list = start(mineDetail("我的关注"));
        waitUntil(() -> findText(list, "小华") != null);
    }

    /** 我关注的: the follow icon of a user I follow unfollows them. */
    @Test
    public void myFollowIsUndone() {
        Backend.add("follows", "userId", ME, "friendId", FRIEND);
        Activity list = start(mineDetail("我的关注"));
        waitUntil(() -> findText(list, "小华") != null);
        // The icon is looked up inside the ancestor found from 小华's text, so the click hits that
        // user's row rather than the first icon on screen.
        upTo(findText(list, "小华"), R.id.iv_focus_icon).findViewById(R.id.iv_focus_icon).performClick();
        waitUntil(() -> Backend.store().list("follows").isEmpty());
    }

    /** 我的关注: a tab left before its answer came does not fill the tab shown next; that tab shows its own list. */
    @Test
    public void focusTabShowsItsOwnList() throws Exception {
        Backend.add("users", "id", 202, "name", "小陈", "nickName", "小陈", "type", "STUDY");
        Backend.add("follows", "userId", ME, "friendId", FRIEND);
        // User 202 follows `ME`, so 小陈 belongs only in the 关注我的 tab; if 小陈 appears in 我关注的, that
        // tab was filled with the other tab's answer.
        Backend.add("follows", "userId", 202, "friendId", ME);
        Activity list = start(mineDetail("我的关注"));
        Fragment tabs = ((MineDetailActivity) list).getSupportFragmentManager().findFragmentById(R.id.fr_mine_container);
        // `Arrays.asList` equality demands exactly one name, 小华, not merely that it is contained.
        waitUntil(() -> followed(tabs, "我关注的").equals(Arrays.asList("小华")));
        ViewPager pager = (ViewPager) field(tabs, "mVpHomepagePager");
        // 关注我的: its answer is back, not yet shown, when the user goes back to 我关注的
        leaveBeforeAnswer(pager, 1, () -> Backend.last("GET", "/follows/me") != null, 0, () -> followed(tabs, "我关注的").contains("小陈"));
        // After returning to 我关注的, its list must still be exactly [小华], showing the late 关注我的
        // answer was not applied to it.
        waitUntil(() -> followed(tabs, "我关注的").equals(Arrays.asList("小华")));
    }

    /** 我的点赞: the works I liked are listed. */
    @Test
    public void myLikesAreListed() {
        Backend.add("blogHearts", "userId", ME, "blogId", 8101);
        Activity list = start(mineDetail("我的点赞"));
        waitUntil(() -> Backend.last("GET", "/index/blog/hearted/work") != null);
        Object fragment = ((MineDetailActivity) list).getSupportFragmentManager().findFragmentById(R.id.fr_mine_container);
        // One seeded heart must give exactly one entry in the fragment's `mData`.
        waitUntil(() -> ((java.util.List<?>) field(fragment, "mData")).size() == 1);
    }

    /** 我的比赛报名: my competition, then my application to it. */
    @Test
    public void myApplicationIsShown() {
        Backend.add("evaluates", "id", 501, "title", "少儿钢琴大赛", "orgName", "星光艺术培训", "endAt", 4102444800000L);
        Backend.add("evaluateApplies", "evaluateId", 501, "userId", ME, "type", "USER", "fullName", "王小明",
                "phone", "13800000101", "createdAt", 1700000000000L);
        Activity list = start(mineDetail("我的比赛报名"));
        waitUntil(() -> findText(list, "少儿钢琴大赛") != null);
        clickText(list, "少儿钢琴大赛");
        // Robolectric records the started intent instead of launching it, so the test starts the
        // application screen itself from that intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MineMatchApplyActivity.class.getName(), next.getComponent().getClassName());
        Activity applies = start(next);
        waitUntil(() -> findText(applies, "王小明") != null && findText(applies, "13800000101") != null);
    }

    /** 我的证书: the diploma list, then its detail offers a printed copy. */
    @Test
    public void diplomaCanBeBought() {
        Backend.add("diplomas", "id", 601, "userId", ME, "title", "金奖", "evaluateTitle", "少儿钢琴大赛",
                "canBuy", true, "commodityId", 9);
        // The 我的证书 screen is given the user id as an extra, in addition to the `TAG`.
        Activity list = start(mineDetail("我的证书").putExtra("userId", String.valueOf(ME)));
        waitUntil(() -> findText(list, "金奖") != null);
        clickText(list, "金奖");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DiplomaDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = start(next);
        // With `canBuy` true and a commodity id set, the buy bar is expected to become visible.
        waitUntil(() -> detail.findViewById(R.id.ll_go_buy).getVisibility() == View.VISIBLE);
    }

    // ---- rules

    /** Without a session the follow button asks for login and sends nothing. */
    @Test
    public void followNeedsLogin() {
        // The empty token is how this test expresses having no session.
        PersonalHelper.getInstance(app).setUserToken("");
        Activity page = start(homepageIntent("STUDY", FRIEND));
        page.findViewById(R.id.tv_hp_follow).performClick();
        assertEquals(UnloginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Idling lets any queued work run first, so a follow request sent late would still be
        // caught by the null check.
        idle();
        assertNull(Backend.last("POST", "/follows"));
    }

    /** An expired session (1444) on follow asks the user to log in again. */
    @Test
    public void expiredSessionOnFollow() {
        Activity page = start(homepageIntent("STUDY", FRIEND));
        waitUntil(() -> "小华".equals(text(page, R.id.tv_hp_name)));
        // The session is ended on the server side only after the profile loaded, so only the
        // follow request meets the expired session.
        Backend.store().logout(token);
        page.findViewById(R.id.tv_hp_follow).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.store().list("follows").isEmpty());
    }

    /** A diploma that cannot be bought shows no buy bar. */
    @Test
    public void diplomaNotForSale() {
        Backend.add("diplomas", "id", 602, "userId", ME, "title", "银奖", "canBuy", false);
        Activity detail = start(new Intent(app, DiplomaDetailActivity.class).putExtra("diplomaId", 602L));
        // Waiting for the request and then idling lets the response be applied; without this, the
        // visibility check could pass before any answer arrived.
        waitUntil(() -> Backend.last("GET", "/prize/evaluate/findById") != null);
        idle();
        assertFalse(detail.findViewById(R.id.ll_go_buy).getVisibility() == View.VISIBLE);
    }

    /** A student's homepage asks for its posts once, after the diploma: of 6 posts the newest 5, page 0 only. */
    @Test
    public void studentPostsLoadFirstPageOnce() {
        Backend.add("diplomas", "userId", FRIEND, "title", "金奖", "evaluateTitle", "少儿绘画大赛");
        // This creates ids 8201–8206, titled 画1–画6, with rising `createdAt`, so the newest five
        // are 画2 to 画6 and 画1 would need a second page.
        for (int i = 1; i <= 6; i++)
            Backend.add("blogs", "id", 8200 + i, "userNumber", FRIEND, "type", "StudyNomal", "title", "画" + i,
                    "createdAt", 1700000000000L + i, "medias", new java.util.ArrayList<>());
        Activity page = start(homepageIntent("STUDY", FRIEND));
        waitUntil(() -> findText(page, "金奖") != null);
        Object posts = ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_hp_container);
        java.util.List<?> shown = (java.util.List<?>) field(posts, "mData");
        waitUntil(() -> shown.size() == 5);
        // The fragment's page counter stands at 1 after the single load of page 0.
        assertEquals(1, field(posts, "page")); // no second page was asked for
        // Every recorded request to the works path must carry page=0, so any request for page 1
        // fails the test.
        for (stubserver.Exchange asked : Backend.requests())
            if (asked.path.equals("/index/blog/study/work")) assertEquals("0", asked.query("page"));
    }

    // ---- helpers

    /** The intent IntentUtil.intentToHomepage starts (from some screen of the app). */
    private Intent homepageIntent(String cateType, int userId) {
        // A blank activity serves only as the launching context; the intent it tries to start is
        // captured rather than opened.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.getInstance().intentToHomepage(from, cateType, String.valueOf(userId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Routing rule: cate type "ORG" goes to the org homepage, and every other type goes to the
        // personal one.
        assertEquals("ORG".equals(cateType) ? HomepageOrgActivity.class.getName() : HomepagePersonalActivity.class.getName(),
                intent.getComponent().getClassName());
        return intent;
    }

    /** The names on the page of this tab of 我的关注. */
    private static List<String> followed(Fragment tabs, String title) {
        // Child fragments whose `mTitle` matches are collected; a tab that has not been created
        // yet, or a title that matches none, gives an empty list rather than an error.
        List<String> out = new ArrayList<>();
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (title.equals(field(f, "mTitle"))) for (Object u : (List<?>) field(f, "mData")) out.add(((UserBean) u).getName());
        return out;
    }

    private Intent mineDetail(String tag) {
        // The `TAG` extra chooses which detail list `MineDetailActivity` shows, e.g. "我的关注" or
        // "我的证书".
        return new Intent(app, MineDetailActivity.class).putExtra("TAG", tag);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // An absent view gives "" instead of null, so the equality checks inside `waitUntil`
        // conditions never throw while the screen is still building.
        return v == null ? "" : String.valueOf(v.getText());
    }

    private static View findText(Activity a, String text) {
        // The search starts at the window's decor view, so it covers the whole activity layout,
        // including fragments.
        return com.sh.iwantstudy.Screens.findText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the row (list item) holding the text: its first view with a click listener. */
    private static void clickText(Activity a, String text) {
        View v = findText(a, text);
        // The loop climbs parents until it reaches the direct child of a RecyclerView, which is
        // the row; if no such ancestor exists, `v` becomes null and the assertion below reports
        // the text.
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView))
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        View target = clickable(v);
        assertNotNull("no clickable row for " + text, target);
        target.performClick();
        // Idling lets the click's work run, so that a following `getNextStartedActivity` sees any
        // intent it started.
        idle();
    }

    private static View clickable(View root) {
        // The search is depth-first in child order: the root itself wins if it has a listener,
        // otherwise the first child subtree holding one does, and null means none exists.
        if (root == null || root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = clickable(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }
}
