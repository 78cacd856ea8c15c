/*
 * Forwards each match-detail, evaluation, upload-token and payment request to the Model, attaching
 * an anonymous ISeniorCallBack. On success that callback passes the result to the View method
 * paired with the request. On failure it passes the code and message to setErrorData. Each request
 * is independent, and the class keeps no state of its own beyond the inherited mModel and mView.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class NewMatchInfoPresenter extends NewMatchInfoContract.Presenter{

    /**
     * 获取比赛详情
     */
    @Override
    public void getNewMatchInfo(long id, String token) {
        // The id and token are passed through unchanged, and the result comes back asynchronously
        // through the callback below.
        mModel.getNewMatchInfo(id, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                // The callback runs after the request finishes, so the null check skips delivery
                // when no view is attached at that moment.
                if (mView != null) {
                    mView.setNewMatchInfo(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    // All failures, whatever the request, reach the View through the one shared
                    // setErrorData entry point.
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip, String uploadScores) {
        // The value given as uploadScores fills the Model's score parameter.
        mModel.postEvaluateResult(token, evaluateId, phAudio, phVideo, phImage, vip, uploadScores, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setEvaluateResult(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postModifyEvaluateResult(String token, String evaluateId, LinkedHashMap<String, String> phAudio, LinkedHashMap<String, String> phVideo, LinkedHashMap<String, String> phImage, long vip) {
        // This modify path sends no score, unlike postEvaluateResult.
        mModel.postModifyEvaluateResult(token, evaluateId, phAudio, phVideo, phImage, vip, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setModifyEvaluateResult(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postPayResultToAliRSASign(String token, String orderNo) {
        // The order number is forwarded as given, and the response goes to the View method of the
        // same name.
        mModel.postPayResultToAliRSASign(token, orderNo, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.postPayResultToAliRSASign(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postCheckOrderStatus(String token, String evaluateId) {
        // The result is delivered through View.postCheckOrderStatus, which shares its name with
        // this request.
        mModel.postCheckOrderStatus(token, evaluateId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.postCheckOrderStatus(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postAliQueryStatus(String token, String orderNo) {
        // The value named orderNo here fills the Model's evaluateId parameter.
        mModel.postAliQueryStatus(token, orderNo, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.postAliQueryStatus(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void getQiNiuUploadToken(String token) {
        // Only the token is sent, and the result goes to setUploadTokenData.
        mModel.getQiNiuUploadToken(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setUploadTokenData(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void postWeChatOrder(long mEvaluateID, String mToken) {
        // The argument order matches the Model signature: evaluation id first, then token.
        mModel.postWeChatOrder(mEvaluateID, mToken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.postWeChatOrder(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }


    @Override
    public void postWeChatQueryStatus(String token, String orderNo) {
        // As with the Alipay query, the orderNo argument fills the Model's evaluateId parameter.
        mModel.postWeChatQueryStatus(token, orderNo, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.postWeChatQueryStatus(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void getCheckOrderNo(String token, String evaluatedId) {
        // The result goes to setCheckOrderNo, and errors go to the shared error handler.
        mModel.getCheckOrderNo(token, evaluatedId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setCheckOrderNo(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    /**
     * Nothing happens on start; requests are sent only when a caller invokes one of the methods
     * above.
     */
    @Override
    public void onStart() {

    }

}
