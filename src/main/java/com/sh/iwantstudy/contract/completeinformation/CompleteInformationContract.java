/*
 * Declares the three roles of the complete-information flow. The View receives the login result,
 * an upload token and a save confirmation, and it gets setErrorData for failures through
 * SeniorBaseView. The Model performs the three requests and reports through ISeniorCallBack. The
 * Presenter binds the two through SeniorBasePresenter's Model and View type parameters.
 */
package com.sh.iwantstudy.contract.completeinformation;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface CompleteInformationContract {

    interface View extends SeniorBaseView {
        void getUploadTokenSuccess(String uploadToken);
        void loginSuccess(LoginBean bean);
        void setUserInforSuccess();
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getUploadToken(String token, Map<String, String> params, final ISeniorCallBack callBack);
        void login(Map<String, String> params, final ISeniorCallBack callBack);
        void postUserInfor(String token, Map<String, Object> params, final ISeniorCallBack callBack);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getUploadToken(String token, Map<String, String> params);
        public abstract void login(Map<String, String> params);
        public abstract void postUserInfor(String token, Map<String, Object> params);
    }
}
