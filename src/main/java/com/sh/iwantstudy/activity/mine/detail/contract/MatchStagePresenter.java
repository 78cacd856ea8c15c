/*
 * Loads a match's stage for the view. Code 200 passes the bean on, any other code passes the
 * server's code and message to setErrorData, and a thrown error passes Config.CODE_CONNECT_FAILED
 * with its message.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MatchStagePresenter extends MatchStageContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getMatchStage(long matchId, String token) {
        // Both callbacks skip the view when mView is null.
        mRxManager.add(mModel.getMatchStage(matchId, token).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    mView.getMatchStage(data.getData());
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
