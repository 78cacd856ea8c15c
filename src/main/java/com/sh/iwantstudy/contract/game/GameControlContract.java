/*
 * Declares the contract for a game control screen: goods, starting, joining, robbing, submitting
 * and quitting rooms, recitation saving, gift and know reports, audio upload, and speech
 * recognition. Unlike the ad contract, the model returns no Observables. Instead, every model
 * method takes an ISeniorCallBack as its last argument, and every presenter method has the same
 * parameters without it. Results reach the view through setters that mostly take a String or
 * Object.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.upload.UploadGameKnowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.io.File;
import java.util.List;

public interface GameControlContract {
  interface Model extends SeniorOkHttpBaseModel {
    /**
     * The goods list comes back typed, as List<GameGoodBean> in setGameGoodsList, one of only two
     * view setters that take a bean type.
     */
    void getGameGoodsList(String gameGoodsType,ISeniorCallBack callBack);

    void postRoomNewStart(String token,ISeniorCallBack callBack);

    void getLoginInfo(String userToken,ISeniorCallBack callBack);

    void postJoinGame(String token,ISeniorCallBack callBack);

    /**
     * reciteId is a boxed Long, so it can be null.
     */
    void postSubmitGame(String token,Long reciteId,String content,ISeniorCallBack callBack);

    void postReciteSave(String token, UploadReciteBean reciteBean,ISeniorCallBack callBack);

    void postRobGame(String token,ISeniorCallBack callBack);

    void postGameGoodsGive(String token,UploadGoodsGiveBean reciteBean,ISeniorCallBack callBack);

    void postGameJBKnow(String token,UploadGameKnowBean reciteBean,ISeniorCallBack callBack);

    /**
     * The room id comes first and the token second, the reverse of the token-first order used by
     * the other calls.
     */
    void postGameRoomQuit(long roomId,String userToken,ISeniorCallBack callBack);

    //上传音频
    void uploadMp3File(File file, String token, Long reciteId,ISeniorCallBack callBack);

    //录音上传百度云
    void postQNPCMToBaiDu(byte[] audioData, String accessToken,ISeniorCallBack callBack);

    //获取AccessToken
    void getBaiDuAccessToken(ISeniorCallBack callBack);
  }

  interface View extends SeniorBaseView {
    void setGameGoodsList(List<GameGoodBean> goodsList);

    void setRoomNewStart(Object object);

    void setLoginInfo(String loginInfo);

    void setJoinGame(String joinGame);

    void setSubmitGame(String submitGame);

    void setReciteSave(String reciteSave);

    void setRobGame(String robGame);

    /**
     * Receives a single GameGoodBean for the give request, rather than a raw String.
     */
    void setPostGameGoodsGive(GameGoodBean gameGoodBean);

    void setGameJBKnow(String result);

    void setGameRoomQuit(Object object);

    void setUploadMp3File(Object object);

    void setQNPCMToBaiDu(String object);

    /**
     * getBaiDuAccessToken is the only request here whose result reaches this setter.
     * postQNPCMToBaiDu needs such a token as its accessToken argument, so the token request has to
     * succeed first.
     */
    void setBaiduAccessToken(String token);
  }

  /**
   * Each presenter method mirrors a model method with the callback dropped; the View setters above
   * are where the results are meant to land.
   */
  abstract class Presenter extends SeniorBasePresenter<Model, View> {
    public abstract void getGameGoodsList(String gameGoodsType);

    public abstract void postRoomNewStart(String token);

    public abstract void getLoginInfo(String userToken);

    public abstract void postJoinGame(String token);

    /**
     * reciteId is a boxed Long here, as in the model, so it may be null; uploadMp3File takes the
     * same boxed type.
     */
    public abstract void postSubmitGame(String token,Long reciteId,String content);

    public abstract void postReciteSave(String token,UploadReciteBean reciteBean);

    public abstract void postRobGame(String token);

    public abstract void postGameGoodsGive(String token, UploadGoodsGiveBean reciteBean);

    public abstract void postGameJBKnow(String token, UploadGameKnowBean reciteBean);

    public abstract void postGameRoomQuit(long roomId, String userToken);

    //上传音频
    public abstract void uploadMp3File(File file, String token, Long reciteId);

    //录音上传百度云
    public abstract void postQNPCMToBaiDu(byte[] audioData,String accessToken);

    //获取AccessToken
    public abstract void getBaiDuAccessToken();
  }
}
