/*
 * Groups the three roles of phone-code login. The Model returns Observables for requesting a code
 * and for logging in with it, the View receives the outcomes, and the Presenter is bound to both
 * through SeniorBasePresenter.
 */
package com.sh.iwantstudy.contract.uicodelogin;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface RXUICodeLoginContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<Object>> getLoginCode(String phone);

        Observable<ResultBean<LoginBean>> codeLogin(String phone, String code,String qudao, String info);
    }


    interface View extends SeniorBaseView {
        /**
         * Called only when the code request's body reports 200; failures go through the inherited
         * setErrorData.
         */
        void getLoginCodeSuccess();
        void codeLoginSuccess(LoginBean loginBean);
    }


    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getLoginCode(String phone);

        public abstract void codeLogin(String phone, String code,String qudao, String info);
    }

}
