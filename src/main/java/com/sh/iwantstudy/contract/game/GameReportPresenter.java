/*
 * Forwards game-report uploads and game-user-info requests to the model, then hands each
 * asynchronous outcome to the view. Success goes to setGameUserReport or setGameUserInfo, and
 * failures go to setErrorData with the code and payload unchanged. Each callback checks mView
 * first, so the result is dropped when no view is set.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameReportBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class GameReportPresenter extends GameReportContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void postGameUserReport(String token, UploadGameReportBean bean) {
        mModel.postGameUserReport(token, bean, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if (mView != null)
                    mView.setGameUserReport(o);
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null)
                    mView.setErrorData(code, o);
            }
        });
    }

    @Override
    public void getGameUserInfo(String token, String userId) {
        mModel.getGameUserInfo(token, userId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object o) {
                if (mView != null)
                    mView.setGameUserInfo((GameUserInfoBean) o);
            }

            @Override
            public void onError(int code, Object o) {
                if (mView != null)
                    mView.setErrorData(code, o);
            }
        });
    }
}
