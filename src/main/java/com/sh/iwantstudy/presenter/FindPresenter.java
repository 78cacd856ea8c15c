/*
 * Loads first-level tags and teacher lists through FindModel for IFindView, choosing the request
 * by the action string given to performAction(String). GETL1TAG results go to setData, while both
 * teacher-list actions send results to setFindData; every error goes to setErrorData. Both teacher
 * requests carry the current page, size and token, and the tag variant also carries the tag id.
 * Each callback checks the view and the result for null, so nothing reaches a view cleared by
 * destroy.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IFindView;
import com.sh.iwantstudy.model.FindModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IFindModel;

import java.util.List;

public class FindPresenter extends BasePresenter implements IBasePresenter {
    /**
     * Action keys for performAction(String); an action that matches none of them sends no request.
     */
    public static final String GETL1TAG = "GETL1TAG";
    public static final String GET_FINDTEACHER = "GET_FINDTEACHER";
    public static final String GET_FINDTEACHERBYTAG = "GET_FINDTEACHERBYTAG";

    private IFindView iFindView;
    private IFindModel model;

    public FindPresenter(IFindView iFindView) {
        this.iFindView = iFindView;
        model = new FindModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String action) {
        // A null action throws NullPointerException here because equals is called on it.
        if (action.equals(GETL1TAG)) {
            model.getL1Tag(new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && iFindView != null) {
                        iFindView.setData(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && iFindView != null) {
                        iFindView.setData(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (iFindView != null) {
                        iFindView.setErrorData(obj);
                    }
                }
            });
        } else if (action.equals(GET_FINDTEACHER)) {
            // String concatenation turns page and size into strings, so page 2 and size 10 are
            // sent as "2" and "10". The argument order is page, size, token.
            model.getFindListData("" + getPage(), "" + getSize(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && iFindView != null) {
                        iFindView.setFindData(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && iFindView != null) {
                        iFindView.setFindData(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (iFindView != null) {
                        iFindView.setErrorData(obj);
                    }
                }
            });

        } else if (action.equals(GET_FINDTEACHERBYTAG)) {
            // Same request with the tag id in front, using the four-string form of
            // getFindListData: tag id, page, size, token.
            model.getFindListData("" + getTagId(), "" + getPage(), "" + getSize(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    if (object != null && iFindView != null) {
                        iFindView.setFindData(object);
                    }
                }

                @Override
                public void onResult(List<?> resultList) {
                    if (resultList != null && iFindView != null) {
                        iFindView.setFindData(resultList);
                    }
                }

                @Override
                public void onError(Object obj) {
                    if (iFindView != null) {
                        iFindView.setErrorData(obj);
                    }
                }
            });

        }

    }

    @Override
    public void destroy() {
        // Clearing the view makes every pending callback in this class skip its update.
        this.iFindView = null;
    }
}
