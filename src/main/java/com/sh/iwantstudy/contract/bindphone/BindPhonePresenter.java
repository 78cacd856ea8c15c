/*
 * Bridges the phone-binding view and model: each method starts a model request with a callback.
 * Once the asynchronous reply arrives, that callback reports success or forwards the error code
 * and message to the view.
 */
package com.sh.iwantstudy.contract.bindphone;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class BindPhonePresenter extends BindPhoneContract.Presenter {

    /**
     * Empty: no request is issued at start.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getVerifyCode(Map<String, String> params) {
        mModel.getVerifyCode(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                // The reply comes later, so the view is checked for null, and a missing view drops
                // the result.
                if (mView != null) {
                    mView.getVerifyCodeSuccess();
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void bindPhone(String token, Map<String, String> params) {
        mModel.bindPhone(token, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The cast relies on bindPhone in the model passing AddScoreBean data; a null
                    // data value passes through as null.
                    mView.onBindPhoneSuccess((AddScoreBean) object);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, msg);
                }
            }
        });
    }

}
