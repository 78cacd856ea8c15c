/*
 * Passes login and third-party login parameter maps to the model and returns each outcome to the
 * view: a success is cast to LoginBean and delivered to loginSuccess or otherLoginSuccess, while
 * any error from either call goes to setErrorData.
 */
package com.sh.iwantstudy.contract.login;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void login(Map<String, String> params) {
        mModel.login(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null){
                    // The cast relies on the model passing the ResultBean's data, which LoginModel
                    // types as LoginBean; a model passing another type would throw
                    // ClassCastException here.
                    mView.loginSuccess((LoginBean) result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void otherLogin(Map<String, String> params) {
        mModel.otherLogin(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.otherLoginSuccess((LoginBean) result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

}
