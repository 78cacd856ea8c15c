/*
 * 短信验证码登陆界面. Tapping get-code checks the phone number, asks the presenter for a code and starts a
 * countdown on the button. Tapping login checks the phone and code, records analytics events, and
 * once READ_PHONE_STATE is granted shows a loading dialog and calls the presenter's codeLogin. The
 * presenter answers through getLoginCodeSuccess, codeLoginSuccess or setErrorData. On success the
 * stored profile is replaced, a JPush alias and tag are registered through mHandler (retried by
 * mAliasCallback), and the result goes to the hosting UserInterfaceActivity.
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
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.CompleteInformationActivity;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.uicodelogin.RXUICodeLoginContract;
import com.sh.iwantstudy.contract.uicodelogin.RXUICodeLoginModel;
import com.sh.iwantstudy.contract.uicodelogin.RXUICodeLoginPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.CountDownButtonHelper;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PackageUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.RippleButton;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * 短信验证码登陆
 */

public class UICodeLoginFragment extends SeniorBaseFragment<RXUICodeLoginPresenter, RXUICodeLoginModel> implements RXUICodeLoginContract.View {

    /**
     * Log tag used by the alias callback and the handler.
     */
    private static final String TAG = "UICLF";
    /**
     * The three bound views are set by the view binder in bind and nulled in unbind, so they must
     * not be read after onDestroyView.
     */
    @Bind(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @Bind(R.id.et_register_verification)
    EditText mEtRegisterVerification;
    @Bind(R.id.btn_get_verification)
    RippleButton mBtnGetVerification;
    //定时器
    private CountDownButtonHelper mCountDownHelper;
    //监听是否登陆过
    private boolean newUser = false;
    //跳转
    private Intent intent;

    //Loading
    private CustomProgressDialog loadingDialog;

    /**
     * Layout shown by this fragment; it must contain every id the view binder looks up, or
     * findRequiredView fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uicodelogin;
    }

    /**
     * Nothing is loaded up front; all work starts from clicks.
     */
    @Override
    protected void initData() {

    }
    @Override
    public void onDestroyView() {
        // dismissDialog runs before loadingDialog is nulled because it reads that field; nulling
        // it makes a later showLoadingDialog build a new dialog. The countdown helper is destroyed
        // so it stops touching the button after the views are unbound.
        super.onDestroyView();
        ButterKnife.unbind(this);
        dismissDialog();
        loadingDialog = null;
        if (mCountDownHelper != null) {
            mCountDownHelper.destroy();
        }
    }

    /**
     * One handler for all four ids; each case ends with break, so a failed check stops only that
     * case.
     */
    @OnClick({R.id.btn_get_verification, R.id.btn_register_register, R.id.tv_password_login,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.btn_get_verification:
                // Empty phone: toast and break, so no code is requested and no countdown starts.
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                    break;
                }
                // Only a number accepted by MobileRegexUtil requests a code. The helper is created
                // once and reused, and the countdown starts as soon as the request is sent, before
                // the server answers; setErrorData stops it if the request fails.
                if(MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())){
                    mPresenter.getLoginCode(mEtRegisterPhone.getText().toString());
                    if (mCountDownHelper == null) {
                        mCountDownHelper = new CountDownButtonHelper(mBtnGetVerification, 60, 1);
                    }
                    mCountDownHelper.start();
                } else{
                    ToastMgr.show("请输入正确的电话号码");
                }
                break;
            //登录
            case R.id.btn_register_register:
                // Checks run in order: empty phone, invalid phone, empty code. The first one that
                // fails shows its toast and breaks, so at most one message appears.
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("电话号码不能为空");
                    break;
                }
                if(!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())){
                    ToastMgr.show("请输入正确的电话号码");
                    break;
                }
                if (TextUtils.isEmpty(mEtRegisterVerification.getText().toString())) {
                    ToastMgr.show("验证码不能为空");
                    break;
                }
                // Both analytics events are recorded once validation passes, even if the
                // permission is then refused.
                MobclickAgent.onEvent(getContext(),"login_code");
                StatService.trackCustomEvent(getContext(),"login_login","codeLogin");
                // The loading dialog and codeLogin run only inside the grant callback. The channel
                // and device info are read from the application context and sent with the phone
                // and code.
                PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                    showLoadingDialog();
                    mPresenter.codeLogin(mEtRegisterPhone.getText().toString(), mEtRegisterVerification.getText().toString(),PackageUtil.getQudao(App.getAppContext()), PhoneInfoUtil.getInfo(App.getAppContext()));
                }, null, "android.permission.READ_PHONE_STATE");

                break;
            //跳转到密码登陆
            case R.id.tv_password_login:
                // Asks for the password-login screen by posting a UserInterFaceEvent with
                // TYPE_LRCONTAINER on the default EventBus.
                EventBus.getDefault().post(new UserInterFaceEvent(UserInterfaceActivity.TYPE_LRCONTAINER));
                break;
            // Opens AgreementActivity with a TAG extra, then falls through to the empty default,
            // which does nothing.
            case R.id.tv_agreement:
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG","用户协议");
                startActivity(intent);
            default:
        }
    }

    /**
     * Only shows a toast; the countdown is already running from the click.
     */
    @Override
    public void getLoginCodeSuccess() {
        ToastMgr.show("验证码已发送到你的手机");

    }

    @Override
    public void codeLoginSuccess(LoginBean loginBean) {

        //登录成功
        if(null != loginBean){
            // The stored profile is cleared before writing, so no field from a previous account
            // survives. Each string below falls back to "" when the bean's value is null or empty.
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
            // The id comes from getNumber through String.valueOf and has no "" fallback.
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

            // A non-empty typed phone overrides the phone just stored from the bean. For example,
            // if the bean has no phone and the field holds a number, the typed number is kept.
            if (!TextUtils.isEmpty(mEtRegisterPhone.getText())) {
                personalHelper.setUserPhone(mEtRegisterPhone.getText().toString());
            }
            // Only an isNewUser value of exactly 1 counts as new; 0 or any other value is a
            // returning user.
            newUser = loginBean.getIsNewUser() == 1;
            // The score toast shows only for a new user who earned a non-zero number of points. It
            // uses the bean's detail text, or a default registration message when that text is
            // empty.
            if(newUser && loginBean.getOperatePoint() != 0 ){
                ScoreToast scoreToast = new ScoreToast();
                String operaeStr = "";
                if(TextUtils.isEmpty(loginBean.getDetail())){
                    operaeStr = "恭喜注册积分 ";
                }else{
                    operaeStr = loginBean.getDetail();
                }
                scoreToast.showScoreToast(App.getAppContext(),"SFZC",operaeStr,"PLUS",loginBean.getOperatePoint());
            }

            // For a new user, intent targets CompleteInformationActivity with name and gender. For
            // a returning user the field keeps what it already held, which is null if it was never
            // set.
            if (newUser) {
                MobclickAgent.onEvent(getContext(),"register_success");
                StatService.trackCustomEvent(getContext(),"register_success","codeRegisterSuccess");
                intent = new Intent(getContext(), CompleteInformationActivity.class);
                intent.putExtra("name", loginBean.getName());
                intent.putExtra("sex", loginBean.getGender());
            }
            MobclickAgent.onProfileSignIn(String.valueOf(loginBean.getNumber()));
            Log.e("no",String.valueOf(loginBean.getNumber()));
            // Alias registration goes through mHandler rather than a direct call, so first
            // attempts and mAliasCallback retries take the same path. The handler also dismisses
            // the loading dialog.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(loginBean.getNumber())));
            // The cast requires the host activity to be a UserInterfaceActivity. newUser and
            // intent are passed only after READ_PHONE_STATE is granted.
            PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                ((UserInterfaceActivity) getActivity()).loginSuccess(newUser, intent);
            }, null, "android.permission.READ_PHONE_STATE");

        }
    }

    @Override
    public void setErrorData(int i, Object o) {
        // A failure from either request dismisses the dialog and stops the countdown, so the
        // get-code button is usable again.
        dismissDialog();
        if (mCountDownHelper != null) {
            mCountDownHelper.stop();
        }
        // o is cast to String, so any other payload type throws ClassCastException here.
        // Token-invalid and connect-failed codes get fixed handling; any other code shows the
        // payload as the message.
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
     * 显示登陆加载提示
     */
    private void showLoadingDialog() {
        // The dialog is built lazily and reused. It is shown only if not already showing, so
        // repeated calls do not stack, and the message is set each time.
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
        // Null-safe, so it can run before any dialog exists, as onDestroyView and the handler both
        // do.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * what-code for alias messages; the message's obj carries the user number as a String.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Code 0 means success. 6002 reposts the same alias after 1000 ms and repeats until another
     * code comes back. Any other code is only logged.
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
     * A no-argument Handler is tied to the Looper of the thread that builds the fragment.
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
                    // The tag set holds one entry: the stored user type, written by
                    // codeLoginSuccess before this message was sent, or "" if the bean had none.
                    tags.add(PersonalHelper.getInstance(getContext()).getUserType());
                    JPushInterface.setAliasAndTags(App.getAppContext(), no, tags, mAliasCallback);
                    // Runs on every attempt, including retries; dismissDialog does nothing if the
                    // dialog is already gone.
                    dismissDialog();
                    break;
                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

}
