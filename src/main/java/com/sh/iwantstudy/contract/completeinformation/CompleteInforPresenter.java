/*
 * Connects the complete-information view to its model. Each public method forwards its arguments
 * to the matching model call and turns the ISeniorCallBack result into a typed view method, or
 * into setErrorData with the code and message on failure. Every callback checks mView for null
 * first, so a result that arrives when no view is held is dropped. mModel and mView come from
 * SeniorBasePresenter and must be set before any request is made.
 */
package com.sh.iwantstudy.contract.completeinformation;

import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class CompleteInforPresenter extends CompleteInformationContract.Presenter{
    @Override
    public void login(Map<String, String> params) {
        mModel.login(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    // The cast relies on CompleteInforModel.login passing bean.getData(), a
                    // LoginBean, to onResult.
                    mView.loginSuccess((LoginBean) data);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void getUploadToken(String token, Map<String, String> params) {
        mModel.getUploadToken(token, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.getUploadTokenSuccess((String) data);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postUserInfor(String token, Map<String, Object> params) {
        mModel.postUserInfor(token, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                // The data argument is ignored; only the fact of success reaches the view.
                if (mView != null) {
                    mView.setUserInforSuccess();
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
