package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * Combined contract for the find screen: teachers, topics, exams, articles, organizations, banners
 * and follow actions.
 */
public interface FindNewContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        /**
         * 用户信息列表
         *  @param token token
         * @param page  page
         * @param limit limit
         */
        public abstract void getFindTeacher(String token, int page, int limit);

        /**
         * 话题列表
         *  @param token token
         * @param page  page
         * @param limit limit
         */
        public abstract void getTopicMine(String token, int page, int limit);

        /**
         * 考级列表
         *
         * @param token token
         * @param offset
         * @param limit
         */
        public abstract void getKaojiList(String token, int offset, int limit);

        /**
         * 获取发现文章
         *
         * @param token
         * @param offset
         * @param limit
         */
        public abstract void getFindArticle(String token, int offset, int limit);

        /**
         * 获取机构列表
         *
         * @param token
         * @param offset
         * @param limit
         */
        public abstract void getFindOrg(String token, int offset, int limit);

        /**
         * 获取广告Banner
         */
        public abstract void getFindAd();

        /**
         * 添加关注
         *
         * @param token    t
         * @param friendId f
         */
        public abstract void postFollow(String friendId, String token);

        /**
         * 取消关注
         *
         * @param token    t
         * @param friendId f
         */
        public abstract void deleteFollow(String friendId, String token);

        /**
         * 获取V2
         *
         * @param kind   position
         * @param userId extId, omitted when 0
         */
        public abstract void getCommonBannerV2(String kind, long userId);

    }

    interface Model extends SeniorRxAndroidModel {
        /**
         * Teacher and organization lists come as a MineResultBean whose content is read in the
         * presenter; the other lists arrive directly as ResultBean data.
         */
        Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token, int page, int limit);

        Observable<ResultBean<List<TopicCommonBean>>> getTopicMine(String token, int page, int limit);

        Observable<ResultBean<List<MatchNewBean>>> getKaojiList(String token, int offset, int limit);

        Observable<ResultBean<List<ArticleNewBean>>> getFindArticle(String token, int offset, int limit);

        Observable<MineResultBean<UserDetailBean>> getFindOrg(String token, int offset, int limit);

        Observable<ResultBean<List<BannerBean>>> getFindAds();

        /**
         * Follow returns a list of relationships, while unfollow returns a single one.
         */
        Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendId, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token);

        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String kind, long userId);
    }

    interface View extends SeniorBaseView {
        void getFindTeacher(List<HomeCommonBean> list);

        void getTopicMine(List<TopicCommonBean> list);

        void getKaojiList(List<MatchNewBean> list);

        void getFindArticle(List<ArticleNewBean> list);

        void getFindOrg(List<UserDetailBean> list);

        void getFindBanner(List<BannerBean> list);

        /**
         * The second argument receives the friend id that was passed to postFollow.
         */
        void postFollow(List<RelationshipBean> list, String id);

        void deleteFollow(RelationshipBean m, String id);

        /**
         * kind is echoed back so a view showing several banner positions can tell the results
         * apart.
         */
        void setCommonBannerV2(List<BannerBean> list, String kind);
    }

}
