/*
 * Subscribes to LivePushModel's four streams, registers each subscription with mRxManager, and
 * translates results for the view. Code 200 calls the matching view method, and any other code
 * calls setErrorData with the server's code and message. A stream error calls setErrorData with
 * Config.CODE_CONNECT_FAILED. Every callback first checks mView for null, so a result that arrives
 * while no view is set is dropped.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.constant.Config;

public class LivePushPresenter extends LivePushContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void closeLive(long liveId, String token) {
        // Closing returns no data the view needs, so success only triggers the parameterless
        // closeLive callback.
        mRxManager.add(mModel.closeLive(liveId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.closeLive();
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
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

    @Override
    public void quitIMGroup(String type, long groupId, String token) {
        // As with closing, a successful leave only signals the view, and failures take the same
        // error path as the other calls.
        mRxManager.add(mModel.quitIMGroup(type, groupId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.quitIMGroup();
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }
}
