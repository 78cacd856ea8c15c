/*
 * Subscribes to the password-login Observable and maps its outcome onto the View, keeping the
 * Subscription in mRxManager.
 */
package com.sh.iwantstudy.contract.uilogin;

import com.sh.iwantstudy.constant.Config;

public class UILoginPresenter extends UILoginContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void login(String account, String password, String from) {
        mRxManager.add(mModel.login(account, password, from)
                .subscribe(bean -> {
                    // Success is judged by body code 200, not by HTTP status. Other codes pass the
                    // server's code and message to setErrorData, and stream errors use
                    // Config.CODE_CONNECT_FAILED.
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.loginSuccess(bean.getData());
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
