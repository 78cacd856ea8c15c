/*
 * Robolectric tests of the account screens, run against the local backend. Each test opens a
 * screen, usually WelcomeActivity leading to the login screen, fills and clicks its views, then
 * checks several results: the next started activity, toasts, dialogs, values saved in
 * PersonalHelper, and records in the backend's Store. setUp takes the store from Backend.start(),
 * clears the saved user, marks the device as not new, and drains intents already started, so
 * awaitStarted sees only what the test causes. Verification codes are read from the store's
 * smsCodes records. The helpers at the end look up fragments by tag, type, click with a looper
 * run, and wait for the next started activity.
 */
package com.sh.iwantstudy.account;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.CompleteInformationActivity;
import com.sh.iwantstudy.activity.GuideActivity;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.NewRegisterActivity;
import com.sh.iwantstudy.activity.WelcomeActivity;
import com.sh.iwantstudy.activity.mine.setting.BindingPhoneActivity;
import com.sh.iwantstudy.activity.mine.setting.IdBindingActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.ApkUpdateDialog;
import com.sh.iwantstudy.view.CommonDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Exchange;
import stubserver.Store;

/** Jobs of the account area: launch, guide, login (code / password / third party), register, reset, profile, help, binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A phone the store already knows: the tests log in with it and password abc123 as user 10001,
     * and expect registration with it to be refused.
     */
    private static final String SEED_PHONE = "13800000001";
    private Store store;

    /**
     * The backend is started once for the class; setUp calls Backend.start() again to get the
     * store for each test.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        store = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Picasso must be ready before any screen loads an image; see picasso() for the reason.
        picasso();
        // These permissions are granted before any screen starts, so checks for them pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no saved user, Welcome leads to the login screen, as launchLogin asserts.
        PersonalHelper.getInstance(app).clear();
        // "false" marks a returning device; tests that want the guide set "" instead.
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        // Drains intents started before this test so later checks see only new ones.
        started();
    }

    // ---- jobs

    @Test
    public void launchChecksVersionAndOpensGuideOnFirstRun() {
        // An empty first-use value counts as a first run, so Welcome opens the guide after
        // checking the version.
        IsFirstUseHelper.getInstance(RuntimeEnvironment.getApplication()).setIsFirst("");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = awaitStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Exchange check = Backend.last("GET", "/versions");
        assertNotNull(check);
    }

    @Test
    public void guideLastPageTapOpensLogin() {
        IsFirstUseHelper.getInstance(RuntimeEnvironment.getApplication()).setIsFirst("");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity guide = Robolectric.buildActivity(GuideActivity.class, awaitStarted()).setup().get();
        // The pager adds its pages only on its first layout (a later frame): wait for the last page's listener.
        View[] last = new View[1];
        // Every view with a click listener overwrites last[0], so the one latest in tree order is
        // kept; await also moves the clock so the pager's later layout can run.
        await(() -> {
            for (View v : all(guide.findViewById(R.id.vp_guide))) if (v.hasOnClickListeners()) last[0] = v;
            return last[0] != null;
        });
        last[0].performClick();
        assertEquals(UserInterfaceActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Leaving the guide sets the first-use flag back to "false".
        assertEquals("false", IsFirstUseHelper.getInstance(guide).getIsFirst());
    }

    @Test
    public void codeLoginOfNewPhoneOpensCompleteInformation() {
        FragmentActivity login = launchLogin();
        View form = fragment(login, "codelogin").getView();
        type(form, R.id.et_register_phone, "13900000011");
        click(form.findViewById(R.id.btn_get_verification));
        // The code exists only once the request has reached the backend, so the test waits for the
        // smsCodes record before typing it.
        await(() -> code("13900000011", "login") != null);
        type(form, R.id.et_register_verification, code("13900000011", "login"));
        click(form.findViewById(R.id.btn_register_register));

        Intent next = awaitStarted();
        assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
        // A code login with an unknown phone creates the user; its id and a token are saved on the
        // device.
        JsonObject user = store.find("users", "phone", "13900000011");
        assertNotNull(user);
        assertEquals(user.get("id").getAsString(), PersonalHelper.getInstance(login).getUserId());
        assertFalse(PersonalHelper.getInstance(login).getUserToken().isEmpty());
    }

    @Test
    public void passwordLoginOpensMain() {
        FragmentActivity login = launchLogin();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_password_login));
        // The password form is the "login" child fragment inside "lrcontainer", shown after
        // tv_password_login is clicked.
        View form = child(login, "lrcontainer", "login").getView();
        type(form, R.id.et_login_phone, SEED_PHONE);
        type(form, R.id.et_login_pwd, "abc123");
        click(form.findViewById(R.id.btn_login_login));

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("10001", PersonalHelper.getInstance(login).getUserId());
        assertEquals(SEED_PHONE, Backend.last("POST", "/account/passwordLogin").json().get("phone").getAsString());
    }

    @Test
    public void passwordLoginForCallerReturnsOk() {
        // With justLogin the screen serves a caller: after login it finishes with RESULT_OK and
        // starts nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInterfaceActivity.class).putExtra("justLogin", true);
        FragmentActivity login = Robolectric.buildActivity(UserInterfaceActivity.class, intent).setup().get();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_password_login));
        View form = child(login, "lrcontainer", "login").getView();
        type(form, R.id.et_login_phone, SEED_PHONE);
        type(form, R.id.et_login_pwd, "abc123");
        click(form.findViewById(R.id.btn_login_login));

        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(started().isEmpty());
    }

    @Test
    public void registerStoresAccountAndOpensCompleteInformation() {
        FragmentActivity login = launchLogin();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_password_login));
        click(fragment(login, "lrcontainer").getView().findViewById(R.id.tv_lr_register));
        View form = child(login, "lrcontainer", "register").getView();
        type(form, R.id.et_register_phone, "13900000022");
        click(form.findViewById(R.id.btn_get_verification));
        await(() -> code("13900000022", "register") != null);
        type(form, R.id.et_register_verification, code("13900000022", "register"));
        type(form, R.id.et_register_pwd, "secret1");
        click(form.findViewById(R.id.btn_register_register));

        Intent next = awaitStarted();
        assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000022", next.getStringExtra("phone"));
        // The backend keeps the password exactly as typed, so the test reads it back.
        assertEquals("secret1", store.find("users", "phone", "13900000022").get("password").getAsString());
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        FragmentActivity login = launchLogin();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_password_login));
        click(child(login, "lrcontainer", "login").getView().findViewById(R.id.tv_login_forget));
        // The forget link starts NewRegisterActivity; the test builds that screen from the started
        // intent.
        Activity reset = Robolectric.buildActivity(NewRegisterActivity.class, awaitStarted()).setup().get();
        type(reset.getWindow().getDecorView(), R.id.et_register_phone, SEED_PHONE);
        click(reset.findViewById(R.id.btn_get_verification));
        await(() -> code(SEED_PHONE, "forget") != null);
        type(reset.getWindow().getDecorView(), R.id.et_register_verification, code(SEED_PHONE, "forget"));
        type(reset.getWindow().getDecorView(), R.id.et_register_pwd, "newpass1");
        type(reset.getWindow().getDecorView(), R.id.et_login_confirm, "newpass1");
        click(reset.findViewById(R.id.btn_register_register));

        await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", store.find("users", "phone", SEED_PHONE).get("password").getAsString());
    }

    @Test
    public void qqLoginSendsAuthorizationAndOpensCompleteInformation() {
        UserInterfaceActivity login = (UserInterfaceActivity) launchLogin();
        click(login.findViewById(R.id.iv_platform_qq)); // the sign-in stand-in answers "cancelled"
        // Clicking the QQ button alone sends nothing to otherLogin; only the authorization result
        // below does.
        assertNull(Backend.last("POST", "/account/otherLogin"));
        Map<String, String> auth = new HashMap<>();
        auth.put("access_token", "qq-token");
        auth.put("openid", "qq-openid-1");
        login.onComplete(SHARE_MEDIA.QQ, 0, auth); // what the QQ SDK reports after authorization

        assertEquals(CompleteInformationActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The request names the platform as "qq", and the backend creates a user keyed by the
        // openid.
        JsonObject sent = Backend.last("POST", "/account/otherLogin").json();
        assertEquals("qq", sent.get("loginType").getAsString());
        assertNotNull(store.find("users", "qq", "qq-openid-1"));
    }

    @Test
    public void qqLoginOfKnownUserForCallerReturnsOk() {
        // Creating the user first makes this a known account, so login returns to the caller
        // instead of opening the profile form.
        JsonObject user = Backend.add("users", "type", "STUDY", "qq", "qq-openid-3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInterfaceActivity.class).putExtra("justLogin", true);
        UserInterfaceActivity login = Robolectric.buildActivity(UserInterfaceActivity.class, intent).setup().get();
        Map<String, String> auth = new HashMap<>();
        auth.put("access_token", "qq-token");
        auth.put("openid", "qq-openid-3");
        login.onComplete(SHARE_MEDIA.QQ, 0, auth); // what the QQ SDK reports after authorization

        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(started().isEmpty());
        assertEquals(user.get("id").getAsString(), PersonalHelper.getInstance(login).getUserId());
    }

    @Test
    public void completeInformationSavesNameGenderAvatarAndOpensMain() throws Exception {
        // Backend.login gives a token for user 10001, saved as if that user had logged in.
        String token = Backend.login(10001);
        PersonalHelper helper = PersonalHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setUserToken(token);
        helper.setUserId("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInformationActivity.class);
        intent.putExtra("name", "");
        intent.putExtra("sex", "男");
        CompleteInformationActivity info = Robolectric.buildActivity(CompleteInformationActivity.class, intent).setup().get();
        click(info.findViewById(R.id.iv_upload_head)); // the camera / gallery menu
        info.takeSuccess(picked(picture("head.jpg"))); // the cropped picture TakePhoto hands back
        // The avatar is stored under the key pic_avatar_ followed by the user id and .jpg.
        await(() -> store.find("qiniuFiles", "key", "pic_avatar_10001.jpg") != null);
        click(info.findViewById(R.id.tv_edit));
        // tv_edit opens the name dialog; the name typed there is saved when btn_complete is
        // clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("小红");
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        ((RadioGroup) info.findViewById(R.id.rg_sex_choose)).check(R.id.rb_sex_female);
        click(info.findViewById(R.id.btn_complete));

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        JsonObject user = store.get("users", 10001);
        assertEquals("小红", user.get("nickName").getAsString());
        // The female radio button is sent as 女.
        assertEquals("女", user.get("gender").getAsString());
        assertEquals("小红", helper.getUserName());
    }

    /** Complete information: an avatar the gallery hands back cropped (1003) goes to the storage. */
    @Test
    public void croppedGalleryAvatarIsSaved() throws Exception {
        PersonalHelper helper = PersonalHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setUserToken(Backend.login(10001));
        helper.setUserId("10001");
        CompleteInformationActivity info = Robolectric.buildActivity(CompleteInformationActivity.class).setup().get();
        // 1003 is the request code this screen uses for a cropped gallery pick.
        info.onHanlderSuccess(1003, gallery(picture("crop.jpg")));
        await(() -> store.find("qiniuFiles", "key", "pic_avatar_10001.jpg") != null);
    }

    @Test
    public void agreementAndHelpPages() {
        FragmentActivity login = launchLogin();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_agreement));
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, awaitStarted()).setup().get();
        WebView web = agreement.findViewById(R.id.wv_agreement);
        // The agreement page loads a URL, while the help page with TAG 积分规则 fetches help key JFGZ
        // and loads the returned HTML as data.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/ag.html"));

        Intent rules = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("TAG", "积分规则");
        Activity help = Robolectric.buildActivity(AgreementActivity.class, rules).setup().get();
        WebView helpWeb = help.findViewById(R.id.wv_agreement);
        await(() -> shadowOf(helpWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(helpWeb).getLastLoadDataWithBaseURL().data.contains("积分规则"));
        assertEquals("JFGZ", Backend.last("GET", "/helps/keys/{key}").var("key"));
    }

    @Test
    public void bindPhoneOfQqAccount() {
        JsonObject user = Backend.add("users", "type", "STUDY", "qq", "qq-openid-2");
        // This user has only an openid, so the binding screen offers to bind a phone.
        PersonalHelper.getInstance(RuntimeEnvironment.getApplication()).setUserToken(Backend.login(user.get("id")));
        Activity binding = Robolectric.buildActivity(IdBindingActivity.class).setup().get();
        // The QQ-bound mark appears once the binding state has loaded.
        await(() -> binding.findViewById(R.id.tv_qq_ok).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.findViewById(R.id.tv_state_phone).getVisibility());
        click(binding.findViewById(R.id.tv_state_phone));

        Activity phone = Robolectric.buildActivity(BindingPhoneActivity.class, awaitStarted()).setup().get();
        View form = phone.getWindow().getDecorView();
        type(form, R.id.et_register_phone, "13900000033");
        click(phone.findViewById(R.id.btn_get_verification));
        await(() -> code("13900000033", "register") != null);
        type(form, R.id.et_register_verification, code("13900000033", "register"));
        type(form, R.id.et_register_pwd, "secret2");
        click(phone.findViewById(R.id.btn_bind_phone));

        await(phone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        // The object Backend.add returned tracks the store's record, so the bound phone shows in
        // it.
        assertEquals("13900000033", user.get("phone").getAsString());
    }

    // ---- rules and error paths

    @Test
    public void forcedUpdateOffersOnlyUpdateNow() {
        // State DIE makes this a forced update: the dialog hides the later button, and Welcome
        // starts no screen.
        Backend.add("versions", "platform", "ANDROID", "version", "3.0.0", "state", "DIE",
                "url", "http://cdn.lessonhub.example/apk/iwantstudy-3.0.0.apk", "msg", "修复若干问题");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof ApkUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_after).getVisibility());
        assertTrue(started().isEmpty());
        dialog.findViewById(R.id.btn_update_now).performClick(); // the stand-in has no such APK (404)
        // A failed download shows a CommonDialog offering 重试.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试") != null);
    }

    @Test
    public void codeLoginNeedsCode() {
        FragmentActivity login = launchLogin();
        View form = fragment(login, "codelogin").getView();
        type(form, R.id.et_register_phone, SEED_PHONE);
        click(form.findViewById(R.id.btn_register_register));
        // A missing code is refused on the device, so no codeLogin request is sent.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("POST", "/account/codeLogin"));
    }

    @Test
    public void codeLoginWithWrongCodeShowsServerMessage() {
        FragmentActivity login = launchLogin();
        View form = fragment(login, "codelogin").getView();
        type(form, R.id.et_register_phone, SEED_PHONE);
        type(form, R.id.et_register_verification, "000000");
        click(form.findViewById(R.id.btn_register_register));
        // A wrong code shows the server's message, and no token is saved.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PersonalHelper.getInstance(login).getUserToken().isEmpty());
    }

    @Test
    public void registerCodeForKnownPhoneIsRefused() {
        FragmentActivity login = launchLogin();
        click(fragment(login, "codelogin").getView().findViewById(R.id.tv_password_login));
        click(fragment(login, "lrcontainer").getView().findViewById(R.id.tv_lr_register));
        View form = child(login, "lrcontainer", "register").getView();
        type(form, R.id.et_register_phone, SEED_PHONE);
        click(form.findViewById(R.id.btn_get_verification));
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // For a known phone the backend refuses to send a register code, so no code is stored.
        assertNull(code(SEED_PHONE, "register"));
    }

    @Test
    public void expiredSessionOnBindingShowsReLoginDialog() {
        // The backend does not know this token, so the binding screen shows the re-login
        // CommonDialog.
        PersonalHelper.getInstance(RuntimeEnvironment.getApplication()).setUserToken("token-expired");
        Robolectric.buildActivity(IdBindingActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers

    /** The login screen as Welcome opens it for a returning device without a user. */
    private FragmentActivity launchLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent toLogin = awaitStarted();
        assertEquals(UserInterfaceActivity.class.getName(), toLogin.getComponent().getClassName());
        FragmentActivity login = Robolectric.buildActivity(UserInterfaceActivity.class, toLogin).setup().get();
        idle();
        return login;
    }

    private static Fragment fragment(FragmentActivity a, String tag) {
        // Running the looper first lets pending fragment transactions commit, so the tag lookup
        // can find them.
        idle();
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Fragment child(FragmentActivity a, String parent, String tag) {
        idle();
        return fragment(a, parent).getChildFragmentManager().findFragmentByTag(tag);
    }

    private String code(String phone, String kind) {
        // Returns the code of the first record for this phone with the given kind, or null, which
        // await uses as "not sent yet".
        for (JsonObject c : store.findAll("smsCodes", "phone", phone))
            if (kind.equals(c.get("kind").getAsString())) return c.get("code").getAsString();
        return null;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        // The looper runs after each click so the handlers' posted work is done before the next
        // step.
        v.performClick();
        idle();
    }

    /** Intents started since the last call (and clears them). */
    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) out.add(i);
        return out;
    }

    /** The next activity the app starts. */
    private static Intent awaitStarted() {
        List<Intent> seen = new ArrayList<>();
        // Intents are gathered across polls, and the last one wins: if a step starts A and then B,
        // B is returned.
        await(() -> {
            seen.addAll(started());
            return !seen.isEmpty();
        });
        return seen.get(seen.size() - 1);
    }

    private static List<View> all(View root) {
        // Root first, then each child's subtree in order.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                out.addAll(all(((android.view.ViewGroup) root).getChildAt(i)));
        return out;
    }
}
