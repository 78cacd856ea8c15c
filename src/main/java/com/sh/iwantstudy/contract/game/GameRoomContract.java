/*
 * Declares the model, view and presenter roles for game rooms. They cover creating, quick
 * matching, joining, kicking, quitting, readying, cancelling a match, reading room info and
 * getTIMLoginInfo. Each model method takes the same arguments as its presenter counterpart, plus
 * an ISeniorCallBack that carries the result back asynchronously.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GameRoomContract {
    interface Model extends SeniorOkHttpBaseModel {
        void createGameRoom(String token, String gameKey, UploadGameCreateRoom bean, ISeniorCallBack seniorCallBack);

        void quickStartGameRoom(String token, ISeniorCallBack seniorCallBack);

        void postGameRoomJoin(long gameRoomId, String token, ISeniorCallBack seniorCallBack);

        void postGameRoomKickUser(long gameRoomId, long userId, String token, ISeniorCallBack seniorCallBack);

        void postGameRoomQuit(long gameRoomId, String token, ISeniorCallBack seniorCallBack);

        /**
         * isReady is a String rather than a boolean and is sent exactly as given.
         */
        void postGameRoomReady(String isReady, String token, ISeniorCallBack seniorCallBack);

        void postGameRoomCancel(String token, ISeniorCallBack seniorCallBack);

        void getGameRoomInfo(String token, ISeniorCallBack seniorCallBack);

        void getTIMLoginInfo(String token, ISeniorCallBack seniorCallBack);
    }

    /**
     * The setters typed GameCreateRoomResultBean receive room state; the setters typed Object
     * serve calls whose response data is not a room record.
     */
    interface View extends SeniorBaseView {
        void setCreateGameRoom(GameCreateRoomResultBean object);

        void setQuickStartGameRoom(Object object);

        void setPostGameRoomJoin(GameCreateRoomResultBean object);

        void setGameRoomKickUser(Object object);

        void setGameRoomQuit(Object object);

        void setGameRoomReady(GameCreateRoomResultBean object);

        void setGameRoomCancel(Object object);

        void setGameRoomInfo(GameCreateRoomResultBean object);

        void setTIMLoginInfo(TimLoginInfoBean object);

    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void createGameRoom(String token, String gameKey, UploadGameCreateRoom bean);

        public abstract void quickStartGameRoom(String token);

        public abstract void postGameRoomJoin(long gameRoomId, String token);

        public abstract void postGameRoomKickUser(long gameRoomId, long userId, String token);

        public abstract void postGameRoomQuit(long gameRoomId, String token);

        public abstract void postGameRoomReady(String isReady, String token);

        public abstract void postGameRoomCancel(String token);

        public abstract void getGameRoomInfo(String token);

        public abstract void getTIMLoginInfo(String token);

    }
}
