/*
 * Connects the home page view to HomePageProContract's model and turns each model outcome into a
 * specific view call. Callback-based methods pass an ISeniorCallBack whose onResult goes to a
 * matching view setter and whose onError goes to setErrorData. Rx-based methods subscribe to the
 * model's Observable, check for code 200 themselves and register the subscription with mRxManager.
 * Every delivery checks mView for null at the moment the result arrives, so a result that comes
 * back after mView is cleared is dropped.
 */
package com.sh.iwantstudy.contract.homepage;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

/**
 * 主页业务
 */
public class HomePageProPresenter extends HomePageProContract.Presenter{

    /**
     * Does nothing; requests start only when the view calls one of the get or post methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getHotBanner() {
        // mView is checked when the reply arrives, not when the request starts, because the model
        // replies asynchronously. Data passes to the view untyped, just as the model produced it.
        mModel.getHotBanner(new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setHotBanner(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void getTagBanner(int tagId) {
        mModel.getTagBanner(tagId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setTagBanner(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void getMineBanner(String token) {
        mModel.getMineBanner(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setMineBanner(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    /**
     * The inner onResult parameter named data hides the submitted List<Long>. What setVoteResult
     * receives is the server's reply, not the ids that were sent.
     */
    @Override
    public void postVoteResult(String token, long voteId, List<Long> data) {
        mModel.postVoteResult(token, voteId, data, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setVoteResult(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void getVoteContent(long contentId, String token) {
        mModel.getVoteContent(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setVoteContent(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        mModel.postScoreToServer(blogId, score, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setScoreToServer(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void postContinuousPraise(long blogId, int count, String token) {
        mModel.postContinuousPraise(blogId, count, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setContinuousPraise(data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void getTopicRecommend(String token) {
        // The subscription goes into mRxManager. A body code of 200 passes the topic list to the
        // view, and any other code passes the server's code and message. A thrown error is
        // reported as CODE_CONNECT_FAILED with the throwable's message, which may be null.
        mRxManager.add(mModel.getTopicRecommend(token)
                .subscribe(bean -> {
                            if (bean.getCode() == 200){
                                if (mView != null) mView.getTopicRecommend(bean.getData());
                            }else {
                                if (mView != null) mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        },
                        throwable -> {
                            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        })
        );
    }

    @Override
    public void postTopicFollow(long topicId, String token) {
        mRxManager.add(mModel.postTopicFollow(topicId,token)
                .subscribe(bean -> {
                            if (bean.getCode() == 200){
                                // On code 200 with null data, the view gets neither a follow
                                // confirmation nor an error. Otherwise the view receives the
                                // topicId it asked about together with the id returned in
                                // SimpleIdBean.
                                if (bean.getData() != null && mView != null){
                                    mView.postTopicFollow(topicId,bean.getData().getId());
                                }
                            }else {
                                if (mView != null) mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        },
                        throwable -> {
                            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        })
        );
    }

    @Override
    public void deleteTopicFollow(long topicId, long followId, String token) {
        mRxManager.add(mModel.deleteTopicFollow(topicId,followId,token)
                .subscribe(bean -> {
                            if (bean.getCode() == 200){
                                // The view is told about the topicId passed into this method. The
                                // response supplies no data beyond its code.
                                if (mView != null) mView.deleteTopicFollow(topicId);
                            }else {
                                if (mView != null) mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        },
                        throwable -> {
                            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        })
        );
    }

    @Override
    public void getMineMatch(String userNumber, String token, int page, int size) {
        mModel.getMineMatch(userNumber, token, page, size, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    // The unchecked cast matches what the model sends to onResult for this
                    // request, namely the List<MatchNewBean> from ResultBean.getData().
                    mView.getMineMatch((List<MatchNewBean>) data);
                }
            }
            @Override
            public void onError(int code, Object obj) {
                if (mView != null) {
                    mView.setErrorData(code,obj);
                }
            }
        });
    }

    @Override
    public void scanLogin(String scanCode, String token) {
        mRxManager.add(mModel.scanLogin(scanCode,token)
                .subscribe(bean -> {
                            if (bean.getCode() == 200){
                                // A successful scan login carries no payload to the view;
                                // scanLogin() is only a notification.
                                if (mView != null) mView.scanLogin();
                            }else {
                                if (mView != null) mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        },
                        throwable -> {
                            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        })
        );
    }
}
