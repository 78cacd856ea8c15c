/*
 * Defines the organization list screen's presenter, model and view. They fetch a page of
 * organizations and follow or unfollow one by friend id, and each request is answered by the View
 * method of the same name.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface FindOrgContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        /**
         * This is paged by page and size, where FindNewContract's getFindOrg takes offset and
         * limit.
         */
        public abstract void getFindOrg(String token, int page, int size);

        /**
         * Takes friendId before token, the reverse of the order in the fetch methods.
         */
        public abstract void postFollow(String friendId, String token);

        public abstract void deleteFollow(String friendId, String token);
    }

    interface Model extends SeniorRxAndroidModel {
        /**
         * Paged by page and size; the content list is inside a MineResultBean.
         */
        Observable<MineResultBean<UserDetailBean>> getFindOrg(String token, int page, int size);

        Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendId, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token);
    }

    interface View extends SeniorBaseView {
        void getFindOrg(List<UserDetailBean> list);

        /**
         * id is the friend id that was passed to postFollow or deleteFollow.
         */
        void postFollow(List<RelationshipBean> list, String id);

        /**
         * Unfollowing answers with a single RelationshipBean, while following answers with a list.
         */
        void deleteFollow(RelationshipBean m, String id);

    }

}
