/*
 * Relays game-screen requests from the view to the model and hands each asynchronous result back
 * to the view. Every public method has the same shape: it passes its arguments unchanged to the
 * model method of the same name, together with an anonymous callback. That callback's onResult
 * casts the payload to the type the matching view setter expects, and its onError forwards the
 * code and payload to setErrorData. Both callbacks do nothing when mView is null, so a result that
 * arrives with no view held is dropped. The presenter keeps no state of its own besides the
 * inherited model and view references.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.upload.UploadGameKnowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.io.File;
import java.util.List;

public class GameControlPresenter extends GameControlContract.Presenter {

    /**
     * Empty: nothing is requested on start, and each network call happens only when the view
     * invokes one of the methods below.
     */
    @Override
    public void onStart() {}

    /**
     * Fetches login info for the token and casts the model's result to String for setLoginInfo.
     * The model must deliver a String for this call, or the cast throws ClassCastException inside
     * the callback.
     */
    @Override
    public void getLoginInfo(String token) {
        mModel.getLoginInfo(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setLoginInfo((String) obj);
                }
            }

            // Errors from every request in this class go to the single setErrorData, so the view
            // can tell requests apart only by error code and payload.
            @Override
            public void onError(int errorCode, Object obj) {
                if(mView != null) {
                    mView.setErrorData(errorCode, obj);
                }
            }
        });
    }

    /**
     * Joins a game using only the token; the String result goes to setJoinGame.
     */
    @Override
    public void postJoinGame(String token) {
        mModel.postJoinGame(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setJoinGame((String) obj);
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
     * Same pattern as postJoinGame, but it reports through setRobGame, so the view handles the two
     * outcomes in separate setters.
     */
    @Override
    public void postRobGame(String token) {
        mModel.postRobGame(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setRobGame((String) obj);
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
     * reciteId is a boxed Long here; a null Long is passed through to the model unchanged.
     */
    @Override
    public void postSubmitGame(String token, Long reciteId, String content) {
        // The token, reciteId and content are forwarded in the order the model's signature
        // declares, and the String result goes to setSubmitGame.
        mModel.postSubmitGame(token, reciteId, content, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setSubmitGame((String) obj);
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
     * Saves the recitation described by reciteBean, which is handed to the model as is;
     * setReciteSave receives the String result.
     */
    @Override
    public void postReciteSave(String token, UploadReciteBean reciteBean) {
        mModel.postReciteSave(token, reciteBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setReciteSave((String) obj);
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
     * No token is sent for the goods list, only gameGoodsType. The cast to List<GameGoodBean> is
     * unchecked because of erasure, so an element of the wrong type would fail only when the view
     * reads that element.
     */
    @Override
    public void getGameGoodsList(String gameGoodsType) {
        mModel.getGameGoodsList(gameGoodsType, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setGameGoodsList((List<GameGoodBean>) obj);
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
     * Unlike most calls here, the success payload is a single GameGoodBean rather than a String,
     * and it is passed to setPostGameGoodsGive.
     */
    @Override
    public void postGameGoodsGive(String token, UploadGoodsGiveBean giveBean) {
        mModel.postGameGoodsGive(token, giveBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setPostGameGoodsGive((GameGoodBean) obj);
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
     * Posts uploadGameKnowBean with the token and returns a String through setGameJBKnow.
     */
    @Override
    public void postGameJBKnow(String token, UploadGameKnowBean uploadGameKnowBean) {
        mModel.postGameJBKnow(token, uploadGameKnowBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setGameJBKnow((String) obj);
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
     * Takes no token or other argument; the String result goes to setBaiduAccessToken.
     */
    @Override
    public void getBaiDuAccessToken() {
        mModel.getBaiDuAccessToken(new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setBaiduAccessToken((String) obj);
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
     * pcmBytes is passed on by reference without being copied here, so the caller should not
     * change the array while the request is in flight.
     */
    @Override
    public void postQNPCMToBaiDu(byte[] pcmBytes, String accessToken) {
        mModel.postQNPCMToBaiDu(pcmBytes, accessToken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setQNPCMToBaiDu((String) obj);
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
     * roomId is a primitive long, so unlike the boxed reciteId in other calls it can never be
     * null; the String result goes to setGameRoomQuit.
     */
    @Override
    public void postGameRoomQuit(long roomId, String token) {
        mModel.postGameRoomQuit(roomId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setGameRoomQuit((String) obj);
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
     * The success payload goes to setUploadMp3File as a raw Object with no cast, so the view
     * decides how to interpret it.
     */
    @Override
    public void uploadMp3File(File file, String token, Long reciteId) {
        mModel.uploadMp3File(file, token, reciteId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setUploadMp3File(obj);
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
     * Also delivers an uncast Object, here to setRoomNewStart; tocken carries the token under that
     * parameter name.
     */
    @Override
    public void postRoomNewStart(String tocken) {
        mModel.postRoomNewStart(tocken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                if(mView != null) {
                    mView.setRoomNewStart(obj);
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
