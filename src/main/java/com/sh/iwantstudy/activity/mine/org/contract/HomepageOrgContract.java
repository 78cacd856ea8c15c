/*
 * Declares the view, model and presenter roles for the organization homepage, with one method per
 * server call. Each presenter method takes the same arguments as its model method. Each model
 * Observable's data type matches what the matching view callback receives. Follow state is handled
 * by three pairs: a check that yields a Boolean, a follow that yields a list of relationships, and
 * an unfollow that yields a single relationship.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface HomepageOrgContract {
    interface View extends SeniorBaseView {
        void getUserDetail(UserDetailBean userDetailBean);

        void postIfFollow(Boolean isFollowed);

        void postFollow(List<RelationshipBean> relationshipBeanList);

        void deleteFollow(RelationshipBean relationshipBean);

        void getRongIMToken(String rongIMToken);
    }

    /**
     * Each method returns an Observable wrapping a ResultBean. The ResultBean's data is the
     * payload a presenter hands on to the matching view callback.
     */
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        Observable<ResultBean<Boolean>> postIfFollow(String userId, String token);

        Observable<ResultBean<List<RelationshipBean>>> postFollow(String userId, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String userId, String token);

        //获取融云资格
        Observable<ResultBean<String>> getRongIMToken(String userId, String token);

    }

    /**
     * Binds Model and View through SeniorBasePresenter. Every action except getUserDetail takes
     * the user's token as well as the target userId.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getUserDetail(String userId);

        public abstract void postIfFollow(String userId, String token);

        public abstract void postFollow(String userId, String token);

        public abstract void deleteFollow(String userId, String token);

        public abstract void getRongIMToken(String userId, String token);
    }
}
