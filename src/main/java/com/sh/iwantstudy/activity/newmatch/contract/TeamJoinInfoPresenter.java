/*
 * Submits apply info through the model and tells the view how it went: applyItem() on a 200 code,
 * setErrorData with the server code and message on any other code, and setErrorData with
 * Config.CODE_CONNECT_FAILED when the Observable errors.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class TeamJoinInfoPresenter extends TeamJoinInfoContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void applyItem(long itemId, String applyInfo, String token) {
        mRxManager.add(mModel.applyItem(itemId,applyInfo,token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    mView.applyItem();
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
