/*
 * Declares the contracts for three home-page model-view-presenter groups: the main home page,
 * voting, and advertisements. Each group pairs a Model interface that performs requests, a View
 * interface that receives results, and an abstract Presenter bound to both through
 * SeniorBasePresenter's type parameters. Presenter methods take the model method's arguments minus
 * the callback, and the presenter supplies that callback itself. HomeAdvertisementPresenter does
 * this with HomeAdvertisementModel.
 */
package com.sh.iwantstudy.contract.homepage;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface HomePageProContract {

    /**
     * Methods taking an ISeniorCallBack report through it asynchronously. The four others
     * (scanLogin, getTopicRecommend, postTopicFollow, deleteTopicFollow) return an rx Observable
     * of ResultBean instead, leaving subscription to the caller.
     */
    public interface Model extends SeniorOkHttpBaseModel {
        /*轮播图*/
        void getTagBanner(int tagId, ISeniorCallBack iSeniorCallBack);
        void getHotBanner(ISeniorCallBack iSeniorCallBack);
        void getMineBanner(String token, ISeniorCallBack iSeniorCallBack);
        /*扫码登录*/
        Observable<ResultBean<Object>> scanLogin(String scanCode,String token);
        void postContinuousPraise(long blogId,int count,String token,ISeniorCallBack iSeniorCallBack);
        void postScoreToServer(long blogId,String score,String token,ISeniorCallBack iSeniorCallBack);
        Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token);
        void getMineMatch(String userNumber, String token, int page, int size, ISeniorCallBack iSeniorCallBack);
        Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId,String token);
        /**
         * This returns a raw ResultBean, so any data payload is left untyped.
         */
        Observable<ResultBean> deleteTopicFollow(long topicId,long followId,String token);
        void postVoteResult(String token,long voteId,List<Long> data,ISeniorCallBack iSeniorCallBack);
        void getVoteContent(long contentId,String token,ISeniorCallBack iSeniorCallBack);
    }

    /**
     * Despite their get and post prefixes, getTopicRecommend, getMineMatch, postTopicFollow and
     * deleteTopicFollow receive results like the set methods. The last two carry ids rather than a
     * bean.
     */
    public interface View extends SeniorBaseView{
        void getTopicRecommend(List<TopicCommonBean> data);
        void setTagBanner(Object bean);
        void setHotBanner(Object bean);
        void setMineBanner(Object bean);
        /**
         * scanLogin takes no argument, so the view receives no payload from the scan login.
         */
        void scanLogin();
        void setContinuousPraise(Object bean);
        void setScoreToServer(Object bean);
        void setVoteResult(Object bean);
        void setVoteContent(Object bean);
        void getMineMatch(List<MatchNewBean> data);
        void postTopicFollow(long topicId,long topicFollowId);
        void deleteTopicFollow(long topicId);
    }

    public abstract  class  Presenter extends SeniorBasePresenter<Model, View>{
        public abstract void getTagBanner(int tagId);
        public abstract void getHotBanner();
        public abstract void getMineBanner(String token);
        public abstract void scanLogin(String scanCode,String token);
        public abstract void postContinuousPraise(long blogId, int count,String token);
        public abstract void postScoreToServer(long blogId,String score,String token);
        public abstract void postVoteResult(String token,long voteId,List<Long> data);
        public abstract void getVoteContent(long contentId, String token);
        public abstract void getTopicRecommend(String token);
        public abstract void getMineMatch(String userNumber, String token, int page, int size);
        public abstract void postTopicFollow(long topicId,String token);
        public abstract void deleteTopicFollow(long topicId,long followId,String token);

    }




    /**
     * This presenter is bound to VoteModel and VoteView. The main Model and Presenter also declare
     * postVoteResult and vote-content methods, so both groups expose voting.
     */
    public abstract class VotePresenter extends SeniorBasePresenter<VoteModel, VoteView> {
        public abstract void getContentData(long contentId, String token);


        public abstract void postVoteResult(String token, long voteId, List<Long> list);

    }

    public interface VoteModel extends SeniorOkHttpBaseModel {

        void getContentData(long contentId, String token, ISeniorCallBack iSeniorCallBack);


        void postVoteResult(String token, long voteId, List<Long> data, ISeniorCallBack iSeniorCallBack);

    }
    public interface VoteView extends SeniorBaseView {

        void setContentData(Object obj);


        void setVoteResult(Object obj);

    }

    /**
     * This callback-only model is implemented by HomeAdvertisementModel; on success the callback
     * receives the banner list typed as Object.
     */
    public interface AdvertisementModel extends SeniorOkHttpBaseModel {
        void getHomeAdvertisement(String position, ISeniorCallBack iSeniorCallBack);
    }

    public interface AdvertisementView extends SeniorBaseView {
        void setHomeAdvertisement(Object obj);

    }

    /**
     * Implemented by HomeAdvertisementPresenter, which passes position unchanged to the model,
     * where it becomes the URL's position query value.
     */
    public abstract class AdvertisementPresenter extends SeniorBasePresenter<AdvertisementModel,AdvertisementView>{
        public abstract void getHomeAdvertisement(String position);

    }
}
