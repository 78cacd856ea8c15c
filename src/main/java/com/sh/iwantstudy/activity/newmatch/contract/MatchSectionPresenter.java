/*
 * Requests a match section's detail from the model and routes the outcome to the view: code 200
 * delivers the bean, while any other code or a thrown error becomes a setErrorData call.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class MatchSectionPresenter extends MatchSectionContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getMatchSectionDetail(Map<String, String> params) {
        mRxManager.add(mModel.getMatchSectionDetail(params).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                // mView is checked in every branch because it may be null by the time the response
                // arrives.
                if (mView != null) {
                    mView.getMatchSectionDetail(resultBean.getData());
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
}
