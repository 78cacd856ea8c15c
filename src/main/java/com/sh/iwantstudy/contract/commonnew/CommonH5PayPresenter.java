/*
 * Runs each web-page payment step through the model and reports back to mView. Rx steps are held
 * in mRxManager and split on code 200. The RSA-sign step uses a callback whose onResult and
 * onError map straight to the view. Thrown errors from the Rx steps become
 * Config.CODE_CONNECT_FAILED, and each delivery first checks that mView is non-null.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class CommonH5PayPresenter extends CommonH5PayContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getOrderPrePay(String token, Long type, String channel, String remark) {
        // On 200 the OrderPreBean is passed on even when it is null. Other codes report the
        // server's code and message.
        mRxManager.add(mModel.getOrderPrePay(token, type, channel, remark).subscribe(orderInfoBeanResultBean -> {
            if (orderInfoBeanResultBean.getCode() == 200) {
                if (null != mView) {
                    mView.setOrderPrePay(orderInfoBeanResultBean.getData());
                }
            }else {
                if (null != mView){
                    mView.setErrorData(orderInfoBeanResultBean.getCode(), orderInfoBeanResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postPayResultToAliRSASign(String token, String outTradeNo) {
        mModel.postPayResultToAliRSASign(token, outTradeNo, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (null != mView) {
                    mView.postPayResultToAliRSASign(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (null != mView) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void postAliSign(Map<String, String> content) {
        // On 200 the signed string goes to setAliSign, and other codes go to setErrorData.
        mRxManager.add(mModel.postAliSign(content).subscribe(stringResultBean -> {
            if (stringResultBean.getCode() == 200) {
                if (null != mView) {
                    mView.setAliSign(stringResultBean.getData());
                }
            }else {
                if (null != mView){
                    mView.setErrorData(stringResultBean.getCode(), stringResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postPayNotify(String orderNo) {
        // On 200 the Boolean, which may be null, goes to setPayNotify, and other codes report the
        // server's message.
        mRxManager.add(mModel.postPayNotify(orderNo).subscribe(booleanResultBean -> {
            if (booleanResultBean.getCode() == 200) {
                if (null != mView) {
                    mView.setPayNotify(booleanResultBean.getData());
                }
            }else {
                if (null != mView) {
                    mView.setErrorData(booleanResultBean.getCode(), booleanResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (null != mView) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

}
