/*
 * Runs one screen that handles both new-user registration and password reset, choosing the mode
 * from the "TAG" intent extra in init. Each click checks the inputs, puts them in a string map
 * passed to RegisterPresenter through setBody, and then starts a named presenter action. The
 * presenter reports back through setErrorData, onSuccess or onRegisterSuccess. Asking for a code
 * also starts a one-second Timer whose ticks pass through the Handler han to count the button
 * down. The fields type, time, mTimer and mTask are shared by these methods, and type is settled
 * in init before any click can happen.
 */
package com.sh.iwantstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IRegisterView;
import com.sh.iwantstudy.presenter.RegisterPresenter;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements IRegisterView {
    private static final String TAG = "RA";
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @Bind(R.id.et_register_verification)
    EditText mEtRegisterVerification;
    @Bind(R.id.btn_get_verification)
    Button mBtnGetVerification;
    @Bind(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @Bind(R.id.et_login_confirm)
    EditText mEtLoginConfirm;
    @Bind(R.id.btn_register_register)
    Button mBtnRegisterRegister;
    @Bind(R.id.ll_agreement_container)
    LinearLayout mLlAgreementContainer;
    @Bind(R.id.ll_yjcode_container)
    LinearLayout mLlYjcodeContainer;
    @Bind(R.id.et_yjcode)
    EditText mEtYjcode;
    private ScoreDialog mScoreDialog;

    /**
     * The presenter is created in init and released in onDestroy. Every request goes through it as
     * a setBody call followed by performAction.
     */
    private RegisterPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // The same extra sets the title and picks the mode. Only the exact string "忘记密码" switches
        // to reset mode. Any other value, including null, leaves type at TYPE_REGISTER.
        String register = getIntent().getStringExtra("TAG");
        mNavbar.setTitle(register);
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if ("忘记密码".equals(register)) {
            type = 2;
            mBtnRegisterRegister.setText("完成");
            // Reset mode hides the agreement and yjCode rows, since the reset request sends
            // neither of them.
            mLlAgreementContainer.setVisibility(View.GONE);
            mLlYjcodeContainer.setVisibility(View.GONE);
        } else {
            mLlAgreementContainer.setVisibility(View.VISIBLE);
            mLlYjcodeContainer.setVisibility(View.VISIBLE);
        }
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before init has assigned
        // the presenter.
        if (mPresenter != null) mPresenter.destroy();
    }

    @OnClick({R.id.btn_get_verification, R.id.btn_register_register, R.id.ll_agreement_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification://获取验证码
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                    return;
                }
                // Only a number that passes isMobile is sent. The action name comes from type. The
                // countdown starts as soon as the request is issued, without waiting for its
                // result.
                if (MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", mEtRegisterPhone.getText().toString());
                    mPresenter.setBody(map);
                    if (type == 1) {
                        mPresenter.performAction("registerCode");
                    } else if (type == 2) {
                        mPresenter.performAction("forgetCode");
                    }

                    showTimeCount();
                } else {
                    ToastMgr.show("请输入正确的电话号码");
                    return;
                }
                break;
            case R.id.btn_register_register:
                // The checks run in order: empty fields first, then phone format, then password
                // length, then the password match. The first check that fails shows its toast and
                // returns, so the user sees one message at a time.
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("电话号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtRegisterVerification.getText().toString())) {
                    ToastMgr.show("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtRegisterPwd.getText().toString())) {
                    ToastMgr.show("密码不能为空");
                    return;
                }
                if (!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入正确电话号码");
                    return;
                }

                // Length is measured in bytes of the default charset, which is UTF-8 on Android.
                // For example, two Chinese characters take 6 bytes and pass, while "abc12" takes 5
                // bytes and fails.
                if (mEtRegisterPwd.getText().toString().getBytes().length < 6) {
                    ToastMgr.show("密码长度小于6");
                    return;
                }
                if (!mEtRegisterPwd.getText().toString().equals(mEtLoginConfirm.getText().toString())) {
                    ToastMgr.show("两次密码不匹配");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", mEtRegisterPhone.getText().toString());
                map.put("code", mEtRegisterVerification.getText().toString());
                map.put("password", mEtRegisterPwd.getText().toString());
                // Both register branches call "newRegister". The only difference is that the
                // yjCode key is added when that field is not empty.
                if (type == 1) {
                    if (TextUtils.isEmpty(mEtYjcode.getText().toString())) {
                        mPresenter.setBody(map);
                        mPresenter.performAction("newRegister");
                    } else {
                        map.put("yjCode", mEtYjcode.getText().toString());
                        mPresenter.setBody(map);
                        mPresenter.performAction("newRegister");
                    }
                } else if (type == 2) {
                    // A reset sends the same three keys under "changePassword". The confirm field
                    // is only compared and is never sent.
                    mPresenter.setBody(map);
                    mPresenter.performAction("changePassword");
                }

                break;
            case R.id.ll_agreement_container:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("TAG", "用户协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示时间计数
     */
    private void showTimeCount() {
        // The task starts with no delay and repeats every 1000 ms, so the first tick comes at
        // once. The task runs on the Timer's own thread, so it only posts a message, and all
        // button changes happen in han.
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }


    private TimerTask mTask;
    private Timer mTimer;
    private int time = 60;
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGETPWD = 2;
    private int type = TYPE_REGISTER;
    /**
     * The Handler is built with no arguments while the activity is created, so it runs on the main
     * thread. Each tick shows the current time, disables the button and then decrements. Messages
     * 1 to 61 show 60 down to 0. On message 61, time drops to -1, which restores the button,
     * cancels both timer objects and resets time to 60 for the next request.
     */
    Handler han = new Handler() {
        public void handleMessage(android.os.Message msg) {
            mBtnGetVerification.setBackgroundResource(R.drawable.cb_bg_checked);
            mBtnGetVerification.setTextColor(getResources().getColor(R.color.black));
            mBtnGetVerification.setText(time + "秒后重新获取");
            // Keeping the button unclickable during the count stops a second Timer from being
            // started while one is still running.
            mBtnGetVerification.setClickable(false);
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

        ;
    };

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // The data is expected to be a String. A null or empty message shows no toast.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) ToastMgr.show(msg);
    }

    @Override
    public void onSuccess() {
        // In register mode, the phone and password go to CompleteInformationActivity and the phone
        // is stored in PersonalHelper. In reset mode, only a toast is shown. Both modes then close
        // this screen.
        if (type == 1) {
            Intent intent = new Intent(this, CompleteInformationActivity.class);
            intent.putExtra("phone", mEtRegisterPhone.getText().toString());
            intent.putExtra("password", mEtRegisterPwd.getText().toString());
            PersonalHelper.getInstance(this).setUserPhone(mEtRegisterPhone.getText().toString());
            startActivity(intent);
        } else if (type == 2) {
            ToastMgr.show("密码修改成功");
        }

        finish();
    }

    @Override
    public void onRegisterSuccess(AddScoreBean data) {
        if (data != null) {
            new ScoreToast().showScoreToast(getApplicationContext(), data.getKide(), data.getType(), data.getOperatePoint());
        }
        Intent intent = new Intent(this, CompleteInformationActivity.class);
        intent.putExtra("phone", mEtRegisterPhone.getText().toString());
        intent.putExtra("password", mEtRegisterPwd.getText().toString());
        PersonalHelper.getInstance(this).setUserPhone(mEtRegisterPhone.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused
        // EditText. The event is then dispatched normally either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * The touch point is compared with the focused view's rectangle in window coordinates. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. For example, an
     * EditText at left 40, top 200 with size 300×100 keeps the keyboard only for 40<x<340 and
     * 200<y<300.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // When nothing has focus, or the focused view is not an EditText, the keyboard is left as
        // it is.
        return false;
    }

}
