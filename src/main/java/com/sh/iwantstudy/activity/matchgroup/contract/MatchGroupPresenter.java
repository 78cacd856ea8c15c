/*
 * Runs the three header requests for a joined match group with one pattern: subscribe to the
 * model's observable, register the subscription with mRxManager, and route the outcome to the
 * View. With code 200, getData() goes unchanged to the View callback of the same name, with no
 * null check. Any other code sends the reply's code and message to setErrorData, and a thrown
 * error sends Config.CODE_CONNECT_FAILED with the exception's message. Every callback is skipped
 * while mView is null.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.sh.iwantstudy.constant.Config;

/**
 * 参与比赛组——头部——基本信息
 */
public class MatchGroupPresenter extends MatchGroupContract.Presenter{
    @Override
    public void getMatchGroupInfo(long id, String token) {
        mRxManager.add(mModel.getMatchGroupInfo(id, token).subscribe(
                bean -> {
                    if (bean.getCode() == 200) {
                        // The null check drops a reply that arrives while mView is null.
                        if (mView != null) {
                            mView.getMatchGroupInfo(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    // An error from the observable comes here instead of the reply handler, so the
                    // view sees one code for every such failure.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }
        ));
    }

    @Override
    public void getMatchGroupUrl(long id, String token) {
        mRxManager.add(mModel.getMatchGroupUrl(id, token).subscribe(
                bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.getMatchGroupUrl(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }
        ));
    }

    @Override
    public void getAd(long id, String token) {
        mRxManager.add(mModel.getAd(id, token).subscribe(
                bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.getAd(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }
        ));
    }

    @Override
    public void onStart() {

    }
}
