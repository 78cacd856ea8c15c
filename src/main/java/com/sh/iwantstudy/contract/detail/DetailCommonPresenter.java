/*
 * Connects DetailCommonContract's view to its model. Each method calls the matching model request
 * with a new ISeniorCallBack, forwarding onResult to the view's setter and onError, with its code,
 * to setErrorData. The view is checked for null on every reply, so replies that arrive while no
 * view is set are ignored. The class declares no fields of its own.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class DetailCommonPresenter extends DetailCommonContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getContentWithToken(String contentId, String token) {
        mModel.getContentWithToken(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null)
                    mView.setContentWithToken(object);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    @Override
    public void getTaolunList(String contentId, int page, String token) {
        mModel.getTaolunList(contentId, page, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null)
                    mView.setTaolunList(object);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }
}
