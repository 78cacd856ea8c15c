/*
 * Defines the model, view and presenter roles for rating a blog post, sending repeated likes,
 * loading ads and banners, recording page visits and finding a post's team user. The presenter
 * takes the model's arguments minus the callback, calls the model, and forwards each outcome to
 * the matching View method or to setErrorData. Score, praise and visit calls report through
 * ISeniorCallBack, while the ad, banner and team-user calls return Observables that the presenter
 * subscribes to.
 */
package com.sh.iwantstudy.contract.score;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

/**
 * 提交评价
 *
 */

public interface ScoreContract {
    interface Model extends SeniorOkHttpBaseModel {
        void postScoreToServer(long blogId, String grade, String token, ISeniorCallBack iSeniorCallBack);

        void postContinuousPraise(long blogId, int times, String token, ISeniorCallBack iSeniorCallBack);

        Observable<ResultBean<List<BannerBean>>> getBlogAd(String evaluateId);

        void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> iSeniorData, ISeniorCallBack iSeniorCallBack);

        Observable<MineResultBean<UserBean>> findTeamUserByBlogId(long blogId);

        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long groupId);
    }

    interface View extends SeniorBaseView {

        void postScoreToServer(Object data);

        void setContinuousPraise(Object data);

        void getBlogAd(List<BannerBean> data);

        void setVisitPage(Object data);

        void findTeamUserByBlogId(List<UserBean> data);

        /**
         * The position is echoed back with the list, so a view that shows several banner slots can
         * tell which slot the list belongs to.
         */
        void setCommonBannerV2(List<BannerBean> data, String position);
    }


    abstract class Presenter extends SeniorBasePresenter<Model, ScoreContract.View> {

        public abstract void postScoreToServer(long blogId, String grade, String token);

        public abstract void postContinuousPraise(long blogId, int times, String token);

        public abstract void getBlogAd(String evaluateId);

        public abstract void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> iSeniorData);

        public abstract void findTeamUserByBlogId(long blogId);

        public abstract void getCommonBannerV2(String position, long groupId);
    }



}
