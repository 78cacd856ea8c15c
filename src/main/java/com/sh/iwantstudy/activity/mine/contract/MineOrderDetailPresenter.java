/*
 * Subscribes to the order-detail request and reports its outcome: a 200 code passes the order to
 * the view, another code forwards the server's code and message, and a thrown error reports
 * Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.constant.Config;

public class MineOrderDetailPresenter extends MineOrderDetailContract.Presenter {
    /**
     * Empty, so the detail loads only when getUserOrderDetail is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getUserOrderDetail(long order, String token) {
        mRxManager.add(mModel.getUserOrderDetail(order, token)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // The data is the order itself, with no paging wrapper to unwrap.
                            mView.getUserOrderDetail(valueBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
