/*
 * Loads one page of evaluated awards through the model and reports to the view. Code 200 delivers
 * the list, any other code goes to setErrorData with the server's code and message, and a thrown
 * error goes to setErrorData with Config.CODE_CONNECT_FAILED. A null mView drops the result.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.constant.Config;

public class EvaluateAwardPresenter extends EvaluateAwardContract.Presenter {


    @Override
    public void getEvaluateAward(String userId, int page, int pageSize, String token) {

        mRxManager.add(mModel.getEvaluateAward(userId, page, pageSize, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getEvaluateAward(resultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));

    }

    @Override
    public void onStart() {

    }
}
