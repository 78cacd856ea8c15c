/*
 * Runs follow and unfollow requests for the host screen and reports them to the view. Code 200
 * delivers the data plus the friendId captured by the lambda. Other codes and stream errors go to
 * setErrorData, stream errors with Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.constant.Config;

public class LiveHostPresenter extends LiveHostContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void postFollow(String friendId, String token) {
        mRxManager.add(mModel.postFollow(friendId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // The friend id comes from the request, not the response, so the view can tell
                // which user the result belongs to.
                if (mView != null) mView.postFollow(bean.getData(), friendId);
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void deleteFollow(String friendId, String token) {
        mRxManager.add(mModel.deleteFollow(friendId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.deleteFollow(bean.getData(), friendId);
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }
}
