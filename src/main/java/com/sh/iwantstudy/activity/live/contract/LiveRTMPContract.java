/*
 * MVP contract for fetching a push address. Unlike the sibling contracts, its model reports
 * through an ISeniorCallBack passed to getLiveRTMPAddress instead of returning an Observable. The
 * view receives the result as an UploadRTMPBean.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.UploadRTMPBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface LiveRTMPContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getLiveRTMPAddress(String token);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getLiveRTMPAddress(String token, ISeniorCallBack callBack);
    }

    interface View extends SeniorBaseView{
        void setLiveRTMPAddress(UploadRTMPBean data);
    }


}
