/*
 * Declares the model, view and presenter roles for a match detail screen. They cover the match
 * URL, an ad banner, sign-up state, match detail, group application state, the match plan and a
 * page-visit report. Most model calls return Observables. postVisitPage instead takes a
 * SeniorOkHttpBaseModel.ISeniorCallBack, and its result reaches the view through setVisitPage.
 * getMatchDetail is overloaded on the model, the view and the presenter: a String id yields an
 * EvaluateBean and a long id yields an EvaluateNewBean.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SignUpStateBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.LinkedHashMap;

import rx.Observable;

public interface MatchDetailContract {

    //model
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<EvaluateBean>> getMatchUrl(long signId, String token);

        /**
         * This is callback-based rather than Observable-based, so the presenter passes in a
         * callback instead of subscribing.
         */
        void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        Observable<ResultBean<BannerBean>> getAd(long adId, String adSide);

        Observable<ResultBean<SignUpStateBean>> getMatchSignUp(long evaluateId, String token);

        Observable<ResultBean<EvaluateBean>> getMatchDetail(String evaluateId, String token);

        /**
         * evaluateApplyId and type narrow which application state is queried; the model leaves
         * evaluateApplyId out when it is 0.
         */
        Observable<ResultBean<GroupRegBean>> getApplyState(long evaluateId, long evaluateApplyId, String type, String token);

        Observable<ResultBean<MatchPlanBean>> getMatchPlan(long evaluateId, String token);

        Observable<ResultBean<EvaluateNewBean>> getMatchDetail(long evaluateId, String token);
    }

    //view
    interface View extends SeniorBaseView {//UI 展示接口
        void getMatchUrl(EvaluateBean bean);

        /**
         * The statistics result arrives as a plain Object, not as a typed bean.
         */
        void setVisitPage(Object result);

        void getAd(BannerBean banner);

        void getMatchSignUp(SignUpStateBean result);

        void getMatchDetail(EvaluateBean bean);

        void getApplyState(GroupRegBean bean);

        void getMatchPlan(MatchPlanBean bean);

        void getMatchDetail(EvaluateNewBean bean);
    }

    //presenter
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchUrl(long signId, String token);

        public abstract void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params);

        public abstract void getAd(long adId, String adSide);

        public abstract void getMatchSignUp(long evaluateId, String token);

        public abstract void getMatchDetail(String evaluateId, String token);

        public abstract void getApplyState(long evaluateId, long evaluateApplyId, String type, String token);

        public abstract void getMatchPlan(long evaluateId, String token);

        public abstract void getMatchDetail(long evaluateId, String token);
    }
}
