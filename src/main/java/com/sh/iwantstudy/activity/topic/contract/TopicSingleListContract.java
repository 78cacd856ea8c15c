/*
 * Declares the contract for a page that lists recommended topics and the user's own topics: the
 * Presenter's abstract requests, Model methods that return RxJava Observables of ResultBean, and
 * the View callbacks that answer them. Both list requests return the same type and share one View
 * callback.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 最新/我的话题抽离的单独页面
 */
public interface TopicSingleListContract {

    abstract class Presenter extends SeniorBasePresenter<Model,View>{
        public abstract void getTopicRecommend(String token,int page,int size);
        public abstract void getTopicMine(String token,int page,int size);
        public abstract void postTopicFollow(long topicId,String token);
        public abstract void deleteTopicFollow(long topicId,long followId,String token);
        public abstract void postLabelFollow(long id,String token);
    }

    interface Model extends SeniorRxAndroidModel{
        Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token,int page,int size);
        Observable<ResultBean<List<TopicCommonBean>>> getTopicMine(String token,int page,int size);
        Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId,String token);
        /**
         * This ResultBean has no type argument, so the presenter reads only its code and message.
         */
        Observable<ResultBean> deleteTopicFollow(long topicId,long followId,String token);
        Observable<ResultBean<Boolean>> postLabelFollow(long id,String token);
    }

    interface View extends SeniorBaseView{
        void getTopicRecommend(List<TopicCommonBean> beans);
        void postTopicFollow(long topicId,long followId);
        void deleteTopicFollow(long topicId);
        /**
         * type carries the Boolean data from postLabelFollow's response.
         */
        void postLabelFollow(long id,boolean type);
    }
}
