/*
 * Relays a profile page's requests for user detail, the follow state, follow, unfollow and an IM
 * token to the model, and routes each reply back to the view. Every method follows one pattern:
 * subscribe to the model's Observable, add the subscription to mRxManager, pass the payload to the
 * view callback of the same name when the code is 200, and otherwise report through setErrorData.
 * Each callback checks the view for null because it may be gone when a reply arrives.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.constant.Config;

public class HomepageOrgPresenter extends HomepageOrgContract.Presenter {

    @Override
    public void getUserDetail(String ownerId) {
        // The subscription goes to mRxManager, the holder shared by every request of this
        // presenter.
        mRxManager.add(mModel.getUserDetail(ownerId).subscribe(bean -> {
            // Only code 200 counts as success; any other code, such as 401 or 500, goes to
            // setErrorData with the server's own message.
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getUserDetail(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            // A stream failure carries no server code, so Config.CODE_CONNECT_FAILED is used
            // together with the throwable's message, which may be null.
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void postIfFollow(String userId, String targetId) {
        // The view gets the check's data as returned; the follow state is not interpreted here.
        mRxManager.add(mModel.postIfFollow(userId, targetId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.postIfFollow(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void postFollow(String userId, String targetId) {
        mRxManager.add(mModel.postFollow(userId, targetId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.postFollow(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void deleteFollow(String userId, String targetId) {
        mRxManager.add(mModel.deleteFollow(userId, targetId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.deleteFollow(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getRongIMToken(String userId, String token) {
        // The token is passed with the user id; on success the view receives the token string as
        // returned.
        mRxManager.add(mModel.getRongIMToken(userId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getRongIMToken(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    /**
     * Nothing is requested at start; every request waits for an explicit call from the view.
     */
    @Override
    public void onStart() {

    }
}
