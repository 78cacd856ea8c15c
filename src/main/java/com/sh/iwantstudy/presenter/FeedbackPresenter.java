/*
 * Sends user feedback through FeedbackModel using the current token and body, and hands the reply
 * to IFeedbackView: an object result goes to setData, an error to setErrorData, and a list result
 * is ignored. Nothing is sent until performAction is called; init and performAction(String) do
 * nothing, and destroy clears the view so late callbacks are skipped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IFeedbackView;
import com.sh.iwantstudy.model.FeedbackModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IFeedBackModel;

import java.util.List;

public class FeedbackPresenter extends BasePresenter implements IBasePresenter {

    private IFeedbackView mView;
    private IFeedBackModel mModel;

    public FeedbackPresenter(IFeedbackView mView) {
        this.mView = mView;
        mModel = new FeedbackModel();
    }

    @Override
    public void init() {

    }


    @Override
    public void performAction() {
        mModel.sendFeedback(getToken(), getBody(), new IBaseModel.ICallBack() {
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
