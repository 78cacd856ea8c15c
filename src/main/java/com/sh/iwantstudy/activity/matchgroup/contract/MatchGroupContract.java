/*
 * Declares the roles for the header of a joined match group. The Model turns an id and token into
 * observables of wrapped replies for the group info, its URL and an ad, and the Presenter exposes
 * the same three requests. The View receives each unwrapped result through a callback of the same
 * name, and failures go to setErrorData, which it inherits from SeniorBaseView.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchGroupBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

/**
 * 参与比赛组——头部——基本信息
 */
public interface MatchGroupContract {
    interface View extends SeniorBaseView {
        void getMatchGroupInfo(MatchGroupBean result);
        void getMatchGroupUrl(MatchGroupBean result);
        void getAd(BannerBean result);
    }
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<MatchGroupBean>> getMatchGroupInfo(long id, String token);
        Observable<ResultBean<MatchGroupBean>> getMatchGroupUrl(long id, String token);
        Observable<ResultBean<BannerBean>> getAd(long id, String token);
    }
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchGroupInfo(long id, String token);
        public abstract void getMatchGroupUrl(long id, String token);
        public abstract void getAd(long id, String token);
    }
}
