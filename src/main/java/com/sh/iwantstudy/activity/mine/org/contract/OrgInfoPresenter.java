/*
 * Drives the organization info screen. Each public method starts one model request, adds the
 * subscription to mRxManager and reports the outcome to the view. A reply with code 200 goes to
 * the view callback of the same name. Any other code goes to setErrorData with the server's code
 * and message, and a stream error goes to setErrorData with Config.CODE_CONNECT_FAILED. The
 * requests share only the model, the view and mRxManager. The view may be null when a reply
 * arrives, so each callback checks it.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.constant.Config;

import java.util.ArrayList;

public class OrgInfoPresenter extends OrgInfoContract.Presenter {

    @Override
    public void getOrgAlbum(String userId, int page, int pageSize) {
        mRxManager.add(mModel.getOrgAlbum(userId, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // A missing data object and a missing content list both become an empty
                    // ArrayList. The view therefore always gets a non-null list for code 200, and
                    // an empty page looks the same to it as a reply without content.
                    if (bean.getData() != null && bean.getData().getContent() != null)
                        mView.getOrgAlbum(bean.getData().getContent());
                    else
                        mView.getOrgAlbum(new ArrayList<>());
                }
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            // The throwable's message is passed as it is and may be null, since exceptions need
            // not carry a message.
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getCoverUploadToken(String token, String userId) {
        mRxManager.add(mModel.getCoverUploadToken(token, userId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // The token string is not null-checked, so a 200 reply without data delivers null
                // to the view.
                if (mView != null)
                    mView.getCoverUploadToken(bean.getData());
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
    public void getUploadToken(String token) {
        mRxManager.add(mModel.getUploadToken(token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getUploadToken(bean.getData());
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
    public void setUserDetail(String orgPic, String token) {
        mRxManager.add(mModel.setUserDetail(orgPic, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // Success carries no payload; the view learns only that the request succeeded.
                if (mView != null)
                    mView.setUserDetail();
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
    public void addScore(String scoreType, String token) {
        mRxManager.add(mModel.addScore(scoreType, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // The score result is delivered as returned, and the score type is not checked
                // here.
                if (mView != null)
                    mView.addScore(bean.getData());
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
    public void getOrgPics(String userId, String token) {
        mRxManager.add(mModel.getOrgPics(userId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getOrgPics(bean.getData());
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
    public void postOrgPics(SimpleUrlBean picBean, String token) {
        // The flow is the same as in the other methods, with the reply named resultBean; success
        // again carries no data.
        mRxManager.add(mModel.postOrgPics(picBean, token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null)
                    mView.postOrgPics();
            } else {
                if (mView != null)
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    /**
     * Nothing is requested at start; requests come only from explicit calls.
     */
    @Override
    public void onStart() {

    }
}
