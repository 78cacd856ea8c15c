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
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.ConversationActivity;
import com.sh.iwantstudy.activity.common.RongYunRecyclerAdapter;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.rong.imkit.RongIM;
import stubserver.Json;
import stubserver.Store;

/**
 * Jobs of the news area (Messages tab counters, notification lists, IM chats) against the backend
 * stand-in (stubs/server NewsHandler, HomeHandler). The IM service (Rong) is not rebuilt: its
 * stand-in connects the token the backend stand-in hands out to no service and keeps what this
 * client sends, in its conversations (nothing arrives); the app's conversation screen shows the chat
 * it opens.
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
        picasso();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        LiveHelper.getInstance(app).clear(); // a static helper: keeps the last test's live otherwise
        RongIM.getInstance().disconnect(); // a process-wide client: stays connected from the last test otherwise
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

    /** Messages tab: each row shows the server's unread count of its kind; below them the IM conversations (none here). */
    @Test
    public void messagesTabShowsUnreadCounts() {
        unread("SYS", 1);
        unread("COMMENT", 2);
        unread("LIKE", 3);
        unread("VISITOR", 4);
        unread("REPLY", 5);
        Fragment news = openTab(R.id.ll_menu_news, "news");
        await(() -> "5".equals(text(news.getView().findViewById(R.id.tv_news_reply_count))));
        assertEquals("1", text(news.getView().findViewById(R.id.tv_news_sysbroad_count)));
        assertEquals("2", text(news.getView().findViewById(R.id.tv_news_syscomment_count)));
        assertEquals("3", text(news.getView().findViewById(R.id.tv_news_isgood_count)));
        assertEquals("4", text(news.getView().findViewById(R.id.tv_news_visitor_count)));
        RecyclerView conversations = news.getView().findViewById(R.id.xrv_news_conversation);
        assertEquals(View.VISIBLE, conversations.getVisibility());
        assertNotNull(conversations.getAdapter());
        assertEquals(0, ((RongYunRecyclerAdapter) field(news, "rongYunRecyclerAdapter")).getItemCount());
    }

    /** 评论 opens the comments on my posts; opening them marks them read on the server. */
    @Test
    public void commentsOnMyPostsAreListed() {
        Backend.add("blogs", "id", 72001, "userNumber", ME, "type", "StudyNomal", "text", "我的钢琴练习", "createdAt", NOW);
        Backend.add("blogComments", "blogId", 72001, "userId", TEACHER, "text", "节奏很稳，继续加油", "createdAt", NOW);
        unread("COMMENT", 1);
        Fragment news = openTab(R.id.ll_menu_news, "news");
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

    /** 评论: each voice comment shows the length of its own clip. */
    @Test
    public void voiceCommentsShowTheirOwnLength() {
        String[] clips = {"https://cdn.example/voice/72011.mp3", "https://cdn.example/voice/72012.mp3"};
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clips[0]), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clips[1]), new ShadowMediaPlayer.MediaInfo(7000, 0));
        Backend.add("blogs", "id", 72003, "userNumber", ME, "type", "StudyNomal", "text", "我的钢琴练习", "createdAt", NOW);
        Backend.add("blogComments", "blogId", 72003, "userId", TEACHER, "medias", Arrays.asList(Json.obj("type", "VOICE", "url", clips[0])), "createdAt", NOW);
        Backend.add("blogComments", "blogId", 72003, "userId", FAN, "medias", Arrays.asList(Json.obj("type", "VOICE", "url", clips[1])), "createdAt", NOW);
        View root = detail("评论");
        await(() -> findText(root, "小陈") != null && findText(root, "李老师") != null);
        await(() -> "3″".equals(text(upTo(findText(root, "李老师"), R.id.tv_voiceleft_time).findViewById(R.id.tv_voiceleft_time)))
                && "7″".equals(text(upTo(findText(root, "小陈"), R.id.tv_voiceleft_time).findViewById(R.id.tv_voiceleft_time))));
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

    /** A competition group page's chat link: the server makes / joins the group, the IM conversation screen opens for it. */
    @Test
    public void groupChatOfACompetition() {
        Activity group = start(new Intent(app, MatchGroupActivity.class).putExtra("evaluateGroupId", 6301L));
        WebView page = (WebView) findType(group.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.learnapp.example/catch/contest/somechat?contestid=6100");
        Activity jump = start(shadowOf(group).getNextStartedActivity());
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
        assertNotNull(findText(conversation(chat).getWindow().getDecorView(), "少儿声乐大赛"));
    }

    /**
     * Mine → 联系客服: the IM token is fetched for the user, and the chat with the service account opens;
     * a line sent there shows in it and, on the Messages tab, as that chat's row, which opens it again.
     */
    @Test
    public void customerServiceOpensChat() {
        PersonalHelper.getInstance(app).setRongImToken(""); // none yet
        Fragment mine = openTab(R.id.ll_menu_mine, "mine");
        clickMineItem(mine, "联系客服");
        await(() -> shadowOf(mine.getActivity()).peekNextStartedActivity() != null);
        Activity jump = start(shadowOf(mine.getActivity()).getNextStartedActivity());
        await(() -> shadowOf(jump).peekNextStartedActivity() != null);
        assertEquals("/users/" + ME + "/IMToken", Backend.last("GET", "/users/{id}/IMToken").path);
        Intent chat = shadowOf(jump).getNextStartedActivity();
        assertEquals("/conversation/private", chat.getData().getPath());
        assertEquals("9000", chat.getData().getQueryParameter("targetId"));
        View root = conversation(chat).getWindow().getDecorView();
        assertNotNull(findText(root, "我要学客服"));
        ((EditText) findType(root, EditText.class)).setText("你好");
        findText(root, "发送").performClick();
        await(() -> findText(findType(root, ListView.class), "你好") != null);

        Fragment news = openTab(R.id.ll_menu_news, "news");
        RecyclerView conversations = news.getView().findViewById(R.id.xrv_news_conversation);
        await(() -> findText(conversations, "我要学客服") != null);
        assertEquals(1, ((RongYunRecyclerAdapter) field(news, "rongYunRecyclerAdapter")).getItemCount());
        View row = findText(conversations, "我要学客服");
        while (row.getParent() != conversations) row = (View) row.getParent();
        assertEquals("你好", text(row.findViewById(R.id.tv_ry_content)));
        row.performClick();
        Intent again = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals("9000", again.getData().getQueryParameter("targetId"));
        View reopened = conversation(again).getWindow().getDecorView();
        await(() -> findText(findType(reopened, ListView.class), "你好") != null);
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

    /** Private chat with a stored IM token the IM service can't take: the user is told, the token is dropped. */
    @Test
    public void privateChatWithUnusableImTokenFails() {
        PersonalHelper.getInstance(app).setRongImToken("token-of-another-im-account");
        Activity from = caller();
        IntentUtil.getInstance().intentToChatPrivate(from, "9000", "我要学客服");
        Activity jump = start(shadowOf(from).getNextStartedActivity());
        await(() -> "连接失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(jump).getNextStartedActivity());
        assertEquals("", PersonalHelper.getInstance(app).getRongImToken());
    }

    // ---- helpers

    private void unread(String kind, int n) {
        for (int i = 0; i < n; i++) Backend.add("notifications", "userId", ME, "kind", kind, "read", false, "createdAt", NOW);
    }

    /** The screen the system picks for the chat URI the app starts (by the manifest's intent filters), started. */
    private Activity conversation(Intent chat) {
        ResolveInfo screen = app.getPackageManager().resolveActivity(chat, 0);
        assertNotNull("no screen for " + chat.getData(), screen);
        Activity conversation = start(new Intent(chat).setClassName(app, screen.activityInfo.name));
        assertEquals(ConversationActivity.class, conversation.getClass());
        return conversation;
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
