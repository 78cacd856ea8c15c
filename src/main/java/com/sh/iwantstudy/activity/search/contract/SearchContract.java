/*
 * Declares the search MVP roles: Presenter methods take request parameters and trigger the Model
 * call of the same name, and its ResultBean or paged MineResultBean answer is unwrapped into one
 * View callback. The Presenter has one more method than the View because both keyword searches
 * report through getSearchResult.
 */
package com.sh.iwantstudy.activity.search.contract;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.bean.SearchResultBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * Search: users, orgs and competitions by keyword, the recommendations and team entrants of one
 * competition, and following an org from the results.
 */
public interface SearchContract {
    interface View extends SeniorBaseView {

        /**
         * Receives the results of both getSearchResult and getRecommendSearchResult, with nothing
         * telling it which query produced them.
         */
        void getSearchResult(SearchResultBean bean);

        /** id is the user number that was followed, so the view can redraw that row. */
        void postFollow(List<RelationshipBean> relationshipBean, String id);

        /**
         * Unfollowing answers with a single relationship rather than a list, again together with
         * the id that was asked for.
         */
        void deleteFollow(RelationshipBean relationshipBean, String id);

        void getRecommendData(List<UserBean> userBean);

        /**
         * Gets the entrants' list alone; the page wrapper is stripped before the view sees it.
         */
        void getTeamItemUser(List<TeamItemUserBean> userBeanList);

        void getSearchOnlyUser(List<SearchDetailBean> list);

        void getSearchOnlyMatch(List<MatchNewBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        /**
         * Searches all kinds at once; the two type-filtered searches below page through one kind.
         */
        public abstract void getSearchResult(String token, String query);

        /**
         * Same search with an evaluateId added, passed as a string here although the other two
         * evaluateId methods take a long.
         */
        public abstract void getRecommendSearchResult(String evaluateId, String token, String query);

        public abstract void postFollow(String id, String token);

        public abstract void deleteFollow(String id, String token);

        public abstract void getRecommendUnion(long evaluateId, String token, int page, int size);

        public abstract void getTeamItemUserByEvaluateId(long evaluateId, String name);

        public abstract void getSearchOnlyUser(String token, String query, String type, int page, int size);

        public abstract void getSearchOnlyMatch(String token, String query, String type, int page, int size);
    }

    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean<SearchResultBean>> getSearchResult(String token, String query);

        Observable<ResultBean<SearchResultBean>> getRecommendSearchResult(String evaluateId, String token, String query);

        Observable<ResultBean<List<RelationshipBean>>> postFollow(String id, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String id, String token);

        /**
         * The two paged calls answer with MineResultBean, whose data holds the page content; the
         * rest use ResultBean carrying the data directly.
         */
        Observable<MineResultBean<UserBean>> getRecommendUnion(long evaluateId, String token, int page, int size);

        Observable<MineResultBean<TeamItemUserBean>> getTeamItemUserByEvaluateId(long evaluateId, String name);

        Observable<ResultBean<List<SearchDetailBean>>> getSearchOnlyUser(String token, String query, String type, int page, int size);

        Observable<ResultBean<List<MatchNewBean>>> getSearchOnlyMatch(String token, String query, String type, int page, int size);
    }
}
