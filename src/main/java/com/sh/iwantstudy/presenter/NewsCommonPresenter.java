/*
 * Loads one of two paged news lists, VISTOR or ISGOOD, chosen once by the adapter type given to
 * the constructor. performAction() reads the token, size and page from the inherited getters and
 * passes size and page as strings. Both callback forms forward non-null results to the same
 * setData, and destroy() clears the view so late replies are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.adpater.NewsVisitorGoodAdapter;
import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.INewsModel;
import com.sh.iwantstudy.model.NewsModel;

import java.util.List;

public class NewsCommonPresenter extends BasePresenter implements IBasePresenter {
    private IBaseView view;
    private INewsModel model;
    /**
     * Fixed at construction. A null type, or any value other than VISTOR or ISGOOD, makes
     * performAction() send nothing.
     */
    private NewsVisitorGoodAdapter.Type type;

    public NewsCommonPresenter(IBaseView view, NewsVisitorGoodAdapter.Type type) {
        this.view = view;
        model = new NewsModel();
        this.type = type;
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        if (type == NewsVisitorGoodAdapter.Type.VISTOR) {
            // Appending "" converts each number to its string form, so a size of 10 and a page of
            // 1 reach the model as "10" and "1".
            model.getVisitorData(getToken(), getSize() + "", getPage() + "", new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (data != null && view != null) {
                        view.setData(data);
                    }
                }

                // Object and list replies both go to setData, so the view must handle both forms.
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

        } else if (type == NewsVisitorGoodAdapter.Type.ISGOOD) {
            model.getIsGoodData(getToken(), getSize() + "", getPage() + "", new IBaseModel.ICallBack() {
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
    }

    @Override
    public void performAction(String action) {

    }

    @Override
    public void destroy() {
        view = null;
    }
}
