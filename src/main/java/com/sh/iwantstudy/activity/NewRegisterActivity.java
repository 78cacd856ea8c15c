/*
 * Drives a phone-number form that either registers a new account or resets a forgotten password,
 * and also starts QQ, WeChat or Sina sign-in. init picks the mode from the TAG extra. onClick
 * validates the input and hands a parameter map to the presenter, which reports back through the
 * RegisterContract.View callbacks; these close the loading dialog or leave the screen. Third-party
 * sign-in returns through the UMAuthListener methods, whose onComplete turns the platform token
 * into an otherLogin request. A Timer and Handler pair share the time field to run the resend
 * countdown on the code button.
 */
package com.sh.iwantstudy.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.register.RegisterContract;
import com.sh.iwantstudy.contract.register.RegisterModel;
import com.sh.iwantstudy.contract.register.RegisterPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PackageUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.utils.share.PlatformLoginHelper;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewRegisterActivity extends SeniorBaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View, UMAuthListener {

    private static final String TAG = "NRA";
    /**
     * type only ever holds REGISTER or FORGETPWD, while AUTHORIZE only selects the dialog message
     * during third-party sign-in.
     */
    public static final int TYPE_REGISTER = 10001;
    public static final int TYPE_FORGETPWD = 10002;
    public static final int TYPE_AUTHORIZE = 10003;


    NavigationBar mNavbar;
    EditText mEtRegisterPhone;
    EditText mEtRegisterVerification;
    Button mBtnGetVerification;
    EditText mEtRegisterPwd;
    EditText mEtLoginConfirm;
    Button mBtnRegisterRegister;
    LinearLayout mLlAgreementContainer;
    LinearLayout mLlYjcodeContainer;
    EditText mEtYjcode;

    /**
     * Seconds left on the resend countdown; the handler shows it, then decrements it, and sets it
     * back to 60 once it drops below zero.
     */
    private int time = 60;
    /**
     * Both are null while no countdown runs; showTimeCount creates them and the handler cancels
     * and clears them.
     */
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Stays TYPE_REGISTER unless init sees the forgot-password title, and onClick branches on it
     * to choose which presenter calls to make.
     */
    private int type = TYPE_REGISTER;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // The TAG extra is both the bar title and the mode switch, so any value other than the
        // exact forgot-password string, including none, leaves register mode.
        String tag = getIntent().getStringExtra("TAG");
        mNavbar.setTitle(tag);
        mNavbar.setOnBackListener(v -> finish());
        if ("忘记密码".equals(tag)) {
            type = TYPE_FORGETPWD;
            mBtnRegisterRegister.setText("完成");
            mLlAgreementContainer.setVisibility(View.GONE);
            mLlYjcodeContainer.setVisibility(View.GONE);
        } else {
            mLlAgreementContainer.setVisibility(View.VISIBLE);
            mLlYjcodeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because the countdown already starts in onClick when the request is sent.
     */
    @Override
    public void onGetCodeSuccess() {
    }

    @Override
    public void onSuccess() {
        ToastMgr.show("密码修改成功");
        finish();
    }

    @Override
    public void onRegisterSuccess(AddScoreBean addScoreBean) {
        dismissDialog();
        // addScoreBean may be null, in which case no score toast appears but the rest of the flow
        // still runs.
        if (addScoreBean != null) {
            new ScoreToast().showScoreToast(this.getApplicationContext(), addScoreBean.getKide(), addScoreBean.getDetail(), addScoreBean.getType(), addScoreBean.getOperatePoint());
        }
        MobclickAgent.onEvent(this, "register_success");
        StatService.trackCustomEvent(this, "register_success", "registerSuccess");
        // Phone and password are read back from the form fields at this point, so the fields must
        // still hold the submitted values when this callback arrives.
        PersonalHelper.getInstance(NewRegisterActivity.this).setUserPhone(mEtRegisterPhone.getText().toString());
        final Intent intent = new Intent(NewRegisterActivity.this, CompleteInformationActivity.class);
        intent.putExtra("phone", mEtRegisterPhone.getText().toString());
        intent.putExtra("password", mEtRegisterPwd.getText().toString());
        // Starting CompleteInformationActivity and finishing happen inside the callback given to
        // PermissionUtil with READ_PHONE_STATE, so they occur only when that callback is invoked.
        PermissionUtil.getInstance().requestPermission(this, () -> {
            startActivity(intent);
            finish();
        }, null, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void otherLoginSuccess(LoginBean data) {
        // A null result does nothing, and the loading dialog is left as it was.
        if (data != null) {
            PersonalHelper helper = PersonalHelper.getInstance(NewRegisterActivity.this);
            // A missing token, type or phone is stored as an empty string, and the user id is the
            // numeric number converted to text.
            helper.setUserToken(TextUtils.isEmpty(data.getToken()) ? "" : data.getToken());
            helper.setUserId(String.valueOf(data.getNumber()));
            helper.setUserType(TextUtils.isEmpty(data.getType()) ? "" : data.getType());
            helper.setUserPhone(!TextUtils.isEmpty(data.getPhone()) ? data.getPhone() : "");
            MobclickAgent.onProfileSignIn(String.valueOf(data.getNumber()));
            dismissDialog();
            // Only isNewUser == 1 counts as a registration and goes on to profile completion with
            // the platform's name and gender; any other value goes straight to MainActivity.
            if (data.getIsNewUser() == 1) {
                MobclickAgent.onEvent(this, "register_success");
                StatService.trackCustomEvent(this, "register_success", "registerSuccess");
                final Intent intent = new Intent(this, CompleteInformationActivity.class);
                //用户信息
                intent.putExtra("name", data.getName());
                intent.putExtra("sex", data.getGender());
                PermissionUtil.getInstance().requestPermission(this, () -> {
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                    finish();
                }, null, Manifest.permission.READ_PHONE_STATE);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
        }
    }

    @Override
    public void setErrorData(int event, Object errorData) {
        dismissDialog();
        // Token-expiry errors go to showTokenInvalid, and every other event expects errorData to
        // be a String, which is shown as a toast.
        switch (event) {
            case Config.CODE_TOKEN_INVALID:
                showTokenInvalid();
                break;
            default:
                ToastMgr.show((String) errorData);
        }
    }

    public void onClick(View view) {
        // Single entry point for all six bound click targets, dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_get_verification:
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                } else if (MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", mEtRegisterPhone.getText().toString());
                    // The same params go to the register or the forgot-password code request,
                    // depending on the mode set in init.
                    if(type == TYPE_REGISTER){
                        mPresenter.getRegisterVerificationCode(params);
                    }else if(type == TYPE_FORGETPWD){
                        mPresenter.getForgetVerificationCode(params);
                    }
                    // The countdown starts as soon as the request is sent, without waiting for a
                    // reply.
                    showTimeCount();
                } else {
                    ToastMgr.show("请输入正确的电话号码");
                }
                break;
            case R.id.btn_register_register:
                // Checks run in this order and stop at the first failure: empty phone, empty code,
                // empty password, phone format, password length, then confirmation match.
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("电话号码不能为空");
                } else if (TextUtils.isEmpty(mEtRegisterVerification.getText().toString())) {
                    ToastMgr.show("验证码不能为空");
                } else if (TextUtils.isEmpty(mEtRegisterPwd.getText().toString())) {
                    ToastMgr.show("密码不能为空");
                } else if (!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入正确电话号码");
                } else if (mEtRegisterPwd.getText().toString().getBytes().length < 6) {
                    ToastMgr.show("密码长度小于6");
                } else if (!mEtRegisterPwd.getText().toString().equals(mEtLoginConfirm.getText().toString())) {
                    ToastMgr.show("两次密码不匹配");
                } else {
                    // Declared final because the register branch reads it inside the permission
                    // callback lambda.
                    final Map<String, String> params = new HashMap<>();
                    params.put("phone", mEtRegisterPhone.getText().toString());
                    params.put("code", mEtRegisterVerification.getText().toString());
                    params.put("password", mEtRegisterPwd.getText().toString());
                    if(type == TYPE_REGISTER){
                        // Registration waits for the READ_PHONE_STATE callback before showing the
                        // dialog and calling newRegister, while a password reset skips that
                        // request.
                        PermissionUtil.getInstance().requestPermission(this, () -> {
                            showLoadingDialog(TYPE_REGISTER);
                            // yjCode is sent only when the field is non-empty; otherwise the key
                            // is left out of the map.
                            if (TextUtils.isEmpty(mEtYjcode.getText().toString())) {
                                mPresenter.newRegister(params);
                            } else {
                                params.put("yjCode", mEtYjcode.getText().toString());
                                mPresenter.newRegister(params);
                            }
                        }, null, Manifest.permission.READ_PHONE_STATE);
                    }else if(type == TYPE_FORGETPWD){
                        showLoadingDialog(TYPE_FORGETPWD);
                        mPresenter.forgetPassword(params);
                    }
                }
                break;
            case R.id.ll_agreement_container://注册协议
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("TAG", "用户协议");
                startActivity(intent);
                break;
            case R.id.iv_platform_qq://qq登录
                // Each platform helper receives this activity as the auth listener, so the results
                // come back through onStart, onComplete, onError and onCancel below.
                PlatformLoginHelper.getInstance().platformQQLogin(this, this);
                break;
            case R.id.iv_platform_wx:
                PlatformLoginHelper.getInstance().platformWXLogin(this, this);
                break;
            case R.id.iv_platform_wb:
                PlatformLoginHelper.getInstance().platformWBLogin(this, this);
                break;
            default:
                break;
        }

    }

    private void showTimeCount() {
        // The first tick fires at once (delay 0) and then every 1000 ms. Ticks run on the Timer's
        // own thread, so they only post message 1 to han rather than touching the button.
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }

    // Ticks the resend countdown on the verification button once per second
    private Handler han = new Handler() {
        // han is created with the activity, on the main thread, so this runs there and may change
        // the button.
        @Override
        public void handleMessage(Message msg) {
            // Once unbind has cleared the button, ticks do nothing here.
            if (mBtnGetVerification != null) {
                mBtnGetVerification.setBackgroundResource(R.drawable.cb_bg_checked);
                mBtnGetVerification.setTextColor(getResources().getColor(R.color.black));
                mBtnGetVerification.setText(time + "秒后重新获取");
                mBtnGetVerification.setClickable(false);
                // The button shows the current value before the decrement: 60, 59 … 0 are shown,
                // then time reaches -1 and the button is restored. Both timer objects are then
                // cancelled and cleared, and time returns to 60 for the next request.
                time--;
                if (time < 0) {
                    mBtnGetVerification.setClickable(true);
                    mBtnGetVerification.setTextColor(getResources().getColor(R.color.white));
                    mBtnGetVerification.setBackgroundResource(R.drawable.cb_bg_normal);
                    mBtnGetVerification.setText("获取验证码");
                    if (mTask != null) {
                        mTask.cancel();
                        mTask = null;
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    time = 60;
                }
            }
        }
    };

    private void showLoadingDialog(int t) {
        // The dialog is created once and reused, and it is shown only if not already showing. Its
        // message is set from t on every call, so a later call relabels an open dialog, and a t
        // matching none of the three types keeps the old message.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (t == TYPE_REGISTER) {
            loadingDialog.setMessage("注册中...   ");
        } else if (t == TYPE_AUTHORIZE) {
            loadingDialog.setMessage("授权中...   ");
        }else if(t == TYPE_FORGETPWD){
            loadingDialog.setMessage("修改中...   ");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions open here and close in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The authorising dialog stays up until onError or onCancel, or until the presenter's
        // otherLoginSuccess or setErrorData dismisses it.
        showLoadingDialog(TYPE_AUTHORIZE);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Logs only the returned keys, not their values.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.d(TAG, "onComplete: Key = " + entry.getKey());
        }
        if (share_media != null) {
            Map<String, String> info = new HashMap<>();
            // Platforms name the fields differently: QQ and WeChat return access_token and openid,
            // Sina returns accessToken and uid, and both are sent as accessToken and openid. Any
            // other platform sends neither key.
            if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.WEIXIN) {
                info.put("accessToken", map.get("access_token"));
                info.put("openid", map.get("openid"));
            } else if (share_media == SHARE_MEDIA.SINA) {
                info.put("accessToken", map.get("accessToken"));
                info.put("openid", map.get("uid"));
            }
            // loginType is the enum name in lower case, e.g. SHARE_MEDIA.WEIXIN becomes weixin and
            // SINA becomes sina.
            info.put("loginType", share_media.name().toLowerCase());
            info.put("type", "ANDROID");
            info.put("qudao", PackageUtil.getQudao(this.getApplicationContext()));
            info.put("info", PhoneInfoUtil.getInfo(this.getApplicationContext()));
            mPresenter.otherLogin(info);
            MobclickAgent.onEvent(this, "login_platform");
            StatService.trackCustomEvent(this, "login_login", "platformLogin");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        dismissDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        dismissDialog();
    }
}
