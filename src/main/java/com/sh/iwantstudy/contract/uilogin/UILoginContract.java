/*
 * Declares password login as Model, View and Presenter roles. The Model yields an Observable of
 * the login result, the Presenter (via SeniorBasePresenter) subscribes to it, and the View
 * receives the LoginBean on success.
 */
package com.sh.iwantstudy.contract.uilogin;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface UILoginContract {
    interface Model extends SeniorOkHttpBaseModel {
        Observable<ResultBean<LoginBean>> login(String account, String password, String from);
    }


    interface View extends SeniorBaseView {
        void loginSuccess(LoginBean loginBean);
    }


    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void login(String account, String password, String from);
    }

}
