/*
 * Relays the match screen's requests from the view to NewMatchContentModel and routes each outcome
 * back to the view. Each callback-based method passes an anonymous ISeniorCallBack. Its success
 * branch calls a view setter for that request, and its failure branch calls the shared
 * setErrorData. Both branches are skipped when mView is null. postScoreToServer instead subscribes
 * to the model's Observable and registers that subscription with mRxManager.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.bean.upload.UploadMatchContent;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

/**
 * mModel, mView and mRxManager are inherited from NewMatchContentContract.Presenter and must be
 * set before any method here is called.
 */
public class NewMatchContentPresenter extends NewMatchContentContract.Presenter {

    @Override
    public void postMatchResult(long evaluateId, String token, UploadMatchContent uploadMatchContent, UploadMedias medias) {
        mModel.postMatchResult(evaluateId, token, uploadMatchContent, medias, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                // Checking mView inside the callback means a result that arrives when mView is
                // null is simply dropped.
                if (mView != null) {
                    mView.setMatchResult(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getMatchAllContent(long evaluateId, String token, final int pageNum) {
        mModel.getMatchAllContent(evaluateId, token, pageNum, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setMatchAllContent(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getCommentLikes(String likeUrl, long commentId, String token) {
        mModel.getCommentLikes(likeUrl, commentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // On success object is the data field of the parsed BaseObjData.
                    mView.setCommentLikes(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getCommentDisLikes(String likeUrl, long likeId, String token) {
        // The model puts likeId into the {commentId} placeholder of likeUrl.
        mModel.getCommentDisLikes(likeUrl, likeId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setCommentDisLikes(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getQiNiuUploadToken(String token) {
        mModel.getQiNiuUploadToken(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // On success object is the token string from BaseStringData.data.
                    mView.setQiNiuToken(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void uploadMedias(int type, String path, String id, String token) {
        // The model's upload runs on its own thread, so these callbacks fire later, not during
        // this call. On success object is a one-entry List of UploadMedias.
        mModel.uploadMedias(type, path, id, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setUploadMedias(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void postBlogVote(long blogId, String token) {
        mModel.postBlogVote(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // On success object is the SimpleIdBean from the vote response.
                    mView.setPostBlogVote(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void deleteBlogVote(long voteId, String token) {
        mModel.deleteBlogVote(voteId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // On success object is the whole ResultBean wrapper, not its data.
                    mView.setDeleteBlogVote(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        // The subscription is kept in mRxManager. A body code of 200 hands the UploadScore data to
        // the view, any other code goes to setErrorData with the server message, and a stream
        // error is reported as CODE_CONNECT_FAILED with the throwable's message.
        mRxManager.add(mModel.postScoreToServer(blogId, score, token)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            mView.postScoreToServer(bean.getData());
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
    public void postContinuousPraise(long blogId, int praiseCount, String token) {
        mModel.postContinuousPraise(blogId, praiseCount, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // On success object is the parsed HeartBean.
                    mView.setContinuousPraise(object);
                }
            }

            @Override
            public void onError(int errorCode, Object errorMsg) {
                if (mView != null) {
                    mView.setErrorData(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
