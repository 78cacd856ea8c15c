/*
 * Drives the organization homepage content screen. Each public method asks mModel for an
 * Observable, subscribes to it, and adds the subscription to mRxManager. The outcome is routed to
 * mView in one of three ways. A response with code 200 goes to the matching view callback. Any
 * other code goes to setErrorData with the server's code and message. A thrown error goes to
 * setErrorData with Config.CODE_CONNECT_FAILED. The methods share only the inherited mModel, mView
 * and mRxManager, keep no state of their own, and can be called in any order. The paged loads give
 * the view an empty list when the page or its content is missing.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageOrgContentPresenter extends HomepageOrgContentContract.Presenter {
    @Override
    public void getUserDetail(String userId) {
        // The user detail body is handed to the view unchanged. A 200 response whose data is null
        // therefore reaches getUserDetail as null, not as an error.
        mRxManager.add(mModel.getUserDetail(userId)
                .subscribe(userDetailBeanResultBean -> {
                    // Only code 200 counts as success. For example, a response with code 500 and
                    // message "m" becomes setErrorData(500, "m"), and getUserDetail is not called.
                    if (userDetailBeanResultBean.getCode() == 200) {
                        // mView is read when the response arrives, not when the request was made,
                        // so every branch checks it before use. When it is null, the result is
                        // dropped without any call.
                        if (mView != null) {
                            mView.getUserDetail(userDetailBeanResultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(userDetailBeanResultBean.getCode(), userDetailBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    // A transport failure carries no server code. The fixed
                    // Config.CODE_CONNECT_FAILED is reported instead, together with the
                    // exception's message.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getRecommendEvaluate(String orgId, String menu, int currentPage, int pageSize) {
        // orgId, menu, currentPage and pageSize go to the model exactly as given. The presenter
        // keeps no page counter, so the caller decides which page to ask for next.
        mRxManager.add(mModel.getRecommendEvaluate(orgId, menu, currentPage, pageSize)
                .subscribe(commonPageResultBeanResultBean -> {
                    if (commonPageResultBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            // A null page and a null content list both yield a new empty
                            // ArrayList, so getRecommendEvaluate never receives null on success.
                            // For example, a 200 response with data null shows as zero items.
                            if (commonPageResultBeanResultBean.getData() != null && commonPageResultBeanResultBean.getData().getContent() != null) {
                                mView.getRecommendEvaluate(commonPageResultBeanResultBean.getData().getContent());
                            } else {
                                mView.getRecommendEvaluate(new ArrayList<>());
                            }

                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(commonPageResultBeanResultBean.getCode(), commonPageResultBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getRecommendBrand(String orgId, String menu, int currentPage, int pageSize) {
        // Follows the same path as getRecommendEvaluate, including the empty-list fallback for a
        // missing page or content. The page's content goes to getRecommendBrand.
        mRxManager.add(mModel.getRecommendBrand(orgId, menu, currentPage, pageSize)
                .subscribe(commonPageResultBeanResultBean -> {
                    if (commonPageResultBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            if (commonPageResultBeanResultBean.getData() != null && commonPageResultBeanResultBean.getData().getContent() != null) {
                                mView.getRecommendBrand(commonPageResultBeanResultBean.getData().getContent());
                            } else {
                                mView.getRecommendBrand(new ArrayList<>());
                            }

                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(commonPageResultBeanResultBean.getCode(), commonPageResultBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getShop(String orgId, String menu) {
        // Not paged. The single shop body is passed to getShop as is, even when it is null.
        mRxManager.add(mModel.getShop(orgId, menu)
                .subscribe(shopBeanResultBean -> {
                    if (shopBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getShop(shopBeanResultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(shopBeanResultBean.getCode(), shopBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrgAlbum(String orgId, int currentPage, int pageSize) {
        // Paged by currentPage and pageSize with no menu argument. The page's content list reaches
        // getOrgAlbum, or an empty list when the page or its content is null.
        mRxManager.add(mModel.getOrgAlbum(orgId, currentPage, pageSize)
                .subscribe(albumListBeanResultBean -> {
                    if (albumListBeanResultBean.getCode() == 200) {
                        if (mView != null) {
                            if (albumListBeanResultBean.getData() != null && albumListBeanResultBean.getData().getContent() != null) {
                                mView.getOrgAlbum(albumListBeanResultBean.getData().getContent());
                            } else {
                                mView.getOrgAlbum(new ArrayList<>());
                            }

                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(albumListBeanResultBean.getCode(), albumListBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrgPics(String orgId, String menu) {
        // The body goes straight to getOrgPics. Unlike the paged loads, a null body is not
        // replaced with an empty list.
        mRxManager.add(mModel.getOrgPics(orgId, menu)
                .subscribe(strings -> {
                    if (strings.getCode() == 200) {
                        if (mView != null) {
                            mView.getOrgPics(strings.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(strings.getCode(), strings.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrgShops(String orgId, String menu) {
        // As in getOrgPics, the body is passed through untouched. A 200 response with null data
        // reaches getOrgShops as null.
        mRxManager.add(mModel.getOrgShops(orgId, menu)
                .subscribe(shopBeans -> {
                    if (shopBeans.getCode() == 200) {
                        if (mView != null) {
                            mView.getOrgShops(shopBeans.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(shopBeans.getCode(), shopBeans.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void playLiveState(String liveId) {
        // Unlike every other call here, a non-200 code does not go through setErrorData. Instead
        // the view gets playLiveState(false, null) and must treat the failure as a state. Only a
        // thrown error reaches setErrorData.
        mRxManager.add(mModel.playLiveState(liveId)
                .subscribe(playState -> {
                    if (playState.getCode() == 200) {
                        if (mView != null) {
                            // The true flag travels with the returned state data, so the view can
                            // branch on the flag before looking at the data.
                            mView.playLiveState(true, playState.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.playLiveState(false, null);
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrgAllMatchWork(String orgId, String menu, int currentPage, int pageSize) {
        // Here the body is itself the list, not a page with content. The null check is on
        // getData() alone, and the list goes to getOrgAllMatchWork directly.
        mRxManager.add(mModel.getOrgAllMatchWork(orgId, menu, currentPage, pageSize)
                .subscribe(albumListBeanResultBean -> {
                    if (albumListBeanResultBean.getCode() == 200) {
                        if (albumListBeanResultBean.getData() != null) {
                            if (mView != null) {
                                mView.getOrgAllMatchWork(albumListBeanResultBean.getData());
                            }
                        } else {
                            if (mView != null) {
                                mView.getOrgAllMatchWork(new ArrayList<>());
                            }
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(albumListBeanResultBean.getCode(), albumListBeanResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }


    @Override
    public void getSpecialColumnData(String userId, int currentPage, int pageSize, String token) {
        // The token goes to the model along with the paging values. A non-null page hands its
        // content to setSpecialColumnData, and a null page becomes an empty list.
        mRxManager.add(mModel.getSpecialColumnData(userId, currentPage, pageSize, token)
                .subscribe(listResultBean -> {
                    if (listResultBean.getCode() == 200) {
                        if (listResultBean.getData() != null) {
                            if (mView != null) {
                                mView.setSpecialColumnData(listResultBean.getData().getContent());
                            }
                        } else {
                            if (mView != null) {
                                mView.setSpecialColumnData(new ArrayList<>());
                            }
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                        }
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void postScoreToServer(long workId, String score, String token) {
        // workId is echoed back with the server's data. The view can then match the result to the
        // work it scored, since the callback itself carries no request context.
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
        // On success the view receives the workId it sent together with the id read from the
        // returned body.
        mRxManager.add(mModel.postBlogVote(workId, token)
                .subscribe(simpleIdBeanResultBean -> {
                    if (simpleIdBeanResultBean.getCode() == 200) {
                        if (mView != null) {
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
        // Success is signalled with workId only. Nothing from the response body is read.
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
        // The returned vote data is paired with the workId that was sent, so the view knows which
        // work the vote applies to.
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
     * Nothing starts here. Every request in this presenter begins with an explicit call from the
     * view.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postContinuousPraise(long workId, int score, String token) {
        // The score passed in is echoed to the view with the hearted flag read from the returned
        // body. For example, postContinuousPraise(7, 3, t) ends in mView.postContinuousPraise(7,
        // 3, hearted).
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
