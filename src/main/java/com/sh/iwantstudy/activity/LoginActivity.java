/*
 * Password login screen. The login button checks the phone and password and sends them with device
 * info through LoginPresenter; on success the stored user is replaced with the returned one and
 * MainActivity opens. A loading dialog covers the request and is dismissed by whichever of
 * setUserLoginDetail or setErrorData answers. Other links open registration, password reset, or
 * the main screen as a guest.
 */
package com.sh.iwantstudy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.iview.ILoginView;
import com.sh.iwantstudy.presenter.LoginPresenter;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版密码登录界面 (opened by the older screens after a password change
 * or an expired session). Logs in through presenter.LoginPresenter (/users/newLogin).
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    private EditText mEtLoginPhone;
    private EditText mEtLoginPwd;
    /**
     * Created in init, so onDestroy relies on init having run.
     */
    private LoginPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        NavigationBar navbar = (NavigationBar) findViewById(R.id.navbar);
        navbar.setTitle("登录");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not return to the previous screen: it closes every registered
                // activity, restarts MainActivity, then finishes this one.
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
        mEtLoginPhone = (EditText) findViewById(R.id.et_login_phone);
        mEtLoginPwd = (EditText) findViewById(R.id.et_login_pwd);
        findViewById(R.id.btn_login_login).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_forget).setOnClickListener(this);
        findViewById(R.id.tv_login_visitor).setOnClickListener(this);
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_login:
                String phone = mEtLoginPhone.getText().toString();
                String password = mEtLoginPwd.getText().toString();
                // The checks run in order and stop at the first failure: empty phone, then a phone
                // MobileRegexUtil rejects, then empty password. A request is sent only after all
                // three pass.
                if (TextUtils.isEmpty(phone)) {
                    ToastMgr.show("请输入电话号码");
                } else if (!MobileRegexUtil.isMobile(phone)) {
                    ToastMgr.show("请输入正确电话号码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastMgr.show("请输入密码");
                } else {
                    Map<String, String> body = new HashMap<>();
                    body.put("phone", phone);
                    body.put("password", password);
                    // The body holds three string keys; info comes from PhoneInfoUtil and
                    // describes the device.
                    body.put("info", PhoneInfoUtil.getInfo(getApplicationContext()));
                    showLoadingDialog(this, "登录中...   ");
                    mPresenter.setBody(body);
                    mPresenter.performAction();
                }
                break;
            case R.id.tv_login_register:
                Intent register = new Intent(this, RegisterActivity.class);
                // The "TAG" extra is the only difference between the register link and the
                // forgot-password link.
                register.putExtra("TAG", "注册");
                startActivity(register);
                break;
            case R.id.tv_login_forget:
                Intent forget = new Intent(this, RegisterActivity.class);
                forget.putExtra("TAG", "忘记密码");
                startActivity(forget);
                break;
            case R.id.tv_login_visitor:
                // Guest entry: MainActivity opens without any login request or change to the
                // stored user.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void setUserLoginDetail(UserLoginBean o) {
        dismissDialog();
        LoginBean bean = o.getData();
        // With no data, the dialog is already gone and the user stays on this screen.
        if (bean == null) return;
        PersonalHelper helper = PersonalHelper.getInstance(this);
        // Clearing first leaves no field of a previous user beside the new ones; a null token,
        // type or name is stored as an empty string.
        helper.clear();
        helper.setUserToken(TextUtils.isEmpty(bean.getToken()) ? "" : bean.getToken());
        helper.setUserId(String.valueOf(bean.getNumber()));
        helper.setUserType(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
        // The phone is read again from the field, not from the request body, so it is whatever the
        // field holds when the answer arrives.
        helper.setUserPhone(mEtLoginPhone.getText().toString());
        helper.setUserName(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void setErrorData(Object object) {
        dismissDialog();
        // The message is shown as given, and null shows nothing.
        if (object != null) ToastMgr.show(object.toString());
    }
}
