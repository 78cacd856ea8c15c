/*
 * Relays post detail requests from the view to the contract's Model and back. Content and comment
 * lists use ISeniorCallBack and forward results untyped. The banner request subscribes to an
 * Observable, registers the subscription with mRxManager, and unwraps ResultBean so the view gets
 * only the banner list. Every handler checks mView for null before calling it.
 */
package com.sh.iwantstudy.contract.detail;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class PostDetailProPresenter extends PostDetailProContract.Presenter {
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
        // Comment-list results are forwarded untyped, and the model's error code reaches
        // setErrorData unchanged.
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

    @Override
    public void getBlogAd(String evaluateId) {
        mRxManager.add(mModel.getBlogAd(evaluateId).subscribe(bean -> {
            // A ResultBean with code 200 passes only its data list to the view. Any other code,
            // such as 404, passes the code and message to setErrorData, so the view never receives
            // a non-200 ResultBean directly.
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.getBlogAd(bean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(bean.getCode(), bean.getMessage());
                }
            }
        }, error -> {
            // Stream errors carry no server code, so they are reported under
            // Config.CODE_CONNECT_FAILED with the throwable's message.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, error.getMessage());
            }
        }));

    }
}
