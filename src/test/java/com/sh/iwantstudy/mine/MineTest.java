package com.sh.iwantstudy.mine;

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
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.PersonalAlbumActivity;
import com.sh.iwantstudy.activity.mine.PersonalInfoDetailActivity;
import com.sh.iwantstudy.activity.mine.StudentInfoFragment;
import com.sh.iwantstudy.activity.mine.TeacherInfoFragment;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.activity.mine.certification.AddExperienceActivity;
import com.sh.iwantstudy.activity.mine.org.OrgInfoFragment;
import com.sh.iwantstudy.activity.mine.certification.CertificationForthActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationOrgVerifyActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationThirdActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationVerifyStateActivity;
import com.sh.iwantstudy.activity.mine.give.MineGiveListActivity;
import com.sh.iwantstudy.activity.mine.setting.SettingActivity;
import com.sh.iwantstudy.activity.mine.setting.SettingDetailActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.MineItemBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.UrlFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.Json;

/** Jobs of the Mine tab, against the backend stand-in (stubs/server MineHandler). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static final int ME = 101;
    private Application app;
    private String token;

    @Before
    public void signedInStudent() {
        Backend.start();
        Clicks.reset();
        app = RuntimeEnvironment.getApplication();
        picasso();
        Backend.add("users", "id", ME, "name", "小明", "nickName", "小明", "showName", "小明", "type", "STUDY",
                "phone", "13800000101", "inviteCode", "A101", "autograph", "好好学习", "points", 30);
        token = Backend.login(ME);
        signIn("STUDY", token);
    }

    private void signIn(String type, String sessionToken) {
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(sessionToken);
        p.setUserType(type);
        p.setUserName("小明");
        p.setUserPhone("13800000101");
    }

    // ---- jobs

    /** Mine tab: the profile card and the current task come from the server. */
    @Test
    public void mineTabShowsProfileAndTask() {
        Fragment mine = openTab(R.id.ll_menu_mine, "mine");
        Object holder = field(mine, "mHolder");
        waitUntil(() -> "小明".equals(text(field(holder, "mTvMyName"))));
        assertEquals("好好学习", text(field(holder, "mTvMyAutograph")));
        assertEquals("ID:101", text(field(holder, "mTvMyId")));
        waitUntil(() -> "新手红包".equals(text(field(holder, "mTvTaskTitle"))));
    }

    /** Approved organisation: the grid keeps 我的赠送, which opens the gifts, and no longer offers 认证机构. */
    @Test
    public void approvedOrgKeepsGiftsWithoutCertification() {
        signIn("ORG", token);
        Backend.store().get("users", ME).addProperty("type", "ORG");
        Backend.store().get("users", ME).addProperty("orgVerifyState", "Agree");
        Fragment mine = openTab(R.id.ll_menu_mine, "mine");
        clickMineItem(mine, "我的赠送");
        assertEquals(MineGiveListActivity.class.getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((List<?>) field(mine, "mData")).stream().noneMatch(i -> "认证机构".equals(((MineItemBean) i).getItemName())));
    }

    /** Profile: a new avatar goes to the storage; the nickname row opens the editor, whose save reaches the server. */
    @Test
    public void editAvatarAndNicknameAreSaved() throws Exception {
        Activity detail = start(withProfile(mineDetail("个人资料")));
        detail.findViewById(R.id.rl_studentinfo_icon).performClick(); // the camera / gallery menu
        ((StudentInfoFragment) fragment(detail)).takeSuccess(picked(picture("head.jpg"))); // the cropped picture
        waitUntil(() -> Backend.store().find("qiniuFiles", "key", "pic_avatar_101.jpg") != null);
        detail.findViewById(R.id.rl_studentinfo_nickname).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("昵称", edit.getStringExtra("TAG"));
        assertEquals("小明", edit.getStringExtra("originContent"));
        Activity editor = start(edit.setClass(app, PersonalInfoDetailActivity.class));
        ((EditText) editor.findViewById(R.id.et_infodetail)).setText("小明同学");
        editor.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(editor::isFinishing);
        assertEquals("小明同学", Json.str(Backend.store().get("users", ME), "nickName"));
        assertEquals("小明同学", shadowOf(editor).getResultIntent().getStringExtra("content"));
    }

    /** Profile: an avatar the gallery hands back cropped (1003) goes to the storage. */
    @Test
    public void croppedGalleryAvatarIsSaved() throws Exception {
        Activity detail = start(withProfile(mineDetail("个人资料")));
        ((StudentInfoFragment) fragment(detail)).onHanlderSuccess(1003, gallery(picture("crop.jpg")));
        waitUntil(() -> Backend.store().find("qiniuFiles", "key", "pic_avatar_101.jpg") != null);
    }

    /** Teacher profile: an avatar the gallery hands back cropped (1003) goes to the storage. */
    @Test
    public void teacherCroppedGalleryAvatarIsSaved() throws Exception {
        signIn("TEACHER", token);
        Backend.store().get("users", ME).addProperty("type", "TEACHER");
        Activity detail = start(withProfile(mineDetail("个人资料")));
        ((TeacherInfoFragment) fragment(detail)).onHanlderSuccess(1003, gallery(picture("crop.jpg")));
        waitUntil(() -> Backend.store().find("qiniuFiles", "key", "pic_avatar_101.jpg") != null);
    }

    /** Org profile: an icon the gallery hands back cropped (1003) goes to the storage. */
    @Test
    public void orgCroppedGalleryIconIsSaved() throws Exception {
        signIn("ORG", token);
        Backend.store().get("users", ME).addProperty("type", "ORG");
        Activity detail = start(withProfile(mineDetail("机构资料")));
        ((OrgInfoFragment) fragment(detail)).onHanlderSuccess(1003, gallery(picture("crop.jpg")));
        waitUntil(() -> Backend.store().find("qiniuFiles", "key", "pic_avatar_101.jpg") != null);
    }

    /** My album: a photo whose registration is refused (the session ended after the upload token came) is reported, and the album is not reloaded as if it were added. */
    @Test
    public void refusedAlbumPhotoIsReported() throws Exception {
        Activity album = start(new Intent(app, PersonalAlbumActivity.class).putExtra("userId", String.valueOf(ME)));
        waitUntil(() -> field(album, "QiNiuToken") != null);
        Backend.store().logout(token);
        ((GalleryFinal.OnHanlderResultCallback) field(album, "mOnHanlderResultCallback")).onHanlderSuccess(1001, photo());
        waitUntil(() -> Json.EXPIRED_MSG.equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Backend.last("POST", "/albums"));
        assertEquals(1, Backend.requests().stream().filter(e -> e.path.endsWith("/users/" + ME + "/albums")).count());
    }

    /** Org certification refused: the review screen shows the server's reason and offers the form again, sent anew with new ID pictures. */
    @Test
    public void refusedOrgCertificationIsSentAgain() throws Exception {
        JsonObject verify = Backend.add("orgVerifies", "userId", ME, "typee", 2, "state", "Disagree", "why", "身份证照片不清晰",
                "idName", "王五", "idNumber", "110101199001011234");
        Activity state = start(new Intent(app, CertificationVerifyStateActivity.class).putExtra("TITLE", "机构认证"));
        TextView result = state.findViewById(R.id.tv_cov_result);
        waitUntil(() -> text(result).contains("身份证照片不清晰"));
        state.findViewById(R.id.tv_cov_confirm).performClick();
        Intent form = shadowOf(state).getNextStartedActivity();
        assertEquals(CertificationOrgVerifyActivity.class.getName(), form.getComponent().getClassName());
        assertNotNull(form.getSerializableExtra("oldData"));

        Activity again = start(form);
        pick(again, R.id.iv_cov_upload1, picture("front.jpg"));
        pick(again, R.id.iv_cov_upload2, picture("back.jpg"));
        again.findViewById(R.id.tv_cov_confirm).performClick();
        waitUntil(() -> "Waiting".equals(Json.str(verify, "state")));
        String front = Json.str(verify, "idImg1");
        assertNotNull(Backend.store().find("qiniuFiles", "key", front.substring(front.lastIndexOf('/') + 1)));
    }

    /** Certification step 3, as step 2 opens it: the saved experiences lead on to step 4. */
    @Test
    public void experienceStepLeadsToLastStep() {
        JsonObject detail = Backend.store().get("users", ME).deepCopy();
        JsonArray experiences = new JsonArray();
        experiences.add(Json.obj("begin", "2015-09", "end", "2019-06", "desc", "北京师范大学"));
        detail.add("experienceList", experiences);
        Activity third = start(new Intent(app, CertificationThirdActivity.class).putExtra("userDetail", new Gson().fromJson(detail, UserDetailBean.class)));
        third.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(() -> shadowOf(third).peekNextStartedActivity() != null);
        assertEquals(CertificationForthActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    /** Teacher's "管理后台": the scanner's code logs the web backend in, then the web-edit screen opens. */
    @Test
    public void scanLogsWebBackendIn() {
        signIn("TEACHER", token);
        Backend.store().get("users", ME).addProperty("type", "TEACHER");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Fragment mine = openTab(R.id.ll_menu_mine, "mine");
        clickMineItem(mine, "管理后台");
        Activity main = mine.getActivity();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "web-login-42"));
        waitUntil(() -> !Backend.store().list("scanLogins").isEmpty());
        JsonObject login = Backend.store().list("scanLogins").get(0);
        assertEquals("web-login-42", Json.str(login, "code"));
        assertEquals(String.valueOf(ME), Json.str(login, "userId"));
        waitUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && "网页编辑".equals(next.getStringExtra("TAG"));
        });
    }

    /** My score: the current points, then today's sign-in adds its points. */
    @Test
    public void signInAddsPoints() {
        Fragment score = fragment(start(mineDetail("我的积分")));
        Object head = field(score, "mHead");
        waitUntil(() -> "30".equals(text(field(head, "mTvCurrentScore"))));
        waitUntil(() -> "今日签到".equals(text(field(head, "mTvSignin"))));
        ((View) field(head, "mTvSignin")).performClick();
        waitUntil(() -> "35".equals(text(field(head, "mTvCurrentScore"))));
        assertEquals(1, Backend.store().findAll("qiandao", "userId", ME).size());
        assertEquals("QIANDAO", Json.str(Backend.store().findAll("points", "userId", ME).get(0), "type"));
    }

    /** Task centre: the red bag of a finished level asks for its reward. */
    @Test
    public void finishedLevelIsCashed() {
        JsonArray award = new JsonArray();
        for (int level = 1; level <= 3; level++) award.add(Json.obj("level", level, "ifWantCashing", "N", "ifCashing", "N"));
        JsonObject mine = Backend.add("usertasks", "taskId", 1, "userId", ME, "award", award, "result",
                Json.obj("inviteStudyNumber", "1", "inviteTeacherNumber", "0", "commentNumber", "0"));
        Activity tasks = start(mineDetail("任务中心").putExtra("inviteCode", "A101")
                .putExtra("shareUrl", "https://h5.lessonhub.example/invite").putExtra("haveTask", true));
        // Until the task answer is bound the list shows a placeholder row whose red bag has no listener.
        waitUntil(() -> {
            View bag = find(tasks.getWindow().getDecorView(), R.id.iv_red_bag);
            return bag != null && bag.hasOnClickListeners();
        });
        find(tasks.getWindow().getDecorView(), R.id.iv_red_bag).performClick();
        waitUntil(() -> "Y".equals(Json.str(mine.getAsJsonArray("award").get(0).getAsJsonObject(), "ifWantCashing")));
        assertEquals("N", Json.str(mine.getAsJsonArray("award").get(1).getAsJsonObject(), "ifWantCashing"));
    }

    /** Invite centre: the H5 page's invite-code link books the inviter and the points. */
    @Test
    public void inviteCodeIsEntered() {
        Backend.add("users", "id", 102, "name", "小红", "type", "STUDY", "inviteCode", "B102");
        Activity invite = start(mineDetail("邀请中心").putExtra("inviteCode", "A101").putExtra("needInvite", true)
                .putExtra("url", "https://m.lessonhub.example/catch/invite?from=app")
                .putExtra("shareUrl", "https://h5.lessonhub.example/invite"));
        WebView page = (WebView) findType(invite.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.lessonhub.example/catch/invite/sub?code=B102");
        JsonObject me = Backend.store().get("users", ME);
        waitUntil(() -> me.has("yinjian"));
        assertEquals(102, Json.num(me.getAsJsonObject("yinjian"), "number", 0));
        assertEquals(30 + 10, Json.num(me, "points", 0));
        // the app takes the answer in: it reloads the page without the prompt
        waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("succ=false"));
    }

    /** Settings: feedback typed in 意见反馈 is stored for the user. */
    @Test
    public void feedbackIsSent() {
        Activity settings = start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.tv_feedback).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = start(next);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_feedback_qq)).setText("10001");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        waitUntil(feedback::isFinishing);
        JsonObject opinion = Backend.store().list("opinions").get(0);
        assertEquals("希望增加夜间模式", Json.str(opinion, "text"));
        assertEquals(String.valueOf(ME), Json.str(opinion, "userId"));
    }

    /** Settings: 修改密码's code button says when the code is sent. */
    @Test
    public void passwordCodeSentIsShown() {
        Activity change = start(new Intent(app, SettingDetailActivity.class).putExtra("TAG", SettingActivity.SETTING_TITLES[1]));
        change.findViewById(R.id.btn_get_verification).performClick();
        waitUntil(() -> "验证码已发送到你的手机".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- rules

    /** An expired session (1444) on the Mine tab asks the user to log in again. */
    @Test
    public void expiredSessionAsksForLogin() {
        Backend.store().logout(token);
        openTab(R.id.ll_menu_mine, "mine");
        String hint = app.getString(R.string.loginvalid_hint);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && findText(d.getWindow().getDecorView(), hint) != null));
    }

    /** Signed in already today: the button says so and no second sign-in is sent. */
    @Test
    public void secondSignInIsNotSent() {
        Backend.add("qiandao", "userId", ME, "date", LocalDate.now().toString());
        Fragment score = fragment(start(mineDetail("我的积分")));
        Object head = field(score, "mHead");
        waitUntil(() -> "签到成功".equals(text(field(head, "mTvSignin"))));
        ((View) field(head, "mTvSignin")).performClick();
        idle();
        assertNull(Backend.last("POST", "/qiandao"));
    }

    /** An expired session on 我的积分: the history is refused (1444), login is asked and the loading dialog goes. */
    @Test
    public void expiredSessionOnScore() {
        Backend.store().logout(token);
        Fragment score = fragment(start(mineDetail("我的积分")));
        String hint = app.getString(R.string.loginvalid_hint);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && findText(d.getWindow().getDecorView(), hint) != null));
        waitUntil(() -> !((android.app.Dialog) field(score, "mDialog")).isShowing());
    }

    /** Empty feedback is refused on the phone. */
    @Test
    public void emptyFeedbackIsNotSent() {
        Activity feedback = start(new Intent(app, SettingDetailActivity.class).putExtra("TAG", "意见反馈"));
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        idle();
        assertEquals("你还没有输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("POST", "/opinions/my"));
    }

    /** Logout ends the session on the server and on the phone, and goes to the login screen. */
    @Test
    public void logoutEndsSession() {
        Activity settings = start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.tv_exit_login).performClick();
        assertEquals(UserInterfaceActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> Backend.store().userIdOf(token) == null);
        assertTrue(PersonalHelper.getInstance(app).getUserToken() == null || PersonalHelper.getInstance(app).getUserToken().isEmpty());
    }

    /** My match entries: a page refused for an expired session stops the spinner, and once signed in anew the same page is asked again. */
    @Test
    public void refusedPageIsAskedAgain() {
        for (int i = 1; i <= 15; i++) {
            Backend.add("evaluates", "id", 9000 + i, "title", "比赛" + i, "eType", "BiSai", "beginAt", 1790000000000L, "endAt", 4102444800000L);
            Backend.add("evaluateApplies", "evaluateId", 9000 + i, "userId", ME, "type", "USER", "state", "LIVE");
        }
        Fragment entries = fragment(start(mineDetail("我的比赛报名")));
        XRecyclerView rows = (XRecyclerView) field(entries, "mXrvCommonList");
        waitUntil(() -> ((List<?>) field(entries, "mData")).size() == 10);
        Backend.store().logout(token);
        rows.scrollBy(0, 100000); // to the end of the list: load more
        assertTrue((Boolean) field(rows, "loadingData"));
        waitUntil(() -> !(Boolean) field(rows, "loadingData"));
        signIn("STUDY", Backend.login(ME));
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        waitUntil(() -> ((List<?>) field(entries, "mData")).size() == 15);
    }

    /** Profile editors: a tap beside the fields before any field is focused leaves the editor open. */
    @Test
    public void tapBesideFieldsKeepsEditorOpen() {
        Activity nickname = start(new Intent(app, PersonalInfoDetailActivity.class).putExtra("TAG", "昵称").putExtra("originContent", "小明"));
        Activity experience = start(new Intent(app, AddExperienceActivity.class));
        for (Activity editor : new Activity[]{nickname, experience}) {
            View window = editor.getWindow().getDecorView();
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, window.getHeight() - 5, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, window.getHeight() - 5, 0));
            idle();
            assertTrue(!editor.isFinishing());
        }
    }

    /** Teacher profile: the experiences saved in the editor are what it is given the next time. */
    @Test
    public void savedExperiencesReachEditorAgain() {
        signIn("TEACHER", token);
        Backend.store().get("users", ME).addProperty("type", "TEACHER");
        Activity detail = start(withProfile(mineDetail("个人资料")));
        detail.findViewById(R.id.rl_studentinfo_experience).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        JsonObject saved = Backend.store().get("users", ME).deepCopy(); // the editor's answer: the saved profile
        JsonArray experiences = new JsonArray();
        experiences.add(Json.obj("begin", "2015-09", "end", "2019-06", "desc", "北京师范大学"));
        saved.add("experienceList", experiences);
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("userDetail", new Gson().fromJson(saved, UserDetailBean.class)));
        idle();
        detail.findViewById(R.id.rl_studentinfo_experience).performClick();
        UserDetailBean again = (UserDetailBean) shadowOf(detail).getNextStartedActivityForResult().intent.getSerializableExtra("userDetail");
        assertEquals("北京师范大学", again.getExperienceList().get(0).getDesc());
    }

    // ---- helpers

    /** MineDetailActivity as MineFragment starts it. */
    private Intent mineDetail(String tag) {
        return new Intent(app, MineDetailActivity.class).putExtra("TAG", tag);
    }

    /** The profile bundle MineFragment adds for 个人资料: the user details it loaded, the icon url. */
    private Intent withProfile(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userDetail", new Gson().fromJson(Backend.store().get("users", ME), UserDetailBean.class));
        bundle.putString("iconUrl", UrlFactory.getUserIcon(app, String.valueOf(ME)));
        return intent.putExtra("userDetail", bundle);
    }

    private static Fragment fragment(Activity detail) {
        return ((MineDetailActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fr_mine_container);
    }

    /** Taps the picture, then answers its camera / gallery menu as the gallery would; waits until it shows. */
    private void pick(Activity screen, int id, String path) {
        ImageView view = screen.findViewById(id);
        view.performClick();
        Object menu = shadowOf(app).getLatestPopupWindow();
        ((GalleryFinal.OnHanlderResultCallback) field(menu, "mOnHanlderResultCallback")).onHanlderSuccess(1001, gallery(path));
        await(() -> view.getDrawable() != null); // Picasso hands its results over in timed batches
    }

    private static View find(View root, int id) {
        if (root == null) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }
}
