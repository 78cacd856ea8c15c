/*
 * Declares the roles for fetching a game-result share record. The model runs the request with a
 * callback the caller supplies, and the presenter starts it with no callback. The view receives a
 * GameShareBean, or a failure through the error hook it inherits.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameShareBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GameResultShareContract {
    interface Model extends SeniorOkHttpBaseModel {
        void getGameShare(String token, String shareUserId, String gameKey, ISeniorCallBack seniorCallBack);

    }

    interface View extends SeniorBaseView {
        void setGameShare(GameShareBean gameShareBean);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getGameShare(String token, String shareUserId, String gameKey);

    }
}
