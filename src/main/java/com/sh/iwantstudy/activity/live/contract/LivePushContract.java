package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.userinfo.UserInfoContract;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import rx.Observable;

/**
 * MVP contract for the broadcasting screen. The presenter requests a chat token, leaves a chat
 * group and closes the live, and each model method returns an Observable of ResultBean. The view
 * gets the token string and bare callbacks once leaving or closing succeeds, while the user-info
 * contracts add the user-detail lookup.
 */
public interface LivePushContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View>
            implements UserInfoContract.Presenter {
        public abstract void getRongIMToken(String userId, String token);
        public abstract void quitIMGroup(String type, long groupId, String token);
        public abstract void closeLive(long liveId, String token);
    }

    interface Model extends UserInfoContract.Model {
        Observable<ResultBean<String>> getRongIMToken(String userId, String token);
        Observable<ResultBean> quitIMGroup(String type, long groupId, String token);

        Observable<ResultBean> closeLive(long liveId, String token);
    }

    interface View extends UserInfoContract.View {

        void getRongIMToken(String data);

        void quitIMGroup();
        void closeLive();
    }
}
