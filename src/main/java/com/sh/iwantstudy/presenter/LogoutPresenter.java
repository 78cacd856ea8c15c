/*
 * Passes getBody() to LogoutModel.logout with no callback, so no result or error reaches any view.
 * Because it holds no view, destroy() has nothing to release.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.model.ILogoutModel;
import com.sh.iwantstudy.model.LogoutModel;

public class LogoutPresenter extends BasePresenter implements IBasePresenter {

    private ILogoutModel mModel;

    public LogoutPresenter(){
        mModel = new LogoutModel();
    }

    @Override
    public void performAction() {
        mModel.logout(getBody());
    }

    @Override
    public void performAction(String type) {

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
