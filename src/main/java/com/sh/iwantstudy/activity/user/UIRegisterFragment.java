/*
 * Registration screen driven by a presenter. onClick validates the phone, code and password
 * fields, then asks the presenter for a verification code or submits a registration map. The
 * presenter answers through onRegisterSuccess or setErrorData. onClick shows a loading dialog and
 * starts a countdown helper, both created lazily; the callbacks dismiss or stop them, and
 * onDestroyView unbinds the views and releases both.
 */
package com.sh.iwantstudy.activity.user;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.CompleteInformationActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.uiregister.UIRegisterContract;
import com.sh.iwantstudy.contract.uiregister.UIRegisterModel;
import com.sh.iwantstudy.contract.uiregister.UIRegisterPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.CountDownButtonHelper;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PackageUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.RippleButton;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UIRegisterFragment extends SeniorBaseFragment<UIRegisterPresenter, UIRegisterModel> implements UIRegisterContract.View {

    /*手机号码*/
    EditText mEtRegisterPhone;
    /*验证码*/
    EditText mEtRegisterVerification;
    /*获取验证码*/
    RippleButton mBtnGetVerification;
    /*密码*/
    EditText mEtRegisterPwd;
    /*邀请码*/
    EditText mEtYjcode;
    // 进入加载的提示框
    private CustomProgressDialog loadingDialog;
    /**
     * Created on the first valid code request and reused after that; setErrorData stops it after
     * any error, and onDestroyView destroys it and sets it to null.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uiregister;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onGetCodeSuccess() {

    }

    @Override
    public void onRegisterSuccess(AddScoreBean bean) {
        dismissDialog();

        if (bean != null) {
            new ScoreToast().showScoreToast(getContext().getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        }

        MobclickAgent.onEvent(getContext(), "register_success");
        StatService.trackCustomEvent(getContext(), "register_success", "registerSuccess");
        PersonalHelper.getInstance(getContext()).setUserPhone(mEtRegisterPhone.getText().toString());
        Intent intent = new Intent(getContext(), CompleteInformationActivity.class);
        intent.putExtra("phone", mEtRegisterPhone.getText().toString());
        intent.putExtra("password", mEtRegisterPwd.getText().toString());
        // The intent already holds the phone and password read above. The next screen starts, and
        // the current activity is finished, only once READ_PHONE_STATE is granted; because the
        // other callback is null, nothing follows a refusal.
        PermissionUtil.getInstance().
                requestPermission(getActivity(), () -> {
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity();
                }, null, Manifest.permission.READ_PHONE_STATE);


    }


    /**
     * Shared error callback for both requests. o is cast to String before i is checked, so callers
     * must pass a String or null whatever the code is; any code other than token-invalid or
     * connection-failed shows msg as it is.
     */
    @Override
    public void setErrorData(int i, Object o) {
        dismissDialog();
        String msg = (String) o;
        if (i == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else if (i == Config.CODE_CONNECT_FAILED) {
            ToastMgr.show("连接失败，请检查网络后重试！");
        } else {
            ToastMgr.show(msg);
        }
        if (null != mCountDownHelper) {
            mCountDownHelper.stop();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before its reference is dropped, and the countdown is destroyed
        // before it is cleared, so neither outlives this view.
        ButterKnife.unbind(this);
        dismissDialog();
        loadingDialog = null;
        if (null != mCountDownHelper) {
            mCountDownHelper.destroy();
            mCountDownHelper = null;
        }
    }

    /**
     * Dispatches on the ids wired by the binder; each failed check shows a toast and breaks out
     * before the presenter is called.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_get_verification:
                //发送手机号码-获取验证码
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                    break;
                }
                if (!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入正确的电话号码");
                    break;
                }
                Map<String, String> mMap = new HashMap<>();
                mMap.put("phone", mEtRegisterPhone.getText().toString());
                if (mCountDownHelper == null) {
                    mCountDownHelper = new CountDownButtonHelper(mBtnGetVerification, 60, 1);
                }
                // The presenter is called before the countdown starts; if the request fails,
                // setErrorData stops the countdown again.
                mPresenter.getRegisterVerificationCode(mMap);
                mCountDownHelper.start();
                break;
            case R.id.btn_register_register:
                //请求网络-注册操作
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("电话号码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mEtRegisterVerification.getText().toString())) {
                    ToastMgr.show("验证码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mEtRegisterPwd.getText().toString())) {
                    ToastMgr.show("密码不能为空");
                    break;
                }

                if (!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入正的确电话号码");
                    break;
                }

                // Length is counted in bytes of the default charset, not in characters: abc12 is 5
                // bytes and is rejected, while two Chinese characters are 6 bytes in UTF-8 and
                // pass.
                if (mEtRegisterPwd.getText().toString().getBytes().length < 6) {
                    ToastMgr.show("密码长度小于6");
                    break;
                }

                showLoadingDialog();
                MobclickAgent.onEvent(getContext(), "register");
                StatService.trackCustomEvent(getContext(), "login_register", "register");
                Map<String, String> mapRegister = new HashMap<>();
                mapRegister.put("phone", mEtRegisterPhone.getText().toString());
                mapRegister.put("code", mEtRegisterVerification.getText().toString());
                mapRegister.put("password", mEtRegisterPwd.getText().toString());
                mapRegister.put("qudao", PackageUtil.getQudao(getContext().getApplicationContext()));
                // An empty referral field sends no yjCode key at all, rather than an empty value.
                if (!TextUtils.isEmpty(mEtYjcode.getText().toString()))
                    mapRegister.put("yjCode", mEtYjcode.getText().toString());
                mPresenter.newRegister(mapRegister);
                break;
            case R.id.ll_agreement_container:
                intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_code_login:
                // This screen does not switch to code login itself; it posts a UserInterFaceEvent
                // carrying TYPE_CODELOGIN on the default EventBus.
                EventBus.getDefault().post(new UserInterFaceEvent(UserInterfaceActivity.TYPE_CODELOGIN));
                break;
        }


    }

    /**
     * One dialog is reused for the view's lifetime, and show is called only when it is hidden, so
     * repeated taps do not stack dialogs.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getContext(), R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage("注册中...   ");
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so each callback and
     * onDestroyView can call it without a check.
     */
    @Override
    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
