/*
 * Subscribes to the model's diploma request and routes the outcome to the view: a 200 code
 * delivers the page's content list, other codes forward the server's code and message, and a
 * thrown error is reported as Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.constant.Config;

public class DiplomaPresenter extends DiplomaContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getUserDiploma(String token, int page, int size) {
        mRxManager.add(mModel.getUserDiploma(token,page,size)
        .subscribe(valueBean->{
            if (valueBean.getCode() == 200) {
                // The result arrives after the call returns, so the view is checked first and the
                // result is dropped if it is gone.
                if (mView != null) {
                    mView.getDiploma(valueBean.getData().getContent());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                }
            }
        },throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
