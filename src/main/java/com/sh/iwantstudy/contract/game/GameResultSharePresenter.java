/*
 * Starts a game-share fetch through the model and delivers the outcome to the view when one is
 * set. A success payload is cast to GameShareBean for setGameShare, and a failure passes its code
 * and payload to setErrorData.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameShareBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class GameResultSharePresenter extends GameResultShareContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getGameShare(String token, String shareUserId, String gameKey) {
        mModel.getGameShare(token, shareUserId, gameKey, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if (mView != null)
                    mView.setGameShare((GameShareBean) o);
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null)
                    mView.setErrorData(code, o);
            }
        });
    }
}
