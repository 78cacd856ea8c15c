/*
 * Connects the post-detail view to its model. Every request is forwarded to mModel, and each
 * outcome goes to the matching view method or to setErrorData. Callback-based model calls are
 * bridged with anonymous ISeniorCallBack objects. Observable results are subscribed here, and each
 * Subscription is registered with mRxManager. Every delivery checks mView for null first, so a
 * response arriving after the view is gone is dropped.
 */
package com.sh.iwantstudy.contract.post;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class PostDetailPresenter extends PostDetailContract.Presenter {


    @Override
    public void postScoreToServer(long blogId, String grade, String jwlToken) {
        // The model's UploadScore data goes to view.postScoreToServer, and an error code with its
        // message goes to setErrorData.
        mModel.postScoreToServer(blogId, grade, jwlToken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object t) {
                if (mView != null) {
                    mView.postScoreToServer(t);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });
    }

    @Override
    public void postContinuousPraise(long blogId, int count, String token) {
        // Praise results arrive as HeartBean data and are passed to setContinuousPraise.
        mModel.postContinuousPraise(blogId, count, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object t) {
                if (mView != null) {
                    mView.setContinuousPraise(t);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });

    }

    @Override
    public void getBlogAd(String evaluateId) {
        // Code 200 passes the banner list to getBlogAd. Other codes report the server message, and
        // a stream error uses Config.CODE_CONNECT_FAILED with the exception message.
        mRxManager.add(mModel.getBlogAd(evaluateId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getBlogAd(bean.getData());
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
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params) {
        // PostDetailModel calls only onResult here, with a successful StatisticsResultBean, so
        // setVisitPage is the only path it takes.
        mModel.postVisitPage(userId, pageName, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object t) {
                if (mView != null) {
                    mView.setVisitPage(t);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });


    }

    @Override
    public void findTeamUserByBlogId(long blogId) {
        // The MineResultBean's data is unwrapped one level further through getContent() to hand
        // the view a list of users.
        mRxManager.add(mModel.findTeamUserByBlogId(blogId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.findTeamUserByBlogId(bean.getData().getContent());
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
    public void getCommonBannerV2(String position, long extId) {
        // The lambda captures position and returns it with the banners, so the view knows which
        // slot they fill.
        mRxManager.add(mModel.getCommonBannerV2(position, extId).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.setCommonBannerV2(bean.getData(), position);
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
    public void uploadMedias(int type, String filePath, String id, String token, int second) {
        // onResult receives the one-element List<UploadMedias> from PostDetailModel; a failed
        // bitmap write produces neither callback.
        mModel.uploadMedias(type, filePath, id, token, second, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object t) {
                if (mView != null) {
                    mView.setNewUploadData(t);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });
    }


    @Override
    public void onStart() {

    }
}
