/*
 * Sends a certification request through CertificationModel and hands the outcome back to
 * ICertificationView. performAction starts the call; the callback routes a single-object result to
 * setData and a failure to setErrorData, and ignores list results. destroy clears the view so
 * later callbacks are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.ICertificationView;
import com.sh.iwantstudy.model.CertificationModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ICertificationModel;

import java.util.List;

public class CertificationPresenter extends BasePresenter implements IBasePresenter{

    private ICertificationView mView;
    private ICertificationModel mModel;

    public CertificationPresenter(ICertificationView mView) {
        this.mView = mView;
        mModel = new CertificationModel();
    }

    @Override
    public void init() {

    }


    @Override
    public void performAction() {
        // Token and body are read at call time, so whatever getToken and getBody return now is
        // what gets sent.
        mModel.certificationCommon(getToken(), getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null)
                    mView.setData(object);
            }

            @Override
            public void onResult(List<?> resultList) {

            }

            @Override
            public void onError(Object obj) {
                if (mView != null)
                    mView.setErrorData(obj);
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
