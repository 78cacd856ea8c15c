/*
 * Submits profile details. performAction() sends the token and getBody() to SetUserDetailModel and
 * forwards the result to the view. performAction(String) does nothing, and destroy() clears the
 * view so replies after it are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.ISetUserDetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ISetUserDetailModel;
import com.sh.iwantstudy.model.SetUserDetailModel;

import java.util.List;

public class SetUserDetailPresenter extends BasePresenter implements IBasePresenter {

    private ISetUserDetailView mView;
    private ISetUserDetailModel mModel;

    public SetUserDetailPresenter(ISetUserDetailView mView) {
        this.mView = mView;
        mModel = new SetUserDetailModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        //完善用户信息
        mModel.setUserDetail(getToken(), getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // Only a ResultBean reaches setData. A null result or any other type is dropped
                // silently, so the view gets neither success nor error for it.
                if (result instanceof ResultBean) {
                    if (mView != null) {
                        mView.setData(result);
                    }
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
