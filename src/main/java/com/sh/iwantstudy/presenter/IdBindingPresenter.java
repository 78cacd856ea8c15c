/*
 * Loads binding data through IdBindingModel.getData without any request parameters, and implements
 * IBasePresenter directly rather than extending BasePresenter. Object results go to setData and
 * List results to setIdBindingData, neither with a null check on the data. Errors go to
 * setErrorData, and destroy() stops any later delivery.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IIdBindingView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IdBindingModel;

import java.util.List;

public class IdBindingPresenter implements IBasePresenter {

    private IIdBindingView view;
    private IBaseModel model;

    public IdBindingPresenter(IIdBindingView view){
        this.view = view;
        model = new IdBindingModel();
    }

    @Override
    public void performAction() {
        model.getData(new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object data) {
                // Skipped when destroy() has already cleared the view.
                if (view != null) {
                    view.setData(data);
                }
            }

            @Override
            public void onResult(List<?> data) {
                if (view != null) {
                    view.setIdBindingData(data);
                }
            }

            @Override
            public void onError(Object error) {
                if (view != null) {
                    view.setErrorData(error);
                }
            }
        });
    }

    @Override
    public void performAction(String type) {

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        view = null;
    }
}
