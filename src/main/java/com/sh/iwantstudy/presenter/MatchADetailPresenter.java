/*
 * Sends like and unlike requests for a collection and fetches an evaluation result, passing each
 * reply to the detail view. performAction picks the request from the action string, reads ids and
 * the token from inherited getters at call time, and hands the model an anonymous callback. Each
 * callback checks that the view is still set, so replies arriving after destroy are dropped. Like
 * and unlike both report through setCollectionsLikeOrNotData, while the result fetch uses
 * setEvaluateResultWithToken and is the only request here whose failures reach the view.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IMatchADetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.MatchADetailModel;

import java.util.List;

public class MatchADetailPresenter extends BasePresenter implements IBasePresenter {
    private MatchADetailModel model;
    private IMatchADetailView view;

    /**
     * Action keys compared with equals in performAction; GET_MATCHRESULT has the same value as the
     * constant of that name in MatchPresenter.
     */
    public static final String POST_COLLECTIONS_LIKE = "POST_COLLECTIONS_LIKE";
    public static final String DELETE_COLLECTIONS_DISLIKE = "DELETE_COLLECTIONS_DISLIKE";
    public static final String GET_MATCHRESULT = "GET_MATCHRESULT";

    public MatchADetailPresenter(IMatchADetailView view) {
        this.view = view;
        this.model = new MatchADetailModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空
    }

    @Override
    public void performAction(String action) {
        // equals is called on the argument, so a null action throws NullPointerException; an
        // unknown action matches no branch and sends nothing.
        if (action.equals(POST_COLLECTIONS_LIKE)) {
            // Concatenating with an empty string turns the collection id into the String the model
            // call takes.
            model.getCollectionLikes("" + getCollectionId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if (o != null && view != null) {
                        view.setCollectionsLikeOrNotData(o);
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (list != null && view != null) {
                        view.setCollectionsLikeOrNotData(list);
                    }
                }

                // Failures of the like request are ignored, so the view gets no notice of them.
                @Override
                public void onError(Object o) {
                }
            });
        } else if (action.equals(DELETE_COLLECTIONS_DISLIKE)) {
            model.getCollectionDislike("" + getCollectionId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    // Unlike a like reply, a null unlike reply is still forwarded as null, so the
                    // view must accept null here.
                    if (o != null) {
                        if (view != null) {
                            view.setCollectionsLikeOrNotData(o);
                        }
                    } else {
                        if (view != null) {
                            view.setCollectionsLikeOrNotData(null);
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (list != null && view != null) {
                        view.setCollectionsLikeOrNotData(list);
                    }
                }

                @Override
                public void onError(Object o) {
                }
            });
        } else if (action.equals(GET_MATCHRESULT)) {
            model.getEvaluateResultWithToken(getContentId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if (o != null && view != null) {
                        view.setEvaluateResultWithToken(o);
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (list != null && view != null) {
                        view.setEvaluateResultWithToken(list);
                    }
                }

                @Override
                public void onError(Object o) {
                    if (view != null) {
                        view.setErrorData(o);
                    }
                }
            });
        }
    }

    @Override
    public void performAction() {
    }

    /**
     * Only the view is released; the model stays, and any pending callback sees the null view and
     * does nothing.
     */
    @Override
    public void destroy() {
        this.view = null;
    }
}
