/*
 * Declares the contract for an activity detail screen: four model operations keyed by a content id
 * and token, each reporting through a callback, view setters taking untyped results, and presenter
 * methods with the same parameters minus the callback.
 */
package com.sh.iwantstudy.contract.matchactivity;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface ActivityDetailContract {
    interface Model extends SeniorOkHttpBaseModel {
        /**
         * Unlike the three methods below, isCollection takes contentId before token, so its two
         * String arguments are easy to swap by mistake.
         */
        void isCollection(String contentId, String token, ISeniorCallBack callBack);
        void notCollection(String token, String contentId, ISeniorCallBack callBack);
        void getContent(String token, String contentId, ISeniorCallBack callBack);
        void getActivityStatus(String token, String contentId, ISeniorCallBack callBack);
    }

    interface View extends SeniorBaseView {
        void setCollectionsLikeorNot(Object data);
        void setContent(Object data);
        void setActivityStatus(Object data);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void isCollection(String contentId, String token);
        public abstract void notCollection(String token, String contentId);
        public abstract void getContent(String token, String contentId);
        public abstract void getActivityStatus(String token, String contentId);
    }
}
