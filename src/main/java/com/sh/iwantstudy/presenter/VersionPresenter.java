/*
 * Asks VersionModel for the version state, which needs no user id or token, and forwards the reply
 * or error object unchanged to IVersionView. Only performAction() issues a request; the other
 * hooks are empty, and destroy() drops the view so later callbacks reach nothing.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IVersionView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IVersionModel;
import com.sh.iwantstudy.model.VersionModel;

import java.util.List;

/**
 * 访问版本
 */

public class VersionPresenter extends BasePresenter implements IBasePresenter {
    private IVersionView mView;
    private IVersionModel mModel;

    public VersionPresenter(IVersionView view){
        this.mView = view;
        this.mModel = new VersionModel();
    }
    @Override
    public void init() {

    }

    @Override
    public void performAction(String action) {

    }

    @Override
    public void performAction() {
        mModel.getVersionState(new IBaseModel.ICallBack() {
            @Override
            public void onResult(List<?> list) {

            }

            @Override
            public void onResult(Object obj) {
                // The list overload above is never forwarded; only the single-object reply reaches
                // setData.
                if(mView != null){
                    mView.setData(obj);
                }
            }

            @Override
            public void onError(Object obj) {
                if(mView != null){
                    mView.setErrorData(obj);
                }
            }
        });
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
