/*
 * Loads a page of applicants and hands its content list to the view. Otherwise it reports the
 * server's code and message, or Config.CODE_CONNECT_FAILED with the error's message when the call
 * throws.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MatchApplyPresenter extends MatchApplyContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getApplyList(long matchId, String state, String token, int startPage, int pageSize) {
        mRxManager.add(mModel.getApplyList(matchId, state, token, startPage, pageSize).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    // Passes getContent() straight through, so the view gets whatever list the
                    // page holds.
                    mView.getApplyList(data.getData().getContent());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(data.getCode(), data.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
