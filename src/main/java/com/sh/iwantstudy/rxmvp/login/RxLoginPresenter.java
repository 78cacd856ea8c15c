/*
 * Subscribes to the model's login Observable and registers the subscription with mRxManager. A
 * reply with code 200 goes to loginSuccess and any other code goes to setErrorData. A stream error
 * becomes CODE_CONNECT_FAILED with the error's message.
 */
package com.sh.iwantstudy.rxmvp.login;

import com.sh.iwantstudy.constant.Config;

public class RxLoginPresenter extends RxLoginContract.Presenter {

    @Override
    public void login(String phone, String password) {
        mRxManager.add(mModel.login(phone, password).subscribe(data -> {
            if (data.getCode() == 200) {
                mView.loginSuccess();
            } else {
                mView.setErrorData(data.getCode(), data.getMessage());
            }
        }, error -> mView.setErrorData(Config.CODE_CONNECT_FAILED, error.getMessage())));
    }

    @Override
    public void onStart() {

    }

}
