/*
 * Declares the user-detail contract in two overloads. One carries a list position that the View
 * gets back with the result, and the other does not.
 */
package com.sh.iwantstudy.contract.news;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface NewsProContract {

    /**
     * Model :  获取用户详情
     */
    interface Model extends SeniorOkHttpBaseModel {
        /**
         * The position is not part of the request, and it is handed back to the View unchanged
         * with the result.
         */
        void getUserDetail(String url, int position, ISeniorCallBack callBack);

        void getUserDetail(String url, ISeniorCallBack callBack);
    }

    /**
     * View :   把获取到的数据传给view
     */
    interface View extends SeniorBaseView {
        /**
         * Receives the same position that was passed to the request, so the result can be matched
         * to its caller's item.
         */
        void setUserDetail(Object bean, int position);
        void setUserDetail(Object bean);
    }

    /**
     * 连接model和View的类,样板代码
     */
    abstract class Presenter extends SeniorBasePresenter<NewsProContract.Model, NewsProContract.View> {
        public abstract void getUserDetail(String url, int position);
        public abstract void getUserDetail(String url);
    }
}
