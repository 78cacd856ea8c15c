/*
 * Turns the code-login Model's Observables into View calls. Each method subscribes, registers the
 * Subscription with mRxManager, and routes the outcome by the code in the response body rather
 * than by the HTTP layer.
 */
package com.sh.iwantstudy.contract.uicodelogin;

import com.sh.iwantstudy.constant.Config;

public class RXUICodeLoginPresenter extends RXUICodeLoginContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void getLoginCode(String phone) {
        // A body code of 200 means success; any other code, say 401 with message "x", reaches the
        // View as setErrorData(401, "x").
        mRxManager.add(mModel.getLoginCode(phone)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Every branch checks mView, so an outcome that arrives while no view is
                        // set is dropped.
                        if (mView != null) {
                            mView.getLoginCodeSuccess();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    // Stream errors have no server code, so they are reported with
                    // Config.CODE_CONNECT_FAILED and the exception's message.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void codeLogin(String phone, String code, String qudao, String info) {
        mRxManager.add(mModel.codeLogin(phone, code,qudao,info)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            // Passes only the data part of the body; on success the View never
                            // sees the code or message.
                            mView.codeLoginSuccess(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }
}
