/*
 * Sends getBody() to LoginModel.login and hands a UserLoginBean result to
 * ILoginView.setUserLoginDetail; failures go to setErrorData. The body must be set on the
 * presenter before performAction() runs.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.iview.ILoginView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ILoginModel;
import com.sh.iwantstudy.model.LoginModel;

import java.util.List;

public class LoginPresenter extends BasePresenter implements IBasePresenter {

    private static final String TAG = "LoginPresenter";

    private ILoginView view;
    private ILoginModel model;

    public LoginPresenter(ILoginView view){
        this.view = view;
        model = new LoginModel();
    }

    @Override
    public void performAction() {
        model.login(getBody(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // Any result that is not a UserLoginBean is dropped without calling the view. That
                // includes null, since instanceof is false for null.
                if (result instanceof UserLoginBean){
                    UserLoginBean bean = (UserLoginBean) result;
                    if (view!=null) {
                        view.setUserLoginDetail(bean);
                    }
                }
            }

            @Override
            public void onResult(List<?> data) {
                //do nothing
            }

            @Override
            public void onError(Object error) {
                if (view!=null) {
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
