/*
 * Requests a diploma's details and routes the answer to the view. Code 200 delivers the data, any
 * other code reports the server's code and message, and a thrown error reports
 * Config.CODE_CONNECT_FAILED with its message.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class DiplomaDetailPresenter extends DiplomaDetailContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void getDiplomaDetail(long id) {
        // The subscription is handed to mRxManager from the base class.
        mRxManager.add(mModel.getDiplomaDetail(id).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    mView.getDiplomaDetail(data.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(data.getCode(), data.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
