/*
 * Reports a completed share to the server. performAction() sends the blog id and token to
 * ShareCallbackModel, then calls shareSuccess() on the view for an object reply or passes the
 * error to setErrorData. A list-shaped reply is ignored, performAction(String) does nothing, and
 * destroy() clears the view.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.contract.IShareCallbackView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IShareCallbackModel;
import com.sh.iwantstudy.model.ShareCallbackModel;

import java.util.List;

public class ShareCallbackPresenter extends BasePresenter implements IBasePresenter {

    private IShareCallbackView mView;
    private IShareCallbackModel mModel;

    public ShareCallbackPresenter(IShareCallbackView mView) {
        this.mView = mView;
        mModel = new ShareCallbackModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        //分享回调
        mModel.onShareCallback(getBlogId(), getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // The reply's content is not inspected; any object result, including null,
                    // counts as success.
                    mView.shareSuccess();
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
        if (mView != null) {
            mView = null;
        }
    }
}
