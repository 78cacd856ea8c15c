package com.sh.iwantstudy.core;

import static org.junit.Assert.assertEquals;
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
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.newmatch.MatchNewsActivity;
import com.sh.iwantstudy.activity.newmatch.WorkRankActivity;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Exchange;
import stubserver.Json;

/**
 * The core's rules the jobs rest on (envelope and its error path, session expiry, common request
 * parameters and header) and its own jobs (banner-open report, share points, media preview), against
 * the backend stand-in (no core routes of its own: AccountHandler's helps, HomeHandler's /Ad, news and
 * work votes, MatchHandler's ranks and visits, PostHandler's posts, MineHandler's points).
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private static final int ME = 90001;
    private Application app;
    private String token;

    @Before
    public void signedInStudent() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        picasso();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Backend.add("users", "id", ME, "name", "小周", "nickName", "小周", "showName", "小周", "type", "STUDY");
        token = Backend.login(ME);
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小周");
    }

    // ---- rules

    /** Envelope, Retrofit screen: a vote the server refuses ({code 400, message}) shows the server's message. */
    @Test
    public void refusedVoteShowsTheServersMessage() {
        Backend.add("workVotes", "blogId", 6201, "userId", ME); // voted for it already
        Activity rank = start(rankIntent());
        View row = waitForText(rank, "小红"); // the author of 6201
        upTo(row, R.id.iv_homepage_vote).findViewById(R.id.iv_homepage_vote).performClick();
        waitUntil(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6201, Json.num(Backend.last("POST", "/index/blog/work/vote").json(), "blogId", 0));
        assertEquals(1, Backend.store().findAll("workVotes", "userId", ME).size());
    }

    /**
     * Envelope, old-MVP screen (only the text reaches the view): the points rules page shows the
     * server's message when it has none; its request carries the common parameters and the msg header.
     */
    @Test
    public void oldScreenShowsTheErrorTextAndRequestsCarryCommonParams() {
        Backend.store().remove("helps", h -> "JFGZ".equals(Json.str(h, "key")));
        start(new Intent(app, AgreementActivity.class).putExtra("TAG", "积分规则")); // as MineScoreFragment opens it
        waitUntil(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));

        Exchange help = Backend.last("GET", "/helps/keys/{key}");
        assertEquals("platform=ANDROID&version=2.9.5", help.rawQuery); // ContanctParamsUtil.genAdditionUrl
        // SeniorBaseModel's msg header; DES3 with the placeholder key leaves it plain text
        String msg = help.header("msg");
        assertTrue(msg, msg.startsWith("token=" + token + "&platform=ANDROID&version=2.9.5&timestamp="));
        assertTrue(msg, msg.endsWith("&apptype=wyx"));
        assertEquals(token, help.clientInfo().get("token"));
    }

    /** Code 1444: the base screen's dialog; confirming clears the stored user and opens the login screen. */
    @Test
    public void expiredSessionLeadsToLogin() {
        Backend.store().logout(token);
        Activity rank = start(rankIntent());
        // The rank page's loading dialog may show first; wait for the session dialog itself.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)));

        dialog.findViewById(R.id.btn_dialog_confir).performClick();
        idle();
        assertEquals("", PersonalHelper.getInstance(app).getUserToken());
        assertEquals("", PersonalHelper.getInstance(app).getUserId());
        assertTrue(rank.isFinishing());
        Intent login = shadowOf(rank).getNextStartedActivity();
        assertEquals(UserInterfaceActivity.class.getName(), login.getComponent().getClassName());
    }

    // ---- jobs

    /**
     * Banner to a news item: the open is reported (POST /Ad/{id}/save with the token and the common
     * parameters), the news opens, and its page reports the visit; a banner to news the server lacks opens nothing.
     */
    @Test
    public void newsBannerReportsTheOpenAndShowsTheNews() {
        Backend.add("evaluateNews", "id", 9101, "type", "NEW", "title", "春季朗诵比赛开赛", "content", "<p>比赛开始了</p>");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentUtil.getInstance().intentToAdDetail(host, banner(9001, "NEW_LIST", "9101"));
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent news = shadowOf(host).getNextStartedActivity();
        assertEquals(MatchNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("春季朗诵比赛开赛", news.getStringExtra("Title"));
        assertEquals("<p>比赛开始了</p>", news.getStringExtra("Content"));

        waitUntil(() -> Backend.last("POST", "/Ad/{id}/save") != null); // the report is sent beside the news request
        Exchange open = Backend.last("POST", "/Ad/{id}/save");
        assertEquals("/Ad/9001/save", open.path);
        assertEquals(token, open.query("token"));
        assertEquals("ANDROID", open.query("platform"));
        assertEquals("2.9.5", open.query("version"));
        assertEquals(String.valueOf(ME), Json.str(Backend.store().list("adOpens").get(0), "userId"));

        start(news);
        waitUntil(() -> !Backend.store().list("visits").isEmpty());
        JsonObject visit = Backend.store().list("visits").get(0);
        assertEquals(MatchNewsActivity.class.getName(), Json.str(visit, "pageName"));
        assertEquals("NEW", Json.str(visit.getAsJsonObject("params"), "mType"));

        IntentUtil.getInstance().intentToAdDetail(host, banner(9002, "NEW_LIST", "9199"));
        waitUntil(() -> Backend.last("GET", "/evaluate/new/findById") != null
                && "9199".equals(Backend.last("GET", "/evaluate/new/findById").query("newId")));
        idleFor(300);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** Banner to a user's homepage that has no user id: the open is reported and nothing opens. */
    @Test
    public void userBannerWithoutTargetOpensNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerBean banner = banner(9003, "USER", null);
        banner.setTargetType("0");
        IntentUtil.getInstance().intentToAdDetail(host, banner);
        waitUntil(() -> Backend.last("POST", "/Ad/{id}/save") != null);
        assertEquals("/Ad/9003/save", Backend.last("POST", "/Ad/{id}/save").path);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** A banner to the post editor, tapped outside the main screen, opens the editor for a result. */
    @Test
    public void postBannerOpensTheEditor() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentUtil.getInstance().intentToAdDetail(host, banner(9004, "POST", null));
        Intent editor = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ReleasePostProActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("fromHomepage", editor.getStringExtra("FROM"));
    }

    /**
     * Share on publishing: the post goes out, then the share to Weibo; the share SDK reports a
     * cancel, so no points are asked for (POST /points/me/{type} follows only a finished share) and
     * the screen closes as after a plain post.
     */
    @Test
    public void cancelledShareOnPublishAwardsNoPoints() {
        Activity editor = start(new Intent(app, ReleasePostProActivity.class).putExtra("FROM", "fromHomepage"));
        ((EditText) editor.findViewById(R.id.et_postpro_content)).setText("今天学会了《送别》");
        editor.findViewById(R.id.rb_postpro_weibo).performClick();
        editor.findViewById(R.id.ll_com_step1).performClick();
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("SINA", next.getStringExtra("ShareType"));
        Activity type = start(next);
        click(type, "音乐");
        click(type, "钢琴");
        type.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(type::isFinishing);
        assertEquals(1, Backend.store().findAll("blogs", "text", "今天学会了《送别》").size());
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        idleFor(300);
        assertNull(Backend.last("POST", "/points/me/{type}"));
        assertTrue(Backend.store().findAll("points", "userId", ME).isEmpty());
    }

    /** Full-screen preview of a post's pictures: it opens at the tapped one and counts along as the user swipes. */
    @Test
    public void mediaPreviewFollowsTheSwipe() {
        List<MediasBean> medias = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            MediasBean m = new MediasBean();
            m.setUrl("http://cdn.lessonhub.example/pic" + i + ".jpg");
            m.setType("image");
            medias.add(m);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentUtil.getInstance().intentToMediaPreview(host, 1, medias);
        Activity preview = start(shadowOf(host).getNextStartedActivity());
        TextView hint = preview.findViewById(R.id.tv_picpreview_hint);
        assertEquals("2/3", hint.getText().toString());
        ((ViewPager) preview.findViewById(R.id.vp_picpreview_fixed)).setCurrentItem(2, false);
        idle();
        assertEquals("3/3", hint.getText().toString());
    }

    // ---- helpers

    /** The works ranking of competition 6101, as the competition page's H5 link opens it. */
    private Intent rankIntent() {
        return new Intent(app, WorkRankActivity.class).putExtra("evaluateId", 6101L);
    }

    private static BannerBean banner(long id, String target, String targetId) {
        BannerBean b = new BannerBean();
        b.setId(id);
        b.setTarget(target);
        b.setTargetId(targetId);
        return b;
    }

    private static void click(Activity a, String label) {
        waitForText(a, label).performClick();
        idle();
    }

    private static View waitForText(Activity a, String label) {
        waitUntil(() -> findText(a.getWindow().getDecorView(), label) != null);
        return findText(a.getWindow().getDecorView(), label);
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
