/*
 * Subscribes to the chat model's calls and routes each outcome to the view. A result code of 200
 * passes the data to the matching view method, and any other code goes to setErrorData with the
 * server's code and message. A stream error goes to setErrorData with Config.CODE_CONNECT_FAILED.
 * Subscriptions are handed to mRxManager, and every callback skips a null mView.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.constant.Config;

public class LiveChatPresenter extends LiveChatContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getRongIMToken(String userId, String token) {
        mRxManager.add(mModel.getRongIMToken(userId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.getRongIMToken(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getUserDetail(String userId) {
        mRxManager.add(mModel.getUserDetail(userId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.getUserDetail(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }
}
