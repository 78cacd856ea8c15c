/*
 * Forwards a rule request to the model and delivers the reply to the view. Success casts the
 * payload to String for setGameSystemRule, failure goes to setErrorData, and both are dropped when
 * mView is null at reply time.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class GameRulePresenter extends GameRuleContract.Presenter {

    @Override
    public void getGameSystemRule(String token, String systemRuleId) {
        mModel.getGameSystemRule(token, systemRuleId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    mView.setGameSystemRule((String) o);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if(mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
