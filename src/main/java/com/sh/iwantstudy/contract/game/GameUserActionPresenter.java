/*
 * Relays five game-related requests (user info lookup, follow, goods list, goods gifting and room
 * join) from the view to the inherited mModel, and routes each outcome back to the inherited
 * mView. Every method follows one pattern: it passes its arguments straight through with an
 * anonymous ISeniorCallBack. That callback's onResult casts the payload to the type the matching
 * view setter expects, and its onError forwards code and description to setErrorData. Both
 * branches check mView for null first, so a result that arrives while mView is null is discarded
 * without notice.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameFollowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class GameUserActionPresenter extends GameUserActionContract.Presenter{
    /**
     * onStart is empty, so no request is sent until the view calls one of the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getGameUserInfo(String token, String userId) {
        mModel.getGameUserInfo(token, userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    // The cast assumes the model delivers a GameUserInfoBean; any other payload
                    // type throws ClassCastException here.
                    mView.setGameUserInfo((GameUserInfoBean) bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }

    @Override
    public void postGameUserFollow(String token, UploadGameFollowBean uploadBean) {
        mModel.postGameUserFollow(token, uploadBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    // The follow result is handed over uncast, so the view receives whatever
                    // Object the model produced.
                    mView.setGameUserFollow(bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }

    @Override
    public void getGameGoodsList(String gameGoodsType) {
        mModel.getGameGoodsList(gameGoodsType, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    // This is a raw List cast that does not check element types, so a mismatch
                    // surfaces only when the view reads the elements.
                    mView.setGameGoodsList((List) bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }

    @Override
    public void postGameGoodsGive(String token, UploadGoodsGiveBean uploadBean) {
        mModel.postGameGoodsGive(token, uploadBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    // A successful gift is expected as a GameGoodBean; a different payload type
                    // fails this cast.
                    mView.setPostGameGoodsGive((GameGoodBean) bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }

    @Override
    public void postGameRoomJoin(long roomId, String token) {
        mModel.postGameRoomJoin(roomId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    // A room join success is delivered as a GameCreateRoomResultBean; a different
                    // payload type fails this cast.
                    mView.setPostGameRoomJoin((GameCreateRoomResultBean) bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }
}
