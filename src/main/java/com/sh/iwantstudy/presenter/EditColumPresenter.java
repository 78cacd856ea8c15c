/*
 * Fetches column data and saves a chosen column setting through EditColumnModel for
 * IEditColumnView. performAction loads the columns and passes either an object or a list result to
 * setData. performAction(SET_USERDETAIL) sends the token and interest id and passes the reply to
 * settingResultColumn. Both requests report failures through setErrorData, and every callback
 * checks the view first, so after destroy clears it replies are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IEditColumnView;
import com.sh.iwantstudy.model.EditColumnModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IEditColumnModel;

import java.util.List;

public class EditColumPresenter extends BasePresenter implements IBasePresenter{

    /**
     * Action key accepted by performAction(String); any other value is ignored.
     */
    public static final String SET_USERDETAIL = "SET_USERDETAIL";
    private IEditColumnView view;
    private IEditColumnModel model;

    public EditColumPresenter(IEditColumnView view) {
        this.view = view;
        model = new EditColumnModel();
    }
    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        model.getEditColumn(new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object object) {
                // Null results are dropped rather than forwarded, so setData never receives null
                // from this presenter.
                if (object != null && view != null) {
                    view.setData(object);
                }
            }

            @Override
            public void onResult(List<?> resultList) {
                if (resultList != null && view != null) {
                    view.setData(resultList);
                }
            }

            @Override
            public void onError(Object obj) {
                if (view != null) {
                    view.setErrorData(obj);
                }
            }
        });
    }

    @Override
    public void performAction(String action) {
        // equals is called on action, so a null action throws NullPointerException instead of
        // being ignored.
        if (action.equals(SET_USERDETAIL)) {
            model.settingResultColumn(getToken(), getIntereseedId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && view != null) {
                        view.settingResultColumn(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && view != null) {
                        view.settingResultColumn(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (view != null) {
                        view.setErrorData(obj);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        this.view=null;
    }
}
