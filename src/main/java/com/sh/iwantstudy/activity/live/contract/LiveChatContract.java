/*
 * Declares the chat screen's MVP contract. The presenter asks the model for a chat token as an
 * Observable of ResultBean and hands the unwrapped string to the view's getRongIMToken. Through
 * the user-info contracts, all three parts also carry the user-detail lookup.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.userinfo.UserInfoContract;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import rx.Observable;

public interface LiveChatContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View>
            implements UserInfoContract.Presenter {
        public abstract void getRongIMToken(String userId, String token);
    }

    interface Model extends UserInfoContract.Model {
        Observable<ResultBean<String>> getRongIMToken(String userId, String token);
    }

    interface View extends UserInfoContract.View {
        void getRongIMToken(String data);
    }
}
