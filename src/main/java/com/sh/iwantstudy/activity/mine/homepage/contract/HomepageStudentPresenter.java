/*
 * Drives a student homepage screen: each public method asks mModel for one request, subscribes to
 * the returned Observable, and registers the subscription with mRxManager. Results go back to
 * mView by one fixed rule. A response whose code is 200 goes to the matching view method. Any
 * other code goes to setErrorData with the server's code and message, and a thrown error goes to
 * setErrorData with Config.CODE_CONNECT_FAILED and the throwable's message. The methods share no
 * state beyond the inherited mModel, mView and mRxManager, so the calls need no particular order.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageStudentPresenter extends HomepageStudentContract.Presenter {
    /**
     * Left empty, so starting the presenter requests nothing; the screen has to call the load
     * methods itself.
     */
    @Override
    public void onStart() {

    }

    /**
     * Fetches a user's profile. Every callback checks mView for null before using it, because a
     * response can arrive while no view is set; without the check that case would throw.
     */
    @Override
    public void getUserDetail(String userId) {
        mRxManager.add(mModel.getUserDetail(userId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getUserDetail(bean.getData());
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
        }));
    }

    /**
     * Requests one page of evaluation awards, passing page, pageSize and token through unchanged;
     * on success the data reaches the view with a fixed second argument of 0.
     */
    @Override
    public void getEvaluateAward(String userId, int page, int pageSize, String token) {
        mRxManager.add(mModel.getEvaluateAward(userId, page, pageSize, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getEvaluateAward(bean.getData(), 0);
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
        }));
    }

    @Override
    public void getTiezis(String userId, String type, int page, int pageSize) {
        mRxManager.add(mModel.getTiezis(userId, type, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // A 200 response with null data becomes an empty ArrayList, so on success
                    // geTiezis always receives a non-null list and needs no null check of its own.
                    if (bean.getData() != null) {
                        mView.geTiezis(bean.getData());
                    } else {
                        mView.geTiezis(new ArrayList<>());
                    }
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
        }));
    }

    /**
     * Sends a score for item id, forwarding parentLevel and content in that order. The view gets
     * the same id back with the returned data, so it can match the answer to the item.
     */
    @Override
    public void postScoreToServer(long id, String parentLevel, String content) {
        mRxManager.add(mModel.postScoreToServer(id, parentLevel, content).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.postScoreToServer(id, bean.getData());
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
        }));
    }

    /**
     * blogId is captured by the success lambda and handed back with the id of the new vote, read
     * from the response data; deleteBlogVote later takes such a vote id.
     */
    @Override
    public void postBlogVote(final long blogId, String token) {
        mRxManager.add(mModel.postBlogVote(blogId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.postBlogVote(blogId, bean.getData().getId());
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
        }));
    }

    /**
     * On success only blogId is handed to the view; the response body is not read.
     */
    @Override
    public void deleteBlogVote(final long blogId, long voteId, String token) {
        mRxManager.add(mModel.deleteBlogVote(blogId, voteId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.deleteBlogVote(blogId);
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
        }));
    }

    @Override
    public void blogVote(long workId, String token) {
        mRxManager.add(mModel.blogVote(workId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.blogVote(workId, bean.getData());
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
        }));
    }

    /**
     * The view receives the id and currentNumber that were sent plus the hearted field of the
     * response data, for example id 7, number 3 and the server's hearted value.
     */
    @Override
    public void postContinuousPraise(long id, int currentNumber, String token) {
        mRxManager.add(mModel.postContinuousPraise(id, currentNumber, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.postContinuousPraise(id, currentNumber, bean.getData().hearted);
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
        }));
    }

    /**
     * Unwraps one level: only the content list inside the response data reaches getDiploma.
     */
    @Override
    public void getUserDiploma(String userId, int page, int pageSize) {
        mRxManager.add(mModel.getUserDiploma(userId, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getDiploma(bean.getData().getContent());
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
        }));
    }
}
