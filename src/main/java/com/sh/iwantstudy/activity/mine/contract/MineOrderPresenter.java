/*
 * Subscribes to the paged order request and hands the outcome to the view: a 200 code delivers the
 * page's content list, other codes forward the server's code and message, and thrown errors report
 * Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.constant.Config;

public class MineOrderPresenter extends MineOrderContract.Presenter {
    /**
     * Nothing is fetched on start; each page loads only when getMineOrder is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getMineOrder(String token, String payState, int page, int size) {
        mRxManager.add(mModel.getMineOrder(token,payState,page,size)
        .subscribe(valueBean->{
            if (valueBean.getCode() == 200) {
                if (mView != null) {
                    // Only the page's content list reaches the view.
                    mView.getMineOrder(valueBean.getData().getContent());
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
