/*
 * Presents the teacher homepage. Each method starts one model request, subscribes to it, adds the
 * subscription to mRxManager, and reports the outcome to mView. A response code of 200 counts as
 * success, and its data is unwrapped for the matching view method. Any other code, or a thrown
 * error, goes to setErrorData; a thrown error is reported with Config.CODE_CONNECT_FAILED and the
 * throwable's message. The calls are independent and share only the inherited mModel, mView and
 * mRxManager.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageTeacherPresenter extends HomepageTeacherContract.Presenter {
    /**
     * Empty, so starting the presenter issues no request; the screen triggers each load itself.
     */
    @Override
    public void onStart() {

    }

    /**
     * Success passes the profile data straight through. The null check on mView is repeated in
     * every callback because a response can arrive while no view is set.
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
     * Unlike the other list loaders, no empty-list substitute is made here; the verification list
     * goes to the view exactly as received.
     */
    @Override
    public void getVerifyState(String userId) {
        mRxManager.add(mModel.getVerifyState(userId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getVerifyState(bean.getData());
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
    public void getRecommendEvaluate(String userId, String goodAt, int page, int size) {
        mRxManager.add(mModel.getRecommendEvaluate(userId, goodAt, page, size).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // Paged responses need two checks, since data can be null, or present with a
                    // null content list. Either case yields an empty ArrayList, so the view never
                    // gets null on success.
                    if (bean.getData() != null && bean.getData().getContent() != null) {
                        mView.getRecommendEvaluate(bean.getData().getContent());
                    } else {
                        mView.getRecommendEvaluate(new ArrayList<>());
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
     * Same two-level unwrap and empty-list fallback as getRecommendEvaluate, applied to brand
     * recommendations.
     */
    @Override
    public void getRecommendBrand(String userId, String goodAt, int page, int size) {
        mRxManager.add(mModel.getRecommendBrand(userId, goodAt, page, size).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    if (bean.getData() != null && bean.getData().getContent() != null) {
                        mView.getRecommendBrand(bean.getData().getContent());
                    } else {
                        mView.getRecommendBrand(new ArrayList<>());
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
     * page and size go to the album endpoint unchanged; the view gets that page's content list, or
     * an empty list when either level is missing.
     */
    @Override
    public void getAlbum(String userId, int page, int size) {
        mRxManager.add(mModel.getAlbum(userId, page, size).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    if (bean.getData() != null && bean.getData().getContent() != null) {
                        mView.getAlbum(bean.getData().getContent());
                    } else {
                        mView.getAlbum(new ArrayList<>());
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

    @Override
    public void getDynamic(String userId, String category, int page, int size) {
        mRxManager.add(mModel.getDynamic(userId, category, page, size).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // This response wraps the list directly, so one null check on data is enough
                    // before falling back to an empty list.
                    if (bean.getData() != null) {
                        mView.getDynamic(bean.getData());
                    } else {
                        mView.getDynamic(new ArrayList<>());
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
     * Same single-level unwrap and empty-list fallback as getDynamic, for the dianping list.
     */
    @Override
    public void getDianping(String userId, String goodAt, int page, int size) {
        mRxManager.add(mModel.getDianping(userId, goodAt, page, size).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    if (bean.getData() != null) {
                        mView.getDianping(bean.getData());
                    } else {
                        mView.getDianping(new ArrayList<>());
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
     * The view gets back the id it sent along with the returned UploadScore data, so it can match
     * the reply to the item.
     */
    @Override
    public void postScoreToServer(long id, String score, String token) {
        mRxManager.add(mModel.postScoreToServer(id, score, token).subscribe(bean -> {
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
     * blogId is final and captured by the success lambda; it goes back to the view together with
     * the new vote's id, read from the SimpleIdBean.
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
     * voteId selects what the server removes; blogId is only echoed back to the view on success,
     * and the response body is not read.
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

    /**
     * The WorkVoteBean from the response is passed on whole, paired with the workId that was voted
     * for.
     */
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
     * Echoes id and currentNumber and adds the hearted field from the response data, for example
     * id 12, count 4 and the server's hearted value.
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
}
