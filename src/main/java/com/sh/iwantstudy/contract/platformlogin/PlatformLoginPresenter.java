/*
 * Runs the platform login and routes its single result to the view.
 */
package com.sh.iwantstudy.contract.platformlogin;

import com.sh.iwantstudy.constant.Config;

public class PlatformLoginPresenter extends PlatformLoginContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void otherLogin(String nickname, String profile_image_url, String userInfo, String platform,
                           String uid) {
        // Arguments go to the model in the same order, and the subscription is added to
        // mRxManager. Code 200 yields the LoginBean, any other code goes to setErrorData with the
        // server message, and a stream error is reported as Config.CODE_CONNECT_FAILED. Each
        // branch checks mView, so a result arriving without a view is dropped.
        mRxManager.add(mModel.otherLogin(nickname, profile_image_url, userInfo, platform, uid).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.otherLoginSuccess(bean.getData());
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
