/*
 * Extends the detail-screen contract with a banner request. Besides the callback-based content and
 * comment-list requests, Model returns getBlogAd as an Observable of ResultBean holding a list of
 * BannerBean. The presenter therefore subscribes to that request instead of passing a callback.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface PostDetailProContract {
    interface Model extends SeniorOkHttpBaseModel {
        void getContentWithToken(String contentId, String token, ISeniorCallBack callBack);

        void getTaolunList(String contentId, int page, String token, ISeniorCallBack callBack);

        Observable<ResultBean<List<BannerBean>>> getBlogAd(String evaluateId);
    }

    interface View extends SeniorBaseView {

        void setContentWithToken(Object data);

        void setTaolunList(Object data);

        /**
         * Called by the presenter with only the banner list, already unwrapped from ResultBean
         * after a 200 code.
         */
        void getBlogAd(List<BannerBean> data);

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

        public abstract void getBlogAd(String evaluateId);

    }
}
