/*
 * Forwards the three profile-completion requests to mModel and turns each ISeniorCallBack outcome
 * into a View call. Success results are cast to the type the model passes for that request. Every
 * failure goes to setErrorData, and every reply is dropped while mView is null. mModel and mView
 * are inherited from SeniorBasePresenter.
 */
package com.sh.iwantstudy.contract.other;

import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class CompleteInforPresenter extends CompleteInformationContract.Presenter {

    @Override
    public void login(Map<String, String> maps) {
        mModel.login(maps, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The cast holds because the model's login passes the parsed UserLoginBean.
                    mView.loginSuccess((UserLoginBean) object);
                }
            }

            @Override
            public void onError(int code, Object data) {
                if (mView != null) {
                    // The code and data come unchanged from the model: a server code with its
                    // message, or CODE_CONNECT_FAILED with the fixed text.
                    mView.setErrorData(code, data);
                }
            }
        });
    }

    @Override
    public void getUploadToken(String token, Map<String, String> maps) {
        mModel.getUploadToken(token, maps, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The model passes response.getData() here, so the value is the token string
                    // itself.
                    mView.getUploadTokenSuccess((String)object);
                }
            }

            @Override
            public void onError(int code, Object data) {
                if (mView != null) {
                    mView.setErrorData(code, data);
                }
            }
        });
    }

    @Override
    public void postUserInfor(String token, Map<String, String> maps) {
        mModel.postUserInfor(token, maps, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The saved detail bean that the model supplies is discarded, and the view is
                    // only told that the save succeeded.
                    mView.setUserInforSuccess();
                }
            }

            @Override
            public void onError(int code, Object data) {
                if (mView != null) {
                    mView.setErrorData(code, data);
                }
            }
        });
    }

    /**
     * No work is done when the presenter starts.
     */
    @Override
    public void onStart() {

    }
}
