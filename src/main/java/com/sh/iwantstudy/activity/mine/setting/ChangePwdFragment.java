/*
 * Lets a logged-in user set a new password using an SMS code sent to the phone number stored for
 * the account. The send-code button asks the presenter for a code and starts a countdown on that
 * button. The complete button checks the form and sends the phone, code and new password to the
 * presenter. Results come back through the RegisterContract.View callbacks: errors show a toast
 * and stop the countdown, and success clears stored match progress and returns to the user entry
 * screen.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.contract.register.RegisterContract;
import com.sh.iwantstudy.contract.register.RegisterModel;
import com.sh.iwantstudy.contract.register.RegisterPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.CountDownButtonHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class ChangePwdFragment extends SeniorBaseFragment<RegisterPresenter, RegisterModel> implements RegisterContract.View {

    TextView mEtChangePwdTel;
    EditText mEtChangePwdReg;
    Button mBtnGetVerification;
    EditText mEtChangePwdNew;
    EditText mEtChangePwdConfirm;
    Button mBtnChangePwdComplete;

    /**
     * Created on the first send-code tap and reused after that; it is destroyed and cleared
     * together with the view.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changepwd;
    }



    @Override
    protected void initData() {
        String tel = PersonalHelper.getInstance(getContext()).getUserPhone();
        if (!TextUtils.isEmpty(tel)) {
            // Masks the middle of the stored number, keeping the first three characters and
            // everything from index 7 on; for example 12345678901 becomes 123****8901.
            mEtChangePwdTel.setText("当前手机号：" + tel.substring(0, 3) + "****" + tel.substring(7, tel.length()));

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pwd_complete:
                // Checks run in this order and only the first failure is shown: missing code,
                // missing password, password shorter than six characters, then a confirmation
                // mismatch. A five-character password such as abc12 stops at the length check.
                if (TextUtils.isEmpty(mEtChangePwdReg.getText().toString())) {
                    ToastMgr.show("请输入验证码");
                } else if (TextUtils.isEmpty(mEtChangePwdNew.getText().toString())) {
                    ToastMgr.show("请输入新密码");
                } else if (mEtChangePwdNew.getText().toString().length() < 6) {
                    ToastMgr.show("密码长度不能小于6位");
                } else if (!mEtChangePwdNew.getText().toString().equals(mEtChangePwdConfirm.getText().toString())) {
                    ToastMgr.show("两次密码不相同");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The phone comes from the stored account, not from the masked label on
                    // screen.
                    map.put("phone", PersonalHelper.getInstance(getContext()).getUserPhone());
                    map.put("code", mEtChangePwdReg.getText().toString());
                    map.put("password", mEtChangePwdNew.getText().toString());
                    mPresenter.forgetPassword(map);
                }
                break;
            case R.id.btn_get_verification:
                Map<String, String> map = new HashMap<>();
                map.put("phone", PersonalHelper.getInstance(getContext()).getUserPhone());
                if (this.mCountDownHelper == null) {
                    this.mCountDownHelper = new CountDownButtonHelper(mBtnGetVerification, 60, 1);
                }
                // The countdown starts as soon as the request is sent, without waiting for a
                // reply; setErrorData stops it if the request fails.
                mPresenter.getForgetVerificationCode(map);
                mCountDownHelper.start();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mCountDownHelper != null) {
            this.mCountDownHelper.destroy();
            this.mCountDownHelper = null;
        }
    }
    @Override
    public void otherLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void setErrorData(int what, Object object) {
        // The object is expected to be the error message string; the session-expired text leads to
        // the token-invalid flow instead of a toast.
        String error = (String) object;
        if (!TextUtils.isEmpty(error)) {

            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
        // Runs even when the message is empty, so any failure frees the send-code button.
        if (mCountDownHelper != null) {
            this.mCountDownHelper.stop();
        }
    }

    @Override
    public void onGetCodeSuccess() {
        ToastMgr.show("验证码已发送到你的手机");
    }

    @Override
    public void onRegisterSuccess(AddScoreBean addScoreBean) {


    }

    @Override
    public void onSuccess() {
        ToastMgr.show("修改成功,请重新登录");
        // Deletes every stored MatchProgressBean row through LitePal before opening the user entry
        // screen and closing the host activity.
        DataSupport.deleteAll(MatchProgressBean.class);
        startActivity(new Intent(getContext(), UserInterfaceActivity.class));
        getActivity().finish();
    }
}
