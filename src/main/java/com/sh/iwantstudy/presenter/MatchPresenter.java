/*
 * Fetches and posts an evaluation result and posts a match history entry for the match sign-up
 * view. performAction chooses the request by action string, reads ids, the token and parameter
 * objects from inherited getters at call time, and gives the model a callback per request. Every
 * branch forwards single and list replies and every error to the view, guarded by a null check so
 * replies after destroy are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IMatchSignUpView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.MatchSignUpModel;

import java.util.List;

public class MatchPresenter extends BasePresenter implements IBasePresenter {
    private MatchSignUpModel model;
    private IMatchSignUpView view;

    public static final String GET_MATCHRESULT = "GET_MATCHRESULT";
    public static final String POST_MATCHRESULT = "POST_MATCHRESULT";
    public static final String POST_MATCH_HISTORY = "POST_MATCH_HISTORY";

    public MatchPresenter(IMatchSignUpView view) {
        this.view = view;
        this.model = new MatchSignUpModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空

    }

    @Override
    public void performAction(String action) {
        // A null action throws NullPointerException at this equals call; an unmatched action sends
        // nothing.
        if (action.equals(GET_MATCHRESULT)) {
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
        } else if (action.equals(POST_MATCHRESULT)) {
            // Besides the content id and token, whatever getActivityparams and getParentsParmas
            // return at this moment is what the model posts.
            model.postEvaluateResult(getContentId(), getToken(), getActivityparams(), getParentsParmas(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if (o != null && view != null) {
                        view.setPostEvaluateResult(o);
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (list != null && view != null) {
                        view.setPostEvaluateResult(list);
                    }
                }

                @Override
                public void onError(Object o) {
                    if (view != null) {
                        view.setErrorData(o);
                    }
                }
            });
        } else if (action.equals(POST_MATCH_HISTORY)) {
            model.postMatchHistoryResult(getEvaluateWorkApplyId(), getBlogId(), getToken(), new IBaseModel.ICallBack() {
                // Unlike the other branches, this reply is forwarded even when it is null, so
                // setPostHistoryResult must accept null.
                @Override
                public void onResult(Object o) {
                    if (view != null) {
                        view.setPostHistoryResult(o);
                    }
                }

                @Override
                public void onResult(List<?> list) {
                    if (view != null) {
                        view.setPostHistoryResult(list);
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
     * Clearing the view makes every pending callback skip its view call; the model is not
     * released.
     */
    @Override
    public void destroy() {
        this.view = null;
    }
}
