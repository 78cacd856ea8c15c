/*
 * Calls IfFollowModel.getIfFollow with getFriendId() and the token, and passes the Boolean from
 * the returned ResultBean to IIfFollowView.setIfFollow. Errors go to setErrorData, and destroy()
 * clears the view so later callbacks deliver nothing.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IIfFollowView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IIfFollowModel;
import com.sh.iwantstudy.model.IfFollowModel;

import java.util.List;

public class IfFollowPresenter extends BasePresenter implements IBasePresenter {

    private IIfFollowView mView;
    private IIfFollowModel mModel;

    public IfFollowPresenter(IIfFollowView view){
        this.mView = view;
        mModel = new IfFollowModel();
    }

    @Override
    public void performAction() {
        mModel.getIfFollow(getFriendId(), getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // This cast is unchecked, so the model must deliver a ResultBean carrying a
                // Boolean. This Object overload is the only result path in use.
                ResultBean<Boolean> resultBean = (ResultBean<Boolean>)result;
                if (mView !=null) {
                    mView.setIfFollow(resultBean.getData());
                }
            }

            @Override
            public void onResult(List<?> data) {
                //do nothing
            }

            @Override
            public void onError(Object error) {
                if (mView !=null) {
                    mView.setErrorData(error);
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
        mView = null;
    }
}
