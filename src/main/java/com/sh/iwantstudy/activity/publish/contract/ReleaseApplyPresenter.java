/*
 * Every method subscribes to the model's Observable and adds the Subscription to mRxManager, then
 * routes the ResultBean one of three ways, so each request ends in exactly one View callback
 * unless the view is gone.
 */
package com.sh.iwantstudy.activity.publish.contract;

import com.sh.iwantstudy.constant.Config;

/**
 * Code 200 passes the data to the view; other codes go
 * to setErrorData with the server's message, transport errors with -1.
 */
public class ReleaseApplyPresenter extends ReleaseApplyContract.Presenter {
    /**
     * Empty: nothing is requested when the presenter starts; each request waits for its method to
     * be called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getApplyRules(String key) {
        // mView is checked inside each callback rather than once up front, because the answer
        // comes later and mView may be null by then; a null view silently drops the answer.
        mRxManager.add(mModel.getApplyRules(key).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.getApplyRules(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            // The throwable's message can itself be null, and then the view gets a null message
            // with the connect-failed code.
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void checkReleaseState(String token) {
        mRxManager.add(mModel.checkReleaseState(token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.checkReleaseState(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getUploadToken(String token) {
        mRxManager.add(mModel.getUploadToken(token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) mView.getUploadToken(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void beginLive(LiveInfoBean liveInfoBean, String token) {
        mRxManager.add(mModel.beginLive(liveInfoBean, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // The LiveCommonBean is handed over as received, even if the data is null.
                if (mView != null) mView.beginLive(bean.getData());
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void postReleaseApply(ReleaseApplyBean releaseApplyBean, String token) {
        mRxManager.add(mModel.postReleaseApply(releaseApplyBean, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // Only the success is reported; any data in the answer is dropped.
                if (mView != null) mView.postReleaseApply();
            } else {
                if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }
}
