/*
 * Turns each personal homepage action into a model call, keeps the subscription in mRxManager and
 * reports back through the view. Every method has the same shape: a ResultBean code of 200 passes
 * its data to the view callback of the same name, any other code goes to setErrorData with the
 * server's code and message, and a thrown error goes to setErrorData with
 * Config.CODE_CONNECT_FAILED and the error's message. Each branch checks mView for null, so a
 * result that arrives with no view is dropped.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.constant.Config;

public class HomepagePersonalPresenter extends HomepagePersonalContract.Presenter {

    /**
     * Example: a response with code 500 leads to setErrorData(500, message), and getUserDetail is
     * not called.
     */
    @Override
    public void getUserDetail(String userId) {
        mRxManager.add(mModel.getUserDetail(userId)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.getUserDetail(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));


    }

    @Override
    public void getRelationShipNum(String userId) {
        // The counts for userId reach getRelationShipNum only when the code is 200.
        mRxManager.add(mModel.getRelationShipNum(userId)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.getRelationShipNum(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addLook(String userId) {
        // A successful visit record passes its data on unchanged as an untyped Object.
        mRxManager.add(mModel.addLook(userId)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.addLook(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postIfFollow(String userId, String token) {
        // Passes the Boolean on as the model returns it, with no default for a missing value.
        mRxManager.add(mModel.postIfFollow(userId, token)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.postIfFollow(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postFollow(String userId, String token) {
        // Parameters are passed straight through; the model decides what goes in the body.
        mRxManager.add(mModel.postFollow(userId, token)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.postFollow(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteFollow(String userId, String token) {
        // A successful unfollow passes the single relationship in its data to deleteFollow.
        // Neither follow nor unfollow reloads the follow state or the counts here, so the view has
        // to request them again if it needs them.
        mRxManager.add(mModel.deleteFollow(userId, token)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.deleteFollow(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getRongIMToken(String userId, String token) {
        // Only the token string from a 200 response reaches getRongIMToken, and a network failure
        // arrives as CODE_CONNECT_FAILED as it does for every other call.
        mRxManager.add(mModel.getRongIMToken(userId, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getRongIMToken(resultBean.getData());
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

    /**
     * onStart does nothing, so no request starts until the view calls one of the methods above.
     */
    @Override
    public void onStart() {

    }
}
