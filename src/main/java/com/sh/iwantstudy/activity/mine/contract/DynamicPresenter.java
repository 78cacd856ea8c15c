/*
 * Turns each model request into a subscription whose outcome is pushed to the view. Every request
 * method follows one pattern: a response code of 200 calls the matching view method with the data,
 * any other code sends the server's code and message to setErrorData, and a thrown error sends
 * Config.CODE_CONNECT_FAILED with the exception message. Each callback checks mView for null
 * first, so a result that arrives after the view is gone is dropped. onStart loads nothing, so the
 * screen must call the feed methods itself.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.constant.Config;

public class DynamicPresenter extends DynamicContract.Presenter {
    /**
     * Left empty, so nothing is requested when the presenter starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void getTZ(String userId, String token, int page, int size) {
        mRxManager.add(mModel.getTZ(userId, token, page, size)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // getTZ's data is already the list, so it passes straight to the view
                            // without unwrapping.
                            mView.getTZ(valueBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    // A network or parsing failure carries no server code, so
                    // Config.CODE_CONNECT_FAILED is reported together with the exception's
                    // message.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getDynamic(String userId, String token, int page, int size) {
        mRxManager.add(mModel.getDynamic(userId, token, page, size)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // getDynamic's data is also a plain list and is passed through
                            // unchanged.
                            mView.getDynamic(valueBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getZPJ(String userId, String token, int page, int size) {
        mRxManager.add(mModel.getZPJ(userId,token,page,size)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // ZPJ results come as a page, so only the content list of that page
                            // reaches the view.
                            mView.getZPJ(valueBean.getData().getContent());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    /**
     * 提交博客评分
     */
    @Override
    public void postScoreToServer(long blogId,String score,String token) {
        mRxManager.add(mModel.postScoreToServer(blogId, score, token)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // blogId comes from the method's argument, not from the response, so
                            // the view learns which blog the returned UploadScore belongs to.
                            mView.postScoreToServer(blogId, valueBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postBlogVote(long blogId, String token) {
        mRxManager.add(mModel.postBlogVote(blogId, token)
        .subscribe(valueBean -> {
            if (valueBean.getCode() == 200) {
                if (mView != null) {
                    // Only the id of the returned SimpleIdBean is passed on, alongside the blogId
                    // argument.
                    mView.postBlogVote(blogId, valueBean.getData().getId());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    /**
     * The model returns an untyped ResultBean here, hence the suppressed raw-types warning; on
     * success only blogId goes back, because no response data is used.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void deleteBlogVote(long blogId, long voteId, String token) {
        mRxManager.add(mModel.deleteBlogVote(blogId, voteId, token)
        .subscribe(valueBean -> {
            if (valueBean.getCode() == 200) {
                if (mView != null) {
                    mView.deleteBlogVote(blogId);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void blogVote(long blogId, String token) {
        mRxManager.add(mModel.blogVote(blogId, token)
        .subscribe(valueBean -> {
            if (valueBean.getCode() == 200) {
                if (mView != null) {
                    // blogVote hands the whole WorkVoteBean to the view, unlike postBlogVote,
                    // which passes only an id.
                    mView.blogVote(blogId, valueBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postContinuousPraise(long blogId, int heart, String token) {
        mRxManager.add(mModel.postContinuousPraise(blogId, heart, token)
                .subscribe(valueBean -> {
                    if (valueBean.getCode() == 200) {
                        if (mView != null) {
                            // Both the requested heart count and the server's hearted value reach
                            // the view, together with the blog id.
                            mView.postContinuousPraise(blogId, heart, valueBean.getData().hearted);
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(valueBean.getCode(), valueBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
