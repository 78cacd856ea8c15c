/*
 * Declares the Rx-based login roles: the model returns an Observable of UserLoginBean, the
 * presenter takes the phone and password, and the view gets a loginSuccess with no arguments.
 */
package com.sh.iwantstudy.rxmvp.login;

import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface RxLoginContract {

    interface View extends SeniorBaseView {

        void loginSuccess();

    }

    interface Model extends SeniorRxAndroidModel {

        Observable<UserLoginBean> login(String phone, String password);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void login(String phone, String password);

    }

}
