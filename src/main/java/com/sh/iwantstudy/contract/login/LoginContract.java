/*
 * Declares the login contract: the view receives a LoginBean for password or third-party login,
 * the model runs each request against a callback, and the presenter exposes the same two calls
 * without the callback, wiring model results to the view.
 */
package com.sh.iwantstudy.contract.login;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface LoginContract {

    interface View extends SeniorBaseView {
        void loginSuccess(LoginBean loginBean);

        void otherLoginSuccess(LoginBean loginBean);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void login(Map<String, String> params, ISeniorCallBack callBack);
        void otherLogin(Map<String, String> params, ISeniorCallBack callBack);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void login(Map<String, String> params);
        public abstract void otherLogin(Map<String, String> params);
    }
}
