/*
 * Extends the blog-list contract with ranking queries for works. The Model adds eight paged rank
 * calls and one filtered screen query, and the View adds a single getWorkRank callback for ranked
 * lists. The Presenter extends SeniorBasePresenter and also implements BlogAllContract.Presenter.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface WorkRankContract {
    /**
     * Because this extends BlogAllContract.Model, an implementation must also provide every
     * blog-list call declared there, besides the rank queries below.
     */
    interface Model extends BlogAllContract.Model {
        /**
         * Every rank query takes the same map, page and page size and yields a list of
         * HomePageCommonBean; by signature they differ only in the ranking they name: week, month,
         * total, their grade variants, comprehensive and jury grade.
         */
        Observable<ResultBean<List<HomePageCommonBean>>> getWeekRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getMonthRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getTotalRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getWeekGradeRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getMonthGradeRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getTotalGradeRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getComprehensiveRank(Map<String, String> params, int page, int pageSize);
        Observable<ResultBean<List<HomePageCommonBean>>> getJuryGradeRank(Map<String, String> params, int page, int pageSize);
        /**
         * Unlike the rank calls, the screen query returns a single MatchScreenContentBean rather
         * than a list, and it takes three int filters and a date string before the paging
         * arguments.
         */
        Observable<ResultBean<MatchScreenContentBean>> getScreenWork(Map<String, String> params, int dp, int pf, int hx, String date, int page, int pageSize);

    }

    interface View extends BlogAllContract.View {
        void getWorkRank(List<HomePageCommonBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {
        public abstract void getWeekRank(Map<String, String> params, int page, int pageSize);
        public abstract void getMonthRank(Map<String, String> params, int page, int pageSize);
        public abstract void getTotalRank(Map<String, String> params, int page, int pageSize);
        public abstract void getWeekGradeRank(Map<String, String> params, int page, int pageSize);
        public abstract void getMonthGradeRank(Map<String, String> params, int page, int pageSize);
        public abstract void getTotalGradeRank(Map<String, String> params, int page, int pageSize);
        public abstract void getComprehensiveRank(Map<String, String> params, int page, int pageSize);
        public abstract void getJuryGradeRank(Map<String, String> params, int page, int pageSize);
        /**
         * The dp, pf and hx filters and the date are passed on as given; no check of their values
         * is made here.
         */
        public abstract void getScreenWork(Map<String, String> params, int dp, int pf, int hx, String date, int page, int pageSize);
    }
}
