/*
 * Robolectric tests that drive the main activity and the home screens against Backend, whose store
 * each test seeds before starting an activity and inspects after taps. Before every test,
 * signedInStudent starts Backend, grants permissions, adds user ME with one interest tag, logs in
 * and writes the token into PersonalHelper, so every screen opens as a signed-in student. A test
 * starts an activity, runs the main looper, clicks views and then checks started intents, toasts,
 * dialogs, the exchanges Backend recorded, and the rows in its store. Store changes come before
 * startMain because the activity sends its requests as soon as it starts.
 */
package com.sh.iwantstudy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.common.AwardRemindingActivity;
import com.sh.iwantstudy.activity.detail.SpecialDetailProActivity;
import com.sh.iwantstudy.activity.homepage.EditColumnActivity;
import com.sh.iwantstudy.activity.homepage.HomeAdvertisementActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.news.NewsDetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.topic.TopicNewDetailActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import stubserver.Exchange;
import stubserver.Json;

/** Jobs of the home area (main tabs, home feed), against the backend stand-in (stubs/server HomeHandler). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The user's id, used for the store row, the login, PersonalHelper (as a string through
     * String.valueOf) and lookups of user-scoped records such as qiandao and awardWarns.
     */
    private static final int ME = 102;
    /**
     * Must match the body of blog 501 in the store, because the tests find that post's row by this
     * exact text.
     */
    private static final String BLOG_501 = "今天练习了《小星星》，请老师点评。";
    private Application app;
    /**
     * Kept per test so expiredSessionOnTheFollowFeed can log this session out while PersonalHelper
     * still holds it.
     */
    private String token;

    @Before
    public void signedInStudent() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the activities' permission checks report granted at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        picasso();
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        // The single interest tag, id 2, is what homePageShowsTagsAndHotFeed expects as the 美术 tab
        // and what editColumnsSavesInterestTags expects first in interestTagIds.
        Backend.add("users", "id", ME, "name", "小李", "nickName", "小李", "showName", "小李", "type", "STUDY",
                "gender", "男", "phone", "13800000102",
                "interestTags", Json.arr(java.util.Collections.singletonList(Json.obj("id", 2, "name", "美术"))));
        token = Backend.login(ME);
        // The app reads its session from PersonalHelper, so the id, token, type and name must be
        // written here before any activity starts.
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小李");
        // award reminders were looked at already (the award test clears this)
        p.setUserAward("1");
    }

    // ---- jobs

    /** Main tab host: the unread badge sums the server's counters; the Messages tab lists them and clears one. */
    @Test
    public void messagesTabShowsUnreadCounts() {
        // Two likes plus one comment make the badge total 3; after the likes are opened, 3 − 2
        // leaves 1.
        unread("LIKE", 2);
        unread("COMMENT", 1);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        TextView badge = (TextView) field(main, "mTotalBadge");
        waitUntil(() -> "3".equals(text(badge)));

        // Switching tabs adds the fragment tagged "news", and it is only present once the looper
        // has run the transaction.
        main.findViewById(R.id.ll_menu_news).performClick();
        idle();
        Fragment news = main.getSupportFragmentManager().findFragmentByTag("news");
        assertNotNull(news);
        // The like row shows the 2 unread LIKE notifications seeded above.
        waitUntil(() -> "2".equals(text(news.getView().findViewById(R.id.tv_news_isgood_count))));
        news.getView().findViewById(R.id.ll_news_isgood).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("点赞", detail.getStringExtra("TAG"));
        // After the looper runs, the two likes count as read and only the comment is left in the
        // badge.
        idle();
        assertEquals("1", text(badge));
    }

    /** Deep link wyx5151://zhuanti_id=.. opens the special page over the home tab. */
    @Test
    public void deepLinkOpensSpecial() {
        // The id sits in the authority of the URI; MainActivity starts the special page for a
        // result and passes the id as a long extra.
        MainActivity main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("wyx5151://zhuanti_id=42")).setClass(app, MainActivity.class));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SpecialDetailProActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check instead of matching.
        assertEquals(42L, next.getLongExtra("contentId", 0));
        // The home fragment is still added underneath the started special page.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("homepage"));
    }

    /** Home page: tabs 热门 / 我的 / the user's tags / the common tags; the hot feed lists the server's posts. */
    @Test
    public void homePageShowsTagsAndHotFeed() {
        // Changed before startMain, since the hot feed is requested while the activity starts.
        Backend.store().get("blogs", 501).addProperty("likeCount", 50); // first in the hot feed
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View root = main.getWindow().getDecorView();
        // Both conditions are needed: the common tags' answer rebuilds the pages, so a row found
        // before that could be replaced.
        waitUntil(() -> tabsBuilt(main) && findText(root, BLOG_501) != null);
        // 美术 is the user's own tag and 音乐 comes from the common tags.
        for (String tab : new String[]{"热门", "我的", "美术", "音乐"}) assertNotNull(tab, findText(root, tab));
        assertNotNull(Backend.last("GET", "/index/blog/hot"));
        // "/users/102/userdetail".split("/") gives ["", "users", "102", "userdetail"], so index 2
        // is the requested id.
        assertEquals(String.valueOf(ME), Backend.last("GET", "/users/{id}/userdetail").path.split("/")[2]);
    }

    /** Acting on a feed item: a tap on the heart sends the praise; the server's total shows in the row. */
    @Test
    public void heartAPostInTheFeed() {
        Backend.store().get("blogs", 501).addProperty("likeCount", 50); // first in the hot feed
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View root = main.getWindow().getDecorView();
        waitUntil(() -> tabsBuilt(main) && findText(root, BLOG_501) != null);
        // Later lookups are scoped to this row, so another post's "个赞" text cannot match.
        View row = rowOf(findText(root, BLOG_501));
        assertNotNull(findText(row, "50个赞"));
        row.findViewById(R.id.rl_homepage_like).performClick();
        // The click leads to an asynchronous request, so the test waits for the exchange to be
        // recorded before reading it.
        waitUntil(() -> Backend.last("POST", "/blogs/{id}/blog_hearts") != null);
        Exchange heart = Backend.last("POST", "/blogs/{id}/blog_hearts");
        // The exchange is found by its path template, and its concrete path shows the blog id 501
        // filled in.
        assertEquals("/blogs/501/blog_hearts", heart.path);
        // The store's count goes from the seeded 50 to 51, and the row must then show the server's
        // total.
        assertEquals(51, Json.num(Backend.store().get("blogs", 501), "likeCount", 0));
        waitUntil(() -> findText(root, "51个赞") != null);
        // the author is told
        assertEquals(1, Backend.store().where("notifications",
                n -> "20002".equals(Json.str(n, "userId")) && "LIKE".equals(Json.str(n, "kind"))).size());
    }

    /** Acting on a feed item: answering a vote question reaches the server and is counted. */
    @Test
    public void answerAVoteInTheFeed() {
        // Blog 503 holds the vote; a count of 100 puts it ahead of blog 501.
        Backend.store().get("blogs", 503).addProperty("likeCount", 100); // first in the hot feed
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        View root = main.getWindow().getDecorView();
        waitUntil(() -> tabsBuilt(main) && findText(root, "钢琴") != null);
        // The tap selects the 钢琴 option; the submit button is then found by climbing from the
        // option to the ancestor that contains it.
        rowOf(findText(root, "钢琴")).performClick();
        idle();
        upTo(findText(root, "钢琴"), R.id.btn_vote_submit).findViewById(R.id.btn_vote_submit).performClick();
        waitUntil(() -> !Backend.store().list("voteAnswers").isEmpty());
        JsonObject answer = Backend.store().list("voteAnswers").get(0);
        assertEquals(String.valueOf(ME), Json.str(answer, "userId"));
        // The one selected option is sent as a one-element list of item ids.
        assertEquals("[611]", answer.get("itemIds").toString());
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A vote option tapped again is deselected, and its icon shows it off. */
    @Test
    public void voteOptionTappedTwiceShowsOff() {
        Backend.store().get("blogs", 503).addProperty("title", "乐器投票");
        // Passed as a long (503L) because a long extra is expected; an int extra would not be read
        // as one.
        Activity vote = start(new Intent(app, VoteDetailActivity.class).putExtra("id", 503L));
        View root = vote.getWindow().getDecorView();
        waitUntil(() -> findText(root, "钢琴") != null);
        // The row is looked up again before each tap, and the looper runs between taps, because
        // the list rebinds its rows after a change.
        rowOf(findText(root, "钢琴")).performClick();
        idle();
        rowOf(findText(root, "钢琴")).performClick();
        idle();
        View icon = rowOf(findText(root, "钢琴")).findViewById(R.id.iv_vote_radio);
        // Compares the resource the background drawable was created from, so the second tap must
        // leave the radio_off image.
        assertEquals(R.mipmap.radio_off, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    /** Daily sign-in from the home header: it reaches the server once and the header shows it. */
    @Test
    public void signInFromHomeHeader() {
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        // The tap waits for the sign-in status request and its handling; tapping earlier would act
        // before today's status is known.
        waitUntil(() -> Backend.last("GET", "/users/{id}/qiandao/info") != null);
        idle();
        main.findViewById(R.id.ll_homesignup_sign).performClick();
        waitUntil(() -> !Backend.store().findAll("qiandao", "userId", ME).isEmpty());
        // The stored date is LocalDate.toString, the ISO yyyy-MM-dd form of today.
        assertEquals(LocalDate.now().toString(), Json.str(Backend.store().findAll("qiandao", "userId", ME).get(0), "date"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homepage");
        // The fragment's flag turns true only after the server's sign-in answer is handled.
        waitUntil(() -> Boolean.TRUE.equals(field(home, "isIfQianDaoToday")));
    }

    /** Award reminders: a new award opens the reminder screen, which shows it; the server shows it once. */
    @Test
    public void awardReminderIsShownOnce() {
        // Clears the "1" set in signedInStudent so the app looks for award reminders again.
        PersonalHelper.getInstance(app).setUserAward("");
        Backend.add("awardWarns", "userId", ME, "title", "恭喜晋级", "content", "您已晋级春季朗诵比赛复赛", "type", "JJ", "evaluateId", 7);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        // peek leaves the intent in the queue, so the next call can still take it.
        waitUntil(() -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && AwardRemindingActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Robolectric only records started intents, so the reminder screen is built here from the
        // intent MainActivity sent.
        Activity award = start(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> findText(award.getWindow().getDecorView(), "恭喜晋级") != null);
        assertFalse(PersonalHelper.getInstance(app).getUserAward().isEmpty());
        // The warned field is read as a string; a missing value parses to false and fails the
        // check.
        assertTrue(Boolean.parseBoolean(Json.str(Backend.store().findAll("awardWarns", "userId", ME).get(0), "warned")));
    }

    /** Customise home columns: the "more" arrow opens the editor; the chosen tags are saved to the profile. */
    @Test
    public void editColumnsSavesInterestTags() {
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        // Tapping more is only useful once the tag tabs exist.
        waitUntil(() -> findText(main.getWindow().getDecorView(), "美术") != null);
        main.findViewById(R.id.iv_homepege_more).performClick();
        // Advances the clock 200 ms so work posted with a delay behind the arrow animation gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the arrow turns first
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditColumnActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = start(edit);
        View root = editor.getWindow().getDecorView();
        waitUntil(() -> findText(root, "钢琴") != null);
        // Selecting 钢琴 adds it to the chosen tags; the right title button then saves.
        findText(root, "钢琴").performClick();
        idle();
        editor.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(editor::isFinishing);
        JsonObject me = Backend.store().get("users", ME);
        // The existing tag 2 stays first and the chosen 钢琴, id 11, is appended, which is why
        // interestTags index 1 is 钢琴.
        assertEquals("[2,11]", me.get("interestTagIds").toString());
        assertEquals("钢琴", Json.str(me.getAsJsonArray("interestTags").get(1).getAsJsonObject(), "name"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(2, shadowOf(editor).getResultIntent().getIntExtra("chooseId", 0));
    }

    /** Boot advertisement: the BOOT banner opens the ad screen; a tap reports the open and follows the banner. */
    @Test
    public void bootAdIsShownAndOpensItsTarget() {
        // targetId is a string in the store, while the topic screen gets it as the long 701.
        Backend.add("adverts", "id", 901, "position", "BOOT", "title", "每日一练", "mediaUrl", "http://cdn.lessonhub.example/boot.jpg",
                "target", "TOPIC_LIST", "targetId", "701");
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        waitUntil(() -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && HomeAdvertisementActivity.class.getName().equals(i.getComponent().getClassName());
        });
        Activity ad = start(shadowOf(main).getNextStartedActivity());
        ad.findViewById(R.id.iv_home_advertisement_fill).performClick();
        // The tap starts the topic screen at once; the report of the open reaches the store
        // asynchronously, hence the wait below.
        Intent topic = shadowOf(ad).getNextStartedActivity();
        assertEquals(TopicNewDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(701L, topic.getLongExtra("topicId", 0));
        waitUntil(() -> !Backend.store().list("adOpens").isEmpty());
        assertEquals(901, Json.num(Backend.store().list("adOpens").get(0), "adId", 0));
    }

    // ---- rules the jobs rest on

    /** A deep link for another account asks before re-login; the same account logs in again, then opens the target. */
    @Test
    public void deepLinkChecksTheAccount() {
        // userid 999 is not ME, so a dialog asks before re-login and no screen is started.
        MainActivity other = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("wyx5151://evaluate_id=7&userid=999")).setClass(app, MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "当前操作账号与登录账号不符，是否重新登录？"));
        assertNull(shadowOf(other).getNextStartedActivity());

        // Even for the same account a login screen is started first, flagged justLogin.
        MainActivity main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("wyx5151://evaluate_id=7&userid=" + ME)).setClass(app, MainActivity.class));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserInterfaceActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("justLogin", false));
        // Delivering RESULT_OK to MainActivity lets it go on to the match screen for evaluate_id
        // 7.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent match = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MatchDetailVersion2Activity.class.getName(), match.getComponent().getClassName());
        assertEquals(7L, match.getLongExtra("evaluateId", 0));
    }

    /** Signed in already today: the header tap only says so and sends nothing. */
    @Test
    public void signInOncePerDay() {
        // Seeded before start so the status request already reports today as done.
        Backend.add("qiandao", "userId", ME, "date", LocalDate.now().toString());
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homepage");
        waitUntil(() -> Boolean.TRUE.equals(field(home, "isIfQianDaoToday")));
        main.findViewById(R.id.ll_homesignup_sign).performClick();
        idle();
        assertEquals("今日已完成签到！", ShadowToast.getTextOfLatestToast());
        // No POST /qiandao is recorded, so the tap sent nothing.
        assertNull(Backend.last("POST", "/qiandao"));
    }

    /** The column editor refuses to save an empty choice. */
    @Test
    public void editColumnsNeedsOneTag() {
        // An empty list of tags is passed, so saving has no choice to send.
        Activity editor = start(new Intent(app, EditColumnActivity.class).putExtra("interestTags", new java.util.ArrayList<>()));
        editor.findViewById(R.id.btn_com_title_right).performClick();
        idle();
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        // No profile update was sent to /userdetails/my.
        assertNull(Backend.last("POST", "/userdetails/my"));
    }

    /** An expired session (code 1444) on the home feed shows the re-login dialog. */
    @Test
    public void expiredSessionOnTheFollowFeed() {
        // PersonalHelper keeps the old token, so the app's requests now use a session the server
        // no longer accepts.
        Backend.store().logout(token);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        // The follow feed request comes first; the dialog follows its answer.
        waitUntil(() -> Backend.last("GET", "/index/blog/follow") != null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)) != null);
        assertNotNull(main);
    }

    // ---- helpers

    private void unread(String kind, int n) {
        // Adds n separate unread rows of one kind, one per loop pass.
        for (int i = 0; i < n; i++) Backend.add("notifications", "userId", ME, "kind", kind, "read", false);
    }

    private static MainActivity startMain(Intent intent) {
        // setup runs the lifecycle through resume; the looper is then run so work posted during
        // start is done before the caller looks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** The home tabs are complete: the common tags' answer rebuilds the tab pages, whose feeds then load anew. */
    private static boolean tabsBuilt(MainActivity main) {
        // 音乐 comes only from the common tags, so seeing it in the indicator means the rebuild has
        // happened.
        return findText(main.findViewById(R.id.siv_moretab_indicator), "音乐") != null;
    }

    /** The RecyclerView item that holds this view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // If v is not inside a RecyclerView, the climb reaches a parent that is not a View and the
        // cast throws.
        return v;
    }
}
