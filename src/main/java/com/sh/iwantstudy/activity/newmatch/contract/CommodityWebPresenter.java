/*
 * Presenter for the commodity web screen. getCommodityDetail and getRIMToken subscribe to the
 * model's Observables and register the subscription in mRxManager. They forward the data on body
 * code 200, or the code and message otherwise, and use Config.CODE_CONNECT_FAILED for thrown
 * errors. postVisitPage wraps the view in an ISeniorCallBack instead, so its result arrives as an
 * untyped Object through setVisitPage.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class CommodityWebPresenter extends CommodityWebContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCommodityDetail(long commodityId, String verCode) {
        // The commodity id and verCode pass unchanged to the model. On success the CommodityBean
        // from data goes to the view.
        mRxManager.add(mModel.getCommodityDetail(commodityId, verCode)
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
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getRIMToken(String userId, String token) {
        // The token string in data goes to the view. For example, a body with code 200 and data
        // "abc" calls mView.getRIMToken("abc").
        mRxManager.add(mModel.getRIMToken(userId, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getRIMToken(resultBean.getData());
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
    public void postVisitPage(String userId, String pageName,
                              LinkedHashMap<String, String> detailMap) {
        // Nothing is added to mRxManager here. The callback checks mView when the reply arrives,
        // because the request can finish after mView has become null.
        mModel.postVisitPage(userId, pageName, detailMap,
                new SeniorOkHttpBaseModel.ISeniorCallBack() {
                    @Override
                    public void onResult(Object result) {
                        if (mView != null) {
                            mView.setVisitPage(result);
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
}
