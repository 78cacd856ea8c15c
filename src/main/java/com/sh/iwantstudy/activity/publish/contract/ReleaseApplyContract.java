/*
 * Each Model call returns an Observable of ResultBean, each abstract Presenter method triggers the
 * Model call of the same name, and each View method receives the unwrapped data of one success.
 * Failures go to setErrorData, which the View gets from SeniorBaseView rather than declaring
 * itself.
 */
package com.sh.iwantstudy.activity.publish.contract;

import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.LiveUseStateBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

/**
 * An org's release rules and application (match "BS",
 * activity "HD", live "ZB"), and starting a live broadcast once live publishing is granted.
 */
public interface ReleaseApplyContract {

    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<String>> getApplyRules(String key);

        Observable<ResultBean<LiveUseStateBean>> checkReleaseState(String token);

        Observable<ResultBean<String>> getUploadToken(String token);

        Observable<ResultBean<LiveCommonBean>> beginLive(LiveInfoBean bean, String token);

        Observable<ResultBean> postReleaseApply(ReleaseApplyBean bean, String token);
    }

    interface View extends SeniorBaseView {
        void getApplyRules(String rules);

        void checkReleaseState(LiveUseStateBean data);

        void getUploadToken(String token);

        void beginLive(LiveCommonBean bean);

        /**
         * Takes no data: only the fact that the application succeeded is passed on, not the
         * response body.
         */
        void postReleaseApply();
    }

    /**
     * Names match the View callbacks one to one, so each request has exactly one success method to
     * answer it.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getApplyRules(String key);

        public abstract void checkReleaseState(String token);

        public abstract void getUploadToken(String token);

        public abstract void beginLive(LiveInfoBean bean, String token);

        public abstract void postReleaseApply(ReleaseApplyBean bean, String token);
    }
}
