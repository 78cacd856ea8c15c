/*
 * Declares the sign-up contract: the view receives a video transcode result, the model fetches
 * that result by key through a callback, and the presenter's getVideoTransCode needs only the key.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface MatchSignUpContract {

    interface View extends SeniorBaseView {

        void setVideoTransCode(Object object);

    }

    interface Model extends SeniorOkHttpBaseModel {

        void  getVideoTransCode(String key,ISeniorCallBack callBack);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, MatchSignUpContract.View> {

        public abstract void getVideoTransCode(String key);

    }
}
