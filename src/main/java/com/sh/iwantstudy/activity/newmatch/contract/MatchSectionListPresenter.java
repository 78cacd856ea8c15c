/*
 * Bridges the list model to the view: it subscribes to the model's Observable, hands the data over
 * when the response code is 200, and otherwise reports an error to the view.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class MatchSectionListPresenter extends MatchSectionListContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getFirstEvaluates(Map<String,String> params) {
        mRxManager.add(mModel.getFirstEvaluates(params).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getFirstEvaluates(resultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            // A thrown error carries no server code, so Config.CODE_CONNECT_FAILED is used instead
            // and the throwable's message is passed along.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
