/*
 * Requests the current user's details from UserDetailModel and hands them to IUserDetailView
 * through an anonymous IBaseModel.ICallBack. The view is held only until destroy() clears it, and
 * each callback checks for null first, so a reply arriving after destroy() is dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.IUserDetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IUserDetailModel;
import com.sh.iwantstudy.model.UserDetailModel;

import java.util.List;

/**
 * 用戶详情
 */

public class UserDetailPresenter extends BasePresenter implements IBasePresenter{
    private IUserDetailView mView;
    private IUserDetailModel mModel;
    private IBaseModel.ICallBack mCallBack;

    public UserDetailPresenter(IUserDetailView view){
        this.mView = view;
        this.mModel = new UserDetailModel();
    }
    @Override
    public void init() {

    }

    @Override
    public void performAction(String action) {

    }

    @Override
    public void performAction() {
        // getUserId() is read when the request is made, not when the presenter is built.
        mModel.getUserDetail(getUserId(),new IBaseModel.ICallBack() {
            @Override
            public void onResult(List<?> list) {

            }

            @Override
            public void onResult(Object obj) {
                // A reply is shown only if it is a ResultBean whose data is a UserDetailBean; any
                // other shape, and the list overload, are ignored without telling the view.
                if (obj instanceof ResultBean) {
                    ResultBean resultBean = (ResultBean) obj;
                    if (resultBean.getData() instanceof UserDetailBean) {
                        if (mView != null) {
                            mView.onGetUserDetail((UserDetailBean) resultBean.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Object obj) {
                if (mView != null) {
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
