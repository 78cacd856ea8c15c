/*
 * Loads paged broadcast lists for a comment view in three forms: all data, teacher data and system
 * broadcasts. performAction(action) chooses the model method. Each request carries the inherited
 * token and the page size and number converted to strings, and the all and teacher requests also
 * take a URL from getUrl. Results and errors reach the view only while it is set; destroy clears
 * it.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IBroadCommentView;
import com.sh.iwantstudy.model.BroadCommentModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class BroadCommentPresenter extends BasePresenter implements IBasePresenter{
    private IBroadCommentView view;
    private BroadCommentModel model;
    private String action;
    /**
     * Action names accepted by performAction(String). The constant-first equals means a null
     * action matches nothing and sends no request.
     */
    public static final String ACTION_ALL = "ACTION_ALL";
    public static final String ACTION_TEACHER = "ACTION_TEACHER";
    public static final String ACTION_BROAD = "ACTION_BROAD";

    public BroadCommentPresenter(IBroadCommentView view) {
        this.view = view;
        model = new BroadCommentModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    /**
     * 获取广播数据
     */
    @Override
    public void performAction(String action) {
        if (ACTION_ALL.equals(action)) { //获取全部数据
            // Appending an empty string turns size and page into strings, so a size of 20 is sent
            // as "20".
            model.getAllData(getUrl(), getToken(), getSize() + "", getPage() + "", new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    // Both result shapes go to setAllData; a null result is dropped without
                    // telling the view.
                    if (result != null) {
                        if (view != null) {
                            view.setAllData(result);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setAllData(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (ACTION_TEACHER.equals(action)) { //获取老师数据
            model.getTeacherData(getUrl(), getToken(), getSize() + "", getPage() + "", new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setTeacherData(result);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setTeacherData(result);
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    if (view != null) {
                        view.setErrorData(error);
                    }
                }
            });
        } else if (ACTION_BROAD.equals(action)) { //获取广播数据
            // System broadcasts take no URL from getUrl, only the token, size and page.
            model.getSystemData(getToken(), getSize() + "", getPage() + "", new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (result != null) {
                        if (view != null) {
                            view.setSystemBroadData(result);
                        }
                    }
                }

                @Override
                public void onResult(List<?> result) {
                    if (result != null) {
                        if (view != null) {
                            view.setSystemBroadData(result);
                        }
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
    public void destroy() {
        // Requests in flight still complete; their callbacks then find view null and do nothing.
        view = null;
    }
}
