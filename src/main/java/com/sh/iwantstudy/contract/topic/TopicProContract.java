package com.sh.iwantstudy.contract.topic;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

/**
 * Binds one Presenter, Model and View for topic and label pages; every Presenter call maps to one
 * Model call and, on success, to one View setter.
 */
public interface TopicProContract {
    //任何一个presenter都必须继承BasePresenter，并且约定好泛型
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        /**
         * 获取话题的内容
         *
         * @param topicId 话题的id
         * @param page    页数
         * @param token   token信息
         */
        public abstract void getTopicData(long topicId, int page, String token);

        /**
         * 获取标签的内容
         *
         * @param labelId
         * @param page
         * @param token
         */
        public abstract void getLabelData(long labelId, int page, String token);

        /**
         * 获取话题的banner
         *
         * @param topicId 话题id
         */
        public abstract void getTopicBanner(long topicId);

        /**
         * 获取标签的Banner
         *
         * @param labelId
         */
        public abstract void getLabelBanner(long labelId);

        /**
         * 获取标签的标签
         *
         * @param labelId
         */
        public abstract void getLabel2Tags(long labelId);

        /**
         * 提交投票结果
         *
         * @param token
         * @param voteId
         * @param result
         */
        public abstract void postVoteResult(String token, long voteId, List<Long> result);

        /**
         * 获取投票的内容
         *
         * @param contentId 投票的id
         * @param token
         */
        public abstract void getVoteContent(long contentId, String token);
    }

    /**
     * Every method is asynchronous: results arrive only through the ISeniorCallBack, either
     * onResult with the payload or onError with a code and message.
     */
    interface Model extends SeniorOkHttpBaseModel {
        /**
         * 获取话题的内容
         *
         * @param topicId   话题的id
         * @param page      页数
         * @param token     token信息
         * @param callBack
         */
        void getTopicData(long topicId, int page, String token, ISeniorCallBack callBack);

        /**
         * 获取标签的内容
         *
         * @param labelId
         * @param page
         * @param token
         * @param callBack
         */
        void getLabelData(long labelId, int page, String token, ISeniorCallBack callBack);

        /**
         * 获取话题的banner
         *
         * @param topicId 话题id
         */
        void getTopicBanner(long topicId, ISeniorCallBack callBack);

        /**
         * 获取标签的banner
         *
         * @param labelId
         */
        void getLabelBanner(long labelId, ISeniorCallBack callBack);

        /**
         * 获取标签的标签
         *
         * @param labelId
         */
        void getLabel2Tags(long labelId, ISeniorCallBack callBack);

        /**
         * 提交投票结果
         *
         * @param token
         * @param voteId
         * @param ids
         * @param callBack
         */
        void postVoteResult(String token, long voteId, List<Long> ids, ISeniorCallBack callBack);

        /**
         * 获取投票的内容
         *
         * @param contentId 投票的id
         * @param token
         */
        void getVoteContent(long contentId, String token, ISeniorCallBack callBack);
    }

    /**
     * Setters take Object because the model passes response data through untyped; implementations
     * must cast to the expected bean.
     */
    interface View extends SeniorBaseView {
        /**
         * 设置话题的数据
         *
         * @param obj
         */
        void setTopicData(Object obj);

        /**
         * 设置标签的数据
         *
         * @param obj
         */
        void setLabelData(Object obj);

        /**
         * 设置话题的Banner
         *
         * @param data
         */
        void setTopicBanner(Object data);

        /**
         * 设置标签的Banner
         *
         * @param data
         */
        void setLabelBanner(Object data);

        /**
         * 设置标签的标签
         *
         * @param data
         */
        void setLabel2Tags(Object data);

        /**
         * 设置投票结果
         *
         * @param data
         */
        void setVoteResult(Object data);

        /**
         * 设置投票的详情
         *
         * @param data
         */
        void setVoteContent(Object data);
    }
}
