/*
 * Declares the contract for a content detail screen. Model runs the content and comment-list
 * requests and reports through ISeniorCallBack, and View receives the raw results as Object.
 * Presenter is typed over both through SeniorBasePresenter and exposes the same two requests
 * without the callback parameter.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface DetailCommonContract {

    interface Model extends SeniorOkHttpBaseModel {
        void getContentWithToken(String contentId, String token, ISeniorCallBack callBack);

        void getTaolunList(String contentId, int page, String token, ISeniorCallBack callBack);
    }

    interface View extends SeniorBaseView {
        void setContentWithToken(Object data);

        void setTaolunList(Object data);
    }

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
    }
}
