/*
 * Fetches help text through HelpModel and passes it to IHelpView. performAction(String) forwards
 * its action string unchanged to getHelp, such as one of the three ACTION_ constants, with no
 * check here. A non-null object result is cast to String and sent to getDataSuccess, and errors go
 * to setErrorData.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IHelpView;
import com.sh.iwantstudy.model.HelpModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IHelpModel;

import java.util.List;

public class HelpPresenter extends BasePresenter implements IBasePresenter{

    public static final String ACTION_YQGZ = "YQGZ";
    public static final String ACTION_JFSC = "JFSC";
    public static final String ACTION_JFGZ = "JFGZ";

    private IHelpView mView;
    private IHelpModel mModel;

    public HelpPresenter(IHelpView view) {
        mView = view;
        mModel = new HelpModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String action) {
        mModel.getHelp(action, new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null && object != null) {
                    // The result must be a String; any other type throws ClassCastException on
                    // this cast.
                    mView.getDataSuccess((String) object);
                }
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
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
    }
}
