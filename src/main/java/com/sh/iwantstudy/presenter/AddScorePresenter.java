/*
 * Forwards a score-adding request to AddScoreModel and delivers the outcome to the score view.
 * performAction(tag) passes the tag straight through together with the inherited token;
 * ACTION_SCTX and ACTION_FX are the tag values this class defines. Success casts the result to
 * AddScoreBean and failures go to setErrorData. Both skip the view once destroy has cleared it.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.model.AddScoreModel;
import com.sh.iwantstudy.model.IAddScoreModel;
import com.sh.iwantstudy.model.IBaseModel;

import java.util.List;

public class AddScorePresenter extends BasePresenter implements IBasePresenter {
    private IAddScoreView mView;
    private IAddScoreModel mModel;
    public static final String ACTION_SCTX = "sctx";
    public static final String ACTION_FX = "fx";

    public AddScorePresenter(IAddScoreView iView) {
        mView = iView;
        mModel = new AddScoreModel();
    }

    @Override
    public void init() {

    }

    /**
     * The untagged action does nothing, so callers must pass a tag.
     */
    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String tag) {
        // The tag is not checked here, so any string reaches the model unchanged.
        mModel.addScore(tag, getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // The cast requires the model to return an AddScoreBean through
                    // onResult(Object).
                    mView.onAddScoreSuccess((AddScoreBean) result);
                }
            }

            @Override
            public void onResult(List<?> result) {

            }

            @Override
            public void onError(Object error) {
                if (mView != null) {
                    mView.setErrorData(error);
                }
            }
        });
    }

    @Override
    public void destroy() {
        mView = null;
    }

}
