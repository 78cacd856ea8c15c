/*
 * Relays game-room requests from the screen to the model and hands each asynchronous outcome back
 * to the view. Every public method passes its arguments to the same-named call on mModel, together
 * with an anonymous ISeniorCallBack. On success, onResult casts the untyped payload to the type
 * the matching view setter expects. On failure, onError passes the code and payload unchanged to
 * setErrorData. Both callbacks test mView only when the reply arrives, so a view that has become
 * null in the meantime receives nothing; mModel must be set before any request method is called.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class GameRoomPresenter extends GameRoomContract.Presenter {

    @Override
    public void createGameRoom(String token, String gameId, UploadGameCreateRoom uploadCreateRoom) {
        // Nothing is returned here; the created room reaches the view only through
        // setCreateGameRoom once the model invokes onResult.
        mModel.createGameRoom(token, gameId, uploadCreateRoom, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    // The cast assumes the model delivers a GameCreateRoomResultBean; a null
                    // payload passes through, but a payload of another type would throw
                    // ClassCastException inside the callback.
                    mView.setCreateGameRoom((GameCreateRoomResultBean) o);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if(mView != null) {
                    // Errors from every request in this class arrive at the single setErrorData,
                    // so the view cannot tell from this call alone which request failed.
                    mView.setErrorData(code, o);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void quickStartGameRoom(String token) {
        mModel.quickStartGameRoom(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    // Unlike the other results, the quick-start payload is handed on as a plain
                    // Object with no cast, leaving its type to the view.
                    mView.setQuickStartGameRoom(o);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if(mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });
    }

    @Override
    public void postGameRoomJoin(long roomId, String token) {
        mModel.postGameRoomJoin(roomId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    // Joining delivers the same GameCreateRoomResultBean type as creating a room,
                    // so the view receives room details in both cases.
                    mView.setPostGameRoomJoin((GameCreateRoomResultBean) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }
        });
    }

    @Override
    public void postGameRoomKickUser(long roomId, long userId, String token) {
        mModel.postGameRoomKickUser(roomId, userId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    // Kick, quit and cancel all expect a String payload; the cast fails at runtime
                    // if the model supplies anything else.
                    mView.setGameRoomKickUser((String) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }

        });
    }

    @Override
    public void postGameRoomQuit(long roomId, String token) {
        mModel.postGameRoomQuit(roomId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    mView.setGameRoomQuit((String) o);
                }
            }

            @Override
            public void onError(int code, Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }
        });
    }

    @Override
    public void postGameRoomReady(String isReady, String token) {
        mModel.postGameRoomReady(isReady, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    // Readiness replies carry the whole room bean rather than a status string,
                    // unlike quit and cancel.
                    mView.setGameRoomReady((GameCreateRoomResultBean) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }
        });
    }

    @Override
    public void postGameRoomCancel(String token) {
        mModel.postGameRoomCancel(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView!= null) {
                    mView.setGameRoomCancel((String) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }
        });
    }


    @Override
    public void getGameRoomInfo(String token) {
        // Only the token is passed to the model; no room id is part of this request.
        mModel.getGameRoomInfo(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    mView.setGameRoomInfo((GameCreateRoomResultBean) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code,o);
                }
            }
        });
    }


    @Override
    public void getTIMLoginInfo(String token) {
        mModel.getTIMLoginInfo(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if(mView != null) {
                    mView.setTIMLoginInfo((TimLoginInfoBean) o);
                }
            }

            @Override
            public void onError(int code,Object o) {
                if(mView != null) {
                    mView.setErrorData(code, o);
                }
            }
        });
    }

}
