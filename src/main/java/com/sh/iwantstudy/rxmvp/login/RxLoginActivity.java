/*
 * Shows the login screen. It checks the phone and password and hands them to RxLoginPresenter,
 * which reports back through loginSuccess or setErrorData. SeniorBaseActivity supplies the layout
 * through getLayoutId and calls init, and the presenter type arguments link the activity to
 * RxLoginPresenter and RxLoginModel. The back button on the navigation bar clears the activity
 * stack and reopens MainActivity. Each pause sends an analytics event named by mobEvent.
 */
package com.sh.iwantstudy.rxmvp.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 */
public class RxLoginActivity extends SeniorBaseActivity<RxLoginPresenter, RxLoginModel>
        implements RxLoginContract.View {

    private static final String TAG = "LoginActivity";
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.et_login_pwd)
    EditText etLoginPwd;
    @Bind(R.id.btn_login_login)
    Button btnLoginLogin;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    @Bind(R.id.tv_login_forget)
    TextView tvLoginForget;
    @Bind(R.id.tv_login_visitor)
    TextView tvLoginVisitor;

    /**
     * This stays null until a login attempt passes the checks, and onPause sends whatever value it
     * holds.
     */
    private String mobEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        navbar.setTitle("登录");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every activity is finished first so that the new MainActivity starts on a
                // cleared stack, and this screen then finishes itself.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(RxLoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @OnClick({R.id.btn_login_login, R.id.tv_login_register, R.id.tv_login_forget, R.id.tv_login_visitor})
    public void onClick(View view) {
        // Only the login button has a case, so clicks on register, forgot password and visitor do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_login_login:
                // The checks run in order (empty phone, bad phone format, empty password), and
                // only the first failure shows a toast. For example, phone "123" with an empty
                // password shows only the format toast.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                } else if (!MobileRegexUtil.isMobile(etLoginPhone.getText().toString())) {
                    ToastMgr.show("请输入正确电话号码");
                } else if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    ToastMgr.show("请输入密码");
                } else {
                    mobEvent = "login";
                    mPresenter.login(etLoginPhone.getText().toString(), etLoginPwd.getText().toString());
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        ToastMgr.show("登录成功");
    }

    @Override
    public void setErrorData(int code, Object data) {
        // The cast relies on the presenter passing a message string, and an empty or null message
        // shows nothing.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) ToastMgr.show(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: " + mobEvent);
        MobclickAgent.onEvent(this, mobEvent);
    }
}
