/*
 * Declares the view, model and presenter roles for reading and setting an account binding; the
 * presenter forwards each token-based call to the model and relays its callback to the view.
 */
package com.sh.iwantstudy.contract.bindother;

import com.sh.iwantstudy.bean.BindingStateBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface IdBindingContract {

    interface View extends SeniorBaseView {

        void getStateSuccess(BindingStateBean bindingStateBean);

        /**
         * Carries no data: the presenter calls it on success and discards the response payload.
         */
        void bindOtherSuccess();

    }

    interface Model extends SeniorOkHttpBaseModel {

        void bindState(String token, ISeniorCallBack iSeniorCallBack);

        void bindOther(String token, Map<String, String> params, ISeniorCallBack iSeniorCallBack);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void bindState(String token);

        public abstract void bindOther(String token, Map<String, String> params);

    }

}
