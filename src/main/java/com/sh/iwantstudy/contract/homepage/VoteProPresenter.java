/*
 * Forwards vote submission and content loading from the view layer to the presenter's model and
 * relays each asynchronous outcome back: a success goes to the matching view setter, and a failure
 * of either request goes to the shared setErrorData.
 */
package com.sh.iwantstudy.contract.homepage;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class VoteProPresenter extends HomePageProContract.VotePresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void postVoteResult(String token, long voteId, List<Long> list) {
        // The view check runs when the callback fires, not when the request starts, so a result
        // arriving while no view is set is dropped.
        mModel.postVoteResult(token, voteId, list, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.setVoteResult(result);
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
    public void getContentData(long contentId, String token) {
        mModel.getContentData(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.setContentData(result);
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

}
