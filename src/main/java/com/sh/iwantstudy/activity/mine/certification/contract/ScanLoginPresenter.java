/*
 * Subscribes to the scan-login request from ScanLoginModel. Code 200 calls scanLogin() on the
 * view. Any other code goes to setErrorData with the server's code and message, and a thrown error
 * uses Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.sh.iwantstudy.constant.Config;

public class ScanLoginPresenter extends ScanLoginContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void scanLogin(String code, String accessToken) {
        // mView is checked in each callback because it may be null when the response arrives.
        mRxManager.add((mModel.scanLogin(code, accessToken))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.scanLogin();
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
