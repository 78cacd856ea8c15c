/*
 * Screen for binding a phone number to the current user's account. It validates the phone, code
 * and password fields and asks the BindPhone presenter either for a verification code or for the
 * binding itself. Requesting a code starts a 60-second countdown: a Timer posts to a Handler,
 * which disables and relabels the button every second. The countdown ends when it runs out or when
 * any error arrives through setErrorData. On success the phone number is saved through
 * PersonalHelper and the activity finishes with RESULT_OK.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.bindphone.BindPhoneContract;
import com.sh.iwantstudy.contract.bindphone.BindPhoneModel;
import com.sh.iwantstudy.contract.bindphone.BindPhonePresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.Bind;
import butterknife.OnClick;

public class BindingPhoneActivity extends SeniorBaseActivity<BindPhonePresenter,BindPhoneModel> implements BindPhoneContract.View {


    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @Bind(R.id.et_register_verification)
    EditText mEtRegisterVerification;
    @Bind(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @Bind(R.id.btn_get_verification)
    Button mBtnGetVerification;


    /**
     * The Timer and task exist only while a countdown runs; both are cancelled and nulled together
     * when it stops.
     */
    private Timer mTimer;
    private TimerTask mTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindingphone;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("绑定手机");
        mNavbar.setOnBackListener(view -> finish());
    }

    @Override
    public void onBindPhoneSuccess(@Nullable AddScoreBean scoreBean) {
        // scoreBean is @Nullable; the score toast is shown only when one was returned.
        if (scoreBean != null) {
            new ScoreToast().showScoreToast(getApplicationContext(), scoreBean.getKide(), scoreBean.getDetail(), scoreBean.getType(), scoreBean.getOperatePoint());
        }
        // The number is read back from the input field at success time, not from the submitted
        // map.
        PersonalHelper.getInstance(this).setUserPhone(mEtRegisterPhone.getText().toString());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void getVerifyCodeSuccess() {
    }

    @Override
    public void setErrorData(int errCode, Object errMsg) {
        // 1444: token expired
        if (errCode == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            // errMsg is cast to String, so every caller must pass a String message.
            ToastMgr.show((String) errMsg);
        }
        // Any error, including one from the bind request, stops the countdown and re-enables the
        // code button so the user can ask again.
        revertGetVerifyCodeButton();
    }

    @OnClick({R.id.btn_bind_phone, R.id.btn_get_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_phone:
                // Checks run in order and stop at the first failure: empty phone, empty code,
                // empty password, phone format, then password length.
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
                } else {
                    Map<String,String> subMap = new HashMap<>();
                    subMap.put("phone", mEtRegisterPhone.getText().toString());
                    subMap.put("code", mEtRegisterVerification.getText().toString());
                    subMap.put("password", mEtRegisterPwd.getText().toString());
                    mPresenter.bindPhone(PersonalHelper.getInstance(this).getUserToken(), subMap);
                }
                break;
            case R.id.btn_get_verification:
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                } else if (MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", mEtRegisterPhone.getText().toString());
                    mPresenter.getVerifyCode(map);
                    // The countdown starts as soon as the code request is sent, before its result
                    // is known.
                    showTimeCount();
                } else {
                    ToastMgr.show("请输入正确的电话号码");
                }
                break;
        }
    }

    /**
     * Seconds left to show on the button; set back to 60 only when a countdown runs to its end.
     */
    private int time = 60;
    /**
     * Created when the activity is built, so handleMessage runs on that thread's looper, while the
     * Timer ticks on its own thread and only posts messages.
     */
    private Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mBtnGetVerification != null) {
                mBtnGetVerification.setBackgroundResource(R.drawable.cb_bg_checked);
                mBtnGetVerification.setTextColor(getResources().getColor(R.color.black));
                // Shows time, then decrements it. Ticks at 0 s through 60 s display 60 down to 0.
                // On the last tick time drops to -1, which restores the button and resets time
                // within that same tick.
                mBtnGetVerification.setText(time + "秒后重新获取");
                mBtnGetVerification.setClickable(false);
                time--;
                if (time < 0) {
                    revertGetVerifyCodeButton();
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


    private void showTimeCount() {
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
        // The first tick fires at once, then one follows every 1000 ms.
        mTimer.schedule(mTask, 0, 1000);
    }

    private void revertGetVerifyCodeButton() {
        if (mBtnGetVerification != null) {
            // Cancelling here too lets an error end the countdown early; time is not reset here,
            // so the next countdown starts from its current value.
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mBtnGetVerification.setClickable(true);
            mBtnGetVerification.setTextColor(getResources().getColor(R.color.white));
            mBtnGetVerification.setBackgroundResource(R.drawable.cb_bg_normal);
            mBtnGetVerification.setText("获取验证码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics service is told about resume here and about pause in onPause, keeping the
        // calls paired.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
