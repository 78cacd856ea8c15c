/*
 * Declares the roles for a detail screen that shows either a topic or a label: its description, ad
 * and notice banners, a paged list of posts, label tags, follow actions and voting. Each role
 * extends its counterpart in BlogAllContract, so the model, view and presenter also carry that
 * contract's post operations, as TopicNDModel's extra overrides show. Presenter methods take the
 * request arguments, the model returns Observables of ResultBean, and the view receives the
 * unwrapped data.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface TopicNDContract {
    interface Model extends BlogAllContract.Model {
        Observable<ResultBean<TopicCommonBean>> getTopicDescription(long topicId, String token);

        /**
         * Topic ads and notices are fetched by id alone, with no token.
         */
        Observable<ResultBean<List<BannerBean>>> getTopicAd(long topicId);

        Observable<ResultBean<List<BannerBean>>> getTopicNotice(long topicId);

        Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token);

        /**
         * Needs the follow record id delivered earlier through View.postTopicFollow.
         */
        Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token);

        Observable<ResultBean<List<HomePageCommonBean>>> getTopicList(long id, String token, int page, int pageSize);

        Observable<ResultBean<TopicLabelCommonBean>> getLabelDescription(long labelId, String token);

        Observable<ResultBean<List<HomePageCommonBean>>> getLabelList(long labelId, String token, int page, int pageSize);

        Observable<ResultBean<List<TagsBean>>> getLabel2Tags(long labelId);

        Observable<ResultBean<List<BannerBean>>> getLabelAd(long labelId);

        Observable<ResultBean> postVoteResult(String token, long voteId, List<Long> resultIds, long blogId);

        /**
         * The model picks its endpoint by whether the token is empty, so a caller without a token
         * still gets the post.
         */
        Observable<ResultBean<HomePageCommonBean>> getVoteContent(String token, long voteId, long blogId);

        Observable<ResultBean<Boolean>> postLabelFollow(long labelId, String token);

        /**
         * An extId of 0 means no extension id, and the model then leaves it out of the request.
         */
        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId);
    }

    interface View extends BlogAllContract.View {
        void getTopicDescription(TopicCommonBean description);

        void getTopicAd(List<BannerBean> ad);

        void getTopicNotice(List<BannerBean> notice);

        void postTopicFollow(long topicId, long followId);

        void deleteTopicFollow(long id);

        void getTopicList(List<HomePageCommonBean> topicList);

        void getLabelDescription(TopicLabelCommonBean description);

        void getLabelList(List<HomePageCommonBean> labelList);

        void getLabel2Tags(List<TagsBean> labelTags);

        void getVoteContent(HomePageCommonBean content, long id);

        void postLabelFollow(long labelId, boolean isFollowed);

        void getLabelAd(List<BannerBean> labelAd);

        void postVoteResult(long voteId, long blogId);

        /**
         * The position comes back with the list, so one callback can serve several banner slots.
         */
        void setCommonBannerV2(List<BannerBean> banners, String position);
    }

    /**
     * Also implements BlogAllContract.Presenter, so a concrete presenter must supply the blog post
     * operations alongside the topic and label ones listed here.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {
        public abstract void getTopicDescription(long topicId, String token);

        /**
         * Unlike the model's getTopicAd and getTopicNotice, these take a token, although the model
         * calls have no parameter for it.
         */
        public abstract void getTopicAd(long topicId, String token);

        public abstract void getTopicNotice(long topicId, String token);

        public abstract void postTopicFollow(long topicId, String token);

        public abstract void deleteTopicFollow(long topicId, long followId, String token);

        public abstract void getTopicList(long id, String token, int page, int pageSize);

        public abstract void getLabelDescription(long labelId, String token);

        public abstract void getLabelList(long labelId, String token, int page, int pageSize);

        /**
         * Label tags and label ads take no token at any layer.
         */
        public abstract void getLabel2Tags(long labelId);

        public abstract void getLabelAd(long labelId);

        public abstract void postVoteResult(String token, long voteId, List<Long> resultIds, long blogId);

        public abstract void getVoteContent(String token, long voteId, long blogId);

        public abstract void postLabelFollow(long labelId, String token);

        public abstract void getCommonBannerV2(String position, long extId);

    }
}
