/*
 * Forwards the view's transcode request to mModel and relays either callback outcome to mView,
 * dropping it when no view is attached.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class MatchSignUpPresenter extends MatchSignUpContract.Presenter {

    @Override
    public void getVideoTransCode(String key) {
        mModel.getVideoTransCode(key, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.setVideoTransCode(result);
                }
            }

            @Override
            public void onError(int httpCode, Object errorInfo) {
                if (mView != null) {
                    mView.setErrorData(httpCode, errorInfo);
                }
            }
        });
    }

    /**
     * Empty: nothing starts until getVideoTransCode is called.
     */
    @Override
    public void onStart() {

    }

}
