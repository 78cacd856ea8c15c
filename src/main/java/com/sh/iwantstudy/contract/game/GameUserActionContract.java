/*
 * Defines the view, model and presenter roles for actions on another user or on game goods:
 * viewing a profile, following, joining a room, listing goods and giving one. Each presenter
 * method has a model counterpart that takes the same data plus an ISeniorCallBack, and each
 * successful reply maps to one view setter. The Presenter fixes Model and View as the type
 * arguments of SeniorBasePresenter.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameFollowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public interface GameUserActionContract {
    interface View extends SeniorBaseView {
        void setGameUserInfo(GameUserInfoBean gameUserInfoBean);

        /**
         * The parameter is typed Object, so this contract does not fix the type of the follow
         * reply.
         */
        void setGameUserFollow(Object uploadGameFollowBean);

        void setPostGameRoomJoin(GameCreateRoomResultBean gameJoinRoomResultBean);

        void setGameGoodsList(List<GameGoodBean> gameGoodBeans);

        void setPostGameGoodsGive(GameGoodBean gameGoodsResultBean);

    }

    interface Model extends SeniorOkHttpBaseModel{
        void getGameUserInfo(String token, String userId, ISeniorCallBack seniorCallBack);

        void postGameUserFollow(String token, UploadGameFollowBean uploadGameFollowBean, ISeniorCallBack seniorCallBack);

        void postGameRoomJoin(long roomId, String token, ISeniorCallBack iSeniorCallBack);

        /**
         * Listing goods is the only model call in this contract that takes no token.
         */
        void getGameGoodsList(String gameGoodsType, ISeniorCallBack iSeniorCallBack);

        void postGameGoodsGive(String token, UploadGoodsGiveBean uploadGoodsGiveBean, ISeniorCallBack iSeniorCallBack);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>{
        public abstract void getGameUserInfo(String token, String userId);

        public abstract void postGameUserFollow(String token, UploadGameFollowBean uploadGameFollowBean);

        public abstract void postGameRoomJoin(long roomId, String token);

        public abstract void getGameGoodsList(String gameGoodType);

        public abstract void postGameGoodsGive(String token, UploadGoodsGiveBean uploadGoodsGiveBean);
    }
}
