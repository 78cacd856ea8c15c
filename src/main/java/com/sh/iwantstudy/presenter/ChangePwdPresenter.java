/*
 * Submits a password change through ChangePwdModel and reports back to IChangePwdView.
 * performAction sends the current body, routes an object result to setData and an error to
 * setErrorData, and ignores list results; destroy clears the view so late callbacks are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IChangePwdView;
import com.sh.iwantstudy.model.ChangePwdModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IChangePwdModel;

import java.util.List;

public class ChangePwdPresenter extends BasePresenter implements IBasePresenter{

    private IChangePwdView mView;
    private IChangePwdModel mModel;

    public ChangePwdPresenter(IChangePwdView mView) {
        this.mView = mView;
        mModel = new ChangePwdModel();
    }

    @Override
    public void init() {

    }


    @Override
    public void performAction() {
        // Unlike the certification and feedback presenters, only the body is passed here; no token
        // is read.
        mModel.changePwd(getBody(), new IBaseModel.ICallBack() {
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
