/*
 * Declares the Model, Presenter and View roles for login by a scanned code. The View triggers the
 * Presenter, which subscribes to the Model's Observable and answers with scanLogin() on success.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface ScanLoginContract {

    interface Model extends SeniorRxAndroidModel {

        /**
         * 通过二维码登录
         */
        Observable<ResultBean<Object>> scanLogin(String code, String accessToken);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void scanLogin(String code, String accessToken);

    }

    interface View extends SeniorBaseView {

        /**
         * 扫码登录成功
         */
        void scanLogin();

    }

}
