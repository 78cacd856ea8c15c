/*
 * Declares the three roles for the invite-friends screen. The presenter takes a userId and token,
 * the model runs the same two requests with an ISeniorCallBack, and the view receives either the
 * online friends list or a String from the invite request. The view's setErrorData, which the
 * presenter calls, comes from SeniorBaseView.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameInviteFriendsBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public interface GameInviteFriendsContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getUserFriendOnline(String userId, String tocken);
        public abstract void getUserFriendInvite(String userId, String tocken);
    }

    interface View extends SeniorBaseView {
        void setUserFriendOnline(List<GameInviteFriendsBean> data);
        void setUserFriendInvite(String data);
    }

    interface Model extends SeniorOkHttpBaseModel {
        void getUserFriendOnline(String userId, String tocken, ISeniorCallBack callBack);
        void getUserFriendInvite(String userId, String tocken, ISeniorCallBack callBack);
    }
}
