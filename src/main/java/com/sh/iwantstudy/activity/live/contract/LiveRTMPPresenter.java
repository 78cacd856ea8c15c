/*
 * Passes a token to the model's RTMP address request and relays the outcome to the view, casting a
 * successful result to UploadRTMPBean.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.UploadRTMPBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class LiveRTMPPresenter extends LiveRTMPContract.Presenter {

    @Override
    public void getLiveRTMPAddress(String token) {
        mModel.getLiveRTMPAddress(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                // The reply is asynchronous, so each callback checks mView before touching it.
                if (mView != null) {
                    mView.setLiveRTMPAddress((UploadRTMPBean) o);
                }
            }

            @Override
            public void onError(int errCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errCode,msg);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
