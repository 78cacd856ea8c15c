package com.sh.iwantstudy.news;

import com.sh.iwantstudy.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.news.NewsDetailActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Store;

/**
 * Jobs of the news area (Messages tab counters, notification lists, IM chats) against the backend
 * stand-in (stubs/server NewsHandler, HomeHandler). The IM service (Rong) is not rebuilt: its
 * stand-in cannot connect.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private static final int ME = 7201, TEACHER = 30001, FAN = 7202;
    private static final long NOW = System.currentTimeMillis();
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        LiveHelper.getInstance(app).clear(); // a static helper: keeps the last test's live otherwise
        Clicks.reset();
        Backend.add("users", "id", ME, "name", "小吴", "nickName", "小吴", "showName", "小吴", "type", "STUDY");
        Backend.add("users", "id", FAN, "name", "小陈", "nickName", "小陈", "showName", "小陈", "type", "STUDY", "gender", "女");
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(Backend.login(ME));
        p.setUserType("STUDY");
        p.setUserName("小吴");
        p.setUserAward("1");
    }

    // ---- jobs

    /** Messages tab: each row shows the server's unread count of its kind. */
    @Test
    public void messagesTabShowsUnreadCounts() {
        unread("SYS", 1);
        unread("COMMENT", 2);
        unread("LIKE", 3);
        unread("VISITOR", 4);
        unread("REPLY", 5);
        Fragment news = newsTab();
        await(() -> "5".equals(text(news.getView().findViewById(R.id.tv_news_reply_count))));
        assertEquals("1", text(news.getView().findViewById(R.id.tv_news_sysbroad_count)));
        assertEquals("2", text(news.getView().findViewById(R.id.tv_news_syscomment_count)));
        assertEquals("3", text(news.getView().findViewById(R.id.tv_news_isgood_count)));
        assertEquals("4", text(news.getView().findViewById(R.id.tv_news_visitor_count)));
    }

    /** 评论 opens the comments on my posts; opening them marks them read on the server. */
    @Test
    public void commentsOnMyPostsAreListed() {
        Backend.add("blogs", "id", 72001, "userNumber", ME, "type", "StudyNomal", "text", "我的钢琴练习", "createdAt", NOW);
        Backend.add("blogComments", "blogId", 72001, "userId", TEACHER, "text", "节奏很稳，继续加油", "createdAt", NOW);
        unread("COMMENT", 1);
        Fragment news = newsTab();
        news.getView().findViewById(R.id.ll_news_syscomment).performClick();
        Intent detail = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals("评论", detail.getStringExtra("TAG"));

        Activity comments = start(detail);
        View root = comments.getWindow().getDecorView();
        await(() -> findText(root, "节奏很稳，继续加油") != null);
        assertNotNull(findText(root, "李老师"));
        assertTrue(Backend.store().where("notifications", n -> Store.eq(n.get("userId"), ME)
                && !Boolean.parseBoolean(Json.str(n, "read"))).isEmpty());
    }

    /** 访客, 点赞 and 系统通知 list what the server holds for me. */
    @Test
    public void visitorsLikesAndNoticesAreListed() {
        Backend.add("blogs", "id", 72002, "userNumber", ME, "type", "StudyNomal", "text", "写生作品", "createdAt", NOW);
        Backend.add("notifications", "userId", ME, "kind", "VISITOR", "read", false, "fromId", FAN, "createdAt", NOW);
        Backend.add("blogHearts", "blogId", 72002, "userId", FAN, "count", 3, "createdAt", NOW);
        Backend.add("notifications", "userId", ME, "kind", "SYS", "read", false, "type", "SYS", "showType", "TEXT",
                "msg", "您报名的少儿声乐大赛已审核通过", "createdAt", NOW);

        View visitors = detail("访客");
        await(() -> findText(visitors, "小陈") != null);
        View likes = detail("点赞");
        await(() -> findText(likes, "给您的帖子点了3个赞") != null);
        View notices = detail("系统通知");
        await(() -> findText(notices, "您报名的少儿声乐大赛已审核通过") != null);
        assertNotNull(findText(notices, "我要学"));
    }

    /** A competition's group chat: the server makes / joins the group, the IM conversation screen opens for it. */
    @Test
    public void groupChatOfACompetition() {
        Activity from = caller();
        IntentUtil.getInstance().intentToChatGroup(from, "BiSaiGroup", 6100);
        Activity jump = start(shadowOf(from).getNextStartedActivity());
        await(() -> shadowOf(jump).peekNextStartedActivity() != null);
        Intent chat = shadowOf(jump).getNextStartedActivity();
        Uri uri = chat.getData();
        assertEquals("rong", uri.getScheme());
        assertEquals("/conversation/group", uri.getPath());
        assertEquals("BiSaiGroup:6100", uri.getQueryParameter("targetId"));
        assertEquals("少儿声乐大赛", uri.getQueryParameter("title"));
        assertEquals(6100L, chat.getLongExtra("evaluateId", 0));
        assertEquals(1, Backend.store().where("imGroupMembers", m -> Store.eq(m.get("groupId"), 6100)
                && "BiSaiGroup".equals(Json.str(m, "type")) && Store.eq(m.get("userId"), ME)).size());
    }

    // ---- rules the jobs rest on

    /** An expired session on a list: the user is asked to sign in again. */
    @Test
    public void expiredSessionOnNoticesAsksToSignIn() {
        PersonalHelper.getInstance(app).setUserToken("token-gone");
        View notices = detail("系统通知");
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)) != null);
        assertNotNull(notices);
    }

    /** A group chat of a competition the server doesn't know: no conversation opens. */
    @Test
    public void groupChatOfUnknownCompetitionOpensNothing() {
        Activity from = caller();
        IntentUtil.getInstance().intentToChatGroup(from, "BiSaiGroup", 999999);
        Activity jump = start(shadowOf(from).getNextStartedActivity());
        await(() -> Backend.last("POST", "/im/group/created") != null && jump.isFinishing());
        assertNull(shadowOf(jump).getNextStartedActivity());
    }

    /** Private chat: the IM token is fetched for the user; the IM service is not reachable, the user is told. */
    @Test
    public void privateChatFetchesImToken() {
        PersonalHelper.getInstance(app).setRongImToken(""); // none yet
        Activity from = caller();
        IntentUtil.getInstance().intentToChatPrivate(from, "9000", "我要学客服");
        start(shadowOf(from).getNextStartedActivity());
        await(() -> "连接失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/users/" + ME + "/IMToken", Backend.last("GET", "/users/{id}/IMToken").path);
        assertEquals("", PersonalHelper.getInstance(app).getRongImToken());
    }

    // ---- helpers

    private void unread(String kind, int n) {
        for (int i = 0; i < n; i++) Backend.add("notifications", "userId", ME, "kind", kind, "read", false, "createdAt", NOW);
    }

    private Fragment newsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        main.findViewById(R.id.ll_menu_news).performClick();
        idle();
        Fragment news = main.getSupportFragmentManager().findFragmentByTag("news");
        assertNotNull(news);
        return news;
    }

    /** NewsDetailActivity as the Messages tab opens it, with this TAG; its window's root view. */
    private View detail(String tag) {
        return start(new Intent(app, NewsDetailActivity.class).putExtra("TAG", tag)).getWindow().getDecorView();
    }


    /** A screen to make IntentUtil's calls from (they need an Activity). */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
