/*
 * Runs the shop-login request and sends the result to the view: success data, server error codes
 * and request failures each reach a different view call.
 */
package com.sh.iwantstudy.contract.youzan;

import com.sh.iwantstudy.constant.Config;

public class YouzanShopPresenter extends YouzanShopContract.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void postYouzanLoginInfo(String mobile) {
        mRxManager.add(mModel.postYouzanLoginInfo(mobile).subscribe(bean -> {
            // Only code 200 counts as success; any other code goes to setErrorData with the
            // server's message, and each callback checks mView for null first.
            if (bean.getCode() == 200) {
                if (mView != null) mView.setYouzanLoginInfo(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));

    }

}
