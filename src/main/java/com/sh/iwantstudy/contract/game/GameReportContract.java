/*
 * Defines the game report screen as a View that receives a report reply and a user's info, a Model
 * that performs both requests through callbacks, and an abstract Presenter, typed on that Model
 * and View, that exposes the same two operations without callbacks.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameReportBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public interface GameReportContract {

  interface View extends SeniorBaseView {

    void setGameUserReport(Object data);

    void setGameUserInfo(GameUserInfoBean data);
  }

  interface Model extends SeniorOkHttpBaseModel {

    void postGameUserReport(
            String token, UploadGameReportBean bean, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);

    void getGameUserInfo(String token, String userId, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack);
  }

  abstract class Presenter extends SeniorBasePresenter<Model, View> {

    public abstract void postGameUserReport(String token, UploadGameReportBean bean);

    public abstract void getGameUserInfo(String token, String userId);
  }
}
