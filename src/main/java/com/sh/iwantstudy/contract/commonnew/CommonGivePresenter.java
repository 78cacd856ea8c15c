/*
 * Runs a gift request through the model and maps the ResultBean to the view. Code 200 hands the
 * order bean to setCommonGive, other codes report the server message, and thrown errors become
 * Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.constant.Config;

public class CommonGivePresenter extends CommonGiveContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void postCommonGive(Long targetId, int giftType, String token) {
        // The subscription is held by mRxManager. On 200, null data is still passed to
        // setCommonGive.
        mRxManager.add(mModel.postCommonGive(targetId, giftType, token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (null != mView) {
                    mView.setCommonGive(resultBean.getData());
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

}
