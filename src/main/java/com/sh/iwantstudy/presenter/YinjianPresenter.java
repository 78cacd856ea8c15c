/*
 * Submits the content from getBody(), together with getToken(), through YinjianModel.addYinjian
 * and reports the outcome to IYinjianView. A successful reply is passed on as an AddScoreBean and
 * errors go to setErrorData; both are skipped once destroy() has cleared the view.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IYinjianView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IYinjianModel;
import com.sh.iwantstudy.model.YinjianModel;

import java.util.List;

/**
 * 意见
 */

public class YinjianPresenter extends BasePresenter implements IBasePresenter {
    private IYinjianView mView;
    private IYinjianModel mModel;

    public YinjianPresenter(IYinjianView view) {
        mView = view;
        mModel = new YinjianModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction(String action) {

    }

    @Override
    public void performAction() {
        mModel.addYinjian(getToken(), getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(List<?> list) {

            }

            @Override
            public void onResult(Object obj) {
                if(mView != null){
                    // The reply object is cast directly to AddScoreBean, so the model has to
                    // return that type on success.
                    mView.addYinjianSuccess((AddScoreBean)obj);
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
        if(mView != null){
            mView = null;
        }
    }
}
