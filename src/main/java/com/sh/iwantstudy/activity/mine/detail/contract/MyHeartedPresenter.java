/*
 * Presents a user's hearted items and handles scoring, voting and continuous praise for blogs.
 * Each method asks mModel for an observable, subscribes to it and adds the subscription to
 * mRxManager. Results go back to mView in one of three ways. A response with code 200 goes to the
 * matching view callback. Any other code goes to setErrorData with the server's code and message.
 * A thrown error goes to setErrorData with Config.CODE_CONNECT_FAILED. Every delivery is skipped
 * when mView is null, so a response that arrives with no view attached is dropped.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MyHeartedPresenter extends MyHeartedContract.Presenter {
    /**
     * Nothing is loaded on start; each request runs only when its method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getMyHearted(String userId, String token, int page, int pageSize) {
        // Paging values pass straight through to the model, and no page state is kept here, so the
        // caller tracks which page it asked for.
        mRxManager.add(mModel.getMyHearted(userId, token, page, pageSize).subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (null != mView) {
                            // Only the payload is forwarded; the code and message are used only on
                            // the error path.
                            mView.getMyHearted(bean.getData());
                        }
                    } else {
                        if (null != mView) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (null != mView) {
                        // Transport failures share one fixed code, so the view can tell them apart
                        // from error codes sent by the server.
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }
        ));
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        // The view gets blogId back with the result, so it can find the matching item itself.
        mRxManager.add(mModel.postScoreToServer(blogId, score, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (null != mView) {
                    mView.postScoreToServer(blogId, bean.getData());
                }
            } else {
                if (null != mView) {
                    mView.setErrorData(bean.getCode(), bean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postBlogVote(long blogId, String token) {
        mRxManager.add(mModel.postBlogVote(blogId, token).subscribe(
                result -> {
                    if (result.getCode() == 200) {
                        if (null != mView) {
                            // Unlike blogVote, only the id of the returned vote is forwarded, and
                            // deleteBlogVote takes a vote id of this kind as voteId.
                            mView.postBlogVote(blogId, result.getData().getId());
                        }
                    } else {
                        if (null != mView) {
                            mView.setErrorData(result.getCode(), result.getMessage());
                        }
                    }
                }, throwable -> {
                    if (null != mView) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }
        ));
    }

    @Override
    public void deleteBlogVote(long blogId, long voteId, String token) {
        mRxManager.add(mModel.deleteBlogVote(blogId, voteId, token).subscribe(result -> {
            if (result.getCode() == 200) {
                if (null != mView) {
                    // A successful delete forwards only blogId; the response payload is not read.
                    mView.deleteBlogVote(blogId);
                }
            } else {
                if (null != mView) {
                    mView.setErrorData(result.getCode(), result.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void blogVote(long blogId, String token) {
        mRxManager.add(mModel.blogVote(blogId, token).subscribe(result -> {
            if (result.getCode() == 200) {
                if (null != mView) {
                    // The whole payload is forwarded here, not just an id as in postBlogVote.
                    mView.blogVote(blogId, result.getData());
                }
            } else {
                if (null != mView) {
                    mView.setErrorData(result.getCode(), result.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postContinuousPraise(long id, int count, String token) {
        mRxManager.add(mModel.postContinuousPraise(id, count, token).subscribe(result -> {
            if (result.getCode() == 200) {
                if (null != mView) {
                    // count is the value this call sent, not one read from the response; only
                    // hearted comes from the server.
                    mView.postContinuousPraise(id, count, result.getData().hearted);
                }
            } else {
                if (null != mView) {
                    mView.setErrorData(result.getCode(), result.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
