/*
 * Handles campus verification: performAction() loads the user's verification state, and
 * performAction(ACTION_POST) submits verification content built from getToken() and getBody().
 * Both go through VerifyModel with an anonymous callback and reach IVerifyView only while
 * destroy() has not cleared the view.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IVerifyView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IVerifyModel;
import com.sh.iwantstudy.model.VerifyModel;

import java.util.List;

/**
 * 校园认证
 */

public class VerifyPresenter extends BasePresenter implements IBasePresenter{
    private IVerifyView mView;
    private IVerifyModel mModel;
    public static final String ACTION_POST = "actionPost";

    public VerifyPresenter(IVerifyView mView) {
        this.mView = mView;
        this.mModel = new VerifyModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction(String action) {
        // Only ACTION_POST sends anything; any other action string is ignored.
        if(action.equals(ACTION_POST)){
            mModel.setVerifyContent(getToken(), getBody(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onResult(Object obj) {
                    if(mView != null){
                        // The raw reply object goes to the view unchanged, so postVerifyState has
                        // to interpret it.
                        mView.postVerifyState(obj);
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
    }

    @Override
    public void performAction() {
        mModel.getVerifyState(getUserId(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(List<?> list) {
            }

            @Override
            public void onResult(Object obj) {
                // The reply is treated as a ResultBean whose data is a list, and that list is
                // passed on as the verification state.
                ResultBean verifyBean = (ResultBean) obj;
                if(mView !=null){
                    mView.setVerifyState((List)verifyBean.getData());
                }
            }

            @Override
            public void onError(Object obj) {
                // Unlike the post path, a null error object is not forwarded to the view.
                if(obj != null && mView != null){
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
