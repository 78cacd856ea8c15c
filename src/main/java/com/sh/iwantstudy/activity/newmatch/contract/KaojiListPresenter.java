/*
 * Presenter for the paged lists. Each method subscribes to the matching model Observable and
 * registers the subscription in mRxManager. On body code 200 it passes a list to the view.
 * Otherwise it calls setErrorData with the body's code and message, or with
 * Config.CODE_CONNECT_FAILED and the exception message for thrown errors. Page and size are
 * forwarded untouched, so paging state lives with the caller.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class KaojiListPresenter extends KaojiListContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getKaojiList(String token, int page, int size) {
        mRxManager.add(mModel.getKaojiList(token, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            // For this list the body's data is the list itself and is passed as
                            // is, so null data reaches the view as null.
                            mView.getKaojiList(resultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getMineActivity(String userId, int page, int size) {
        mRxManager.add(mModel.getMineActivity(userId, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            // The list is the content field of the MineResultBean's data, so the
                            // view gets only the items and not the wrapper.
                            mView.getMineActivity(resultBean.getData().getContent());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getMineMatch(String userId, int page, int size) {
        mRxManager.add(mModel.getMineMatch(userId, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            // Same unwrapping as getMineActivity, delivered to getMineMatch.
                            mView.getMineMatch(resultBean.getData().getContent());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
