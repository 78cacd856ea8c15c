/*
 * Declares the view, model and presenter roles for binding a phone number: a verification-code
 * request that takes only params, and a token-authenticated bind whose success delivers an
 * AddScoreBean to the view.
 */
package com.sh.iwantstudy.contract.bindphone;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface BindPhoneContract {

    interface View extends SeniorBaseView {

        /**
         * Carries no data; the presenter ignores whatever the code request returns.
         */
        void getVerifyCodeSuccess();
        void onBindPhoneSuccess(AddScoreBean addScoreBean);

    }

    interface Model extends SeniorOkHttpBaseModel {

        void getVerifyCode(Map<String, String> params, ISeniorCallBack iSeniorCallBack);
        void bindPhone(String token, Map<String, String> params, ISeniorCallBack iSeniorCallBack);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getVerifyCode(Map<String, String> params);
        public abstract void bindPhone(String token, Map<String, String> params);

    }

}
