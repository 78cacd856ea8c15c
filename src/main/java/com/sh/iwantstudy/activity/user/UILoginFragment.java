/*
 * Password login screen. A login tap checks phone and password, records analytics, and once the
 * requested permissions are granted shows a loading dialog and calls the presenter's login.
 * loginSuccess hands the bean to loginSuccessCallback, which replaces the stored profile, starts
 * the next screen, registers a JPush alias through mHandler, and then notifies the
 * UserInterfaceActivity reached through the parent fragment. The other two links open
 * NewRegisterActivity for a forgotten password or post an event to switch to code login.
 */
package com.sh.iwantstudy.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sh.iwantstudy.App;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CompleteInformationActivity;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.NewRegisterActivity;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.uilogin.UILoginContract;
import com.sh.iwantstudy.contract.uilogin.UILoginModel;
import com.sh.iwantstudy.contract.uilogin.UILoginPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

public class UILoginFragment extends SeniorBaseFragment<UILoginPresenter, UILoginModel> implements UILoginContract.View {

    /**
     * Log tag for the alias callback and handler.
     */
    private static final String TAG = "UILoginFragment";
    @Bind(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @Bind(R.id.et_login_pwd)
    EditText mEtLoginPwd;

    //监听是否登陆过
    private boolean newUser = false;
    //跳转
    private Intent intent;

    //Loading
    private CustomProgressDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uilogin;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before its field is nulled, because dismissDialog reads the
        // field.
        super.onDestroyView();
        ButterKnife.unbind(this);
        dismissDialog();
        loadingDialog = null;
    }

    /**
     * One handler for three ids. The validation branches return rather than break, with the same
     * effect, since nothing follows the switch.
     */
    @OnClick({R.id.btn_login_login, R.id.tv_login_forget,R.id.tv_code_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //Login
            case R.id.btn_login_login:
                // Checks run in order: empty phone, invalid phone, empty password. The first one
                // that fails toasts and stops the click.
                if (TextUtils.isEmpty(mEtLoginPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                    return;
                }
                if (!MobileRegexUtil.isMobile(mEtLoginPhone.getText().toString())) {
                    ToastMgr.show("请输入正确电话号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtLoginPwd.getText().toString())) {
                    ToastMgr.show("请输入密码");
                    return;
                }


                // Analytics events are recorded once validation passes, before any permission
                // answer.
                MobclickAgent.onEvent(getContext(),"login");
                StatService.trackCustomEvent(getContext(),"login_login","login");
                // The dialog and the login request run only in the grant callback. Device info
                // comes from the application context; unlike code login, no channel is sent.
                PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                    showLoadingDialog();
                    mPresenter.login(mEtLoginPhone.getText().toString(), mEtLoginPwd.getText().toString(),
                            PhoneInfoUtil.getInfo(getContext().getApplicationContext()));
                }, null, "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.INTERNET", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;

            //跳转忘记密码页
            case R.id.tv_login_forget:
                // Opens NewRegisterActivity with a TAG extra that marks the forgotten-password
                // case.
                Intent intent = new Intent(getContext(), NewRegisterActivity.class);
                intent.putExtra("TAG","忘记密码");
                startActivity(intent);
                break;
            //跳转快速登陆
            case R.id.tv_code_login:
                // Posts TYPE_CODELOGIN on the default EventBus, then falls into the empty default.
                EventBus.getDefault().post(new UserInterFaceEvent(UserInterfaceActivity.TYPE_CODELOGIN));
            default:
        }
    }

    /**
     * Delegates all success handling to loginSuccessCallback.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        //登录成功
        loginSuccessCallback(loginBean);
    }

    @Override
    public void setErrorData(int i, Object o) {
        // There is no countdown on this screen, so an error only dismisses the dialog and shows a
        // message. o must be a String, or the cast throws.
        dismissDialog();
        String message = (String) o;
        if(i == Config.CODE_TOKEN_INVALID){
            showTokenInvalid();
        }else if(i == Config.CODE_CONNECT_FAILED){
            ToastMgr.show("连接失败，请检查网络后重试！");
        }else{
            ToastMgr.show(message);
        }
    }


    /**
     * A null bean does nothing. Otherwise the profile is rebuilt field by field, each string
     * falling back to "" when the bean's value is empty.
     */
    private void loginSuccessCallback(LoginBean loginBean) {
        if(null != loginBean){
            // Clearing first means no value from a previous account is left in the store.
            PersonalHelper.getInstance(getContext()).clear();
            PersonalHelper personalHelper = PersonalHelper.getInstance(getContext());
            //Token
            String token = "";
            if(!TextUtils.isEmpty(loginBean.getToken())){
                token = loginBean.getToken();
            }
            personalHelper.setUserToken(token);
            //Id
            String id = String.valueOf(loginBean.getNumber());
            personalHelper.setUserId(id);
            //Type
            String type = "";
            if (!TextUtils.isEmpty(loginBean.getType())) {
                type = loginBean.getType();
            }
            personalHelper.setUserType(type);
            //Phone
            String phone = "";
            if (!TextUtils.isEmpty(loginBean.getPhone())) {
                phone = loginBean.getPhone();
            }
            personalHelper.setUserPhone(phone);
            //Name
            String name = "";
            if(!TextUtils.isEmpty(loginBean.getName())){
                name = loginBean.getName();
            }
            personalHelper.setUserName(name);

            // A non-empty typed phone replaces the phone taken from the bean.
            if (!TextUtils.isEmpty(mEtLoginPhone.getText())) {
                personalHelper.setUserPhone(mEtLoginPhone.getText().toString());
            }
            // Only an isNewUser value of exactly 1 marks a new user; this decides both the screen
            // started below and the flag passed to the activity.
            newUser = loginBean.getIsNewUser() == 1;
            if (newUser) {
                MobclickAgent.onEvent(getContext(),"register_success");
                // Same event id as code login, but with a different label, so the two registration
                // paths can be told apart.
                StatService.trackCustomEvent(getContext(),"register_success","registerSuccess");
                intent = new Intent(getContext(), CompleteInformationActivity.class);
                intent.putExtra("name", loginBean.getName());
                intent.putExtra("sex", loginBean.getGender());
            }
            MobclickAgent.onProfileSignIn(String.valueOf(loginBean.getNumber()));
            Log.e("no",String.valueOf(loginBean.getNumber()));
            // Sends the user number to mHandler, which sets the JPush alias and tag and dismisses
            // the loading dialog.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(loginBean.getNumber())));
            // The screen is started here for both new and returning users (MainActivity only when
            // no caller waits for the result, justLogin), then the activity's loginSuccess is also
            // called with the same intent after the permission grant.
            if(newUser){
                startActivity(intent);
            }else if (!getActivity().getIntent().getBooleanExtra("justLogin", false)) {
                startActivity(new Intent(App.getAppContext(),MainActivity.class));
            }
            // The activity is reached through getParentFragment, so this fragment must sit inside
            // a parent fragment whose activity is a UserInterfaceActivity.
            PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                ((UserInterfaceActivity) getParentFragment().getActivity()).loginSuccess(newUser, intent);
            }, null, "android.permission.READ_PHONE_STATE");
        }
    }


    /**
     * 显示登陆加载提示
     */
    private void showLoadingDialog() {
        // The dialog is built once and reused; show is skipped when it is already visible, and the
        // message is reset on each call.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getContext(), R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage("登录中...   ");
    }

    @Override
    protected void dismissDialog() {
        // Null-safe, so it works before the first dialog is built.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * what-code for alias messages; obj holds the user number as a String.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Code 0 is only logged. 6002 reposts the same alias to mHandler after 1000 ms. Any other code
     * is logged and dropped.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };


    /**
     * The tag set has one entry, the user type just stored by loginSuccessCallback. The dialog is
     * dismissed on every attempt, retries included.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e(TAG, "Set alias in handler.");
                    String no = (String) msg.obj;
                    Log.e("msgss",no+" "+PersonalHelper.getInstance(getContext()).getUserType());
                    Set<String> tags = new HashSet<String>();
                    tags.add(PersonalHelper.getInstance(getContext()).getUserType());
                    JPushInterface.setAliasAndTags(App.getAppContext(), no, tags, mAliasCallback);
                    dismissDialog();
                    break;
                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
