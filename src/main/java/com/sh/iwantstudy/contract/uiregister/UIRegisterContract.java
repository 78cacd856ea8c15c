/*
 * Declares registration as Model, View and Presenter roles, using ISeniorCallBack callbacks
 * instead of Observables. The Presenter passes the caller's parameter map to the Model with a
 * callback, and the callback's onResult or onError decides which View method runs.
 */
package com.sh.iwantstudy.contract.uiregister;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface UIRegisterContract {
    interface Model extends SeniorOkHttpBaseModel {
        void getRegisterVerificationCode(Map<String, String> params, ISeniorCallBack seniorCallBack);

        void newRegister(Map<String, String> params, ISeniorCallBack seniorCallBack);

    }


    interface View extends SeniorBaseView {
        void onGetCodeSuccess();
        void onRegisterSuccess(AddScoreBean addScoreBean);
    }


    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getRegisterVerificationCode(Map<String, String> params);

        public abstract void newRegister(Map<String, String> params);

    }

}
