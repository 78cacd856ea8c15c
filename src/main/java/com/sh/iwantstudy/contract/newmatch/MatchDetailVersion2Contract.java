/*
 * Declares the roles for the match detail page. View and Model extend the blog contract's, so this
 * page also carries the blog actions such as scoring and voting. The Presenter implements
 * BlogAllContract.Presenter on top of SeniorBasePresenter. Most Model methods return an Observable
 * of a wrapped result. The exception is postVisitPage, which reports through an ISeniorCallBack.
 * The Presenter mirrors each request without the callback and delivers results to the View methods
 * named after it.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @Description: 比赛详情页面使用的
 */
public interface MatchDetailVersion2Contract {

    interface View extends BlogAllContract.View {
        void getAd(BannerBean data);

        /**
         * Receives the statistics result of a page visit report as a plain Object.
         */
        void setVisitPage(Object result);

        void getApplyState(GroupRegBean bean);

        void getMatchPlan(MatchPlanBean data);

        void getEvaluatesById(EvaluateNewBean data);

        /**
         * The two getWorkRank overloads split by result shape: a list of ranked items, or the
         * single MatchScreenContentBean that the filtered-works query returns.
         */
        void getWorkRank(List<HomePageCommonBean> data);

        void getWorkRank(MatchScreenContentBean data);
    }

    interface Model extends BlogAllContract.Model {

        Observable<ResultBean<BannerBean>> getAd(long adId, String token);

        /**
         * Reports a page visit through a callback instead of an Observable; params is an ordered
         * map so its entries keep insertion order in the upload.
         */
        void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack);

        /**
         * An evaluateApplyId of 0 is not sent, which lets one method query by evaluateId alone.
         */
        Observable<ResultBean<GroupRegBean>> getApplyState(long evaluateId, long evaluateApplyId, String type, String loginToken);

        Observable<ResultBean<MatchPlanBean>> getMatchPlan(long evaluateId, String token);

        Observable<ResultBean<EvaluateNewBean>> getEvaluatesById(long evaluateId, String token);

        /**
         * The rank queries share one shape: a caller's parameter map plus page and pageSize; they
         * differ in which ranking the model requests.
         */
        Observable<ResultBean<List<HomePageCommonBean>>> getTotalRank(Map<String, String> param, int page, int pageSize);

        Observable<ResultBean<List<HomePageCommonBean>>> getWeekRank(Map<String, String> param, int page, int pageSize);

        Observable<ResultBean<List<HomePageCommonBean>>> getMonthRank(Map<String, String> param, int page, int pageSize);

        Observable<ResultBean<List<HomePageCommonBean>>> getJuryGradeRank(Map<String, String> param, int page, int pageSize);

        Observable<ResultBean<List<HomePageCommonBean>>> getComprehensiveRank(Map<String, String> params, int page, int pageSize);

        /**
         * Zero for dp, pf, hx or minVoteCount and an empty date leave that filter out of the
         * request.
         */
        Observable<ResultBean<MatchScreenContentBean>> getScreenWork(Map<String, String> param, int dp, int pf, int hx, String date, int minVoteCount, int page, int size);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {

        public abstract void getAd(long adId, String token);

        /**
         * The callback is dropped here because the presenter supplies its own when calling the
         * model.
         */
        public abstract void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params);

        public abstract void getApplyState(long evaluateId, long evaluateApplyId, String type, String loginToken);

        public abstract void getMatchPlan(long evaluateId, String token);

        public abstract void getEvaluatesById(long evaluateId, String token);

        public abstract void getTotalRank(Map<String, String> param, int page, int pageSize);

        public abstract void getWeekRank(Map<String, String> param, int page, int pageSize);

        public abstract void getMonthRank(Map<String, String> param, int page, int pageSize);

        public abstract void getJuryGradeRank(Map<String, String> param, int page, int pageSize);

        public abstract void getComprehensiveRank(Map<String, String> param, int page, int pageSize);

        /**
         * Takes the same filters as the model's getScreenWork; pageSize corresponds to the model's
         * size parameter.
         */
        public abstract void getScreenWork(Map<String, String> params, int dp, int pf, int hx, String date, int minVoteCount, int page, int pageSize);
    }

}
