/*
 * Runs the app's live screens under Robolectric against Backend and checks both what the screens
 * show and what reached the server. Each test seeds Backend's store and signs a user in through
 * PersonalHelper. It then starts a screen from an intent captured with shadowOf, uses await or
 * idle until asynchronous work lands, and asserts on views and on the requests or records Backend
 * kept. setUp resets process-wide state (LiveHelper, the RongIM connection, Clicks, the two
 * shadows' static fields), so no test depends on the one before it. ShadowPlayer and ShadowPusher
 * replace the native video classes and only record the URL they were handed.
 */
package com.sh.iwantstudy.live;

import com.sh.iwantstudy.Clicks;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.live.LivePlayActivity;
import com.sh.iwantstudy.activity.live.LivePushActivity;
import com.sh.iwantstudy.activity.publish.ReleaseApplyActivity;
import com.sh.iwantstudy.activity.publish.ReleaseApplyRulesActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import stubserver.Json;
import stubserver.Store;

/**
 * Jobs of the live area (watching a live, an org starting one, an org applying to publish) against
 * the backend stand-in (stubs/server LiveHandler). The seed has org 8001 (星光艺术培训, seed/homepage)
 * broadcasting live 1 (seed/live). Video (LiteAV) and chat (Rong IM) are not rebuilt services: LiteAV's
 * player and pusher need its native (Android ARM) libraries, so here they are shadows that keep the URL
 * they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.rtmp", shadows = {LiveTest.ShadowPlayer.class, LiveTest.ShadowPusher.class})
public class LiveTest {
    // VIEWER is added to users in setUp, while ORG is read from the seeded users, so ORG must
    // match the seeded org's id; members and the follow check filter on these same ids.
    private static final int VIEWER = 7101, ORG = 8001;
    private Application app;

    @Before
    public void setUp() {
        // Backend.start has to run before the add and get calls below, since they act on the store
        // it serves.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        picasso();
        // These permissions are granted up front, so any check of them in the screens under test
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        LiveHelper.getInstance(app).clear(); // a static helper: keeps the last test's live otherwise
        RongIM.getInstance().disconnect(); // a process-wide client: stays connected from the last test otherwise
        Clicks.reset();
        // The shadows keep their URL in static fields that outlive a test, so they are cleared
        // here; otherwise an assertion could pass on a URL recorded by an earlier test.
        ShadowPlayer.playing = null;
        ShadowPusher.pushing = null;
        // The viewer is added for every test, with type STUDY, the same type signIn gives it.
        Backend.add("users", "id", VIEWER, "name", "小周", "nickName", "小周", "showName", "小周", "type", "STUDY");
        // watchLiveFromDeepLink looks for this autograph in the live room's header.
        Backend.store().get("users", ORG).addProperty("autograph", "专注少儿艺术教育");
    }

    // ---- jobs

    /** Deep link watchlive_id: the live room shows its host; following the host and leaving reach the server. */
    @Test
    public void watchLiveFromDeepLink() {
        signIn(VIEWER, "STUDY", "小周");
        // The deep link carries the org id (8001), not the live id; MainActivity is expected to
        // turn it into a play screen started for result.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wyx5151://watchlive_id=" + ORG)).setClass(app, MainActivity.class)).setup().get();
        // idle lets the work MainActivity posted run before the started intent is read.
        idle();
        Intent watch = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LivePlayActivity.class.getName(), watch.getComponent().getClassName());

        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, watch).setup().get();
        View root = play.getWindow().getDecorView();
        // Host details arrive asynchronously from the server, so the test waits for the name
        // before it checks the rest of the header.
        await(() -> findText(root, "星光艺术培训") != null);
        assertNotNull(findText(root, "专注少儿艺术教育"));
        assertEquals("rtmp://play.lessonhub.example/live/1", ShadowPlayer.playing);
        // playLive is asked with the org id as its number parameter, which is why this compares
        // against ORG rather than live 1.
        assertEquals(String.valueOf(ORG), Backend.last("GET", "/live/broadcase/playLive").query("number"));

        root.findViewById(R.id.iv_find_org_follow).performClick();
        // The follow is written asynchronously, so the test polls the store for a record from
        // VIEWER to ORG.
        await(() -> !Backend.store().where("follows", f -> Store.eq(f.get("userId"), VIEWER) && Store.eq(f.get("friendId"), ORG)).isEmpty());

        // Entering the room adds VIEWER to group 1 in imGroupMembers; leaving must send a quit for
        // group 1 and remove that record again.
        assertFalse(members(1).isEmpty());
        play.onBackPressed();
        await(play::isFinishing);
        assertEquals("1", Json.str(Backend.last("POST", "/im/group/quit").json(), "groupId"));
        assertTrue(members(1).isEmpty());
    }

    /** In a live room, a line typed into the chat and sent with Enter shows in the room's chat list. */
    @Test
    public void chatLineShowsInLiveRoom() {
        signIn(VIEWER, "STUDY", "小周");
        Activity from = caller();
        IntentUtil.getInstance().intentToPlayLive(from, String.valueOf(ORG));
        View chat = start(shadowOf(from).getNextStartedActivity()).findViewById(R.id.fl_live_chat_container);
        EditText input = chat.findViewById(R.id.et_live_chat_input);
        await(input::isFocusable); // the room's chat group is joined
        input.setText("老师好");
        // Only the ACTION_DOWN event of Enter is dispatched; that is enough for the line to be
        // sent and shown.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> findText(chat.findViewById(R.id.lv_live_chat), "老师好") != null);
    }

    /** A live room left: its chat panel takes no line of the room entered next. */
    @Test
    public void leftRoomChatTakesNoLaterLines() {
        signIn(VIEWER, "STUDY", "小周");
        Activity from = caller();
        IntentUtil.getInstance().intentToPlayLive(from, String.valueOf(ORG));
        Intent watch = shadowOf(from).getNextStartedActivity();
        // The first room is kept as a controller so that it can be taken through pause, stop and
        // destroy explicitly, like a user leaving it.
        ActivityController<LivePlayActivity> first = Robolectric.buildActivity(LivePlayActivity.class, watch).setup();
        // The first room's chat list is captured before the room is destroyed, so it can still be
        // inspected once the second room is running.
        ListView left = first.get().findViewById(R.id.fl_live_chat_container).findViewById(R.id.lv_live_chat);
        await(() -> first.get().findViewById(R.id.et_live_chat_input).isFocusable());
        first.pause().stop().destroy();
        View chat = start(watch).findViewById(R.id.fl_live_chat_container);
        EditText input = chat.findViewById(R.id.et_live_chat_input);
        await(input::isFocusable);
        input.setText("老师好");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> findText(chat.findViewById(R.id.lv_live_chat), "老师好") != null);
        // The line is already shown in the second room, so an empty adapter here proves the
        // destroyed room no longer receives that room's messages.
        assertEquals(0, left.getAdapter().getCount());
    }

    /** An org with the live right: publish tab -> 发布直播 -> title and cover -> the push screen of the new live. */
    @Test
    public void orgStartsLiveFromPublishTab() throws Exception {
        // The org is given the live right and the seeded live 1 is closed before the flow starts;
        // the new live then becomes ORG's second record in lives.
        Backend.store().get("users", ORG).addProperty("liveBroadcast", true);
        Backend.store().get("lives", 1).addProperty("state", "CLOSED");
        signIn(ORG, "ORG", "星光艺术培训");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        main.findViewById(R.id.ll_menu_tongji).performClick();
        // The click on the publish tab opens a popup, and getLatestPopupWindow returns the one
        // just shown.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_org_release_live).performClick();
        Intent rulesIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("发布直播", rulesIntent.getStringExtra("Title"));

        ReleaseApplyRulesActivity rules = (ReleaseApplyRulesActivity) start(rulesIntent);
        TextView button = (TextView) rules.findViewById(R.id.tv_release_apply);
        // The label is set asynchronously; liveWithoutRightShowsRules shows the same button
        // reading 申请发布直播 when the org lacks the right.
        await(() -> "开始直播".equals(text(button)));
        ((EditText) rules.findViewById(R.id.et_live_title)).setText("周末钢琴课");
        // takeSuccess is fed the picture directly, instead of going through the camera or gallery
        // screens.
        rules.takeSuccess(picked(picture("cover.jpg"))); // the picture the camera / gallery would give
        button.performClick();
        // the cover goes to the storage (Qiniu's upload, stubs/server QiniuHandler), then the live starts
        await(() -> shadowOf(rules).peekNextStartedActivity() != null);

        // get(1) relies on findAll returning the seeded live first and the new live second.
        JsonObject live = Backend.store().findAll("lives", "userId", ORG).get(1);
        assertEquals("周末钢琴课", Json.str(live, "title"));
        assertEquals("LIVE", Json.str(live, "state"));
        Intent push = shadowOf(rules).getNextStartedActivity();
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(Json.num(live, "id", 0), push.getLongExtra("id", 0));
        // The stored pic URL minus its CDN prefix is the storage key, which locates the uploaded
        // file's record; 4 is the byte size the test expects of the picture made from cover.jpg.
        String key = Json.str(live, "pic").substring("http://cdn.lessonhub.example/".length());
        assertEquals(4, Json.num(Backend.store().find("qiniuFiles", "key", key), "size", 0));
        assertEquals(Json.str(live, "livePushUrl"), push.getStringExtra("livePushUrl"));
        // The chat group name is the prefix plus the live id; for example, live id 2 would give
        // ZhiBoGroup:2.
        assertEquals("ZhiBoGroup:" + Json.num(live, "id", 0), push.getStringExtra("chatGroup"));
        assertTrue(rules.isFinishing());
    }

    /** Publish rules of a match -> apply: the application reaches the server and is confirmed. */
    @Test
    public void orgAppliesToPublishMatch() {
        signIn(ORG, "ORG", "星光艺术培训");
        Activity from = caller();
        IntentUtil.getInstance().intentToReleaseApplyRules(from, "发布比赛");
        ReleaseApplyRulesActivity rules = (ReleaseApplyRulesActivity) start(shadowOf(from).getNextStartedActivity());
        await(() -> Backend.last("GET", "/helps/keys/{key}") != null);
        // The help key requested depends on the title the rules screen was opened with; compare
        // FBZBGZ for 发布直播 in liveWithoutRightShowsRules.
        assertEquals("/helps/keys/FBBSGZ", Backend.last("GET", "/helps/keys/{key}").path);
        rules.findViewById(R.id.tv_release_apply).performClick();
        // The application screen is started for result, so it is read with
        // getNextStartedActivityForResult.
        Activity apply = start(shadowOf(rules).getNextStartedActivityForResult().intent);
        assertTrue(apply instanceof ReleaseApplyActivity);

        type(apply, R.id.et_ra_name, "张校长");
        type(apply, R.id.et_ra_phone, "13900008001");
        type(apply, R.id.et_ra_title, "星光杯少儿钢琴大赛");
        type(apply, R.id.et_ra_detail, "面向6到12岁学员");
        type(apply, R.id.et_ra_host, "星光艺术培训");
        type(apply, R.id.et_ra_area, "上海");
        type(apply, R.id.et_ra_start_time, "2024-07-01");
        type(apply, R.id.et_ra_end_time, "2024-07-31");
        type(apply, R.id.et_ra_scale, "200人");
        apply.findViewById(R.id.fl_ra_apply).performClick();
        // The dialog must both exist and contain the confirmation text, since another dialog could
        // be the latest one while the request is still in flight.
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布比赛申请提交成功！运营人员将在2个工作日左右联系您。") != null);

        // The stored application keeps type BS for a match, carries the typed title as
        // evaluateName, and starts in state WAIT.
        JsonObject stored = Backend.store().find("releaseApplies", "userId", ORG);
        assertEquals("BS", Json.str(stored, "type"));
        assertEquals("星光杯少儿钢琴大赛", Json.str(stored, "evaluateName"));
        assertEquals("上海", Json.str(stored, "area"));
        assertEquals("WAIT", Json.str(stored, "state"));
    }

    // ---- rules the jobs rest on

    /** A required field left empty: nothing is sent. */
    @Test
    public void applicationWithEmptyPhoneIsNotSent() {
        signIn(ORG, "ORG", "星光艺术培训");
        // The application screen is opened directly with a Title extra, skipping the rules screen;
        // the phone field is never filled.
        Activity apply = start(new Intent(app, ReleaseApplyActivity.class).putExtra("Title", "发布直播"));
        type(apply, R.id.et_ra_name, "张校长");
        type(apply, R.id.et_ra_title, "周末公开课");
        type(apply, R.id.et_ra_detail, "钢琴入门");
        apply.findViewById(R.id.fl_ra_apply).performClick();
        // idle lets the toast posted by the click appear before it is read.
        idle();
        assertEquals("请完善申请信息", ShadowToast.getTextOfLatestToast());
        // A null here means the screen never sent an application.
        assertNull(Backend.last("POST", "/account/releaseApply"));
    }

    /** Without the live right the live page shows its rules and leads to the application. */
    @Test
    public void liveWithoutRightShowsRules() {
        signIn(ORG, "ORG", "星光艺术培训");
        ReleaseApplyRulesActivity rules = (ReleaseApplyRulesActivity) start(
                new Intent(app, ReleaseApplyRulesActivity.class).putExtra("Title", "发布直播"));
        await(() -> "申请发布直播".equals(text(rules.findViewById(R.id.tv_release_apply))));
        await(() -> Backend.last("GET", "/helps/keys/{key}") != null);
        assertEquals("/helps/keys/FBZBGZ", Backend.last("GET", "/helps/keys/{key}").path);
        rules.findViewById(R.id.tv_release_apply).performClick();
        Intent apply = shadowOf(rules).getNextStartedActivityForResult().intent;
        assertEquals(ReleaseApplyActivity.class.getName(), apply.getComponent().getClassName());
    }

    /** A live that has ended: the viewer is asked to leave, nothing is played. */
    @Test
    public void endedLiveAsksToLeave() {
        signIn(VIEWER, "STUDY", "小周");
        // The live is closed before the room is entered, so the play screen finds it ended right
        // away.
        Backend.store().get("lives", 1).addProperty("state", "CLOSED");
        Activity from = caller();
        IntentUtil.getInstance().intentToPlayLive(from, String.valueOf(ORG));
        start(shadowOf(from).getNextStartedActivity());
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前直播已结束，是否退出？") != null);
        // No playLive request was made, which shows the screen stopped at the ended state before
        // asking for the stream.
        assertNull(Backend.last("GET", "/live/broadcase/playLive"));
    }

    /** The host closes the live: the chat group is left and the live is closed on the server. */
    @Test
    public void hostClosesLive() {
        signIn(ORG, "ORG", "星光艺术培训");
        JsonObject live = Backend.store().get("lives", 1);
        Activity from = caller();
        // The push screen receives the seeded live's own values, so the pusher URL asserted next
        // is the seed's push URL.
        IntentUtil.getInstance().intentToBeginLive(from, 1, Json.str(live, "title"), Json.str(live, "livePushUrl"),
                Json.str(live, "chatGroup"), Json.str(live, "pic"));
        Activity push = start(shadowOf(from).getNextStartedActivity());
        assertEquals("rtmp://push.lessonhub.example/live/1", ShadowPusher.pushing);
        push.findViewById(R.id.ib_live_close).performClick();
        // The confirm dialog is read right after the click, so it is expected to be shown without
        // waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "您确定关闭直播么？"));
        dialog.findViewById(R.id.btn_dialog_confir).performClick();
        await(push::isFinishing);
        assertEquals("1", Backend.last("GET", "/live/broadcase/closeLive").query("id"));
        // live was fetched before the close, so reading CLOSED from it relies on store.get
        // returning the stored object itself.
        assertEquals("CLOSED", Json.str(live, "state"));
    }

    // ---- helpers

    /** TXLivePlayer without its native part: remembers what it plays. */
    @Implements(TXLivePlayer.class)
    public static class ShadowPlayer {
        /**
         * The field is static so tests can read it without a reference to the player instance;
         * setUp clears it.
         */
        static String playing;

        @Implementation
        protected int startPlay(String url, int type) {
            playing = url;
            return 0;
        }
    }

    /** TXLivePusher without its native part (its constructor already needs it): remembers where it pushes. */
    @Implements(TXLivePusher.class)
    public static class ShadowPusher {
        static String pushing;

        @Implementation
        protected void __constructor__(android.content.Context context) {
        }

        @Implementation
        protected int startPusher(String url) {
            pushing = url;
            return 0;
        }

        /**
         * The remaining methods do nothing, so calls from the push screen never reach native code;
         * the boolean ones return true.
         */
        @Implementation protected void setConfig(com.tencent.rtmp.TXLivePushConfig config) { }
        @Implementation protected void setPushListener(com.tencent.rtmp.ITXLivePushListener listener) { }
        @Implementation protected void startCameraPreview(com.tencent.rtmp.ui.TXCloudVideoView view) { }
        @Implementation protected void stopCameraPreview(boolean clear) { }
        @Implementation protected void stopPusher() { }
        @Implementation protected void stopScreenCapture() { }
        @Implementation protected void pausePusher() { }
        @Implementation protected void resumePusher() { }
        @Implementation protected void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) { }
        @Implementation protected void switchCamera() { }
        @Implementation protected boolean setBeautyFilter(int style, int beauty, int white, int ruddy) { return true; }
        @Implementation protected void setMute(boolean mute) { }
        @Implementation protected boolean pauseBGM() { return true; }
        @Implementation protected boolean resumeBGM() { return true; }
    }

    // Writes the session the app reads at startup; the token comes from Backend.login, so requests
    // made by the screens are accepted as this user.
    private void signIn(int userId, String type, String name) {
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(userId));
        p.setUserToken(Backend.login(userId));
        p.setUserType(type);
        p.setUserName(name);
        p.setUserAward("1");
    }

    private static java.util.List<JsonObject> members(long liveId) {
        // Matches VIEWER's membership rows for one group id; an empty result means the viewer is
        // not in that live's chat group.
        return Backend.store().where("imGroupMembers", m -> Store.eq(m.get("groupId"), liveId) && Store.eq(m.get("userId"), VIEWER));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A screen to make IntentUtil's calls from (they need an Activity). */
    private static Activity caller() {
        // The bare Activity goes through setup only so that shadowOf can capture the intent
        // IntentUtil starts from it.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
