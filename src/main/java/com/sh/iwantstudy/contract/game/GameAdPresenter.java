/*
 * Runs the game ad screen's two requests, unwraps each ResultBean and reports either its data or
 * an error to the view. Every subscription is registered with mRxManager.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.constant.Config;

public class GameAdPresenter extends GameAdContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getAd(long id, String uerToken) {
        mRxManager.add(mModel.getAd(id, uerToken)
                .subscribe(banner -> {
                    // A code of 200 passes getData() to mView.getAd. Any other code, such as 404,
                    // goes to setErrorData with that code and the bean's message.
                    if (banner.getCode() == 200) {
                        if (mView != null) {
                            mView.getAd(banner.getData());
                        }
                    }else {
                        if (mView != null) {
                            mView.setErrorData(banner.getCode(),banner.getMessage());
                        }
                    }
                }, throwable -> {
                    // A transport failure carries no bean, so Config.CODE_CONNECT_FAILED is used
                    // as the code, together with the throwable's message.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getUserDetail(String uerToken) {
        // Same split as getAd, with success going to mView.getUserDetail; every branch skips
        // delivery when the view is null.
        mRxManager.add(mModel.getUserDetail(uerToken)
                .subscribe(user -> {
                    if (user.getCode() == 200) {
                        if (mView != null) {
                            mView.getUserDetail(user.getData());
                        }
                    }else {
                        if (mView != null) {
                            mView.setErrorData(user.getCode(),user.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
