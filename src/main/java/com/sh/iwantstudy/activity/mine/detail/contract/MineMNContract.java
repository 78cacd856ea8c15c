/*
 * Declares two list requests for one view: the user's own matches, requested by user id and token,
 * and the org matches, requested by token alone.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 我的比赛和机构组织的比赛
 */
public interface MineMNContract {

    /**
     * Personal matches take the user id as well as the token, while organisation matches take
     * only the token.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMineMatch(String userId, String token, int startPage, int pageSize);

        public abstract void getMineOrgMatch(String token, int startPage, int pageSize);
    }

    interface Model extends SeniorRxAndroidModel {
        /**
         * Returns a ResultBean that holds the whole list directly.
         */
        Observable<ResultBean<List<MatchNewBean>>> getMineMatch(String userId, String token, int startPage, int pageSize);

        /**
         * Returns the paged MineResultBean wrapper instead, so its content has to be unwrapped
         * before getMineOrgMatch is called on the view.
         */
        Observable<MineResultBean<MatchNewBean>> getMineOrgMatch(String token, int startPage, int pageSize);
    }

    interface View extends SeniorBaseView {
        /**
         * Both callbacks receive a plain list of MatchNewBean, whatever wrapper the model
         * returned.
         */
        void getMineMatch(List<MatchNewBean> data);

        void getMineOrgMatch(List<MatchNewBean> data);
    }
}
