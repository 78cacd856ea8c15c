package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.upload.UploadGameKnowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.io.File;
import java.util.List;

/**
 * Presenter for the game screen: each method forwards to the model and relays the model's callback
 * to the view, casting the result to the type the view method expects.
 */
public class GameControlPresenter extends GameControlContract.Presenter {

    @Override
    public void onStart() {}

    @Override
    public void getLoginInfo(String userId) {
        mModel.getLoginInfo(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // The view may be detached before the network call returns, so every callback
                // checks mView for null and silently drops the result in that case.
                if(mView != null) {
                    mView.setLoginInfo((String) obj);
                }
            }

            // All failures on this screen go to the single setErrorData entry, so the view cannot
            // tell from the callback alone which request failed.
            @Override
            public void onError(int errorCode, Object obj) {
                if(mView != null) {
                    mView.setErrorData(errorCode, obj);
                }
            }
        });
    }

    @Override
    public void postJoinGame(String userId) {
        mModel.postJoinGame(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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

    @Override
    public void postRobGame(String userId) {
        mModel.postRobGame(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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
     * roomId is a boxed Long here but a primitive long in postGameRoomQuit; a null Long is passed
     * through to the model unchanged.
     */
    @Override
    public void postSubmitGame(String userId, Long roomId, String description) {
        mModel.postSubmitGame(userId, roomId, description, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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

    @Override
    public void postReciteSave(String userId, UploadReciteBean reciteBean) {
        mModel.postReciteSave(userId, reciteBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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

    @Override
    public void getGameGoodsList(String userId) {
        mModel.getGameGoodsList(userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // The cast is unchecked: if the model hands back anything other than a list of
                // GameGoodBean, the failure shows up only when the view reads the elements.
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

    @Override
    public void postGameGoodsGive(String userId, UploadGoodsGiveBean giveBean) {
        mModel.postGameGoodsGive(userId, giveBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // Unlike most calls here, a goods gift resolves to a GameGoodBean rather than a
                // String; the cast throws ClassCastException if the model delivers another type.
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

    @Override
    public void postGameJBKnow(String userId, UploadGameKnowBean uploadGameKnowBean) {
        mModel.postGameJBKnow(userId, uploadGameKnowBean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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
     * The token delivered to the view is the one postQNPCMToBaiDu expects as its accessToken
     * argument, so this call has to complete first.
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
     * The raw PCM bytes are handed to the model as they are; this presenter does not check their
     * length or format.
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

    @Override
    public void postGameRoomQuit(long roomId, String userId) {
        mModel.postGameRoomQuit(roomId, userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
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

    @Override
    public void uploadMp3File(File file, String token, Long roomId) {
        mModel.uploadMp3File(file, token, roomId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // The upload result is passed on as a plain Object, so the view decides how to
                // read it.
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

    @Override
    public void postRoomNewStart(String tocken) {
        mModel.postRoomNewStart(tocken, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object obj) {
                // As with the mp3 upload, the result is passed on uncast.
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
