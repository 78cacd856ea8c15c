/*
 * Drives the score screen by calling the model through mModel and routing each answer to the view
 * held in mView. Callback-based calls pass results straight to the matching View method and errors
 * to setErrorData. Observable-based calls are subscribed here and added to mRxManager, then split
 * on the envelope's code. A code of 200 goes to the view; any other code, or a stream error
 * reported as CODE_CONNECT_FAILED, goes to setErrorData. Each delivery first checks that mView is
 * non-null, so a reply that arrives while no view is attached is dropped.
 */
package com.sh.iwantstudy.contract.score;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class ScorePresenter extends ScoreContract.Presenter {



    /**
     * Nothing is loaded on start; each request waits for the view to call its method.
     */
    @Override
    public void onStart() {

    }


    @Override
    public void postScoreToServer(long blogId, String grade, String token) {
        mModel.postScoreToServer(blogId, grade, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.postScoreToServer(result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    // The model has already turned server and connection failures into a code and
                    // a message, so they are passed on unchanged.
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postContinuousPraise(long blogId, int times, String token) {
        mModel.postContinuousPraise(blogId, times, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.setContinuousPraise(result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void getBlogAd(String evaluateId) {

        // The subscription is added to mRxManager, which keeps it with the presenter's other
        // subscriptions.
        mRxManager.add(mModel.getBlogAd(evaluateId).subscribe(bean -> {

                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.getBlogAd(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        // Stream errors carry no server code, so CODE_CONNECT_FAILED is paired
                        // with the exception's own message.
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }
        ));

    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params) {
        mModel.postVisitPage(userId, pageName, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // Only a visit record whose isSuccess is true arrives here. For this request
                    // the model never calls onError, so that branch exists only to satisfy the
                    // callback interface.
                    mView.setVisitPage(result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void findTeamUserByBlogId(long blogId) {
        mRxManager.add(mModel.findTeamUserByBlogId(blogId).subscribe(bean -> {

                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            // The view receives the list from getContent on the payload, not the
                            // payload itself.
                            mView.findTeamUserByBlogId(bean.getData().getContent());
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
    public void getCommonBannerV2(String position, long groupId) {
        mRxManager.add(mModel.getCommonBannerV2(position, groupId).subscribe(bean -> {

                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            // The position comes from this method's argument, not from the reply,
                            // so answers to requests for different slots stay distinguishable.
                            mView.setCommonBannerV2(bean.getData(),position);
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


}
