/*
 * Defines the post-detail contract: the seven presenter requests, the view methods each one
 * reports to, and the model calls behind them. Score, praise, visit and media upload report
 * through ISeniorCallBack callbacks. Ad, team-user and banner lookups return RxJava Observables.
 * View and Model extend ScoreContract's, so implementers also carry the score contract's members.
 */
package com.sh.iwantstudy.contract.post;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.contract.score.ScoreContract;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

public interface PostDetailContract {
    abstract class Presenter extends SeniorBasePresenter<PostDetailContract.Model, PostDetailContract.View> {
        public abstract void postScoreToServer(long blogId, String grade, String jwlToken);

        public abstract void postContinuousPraise(long blogId, int count, String token);

        public abstract void getBlogAd(String evaluateId);

        /**
         * additionParams travels as extra key/value pairs in the visit statistics record, and a
         * LinkedHashMap keeps their insertion order when serialized.
         */
        public abstract void postVisitPage(String userId, String pageName, LinkedHashMap<String,String> additionParams);

        public abstract void findTeamUserByBlogId(long blogId);

        /**
         * An extId of 0 means the model sends no extId at all.
         */
        public abstract void getCommonBannerV2(String position, long extId);
        /**
         * type 0 uploads an image and type 1 a voice clip; second is used only for voice uploads.
         */
        public abstract  void uploadMedias(int type, String filePath, String id, String token, int second);


    }

    interface View extends ScoreContract.View {
        /**
         * Receives the UploadScore data from a code-200 score response.
         */
        void postScoreToServer(Object t);

        void getBlogAd(List<BannerBean> list);

        void findTeamUserByBlogId(List<UserBean> list);

        /**
         * These receive the raw callback result as Object, so implementers cast it to the type the
         * model delivers.
         */
        void setContinuousPraise(Object t);
        void setVisitPage(Object t);
        void setNewUploadData(Object t);

        /**
         * position is passed back so one view can tell apart banners requested for several
         * positions.
         */
        void setCommonBannerV2(List<BannerBean> list, String position);

    }


    interface Model extends ScoreContract.Model {
        /**
         * Callback-based methods report through callBack and return nothing; the
         * Observable methods below deliver through a subscription instead.
         */
        void postScoreToServer(long blogId, String grade, String token,
                               SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        void postContinuousPraise(long blogId, int count, String token,
                                  SeniorOkHttpBaseModel.ISeniorCallBack callBack);

        void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callback);

        Observable<ResultBean<List<BannerBean>>> getBlogAd(String evaluateId);

        Observable<MineResultBean<UserBean>> findTeamUserByBlogId(long blogId);

        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId);

        void uploadMedias(int type, String filePath, String id, String token, int second, SeniorOkHttpBaseModel.ISeniorCallBack callBack);

    }
}
