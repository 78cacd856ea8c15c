/*
 * Forwards the invite-friends view's two requests to the model and routes each callback back to
 * the view, dropping results while mView is null.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameInviteFriendsBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class GameInviteFriendsPresenter extends GameInviteFriendsContract.Presenter {

    @Override
    public void onStart() {}

    /**
     * The result is cast unchecked to List<GameInviteFriendsBean>, the ResultBean data the model
     * passes on. If the reply's data field is absent, Gson leaves it null, so the view receives a
     * null list.
     */
    @Override
    public void getUserFriendOnline(String userId, String tocken) {
        mModel.getUserFriendOnline(userId, tocken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setUserFriendOnline((List<GameInviteFriendsBean>) obj);
                }
            }

            @Override
            public void onError(int errorCode, Object obj) {
                if(mView != null) {
                    mView.setErrorData(errorCode, obj);
                }
            }
        });
    }

    /**
     * The invite result arrives from the model as a String and goes to setUserFriendInvite;
     * failures from both requests share setErrorData.
     */
    @Override
    public void getUserFriendInvite(String userId, String tocken) {
        mModel.getUserFriendInvite(userId, tocken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setUserFriendInvite((String) obj);
                }
            }

            @Override
            public void onError(int errorCode, Object obj) {
                if(mView != null) {
                    mView.setErrorData(errorCode, obj);
                }
            }
        });
    }
}
