/*
 * Contract covering banners, the hot, tag and personal feeds, matches, votes, praise, scoring,
 * topic follows, topic recommendations and match progress. The model mixes two styles: twelve
 * methods take an ISeniorCallBack and return void, while the five for banner v2, topic follow and
 * unfollow, recommendations and match progress return rx Observables of ResultBean. Each of the
 * seventeen presenter methods has the same name and arguments as a model method, minus the
 * callback. Many view setters take Object, so the concrete payload type is settled between the
 * presenter and the view, not by this contract.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface CommonActionContract
{
    interface View extends SeniorBaseView
    {
        void setVoteContent(Object data);

        void setVoteResult(Object data);

        void setContinuousPraise(Object data);

        /**
         * Gets the banner list together with a tag name. Presenter.getCommonBannerV2 takes a
         * position and an extId instead, so producing tagName is left to the presenter.
         */
        void setCommonBannerV2(List<BannerBean> list, String tagName);

        void setHomePageHotData(Object o);

        void setTagBanner(Object o);

        void setHomePageTagData(Object o);

        void setHotBanner(Object o);

        void setMineBanner(Object o);

        void setHomePageMineData(Object o);

        void getMineMatch(List<MatchNewBean> list);

        void setWorkVoteInHomeList(Object o);

        void setScoreToServer(Object o);

        /**
         * Gets the topic id and the new follow id; Presenter.deleteTopicFollow needs that follow
         * id as well as the topic id to undo the follow.
         */
        void postTopicFollow(long tagId, long followId);

        void deleteTopicFollow(long tagId);

        void getTopicRecommend(List<TopicCommonBean> list);

        void setMatchProgress(List<MatchProgressBean> list);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>
    {
        public abstract void getCommonBannerV2(String position, long extId);

        public abstract void getHomePageHotData(int page, int size, String token);

        public abstract void getTagBanner(int tagId);

        public abstract void getHomePageTagData(int tagId, int page, int size, String token);

        public abstract void getHotBanner();

        public abstract void getMineBanner(String token);

        /**
         * Unlike the other feed loaders, this one also takes a baseUrl, which
         * Model.getHomePageMineData receives too.
         */
        public abstract void getHomePageMineData(String baseUrl, int page, int size, String token);

        public abstract void getMineMatch(String userId, String token, int page, int size);

        public abstract void postWorkVoteInHomeList(long id, String token);

        public abstract void getVoteContent(long contentId, String token);

        /**
         * Sends a list of ids for the given voteId. Here the token comes first, while most methods
         * in this contract put it last.
         */
        public abstract void postVoteResult(String token, long voteId, List<Long> list);

        public abstract void postContinuousPraise(long blogId, int praiseCount, String token);

        /**
         * Like postScoreToServer in BlogAllContract, the score value is passed as a String.
         */
        public abstract void postScoreToServer(long id, String value, String token);

        public abstract void postTopicFollow(long topicId, String token);

        public abstract void deleteTopicFollow(long topicId, long followId, String token);

        public abstract void getTopicRecommend(String token);

        public abstract void getMatchProgress(String token);
    }

    interface Model extends SeniorOkHttpBaseModel
    {
        /**
         * The callback-style methods return void, so their results arrive only through the
         * supplied ISeniorCallBack, not as a stream the caller can compose.
         */
        void getHomePageHotData(int page, int size, String token, ISeniorCallBack callBack);

        void getHotBanner(ISeniorCallBack callBack);

        void getTagBanner(int tagId, ISeniorCallBack callBack);

        void getMineBanner(String token, ISeniorCallBack callBack);

        void getHomePageTagData(int tagId, int page, int size, String token, ISeniorCallBack callBack);

        void getHomePageMineData(String baseUrl, int page, int size, String token, ISeniorCallBack callBack);

        void getMineMatch(String userId, String token, int page, int size, ISeniorCallBack callBack);

        void getVoteContent(long contentId, String token, ISeniorCallBack callBack);

        void postVoteResult(String token, long voteId, List<Long> list, ISeniorCallBack callBack);

        void postContinuousPraise(long blogId, int praiseCount, String token, ISeniorCallBack callBack);

        void postScoreToServer(long id, String value, String token, ISeniorCallBack callBack);

        void postWorkVoteInHomeList(long id, String token, ISeniorCallBack callBack);

        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId);

        Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token);

        /**
         * Returns a raw ResultBean, so an unfollow result carries no typed payload.
         */
        Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token);

        Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token);

        Observable<ResultBean<List<MatchProgressBean>>> getMatchProgress(String token);
    }
}
