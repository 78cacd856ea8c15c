/*
 * Declares the model, view and presenter for a personal homepage, covering the user's profile and
 * counts, visits, follow state and a chat token. Each presenter method has a model call of the
 * same name that returns an Observable of ResultBean, and a view callback of the same name that
 * takes that result's data. Calls made for the signed-in user also take a token, and the others
 * take only the target user id.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.bean.RelationShipNumBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface HomepagePersonalContract {

    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        Observable<ResultBean<RelationShipNumBean>> getRelationShipNum(String userId);

        /**
         * The result carries no typed data, so the view's addLook receives a plain Object.
         */
        Observable<ResultBean<Object>> addLook(String userId);

        /**
         * Returns whether the user that token signs in follows userId.
         */
        Observable<ResultBean<Boolean>> postIfFollow(String userId, String token);

        /**
         * Following returns a list of relationships, while unfollowing returns a single one, and
         * the view callbacks take the same shapes.
         */
        Observable<ResultBean<List<RelationshipBean>>> postFollow(String userId, String token);

        Observable<ResultBean<RelationshipBean>> deleteFollow(String userId, String token);

        /**
         * Both the user id and the token are sent to obtain the chat token.
         */
        Observable<ResultBean<String>> getRongIMToken(String userId, String token);
    }

    interface View extends SeniorBaseView {
        void getUserDetail(UserDetailBean bean);

        void getRelationShipNum(RelationShipNumBean bean);

        void addLook(Object bean);

        /**
         * Receives the follow state that postIfFollow returns, as a Boolean object rather than a
         * primitive.
         */
        void postIfFollow(Boolean bean);

        void postFollow(List<RelationshipBean> bean);

        void deleteFollow(RelationshipBean bean);

        void getRongIMToken(String data);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getUserDetail(String userId);

        public abstract void getRelationShipNum(String userId);

        public abstract void addLook(String userId);

        //查询是否关注
        public abstract void postIfFollow(String userId, String token);

        //关注
        public abstract void postFollow(String userId, String token);

        //取消关注
        public abstract void deleteFollow(String userId, String token);

        public abstract void getRongIMToken(String userId, String token);
    }

}
