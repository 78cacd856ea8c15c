/*
 * Runs the organization match work list and its vote, score and praise actions. Each method asks
 * mModel for an Observable, subscribes, and adds the subscription to mRxManager. Responses with
 * code 200 go to the matching mView callback, and other codes go to setErrorData with the server's
 * code and message. Thrown errors go to setErrorData with Config.CODE_CONNECT_FAILED. Each action
 * echoes its workId back so the view can apply the result to the right work. The calls are
 * independent and need no particular order.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageOrgMatchWorkPresenter extends HomepageOrgMatchWorkContract.Presenter {
    @Override
    public void getOrgAllMatchWork(String orgId, String token, int page, int pageSize) {
        // Page, page size and token go to the model unchanged. The presenter keeps no paging
        // state, so the caller chooses each page.
        mRxManager.add(mModel.getOrgAllMatchWork(orgId, token, page, pageSize)
                .subscribe(homePageCommonBeanResultBean -> {
                    if (homePageCommonBeanResultBean.getCode() == 200) {
                        // The body is already the list. A null body becomes a new empty ArrayList,
                        // so the view's list callback never receives null on success. For example,
                        // a page past the end with no data yields zero items.
                        if (homePageCommonBeanResultBean.getData() != null) {
                            if (mView != null) {
                                mView.getOrgAllMatchWork(homePageCommonBeanResultBean.getData());
                            }
                        } else {
                            // mView is checked inside each callback because it is read only when
                            // the response arrives.
                            if (mView != null) {
                                mView.getOrgAllMatchWork(new ArrayList<>());
                            }
                        }

                    } else {
                        if (mView != null) {
                            mView.setErrorData(homePageCommonBeanResultBean.getCode(), homePageCommonBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        // A thrown error has no server code. Config.CODE_CONNECT_FAILED is
                        // reported instead, together with the exception's message.
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postScoreToServer(long workId, String score, String token) {
        // The score string is passed through as given. On success the view gets workId with the
        // returned upload data.
        mRxManager.add(mModel.postScoreToServer(workId, score, token)
                .subscribe(uploadScoreResultBean -> {
                    if (uploadScoreResultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.postScoreToServer(workId, uploadScoreResultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(uploadScoreResultBean.getCode(), uploadScoreResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postBlogVote(long workId, String token) {
        mRxManager.add(mModel.postBlogVote(workId, token)
                .subscribe(simpleIdBeanResultBean -> {
                    if (simpleIdBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            // The view receives the id read from the returned body alongside the
                            // workId that was sent.
                            mView.postBlogVote(workId, simpleIdBeanResultBean.getData().getId());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(simpleIdBeanResultBean.getCode(), simpleIdBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteBlogVote(long workId, long voteId, String token) {
        // Success only confirms the removal. Nothing from the body is read, and the view is told
        // which workId changed.
        mRxManager.add(mModel.deleteBlogVote(workId, voteId, token)
                .subscribe(uploadScoreResultBean -> {
                    if (uploadScoreResultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.deleteBlogVote(workId);
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(uploadScoreResultBean.getCode(), uploadScoreResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void blogVote(long workId, String token) {
        // The returned vote data is paired with the workId that was sent, and non-200 codes
        // surface through setErrorData.
        mRxManager.add(mModel.blogVote(workId, token)
                .subscribe(workVoteBeanResultBean -> {
                    if (workVoteBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.blogVote(workId, workVoteBeanResultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(workVoteBeanResultBean.getCode(), workVoteBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    /**
     * No request starts on its own. The view triggers each load or action.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postContinuousPraise(long workId, int score, String token) {
        // The int score passed in is echoed along with the hearted flag from the response. For
        // example, workId 7 and score 3 give mView.postContinuousPraise(7, 3, hearted).
        mRxManager.add(mModel.postContinuousPraise(workId, score, token)
                .subscribe(booleanResultBean -> {
                    if (booleanResultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.postContinuousPraise(workId, score, booleanResultBean.getData().hearted);
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(booleanResultBean.getCode(), booleanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
