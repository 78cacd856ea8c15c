/*
 * Declares the operations of a detail screen: content and comment reads, posting and deleting
 * comments, likes, collections, share and visit reports, and special lookups and orders. Model
 * mixes two styles. Most operations report through ISeniorCallBack and deliver untyped Object
 * results. The three special and order requests return an Observable of ResultBean with typed
 * content. View declares one receiver per result, and setErrorData comes from SeniorBaseView.
 * Presenter repeats Model's operations without callbacks, binding both through
 * SeniorBasePresenter.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

public interface SpecialDetailProContract {
    interface Model extends SeniorOkHttpBaseModel {
        void getContentWithToken(String contentId, String token, ISeniorCallBack callBack);

        void getTaolunList(String contentId, int page, String token, ISeniorCallBack callBack);

        /**
         * Like and comment operations take a primitive long blog id, whereas the collection
         * operations below take the id as a String.
         */
        void postGoodLikes(long blogId, String token, ISeniorCallBack callBack);

        void deleteGoodLikes(long blogId, String token, ISeniorCallBack callBack);

        void postCollectionLikes(String contentId, String token, ISeniorCallBack callBack);

        void deleteCollectionLikes(String contentId, String token, ISeniorCallBack callBack);

        /**
         * Callers reach onResult or onError through the callback; nothing is returned.
         */
        void postTieziComment(long blogId, String content, String token, ISeniorCallBack callBack);

        void postQuoteComment(long blogId, long quote_id, String content, String token, ISeniorCallBack callBack);

        void deleteQuoteComment(long commentId, String token, ISeniorCallBack callBack);

        void postShareCallBack(long blogId, String token, ISeniorCallBack callBack);

        /**
         * params is a LinkedHashMap, so its entries keep the order in which they were put. Unlike
         * the other requests, no token is passed.
         */
        void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, ISeniorCallBack callBack);

        /**
         * These ids are boxed Long and may be null, unlike the primitive long used by the
         * callback-based methods.
         */
        Observable<ResultBean<List<SpecialColumnBean>>> getFindBlogBySonBlogId(Long blogId, String token);

        Observable<ResultBean<SpecialPayBean>> getSpecialFindById(Long specialId, String token);

        Observable<ResultBean<SpecialPayOrderBean>> postSpecialOrder(Long specialId, String token);
    }

    /**
     * Each setter receives one operation's result, and failures from any operation share
     * setErrorData inherited from SeniorBaseView.
     */
    interface View extends SeniorBaseView {

        void setContentWithToken(Object data);

        void setTaolunList(Object data);

        void setPostTieziComment(Object data);

        void setPostQuoteComment(Object data);

        void setDeleteQuoteComment(Object data);

        void setGoodLikes(Object data);

        void setGoodDisLikes(Object data);

        void setCollectionsLikeOrNotData(Object data);

        void setShareCallBack(Object data);

        void setVisitPage(Object data);

        /**
         * These three receivers take typed content unwrapped from ResultBean, unlike the Object
         * setters above.
         */
        void setSpecialFindById(SpecialPayBean bean);

        void FindBlogBySonBlogId(List<SpecialColumnBean> data);

        void setSpecialOrder(SpecialPayOrderBean data);

    }

    /**
     * Each abstract method mirrors a Model operation without the callback. The implementing
     * presenter supplies the callback or subscription and routes the result to the matching View
     * receiver.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getContentWithToken(String contentId, String token);

        /**
         * 获取帖子评论列表
         *
         * @param contentId
         * @param page
         * @param token
         */
        public abstract void getTaolunList(String contentId, int page, String token);

        public abstract void postTieziComment(long blogId, String content, String token);

        public abstract void postQuoteComment(long blogId, long quote_id, String content, String token);

        public abstract void deleteQuoteComment(long commentId, String token);

        public abstract void postGoodLikes(long blogId, String token);

        public abstract void deleteGoodLikes(long blogId, String token);

        public abstract void postCollectionLikes(String blogId, String token);

        public abstract void deleteCollectionLikes(String blogId, String token);

        public abstract void postShareCallBack(long blogId, String token);

        /**
         * Unlike the other presenter operations, no token is passed here, matching Model's
         * postVisitPage.
         */
        public abstract void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params);

        public abstract void getSpecialFindById(Long specialId, String token);

        public abstract void getFindBlogBySonBlogId(Long blogId, String token);

        /**
         * Typed, like the two lookups above, so its result can reach View.setSpecialOrder as a
         * SpecialPayOrderBean.
         */
        public abstract void postSpecialOrder(Long specialId, String token);

    }
}
