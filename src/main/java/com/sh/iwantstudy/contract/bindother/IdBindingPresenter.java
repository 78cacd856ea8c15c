/*
 * Bridges the binding view and model: each method hands the token to the model with a callback.
 * When the asynchronous reply comes, that callback forwards success, or the error code and
 * message, to the view.
 */
package com.sh.iwantstudy.contract.bindother;

import com.sh.iwantstudy.bean.BindingStateBean;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class IdBindingPresenter extends IdBindingContract.Presenter {

    /**
     * Empty: no request is issued at start.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void bindState(String token) {
        mModel.bindState(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                // The view may be gone by the time the reply arrives, so a null view simply drops
                // the result.
                if (mView != null) {
                    // The cast relies on the model passing the parsed BindingStateBean as the
                    // result object.
                    mView.getStateSuccess((BindingStateBean) object);
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }

    @Override
    public void bindOther(String token, Map<String, String> params) {
        mModel.bindOther(token, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.bindOtherSuccess();
                }
            }

            @Override
            public void onError(int errorCode, Object msg) {
                if (mView != null) {
                    mView.setErrorData(errorCode,msg);
                }
            }
        });
    }

}
