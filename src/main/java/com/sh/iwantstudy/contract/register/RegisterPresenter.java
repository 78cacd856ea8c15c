/*
 * Forwards each register-screen request to mModel and turns the model's callback into one view
 * call. Code requests end in onGetCodeSuccess, password reset in onSuccess, registration in
 * onRegisterSuccess with an AddScoreBean, and third-party login in otherLoginSuccess with a
 * LoginBean. Every failure goes to setErrorData. Each callback checks mView for null first, so a
 * reply that arrives while no view is set is dropped.
 */
package com.sh.iwantstudy.contract.register;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter {
    /**
     * Nothing runs at start. Requests begin only when one of the methods below is called.
     */
    @Override
    public void onStart() {}

    /**获取注册验证码*/
    @Override
    public void getRegisterVerificationCode(Map<String, String> map) {
        mModel.getRegisterVerificationCode(map, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                // The result value is ignored, because a sent code needs only a signal to the
                // view.
                if(mView!=null){
                    mView.onGetCodeSuccess();
                }
            }

            @Override
            public void onError(int errCode, Object errmsg) {
                if(mView!=null){
                    // Connection and server errors share this path. errCode is either
                    // Config.CODE_CONNECT_FAILED or the envelope code, and errmsg is the fixed
                    // connection text or the server's message.
                    mView.setErrorData(errCode, errmsg);
                }
            }
        });
    }

    /**获取忘记密码验证码*/
    @Override
    public void getForgetVerificationCode(Map<String, String> map) {
        mModel.getForgetVerificationCode(map, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if(mView!=null){
                    mView.onGetCodeSuccess();
                }
            }

            @Override
            public void onError(int errCode, Object errmsg) {
                if(mView!=null){
                    mView.setErrorData(errCode, errmsg);
                }
            }
        });
    }

    /**忘记密码*/
    @Override
    public void forgetPassword(Map<String, String> map) {
        mModel.forgetPassword(map, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                // The model passes the whole envelope here, but the view only needs to know the
                // reset succeeded.
                if(mView!=null){
                    mView.onSuccess();
                }
            }

            @Override
            public void onError(int errCode, Object errmsg) {
                if(mView!=null){
                    mView.setErrorData(errCode, errmsg);
                }
            }
        });
    }

    /**新逻辑注册*/
    @Override
    public void newRegister(Map<String, String> map) {
        mModel.newRegister(map, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if(mView!=null){
                    // The cast matches RegisterModel.newRegister, which passes the envelope's
                    // AddScoreBean data. A null data value passes the cast as null.
                    mView.onRegisterSuccess((AddScoreBean) result);
                }
            }

            @Override
            public void onError(int errCode, Object errmsg) {
                if(mView!=null){
                    mView.setErrorData(errCode, errmsg);
                }
            }
        });
    }

    /**第三方登陆*/
    @Override
    public void otherLogin(Map<String, String> map) {
        mModel.otherLogin(map, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if(mView!=null){
                    // The cast holds because RegisterModel.otherLogin parses ResultBean<LoginBean>
                    // and passes only its data.
                    mView.otherLoginSuccess((LoginBean) result);
                }
            }

            @Override
            public void onError(int errCode, Object errmsg) {
                if(mView!=null){
                    // Errors from third-party login reach the view the same way as errors from the
                    // other requests.
                    mView.setErrorData(errCode, errmsg);
                }
            }
        });
    }

}
