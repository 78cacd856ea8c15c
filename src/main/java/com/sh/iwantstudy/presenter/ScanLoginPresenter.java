/*
 * Handles a QR-code scan login. performAction() sends getBody() to ScanLoginModel and passes the
 * reply to the view as a ResultBean, or the error to setErrorData. performAction(String) does
 * nothing, and destroy() clears the view so later replies are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IScanLoginView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IScanLoginModel;
import com.sh.iwantstudy.model.ScanLoginModel;

import java.util.List;

public class ScanLoginPresenter extends BasePresenter implements IBasePresenter {
    private IScanLoginView mView;
    private IScanLoginModel mModel;

    public ScanLoginPresenter(IScanLoginView mView) {
        this.mView = mView;
        mModel = new ScanLoginModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        //二维码扫描登录
        mModel.scanLogin(getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // The cast assumes a ResultBean; any other non-null type throws
                    // ClassCastException.
                    mView.onScanLogin((ResultBean) result);
                }
            }

            @Override
            public void onError(Object error) {
                if (mView != null) {
                    mView.setErrorData(error);
                }
            }

            @Override
            public void onResult(List<?> result) {

            }
        });
    }

    @Override
    public void performAction(String action) {

    }

    @Override
    public void destroy() {
        mView = null;
    }
}
