/*
 * Declares the home page's model-view-presenter contract. The Model fetches banners, feed pages,
 * tags, match and topic recommendations, sign-in state, award reminders and adverts. It either
 * hands the result to an ISeniorCallBack or returns an rx Observable of ResultBean. Every
 * Presenter method has the same name and parameters as a Model method, minus the callback, and the
 * View has a matching method for each result.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.AwardRemindingBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface HomePageCommonContract {

    /**
     * Two call styles sit side by side: void methods pass their result to the callback, while
     * Observable methods return the request for the caller to subscribe to.
     */
    interface Model extends SeniorOkHttpBaseModel {
        void getHotBanner(ISeniorCallBack callBack);

        void getMineBanner(String token, ISeniorCallBack callBack);

        void getTagBanner(int tagId, ISeniorCallBack callBack);

        /**
         * Returns the banner list wrapped in a ResultBean, whereas View.setCommonBannerV2 takes
         * the bare list together with the position string.
         */
        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId);

        /**
         * page, pageSize and token are passed through unchanged.
         */
        void getHomePageHotData(int page, int pageSize, String token, ISeniorCallBack callBack);

        void getHomePageTagData(int tagId, int page, int pageSize, String token, ISeniorCallBack callBack);

        /**
         * Unlike the hot and tag feeds, this request takes its base URL from the caller.
         */
        void getHomePageMineData(String baseUrl, int page, int pageSize, String token, ISeniorCallBack callBack);

        void getCommonTagData(ISeniorCallBack callBack);

        void getUserDetailTagData(String userId, ISeniorCallBack callBack);

        // 扫码登录
        Observable<ResultBean<Object>> scanLogin(String scanCode, String token);

        // 获取赛事推荐
        void getMineMatch(String userId, String token, int page, int pageSize, ISeniorCallBack callBack);

        // 获取专题推荐
        Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token);

        // 获取签到状态
        void getSignState(String userId, ISeniorCallBack callBack);

        // 首页签到
        void postSignInHomePage(String token, ISeniorCallBack callBack);

        // 获取赛事进度
        Observable<ResultBean<List<MatchProgressBean>>> getMatchProgress(String token);

        // 获取获奖提醒
        Observable<ResultBean<List<AwardRemindingBean>>> getAwardRemingingList(String token);

        // 请求首页广告
        void getHomeAdvertisement(String position, ISeniorCallBack callBack);
    }

    /**
     * Most setters fed by callback-based Model calls take Object, so an implementation must cast
     * to the bean it expects. The Observable-backed ones take typed values, except scanLogin,
     * which takes none.
     */
    interface View extends SeniorBaseView {
        // 设置热门Banner数据
        void setHotBanner(Object object);

        // 设置个人Banner数据
        void setMineBanner(Object object);

        // 设置专栏Banner数据
        void setTagBanner(Object object);

        // 设置Banner数据
        void setCommonBannerV2(List<BannerBean> banner, String position);

        // 设置首页热门数据
        void setHomePageHotData(Object object);

        // 设置标签数据
        void setHomePageTagData(Object object);

        // 设置个人数据
        void setHomePageMineData(Object object);

        // 设置分类数据
        void setCommonTagData(Object object);

        // 设置用户详情
        void setUserDetailData(Object object);

        // 扫码登录
        void scanLogin();

        // 获取赛事推荐
        void getMineMatch(List<MatchNewBean> list);

        // 获取专题推荐
        void getTopicRecommend(List<TopicCommonBean> list);

        // 获取签到状态
        void setSignState(SigninBean signinBean);

        // 首页签到
        void setSignInHomePage(AddScoreBean addScoreBean);

        // 获取赛事进度
        void setMatchProgress(List<MatchProgressBean> progressBeans);

        // 获取获奖提醒
        void setAwardRemingingList(List<AwardRemindingBean> list);

        // 设置首页广告
        void setHomeAdvertisement(Object object);
    }

    /**
     * The type arguments tie SeniorBasePresenter to this contract's Model and View, so a concrete
     * presenter works against these two interfaces.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getHotBanner();

        public abstract void getMineBanner(String token);

        public abstract void getTagBanner(int tagId);

        /**
         * extId is a primitive long, so callers cannot pass null and must supply some value
         * even when no extra id applies.
         */
        public abstract void getCommonBannerV2(String position, long extId);

        public abstract void getHomePageHotData(int page, int pageSize, String token);

        public abstract void getHomePageTagData(int tagId, int page, int pageSize, String token);

        /**
         * The baseUrl argument matches the Model method of the same name, so each caller decides
         * which base URL the personal feed is read from.
         */
        public abstract void getHomePageMineData(String baseUrl, int page, int pageSize, String token);

        public abstract void getCommonTagData();

        public abstract void getUserDetailTagData(String userId);

        /**
         * The matching View method takes no argument, so it can report only that the login step
         * was reached, not any response data.
         */
        public abstract void scanLogin(String scanCode, String token);

        public abstract void getMineMatch(String userId, String token, int page, int pageSize);

        public abstract void getTopicRecommend(String token);

        /**
         * Sign-in state is looked up by user id, whereas postSignInHomePage below identifies the
         * user only by token.
         */
        public abstract void getSignState(String userId);

        public abstract void postSignInHomePage(String token);

        public abstract void getMatchProgress(String token);

        public abstract void getAwardRemingingList(String token);

        public abstract void getHomeAdvertisement(String position);
    }
}
