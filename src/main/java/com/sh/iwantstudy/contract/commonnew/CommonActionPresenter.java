/*
 * Passes requests for home feeds, banners, topic follows, votes, scores, praise and matches from
 * the view to mModel, and sends each outcome back to mView. Two request styles are mixed. Callback
 * methods hand the model an ISeniorCallBack, and the model alone decides whether onResult or
 * onError fires. Rx methods subscribe to an Observable, keep the subscription in mRxManager, and
 * split on result code 200 themselves. Each delivery first checks that mView is non-null, so a
 * result that arrives with no view attached is dropped. All failures end up in setErrorData.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

/**
 * mModel, mView and mRxManager are not declared here, so they come from the contract's base
 * presenter.
 */
public class CommonActionPresenter extends CommonActionContract.Presenter {

    /**
     * Nothing is loaded on start; every request begins only when the view calls one of the methods
     * below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getHomePageHotData(int page, int pageSize, String token) {
        // No status-code check is made here. The data reaches the view as a plain Object, with
        // whatever form the model gave it.
        mModel.getHomePageHotData(page, pageSize, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setHomePageHotData(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                // The model's code and error payload are passed on unchanged, so the view cannot
                // tell a server error from a connection error by the path it came through.
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getHomePageTagData(int tagId, int page, int size, String token) {
        // This is the same callback pattern as the hot feed, keyed by tagId, with page and size
        // passed through.
        mModel.getHomePageTagData(tagId, page, size, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setHomePageTagData(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getHomePageMineData(String baseUrl, int page, int pageSize, String token) {
        // baseUrl is forwarded unchanged, so the caller chooses which endpoint serves the "mine"
        // feed.
        mModel.getHomePageMineData(baseUrl, page, pageSize, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setHomePageMineData(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void postTopicFollow(long topicId, String token) {
        // Rx path: code 200 counts as success, and any other code goes to setErrorData with the
        // server's message.
        mRxManager.add(mModel.postTopicFollow(topicId, token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                // A 200 reply with null data does nothing at all: the view gets neither a result
                // nor an error.
                if (null != resultBean.getData() && null != mView) {
                    // The id of the new follow record returned here is the value deleteTopicFollow
                    // later takes as followId.
                    mView.postTopicFollow(topicId, resultBean.getData().getId());
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            // A thrown error, such as a network failure, has no server code, so it is reported as
            // Config.CODE_CONNECT_FAILED with the throwable's message.
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void deleteTopicFollow(long topicId, long followId, String token) {
        // Deleting needs both the topic id and the follow record id. On 200 the response data is
        // ignored and only topicId goes back, so the view can find the row.
        mRxManager.add(mModel.deleteTopicFollow(topicId, followId, token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (null != mView) {
                    mView.deleteTopicFollow(topicId);
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postVoteResult(String token, long voteId, List<Long> optionIds) {
        // The list of chosen options is passed as given, so one call can carry several options.
        mModel.postVoteResult(token, voteId, optionIds, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setVoteResult(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getVoteContent(long contentId, String token) {
        mModel.getVoteContent(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setVoteContent(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        // The score travels as a String; any parsing or range check happens beyond this presenter.
        mModel.postScoreToServer(blogId, score, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setScoreToServer(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void postContinuousPraise(long blogId, int praiseCount, String token) {
        // praiseCount sends many praises in one request instead of one call per praise.
        mModel.postContinuousPraise(blogId, praiseCount, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setContinuousPraise(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void postWorkVoteInHomeList(long blogId, String token) {
        mModel.postWorkVoteInHomeList(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setWorkVoteInHomeList(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getHotBanner() {
        // Unlike the other requests, the hot banner request takes no token.
        mModel.getHotBanner(new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setHotBanner(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getTagBanner(int tagId) {
        mModel.getTagBanner(tagId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setTagBanner(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getMineBanner(String token) {
        mModel.getMineBanner(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.setMineBanner(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getTopicRecommend(String token) {
        // On 200 the data goes to the view even when it is null, unlike postTopicFollow.
        mRxManager.add(mModel.getTopicRecommend(token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (null != mView){
                    mView.getTopicRecommend(resultBean.getData());
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getMineMatch(String userId, String token, int page, int pageSize) {
        mModel.getMineMatch(userId, token, page, pageSize, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    // The data is cast to a raw List. If the model delivers anything else, this
                    // throws ClassCastException.
                    mView.getMineMatch((List) data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getMatchProgress(String token) {
        mRxManager.add(mModel.getMatchProgress(token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (null != mView){
                    mView.setMatchProgress(resultBean.getData());
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getCommonBannerV2(String type, long id) {
        // The type is echoed back with the data so the view can tell which banner request a result
        // belongs to when several share this callback.
        mRxManager.add(mModel.getCommonBannerV2(type, id).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (null != mView){
                    mView.setCommonBannerV2(resultBean.getData(), type);
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
