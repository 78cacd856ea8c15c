/*
 * Declares the model, view and presenter roles for the complete-information flow. The presenter
 * methods take only the request data, and the matching model methods add an ISeniorCallBack. The
 * view gets one success method per request, and errors arrive through the setErrorData it
 * inherits.
 */
package com.sh.iwantstudy.contract.other;

import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public interface CompleteInformationContract {

    interface Model extends SeniorOkHttpBaseModel {
        /**
         * 登录流程
         */
        void login(Map<String, String> maps, ISeniorCallBack callback);
        /**
         * 获取封面上传凭证
         */
        void getUploadToken(String token, Map<String, String> maps, ISeniorCallBack callback);
        /**
         * 完善用户信息
         */
        void postUserInfor(String token, Map<String, String> maps, ISeniorCallBack callback);
    }

    interface View extends SeniorBaseView {
        void loginSuccess(UserLoginBean bean);

        /**
         * The argument is the upload token string taken from the reply's data field.
         */
        void getUploadTokenSuccess(String bean);

        void setUserInforSuccess();
    }

    /**
     * The type arguments tie the inherited mModel to Model and mView to View.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {


        public abstract void login(Map<String, String> maps);

        public abstract void getUploadToken(String token, Map<String, String> maps);

        public abstract void postUserInfor(String token, Map<String, String> maps);
    }
}
