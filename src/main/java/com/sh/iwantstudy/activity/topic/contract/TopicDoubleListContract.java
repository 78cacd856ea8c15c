/*
 * Defines the model, view and presenter roles for a paged list of topics under one tag, with topic
 * follow, topic unfollow and label follow. The presenter is typed on Model and View. Each Model
 * call returns an Observable of a ResultBean, and results go back through the View method named
 * after the request. A topic follow yields a follow record id, and the view must keep it for a
 * later unfollow.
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

public interface TopicDoubleListContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<List<TopicCommonBean>>> getTopicWithTag(long id, String token, int page, int pageSize);

        Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token);

        /**
         * The model sends only followId and token. The presenter uses the id argument to tell the
         * view which topic was unfollowed.
         */
        Observable<ResultBean> deleteTopicFollow(long id, long followId, String token);

        Observable<ResultBean<Boolean>> postLabelFollow(long labelId, String token);
    }

    interface View extends SeniorBaseView {
        void getTopicWithTag(List<TopicCommonBean> topics);

        /**
         * Receives the id of the new follow record, which a later deleteTopicFollow needs as its
         * followId argument.
         */
        void postTopicFollow(long topicId, long followId);

        void deleteTopicFollow(long id);

        void postLabelFollow(long id, boolean isFollowed);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getTopicWithTag(long id, String token, int page, int pageSize);

        public abstract void postTopicFollow(long topicId, String token);

        public abstract void deleteTopicFollow(long id, long followId, String token);

        public abstract void postLabelFollow(long labelId, String token);
    }
}
