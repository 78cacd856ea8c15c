/*
 * Presenter for the commodity order screen that forwards each request to the model and routes the
 * outcome to the view. Two styles of call are mixed here. getCommodityDetail, saveOrderOneShop and
 * getOrderSerialNumberInfo subscribe to an Observable, register the subscription in mRxManager and
 * treat body code 200 as success. The payment-sign, order-info, order-check and upload-token calls
 * instead pass an ISeniorCallBack and forward its result or error unchanged. Every outcome is
 * dropped when mView is null, and every failure path ends in setErrorData, so the view has a
 * single error entry point.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.Map;

public class CommodityOrderPresenter extends CommodityOrderContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCommodityDetail(long commodityId, String token) {
        // The subscription is added to mRxManager along with the presenter's other subscriptions.
        // Only a body code of exactly 200 counts as success: a body with code 500, for example,
        // goes to setErrorData with the server's message, not to getCommodityDetail.
        mRxManager.add(mModel.getCommodityDetail(commodityId, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getCommodityDetail(resultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    // This branch covers failures that produce no response body, such as a dropped
                    // connection. It reports Config.CODE_CONNECT_FAILED with the exception
                    // message, which can be null.
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void saveOrderOneShop(String userId, String name, String phone,
                                 String address, String regionProvince,
                                 String regionCity, String regionDistrict,
                                 Map<String, String> shopDetailMap,
                                 String title, String couponUuid,
                                 String cartUuid, Long activityId) {
        // All twelve order arguments pass to the model in the same order. activityId is a boxed
        // Long, so a null value reaches the model unchanged. On code 200 the body's data goes to
        // saveOrder.
        mRxManager.add(mModel.saveOrderOneShop(userId, name, phone, address, regionProvince,
                regionCity, regionDistrict, shopDetailMap, title, couponUuid, cartUuid,
                activityId)
        .subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    mView.saveOrder(resultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void postPayResultToAliRSASign(String userId, String param) {
        // Callback style: the presenter makes no code check, because the model decides what counts
        // as a result or an error. The result reaches the view as an untyped Object. Error codes
        // come from the model rather than Config.CODE_CONNECT_FAILED, and nothing is added to
        // mRxManager.
        mModel.postPayResultToAliRSASign(userId, param,
                new SeniorOkHttpBaseModel.ISeniorCallBack() {
                    @Override
                    public void onResult(Object result) {
                        if (mView != null) {
                            mView.postPayResultToAliRSASign(result);
                        }
                    }

                    @Override
                    public void onError(int code, Object error) {
                        if (mView != null) {
                            mView.setErrorData(code, error);
                        }
                    }
                });
    }

    @Override
    public void getWeChatOrderInfo(String orderNo, String ackKey) {
        // The order number and ackKey pass straight to the model, and the untyped result goes to
        // setWeChatOrderInfo.
        mModel.getWeChatOrderInfo(orderNo, ackKey,
                new SeniorOkHttpBaseModel.ISeniorCallBack() {
                    @Override
                    public void onResult(Object result) {
                        if (mView != null) {
                            mView.setWeChatOrderInfo(result);
                        }
                    }

                    @Override
                    public void onError(int code, Object error) {
                        if (mView != null) {
                            mView.setErrorData(code, error);
                        }
                    }
                });
    }

    @Override
    public void getCheckOrderNo(String orderNo, String userId) {
        // Same callback pattern. The order number and userId go to the model, and the result goes
        // to setCheckOrderNo.
        mModel.getCheckOrderNo(orderNo, userId,
                new SeniorOkHttpBaseModel.ISeniorCallBack() {
                    @Override
                    public void onResult(Object result) {
                        if (mView != null) {
                            mView.setCheckOrderNo(result);
                        }
                    }

                    @Override
                    public void onError(int code, Object error) {
                        if (mView != null) {
                            mView.setErrorData(code, error);
                        }
                    }
                });
    }

    @Override
    public void getQiNiuUploadToken(String userId) {
        // Only the userId is sent. Whatever the model returns as the result is handed to
        // setUploadTokenData without inspection.
        mModel.getQiNiuUploadToken(userId,
                new SeniorOkHttpBaseModel.ISeniorCallBack() {
                    @Override
                    public void onResult(Object result) {
                        if (mView != null) {
                            mView.setUploadTokenData(result);
                        }
                    }

                    @Override
                    public void onError(int code, Object error) {
                        if (mView != null) {
                            mView.setErrorData(code, error);
                        }
                    }
                });
    }

    @Override
    public void getOrderSerialNumberInfo(String userId, String userName,
                                         String userPhone, String orderNo) {
        // Same 200-or-error handling as getCommodityDetail. The user's name and phone travel with
        // the order number, and the body's data goes to setOrderSerialNumberInfo.
        mRxManager.add(mModel.getOrderSerialNumberInfo(userId,
                userName, userPhone, orderNo)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.setOrderSerialNumberInfo(resultBean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }
}
