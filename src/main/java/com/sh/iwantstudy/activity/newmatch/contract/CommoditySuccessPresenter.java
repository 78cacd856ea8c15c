/*
 * Presenter that asks the model for an order's result. It passes the data to the view on body code
 * 200 and otherwise calls setErrorData.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class CommoditySuccessPresenter extends CommoditySuccessContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCommodityResult(String orderNo, String verCode) {
        mRxManager.add(mModel.getCommodityResult(orderNo, verCode)
                .subscribe(resultBean -> {
                    // A non-200 body reports its own code and message. A thrown error reports
                    // Config.CODE_CONNECT_FAILED instead, so server-side and transport failures
                    // get their codes from different sources.
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getCommodityResult(resultBean.getData());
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
