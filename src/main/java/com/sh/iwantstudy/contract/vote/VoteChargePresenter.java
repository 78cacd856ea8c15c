/*
 * Connects the vote-payment view to the contract's Model. Each public method forwards its
 * arguments to the same-named mModel method along with an anonymous callback. That callback passes
 * a success value to the matching view method and any failure to mView.setErrorData. mModel must
 * be set before any of these methods runs, and results arrive only when the model's request
 * completes.
 */
package com.sh.iwantstudy.contract.vote;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class VoteChargePresenter extends VoteChargeContract.Presenter {
    /**
     * Nothing starts here; each request begins only when one of the methods below is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getVotedCounts(long blogId, String token) {
        // Both branches check mView for null because the callback runs after the request finishes,
        // when the view may no longer be set.
        mModel.getVotedCounts(blogId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if (mView != null)
                    mView.onGetVotedCounts(obj);
            }

            @Override
            public void onError(int code, Object errorMsg) {
                // Every request reports errors through setErrorData, so the view gets a code
                // without knowing which call failed; with VoteChargeModel, that code is the
                // envelope's code or Config.CODE_CONNECT_FAILED.
                if (mView != null)
                    mView.setErrorData(code, errorMsg);
            }
        });
    }

    @Override
    public void postVoteAliPayOrder(long blogId, String token, long votedQuantity) {
        // votedQuantity is passed unchanged; VoteChargeModel puts it in the request body as a
        // NumberBean.
        mModel.postVoteAliPayOrder(blogId, token, votedQuantity, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if (mView != null)
                    mView.onPostVoteAliPayOrder(obj);
            }

            @Override
            public void onError(int code, Object errorMsg) {
                if (mView != null)
                    mView.setErrorData(code, errorMsg);
            }
        });
    }

    @Override
    public void postVoteWeChatPayOrder(long blogId, String token, long votedQuantity) {
        mModel.postVoteWeChatPayOrder(blogId, token, votedQuantity, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if (mView != null)
                    mView.onPostVoteWeChatPayOrder(obj);
            }

            @Override
            public void onError(int code, Object errorMsg) {
                if (mView != null)
                    mView.setErrorData(code, errorMsg);
            }
        });
    }

    @Override
    public void postPayResultToAliRSASign(String token, String json) {
        // The same forwarding pattern applies; the json string goes to the model untouched.
        mModel.postPayResultToAliRSASign(token, json, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // This view method shares the presenter method's name but receives the signing
                // result; it is a result callback, not a request.
                if (mView != null)
                    mView.postPayResultToAliRSASign(obj);
            }

            @Override
            public void onError(int code, Object errorMsg) {
                if (mView != null)
                    mView.setErrorData(code, errorMsg);
            }
        });
    }

    @Override
    public void getCheckOrderNo(String outTradeNo, String type) {
        // With VoteChargeModel, the Boolean from the order check reaches setCheckOrderNo.
        mModel.getCheckOrderNo(outTradeNo, type, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if (mView != null)
                    mView.setCheckOrderNo(obj);
            }

            @Override
            public void onError(int code, Object errorMsg) {
                if (mView != null)
                    mView.setErrorData(code, errorMsg);
            }
        });

    }

}
