/*
 * Forwards the caller's parameter maps to the registration Model and turns its ISeniorCallBack
 * results into View calls. It checks mView each time, so a result arriving with no view set is
 * dropped.
 */
package com.sh.iwantstudy.contract.uiregister;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class UIRegisterPresenter extends UIRegisterContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void getRegisterVerificationCode(Map<String, String> params) {
        // 获取注册验证码
        mModel.getRegisterVerificationCode(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.onGetCodeSuccess();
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
    public void newRegister(Map<String, String> params) {
        // 注册
        mModel.newRegister(params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // The cast holds because the Model passes the data of a
                    // ResultBean<AddScoreBean>; a null data value reaches the View as null.
                    mView.onRegisterSuccess((AddScoreBean) result);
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

}
