/*
 * Declares the platform-login contract. The presenter takes five strings, and the model turns its
 * own five strings into a login request that returns an Observable of ResultBean<LoginBean>. The
 * view receives the LoginBean when the result succeeds.
 */
package com.sh.iwantstudy.contract.platformlogin;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface PlatformLoginContract {
    abstract class Presenter extends SeniorBasePresenter<PlatformLoginContract.Model, PlatformLoginContract.View> {
        public abstract void otherLogin(String telephone, String code, String pwd, String qqUid, String weixinUid);
    }

    interface View extends SeniorBaseView {
        /**
         * Called only for a code-200 result; other codes and stream errors go through the
         * inherited setErrorData.
         */
        void otherLoginSuccess(LoginBean bean);

    }

    interface Model extends SeniorOkHttpBaseModel {
        Observable<ResultBean<LoginBean>> otherLogin(String nickname, String iconUrl, String appUid, String platformType, String unionid);

    }
}
