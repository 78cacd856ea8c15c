/*
 * Requests the model's getAllNumber result for the current token and forwards any non-null reply,
 * single or list, to the view's setData. Errors go to setErrorData, and destroy() clears the view
 * so later replies are ignored.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.NewsCountModel;

import java.util.List;

public class NewsCountPresenter extends BasePresenter implements IBasePresenter {
    private IBaseView view;
    /**
     * Typed as the concrete NewsCountModel and created anew for each presenter.
     */
    private NewsCountModel model;

    public NewsCountPresenter(IBaseView view) {
        this.view = view;
        model = new NewsCountModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        model.getAllNumber(getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object data) {
                if (data != null && view != null) {
                    view.setData(data);
                }
            }

            @Override
            public void onResult(List<?> list) {
               if (list != null && view != null) {
                   view.setData(list);
               }
            }

            @Override
            public void onError(Object error) {
                if (view != null) {
                    view.setErrorData(error);
                }
            }
        });
    }

    /**
     * This presenter handles no actions; the string is ignored.
     */
    @Override
    public void performAction(String action) {
        
    }

    @Override
    public void destroy() {
        view = null;
    }
}
