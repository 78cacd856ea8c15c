/*
 * Subscribes to the model's token Observable and keeps the subscription in mRxManager. Code 200
 * sends data to the view, while any other code or a thrown error goes to setErrorData.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.constant.Config;

public class GroupCommonPresenter extends GroupCommonContract.Presenter {
    @Override
    public void onStart() {

    }


    @Override
    public void getQNUploadToken(String functionType) {
        mRxManager.add(mModel.getQNUploadToken(functionType)
                .subscribe(bean -> {
                    // This is the response body's code field; when mView is null the result is
                    // dropped.
                    if (bean.getCode() == 200) {
                        if (mView != null)
                            mView.getQNUploadToken(bean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }
}
