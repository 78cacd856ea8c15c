/*
 * Shows a dialog where the user enters a phone number, a verification code and an invitation code,
 * then binds the phone through BindPhonePresenter. The constructor wires the presenter to this
 * dialog and a new model, and onCreate inflates the layout, binds the views, sets the window to
 * 80% of the screen width and watches the three inputs. onClick validates input before each
 * presenter call, and the presenter answers through getVerifyCodeSuccess, onBindPhoneSuccess or
 * setErrorData. A successful bind or an invalid token dismisses the dialog and calls destroy,
 * which releases the presenter and the countdown.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.bindphone.BindPhoneContract;
import com.sh.iwantstudy.contract.bindphone.BindPhoneModel;
import com.sh.iwantstudy.contract.bindphone.BindPhonePresenter;
import com.sh.iwantstudy.utils.CountDownButtonHelper;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The dialog is the TextWatcher for all three of its inputs, so afterTextChanged runs after an
 * edit in any of them.
 */
public class BindPhoneAndCodeDialog extends Dialog implements BindPhoneContract.View, TextWatcher{
    /**
     * These fields are not private so the generated ViewBinder can assign them; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    EditText mEtRegisterPhone;
    EditText mEtRegisterVerification;
    Button mBtnGetVerification;
    EditText mEtYjCode;
    Button mBtnRegisterRegister;
    private CountDownButtonHelper mCountDownHelper;
    private BindPhoneModel mModel;
    private BindPhonePresenter mPresenter;
    private Context mContext;
    private SuccessCallback mCallback;
    /**
     * Receives the server's AddScoreBean after a successful bind, called after the dialog has been
     * dismissed.
     */
    public static interface SuccessCallback{
        public void onSuccess(AddScoreBean bean);
    }
    public void setSuccessCallback(SuccessCallback callback){
        this.mCallback = callback;
    }

    public  BindPhoneAndCodeDialog(Context context){
        super(context, R.style.ApkUpdateDialog);
        mContext = context;
        mPresenter = new BindPhonePresenter();
        mModel = new BindPhoneModel();
        // The presenter gets this dialog as its view and the model before any request, since
        // onClick uses mPresenter directly.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bindphonecode);
        // bind must come after setContentView, because it looks the views up in the inflated
        // layout, and the listener calls below need those fields set.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        double width = DensityUtil.getWindowWidth(mContext);
        // For example, a window width of 1080 gives lp.width = (int) 864.0 = 864.
        lp.width = (int) (width * 0.8);
        dialogWindow.setAttributes(lp);
        mEtRegisterPhone.addTextChangedListener(this);
        mEtRegisterVerification.addTextChangedListener(this);
        mEtYjCode.addTextChangedListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification:
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入电话号码");
                } else if (MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", mEtRegisterPhone.getText().toString());
                    mPresenter.getVerifyCode(map);
                    // The helper is created on the first valid request and reused on later ones;
                    // destroy sets it to null, so it is created again if the dialog is used
                    // afterwards.
                    if (mCountDownHelper == null) {
                        mCountDownHelper = new CountDownButtonHelper(mBtnGetVerification, 60, 1);
                    }
                    // The countdown starts as soon as the request is sent, without waiting for the
                    // reply; setErrorData stops it when the request fails.
                    mCountDownHelper.start();
                } else {
                    ToastMgr.show("请输入正确的电话号码");
                }
                break;
            // Checks run in this order: phone empty, verification code empty, phone format,
            // invitation code empty. Only the first rule that fails is shown, and the request is
            // sent only when all four pass.
            case R.id.btn_register_register:
                if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("电话号码不能为空");
                } else if (TextUtils.isEmpty(mEtRegisterVerification.getText().toString())) {
                    ToastMgr.show("验证码不能为空");
                } else if (!MobileRegexUtil.isMobile(mEtRegisterPhone.getText().toString())) {
                    ToastMgr.show("请输入正确的电话号码");
                } else if (TextUtils.isEmpty(mEtYjCode.getText().toString())) {
                    ToastMgr.show("邀请码不能为空");
                }else{
                    Map<String,String> map = new HashMap<>();
                    map.put("phone", mEtRegisterPhone.getText().toString());
                    map.put("code", mEtRegisterVerification.getText().toString());
                    map.put("yjCode", mEtYjCode.getText().toString());
                    // The request carries the saved user token along with the phone, code and
                    // yjCode values from the three fields.
                    mPresenter.bindPhone(PersonalHelper.getInstance(mContext).getUserToken(),map);
                }
                break;
        }
    }

    /**
     * Safe to reach twice, once from a success or token-invalid path and again by a caller: the
     * countdown is nulled, but mPresenter is kept, so onDestroy can run again.
     */
    public void destroy(){
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
        if(mCountDownHelper != null){
            mCountDownHelper.destroy();
            mCountDownHelper = null;
        }
    }

    /**
     * A null or empty code leaves the field as it is. Call this only after onCreate, because
     * mEtYjCode is set by ButterKnife.bind there.
     */
    public void setYJCode(String code){
        if(!TextUtils.isEmpty(code)){
            mEtYjCode.setText(code);
        }
    }

    @Override
    public void getVerifyCodeSuccess() {

    }

    @Override
    public void onBindPhoneSuccess(AddScoreBean bean) {
        // Saves the phone exactly as typed; it already passed the format check before bindPhone
        // was sent.
        PersonalHelper.getInstance(mContext).setUserPhone(mEtRegisterPhone.getText().toString());
        // The order is dismiss, then notify the callback, then release the presenter and
        // countdown.
        this.dismiss();
        if(mCallback != null){
            mCallback.onSuccess(bean);
        }
        destroy();
    }

    @Override
    public void setErrorData(int code, Object data) {
        // 1444: the user's token is no longer valid
        if(code == Config.CODE_TOKEN_INVALID){
            // An invalid token closes this dialog, shows the re-login prompt built on mContext,
            // and then releases resources.
            this.dismiss();
            showTokenInvalid();
            destroy();
        }else {
            ToastMgr.show((String) data);
            if (mCountDownHelper != null) {
                // Stops the countdown started when the code was requested, because the request has
                // failed.
                mCountDownHelper.stop();
            }
        }
    }

    /**
     * Confirming clears the saved user data, finishes every activity tracked by AppManager and
     * opens UserInterfaceActivity to sign in again.
     */
    protected void showTokenInvalid() {
        final CommonDialog dialog = new CommonDialog(mContext, "提示", mContext.getString(R.string.loginvalid_hint));
        dialog.show();
        dialog.setOnConfirmClickListener(mContext.getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalHelper.getInstance(mContext).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(mContext, UserInterfaceActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields are checked on every edit, not only the one that changed; the register
        // button shows the highlight colour only when none of them is empty.
        if (!TextUtils.isEmpty(mEtRegisterPhone.getText().toString()) &&
                !TextUtils.isEmpty(mEtRegisterVerification.getText().toString())&&!TextUtils.isEmpty(mEtYjCode.getText().toString())) {
            mBtnRegisterRegister.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff4f00));
            mBtnRegisterRegister.setClickable(true);
        } else {
            mBtnRegisterRegister.setTextColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));
        }
    }
}
