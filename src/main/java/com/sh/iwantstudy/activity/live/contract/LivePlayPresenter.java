/*
 * Subscribes to LivePlayModel's streams, stores each subscription in mRxManager, and forwards
 * results to the view. For most calls, code 200 sends the data to the matching view method and
 * other codes go to setErrorData with the server's code and message. Stream errors go to
 * setErrorData with Config.CODE_CONNECT_FAILED, and every callback first checks mView for null.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.constant.Config;

public class LivePlayPresenter extends LivePlayContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void playLive(String liveId, String token) {
        mRxManager.add(mModel.playLive(liveId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.playLive(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void playLiveState(String liveId) {
        // State is read from the result code alone: 200 gives playLiveState(true). Any other code,
        // for example 404, gives playLiveState(false) rather than an error, so only a failed
        // request reaches setErrorData.
        mRxManager.add(mModel.playLiveState(liveId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.playLiveState(true);
            } else {
                if (mView != null) mView.playLiveState(false);
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    /**
     * The first argument is the user id the token is requested for.
     */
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
    public void quitIMGroup(String type, long groupId, String token) {
        // A successful leave carries no data, so the view is only notified; the response is read
        // for its code and message only.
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
