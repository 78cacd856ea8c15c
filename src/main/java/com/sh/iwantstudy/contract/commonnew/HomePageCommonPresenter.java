/*
 * Fetches home-page data through mModel and hands each result to mView, with one request method
 * for each view setter. Most methods pass an ISeniorCallBack: its onResult forwards the payload,
 * and its onError forwards the code and payload to setErrorData. Five methods subscribe to an Rx
 * stream from mModel instead and add that subscription to mRxManager. In those five, a response
 * succeeds only when getCode() is 200; any other code, and any stream error, goes to setErrorData.
 * Every delivery is skipped when mView is null.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class HomePageCommonPresenter extends HomePageCommonContract.Presenter {

    /**
     * Nothing is loaded here; each request runs only when its own method is called.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void getHomePageHotData(int pageNo, int pageSize, String token) {
        // The paging arguments and token go to the model unchanged, and the payload reaches the
        // view as a plain Object, so its type is set by the model.
        mModel.getHomePageHotData(pageNo, pageSize, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                // A null mView drops the result instead of throwing, so a response that arrives
                // with no view attached is lost silently.
                if (mView != null) {
                    mView.setHomePageHotData(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                // All requests report errors through the same setErrorData, so the view can tell
                // what failed only from errorCode and object, not from which method was called.
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    /**
     * Like getHomePageHotData, with the list narrowed by tagId.
     */
    @Override
    public void getHomePageTagData(int tagId, int pageNo, int pageSize, String token) {
        mModel.getHomePageTagData(tagId, pageNo, pageSize, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setHomePageTagData(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getHomePageMineData(String baseUrl, int pageNo, int pageSize, String token) {
        // The caller supplies baseUrl along with paging, and it is handed to the model untouched.
        mModel.getHomePageMineData(baseUrl, pageNo, pageSize, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setHomePageMineData(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getCommonTagData() {
        // The call takes no arguments, so the tag list is requested without a token or paging.
        mModel.getCommonTagData(new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setCommonTagData(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getUserDetailTagData(String userId) {
        // The payload is delivered through setUserDetailData.
        mModel.getUserDetailTagData(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setUserDetailData(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void postSignInHomePage(String token) {
        mModel.postSignInHomePage(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The cast requires the model to deliver an AddScoreBean; any other type
                    // throws ClassCastException inside the callback.
                    mView.setSignInHomePage((AddScoreBean) object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getSignState(String userId) {
        mModel.getSignState(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The cast requires a SigninBean from the model, or a ClassCastException is
                    // thrown here.
                    mView.setSignState((SigninBean) object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    /**
     * This is one of three banner requests: hot takes no argument, tag takes a tagId, and mine
     * takes a token. Each has its own setter, so the view can tell the results apart.
     */
    @Override
    public void getHotBanner() {
        mModel.getHotBanner(new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setHotBanner(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    /**
     * Banner scoped by tagId.
     */
    @Override
    public void getTagBanner(int tagId) {
        mModel.getTagBanner(tagId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setTagBanner(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getMineBanner(String token) {
        mModel.getMineBanner(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setMineBanner(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getTopicRecommend(String token) {
        // The subscription to the returned stream is added to mRxManager rather than held by this
        // presenter.
        mRxManager.add(mModel.getTopicRecommend(token)
                .subscribe(
                        contractBean -> {
                            // Success is decided by the code in the body, not by the transport. A
                            // delivered response whose code is not 200 goes to setErrorData with
                            // the server's message, and only getData() ever reaches
                            // getTopicRecommend.
                            if (contractBean.getCode() == 200) {
                                if (mView != null) {
                                    mView.getTopicRecommend(contractBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.setErrorData(contractBean.getCode(), contractBean.getMessage());
                                }
                            }
                        },
                        e -> {
                            if (mView != null) {
                                // Stream errors carry no server code, so they are reported as
                                // Config.CODE_CONNECT_FAILED with the exception's message.
                                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                            }
                        }));
    }

    @Override
    public void getMineMatch(String userId, String token, int pageNo, int pageSize) {
        mModel.getMineMatch(userId, token, pageNo, pageSize, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // This is a raw List cast: the model must deliver a List, and its element type
                    // is not checked here.
                    mView.getMineMatch((List) object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    /**
     * Confirms a scan login for the scanned code. On success the view is only notified; no payload
     * is passed on.
     */
    @Override
    public void scanLogin(String scanCode, String token) {
        mRxManager.add(mModel.scanLogin(scanCode, token)
                .subscribe(
                        result -> {
                            // Only code 200 counts as a confirmed scan. For example, a response
                            // with code 401 becomes setErrorData(401, message), and scanLogin() on
                            // the view is never called.
                            if (result.getCode() == 200) {
                                if (mView != null) {
                                    mView.scanLogin();
                                }
                            } else {
                                if (mView != null) {
                                    mView.setErrorData(result.getCode(), result.getMessage());
                                }
                            }
                        },
                        e -> {
                            if (mView != null) {
                                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                            }
                        }));
    }

    @Override
    public void getHomeAdvertisement(String position) {
        // position picks the advertisement request sent to the model; the payload is handed on
        // untyped.
        mModel.getHomeAdvertisement(position, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setHomeAdvertisement(object);
                }
            }

            @Override
            public void onError(int errorCode, Object object) {
                if (mView != null) {
                    mView.setErrorData(errorCode, object);
                }
            }
        });
    }

    @Override
    public void getMatchProgress(String token) {
        // This follows the same success rule as getTopicRecommend: only with code 200 does
        // getData() reach setMatchProgress.
        mRxManager.add(mModel.getMatchProgress(token)
                .subscribe(
                        gameProgressBean -> {
                            if (gameProgressBean.getCode() == 200) {
                                if (mView != null) {
                                    mView.setMatchProgress(gameProgressBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.setErrorData(gameProgressBean.getCode(), gameProgressBean.getMessage());
                                }
                            }
                        },
                        e -> {
                            if (mView != null) {
                                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                            }
                        }));
    }

    @Override
    public void getAwardRemingingList(String token) {
        // Only code 200 passes getData() to setAwardRemingingList; other codes and stream errors
        // go to setErrorData.
        mRxManager.add(mModel.getAwardRemingingList(token)
                .subscribe(
                        gameRemindingBean -> {
                            if (gameRemindingBean.getCode() == 200) {
                                if (mView != null) {
                                    mView.setAwardRemingingList(gameRemindingBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.setErrorData(gameRemindingBean.getCode(), gameRemindingBean.getMessage());
                                }
                            }
                        },
                        e -> {
                            if (mView != null) {
                                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                            }
                        }));
    }

    @Override
    public void getCommonBannerV2(String position, long extId) {
        mRxManager.add(mModel.getCommonBannerV2(position, extId)
                .subscribe(
                        commonBannerBean -> {
                            if (commonBannerBean.getCode() == 200) {
                                if (mView != null) {
                                    // position is passed back with the data, so a view that asks
                                    // for several positions can match each response to its
                                    // request; extId is used only in the request.
                                    mView.setCommonBannerV2(commonBannerBean.getData(), position);
                                }
                            } else {
                                if (mView != null) {
                                    mView.setErrorData(commonBannerBean.getCode(), commonBannerBean.getMessage());
                                }
                            }
                        },
                        e -> {
                            if (mView != null) {
                                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                            }
                        }));
    }
}
