/*
 * Relays the payment view's requests to the model and routes each outcome to a view setter. The
 * three callback-based methods wrap the model call in an ISeniorCallBack whose onResult and
 * onError call the matching mView method. getOrderSerialNumberInfo subscribes to the model's
 * Observable and keeps the subscription in mRxManager. Every path checks mView for null first, so
 * a result arriving while mView is null is dropped.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class CommonPayPresenter extends CommonPayContract.Presenter {
    /**
     * No work is done here; requests start only from the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postPayResultToAliRSASign(String token, String params) {
        mModel.postPayResultToAliRSASign(token, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null)
                    mView.postPayResultToAliRSASign(data);
            }

            @Override
            public void onError(int code, Object message) {
                if (mView != null)
                    mView.setErrorData(code, message);
            }
        });
    }

    @Override
    public void getWeChatOrderInfo(String orderNo, String token) {
        mModel.getWeChatOrderInfo(orderNo, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null)
                    mView.setWeChatOrderInfo(data);
            }

            @Override
            public void onError(int code, Object message) {
                if (mView != null)
                    mView.setErrorData(code, message);
            }
        });
    }

    @Override
    public void getCheckOrderNo(String outTradeNo, String type) {
        mModel.getCheckOrderNo(outTradeNo, type, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null)
                    mView.setCheckOrderNo(data);
            }

            @Override
            public void onError(int code, Object message) {
                if (mView != null)
                    mView.setErrorData(code, message);
            }
        });
    }

    @Override
    public void getOrderSerialNumberInfo(String type, String orderNo, String tradeType, String token) {
        // The Rx path does its own code check: 200 sends data to setOrderSerialNumberInfo, while
        // any other code, such as 500, goes to setErrorData with the body's message.
        mRxManager.add(mModel.getOrderSerialNumberInfo(type, orderNo, tradeType, token)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null)
                            mView.setOrderSerialNumberInfo(bean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    // Transport failures map to Config.CODE_CONNECT_FAILED with the throwable's
                    // message, which may be null.
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));

    }
}
