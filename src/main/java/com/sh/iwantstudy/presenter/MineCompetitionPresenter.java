/*
 * Requests the user's competitions for the competition view through the no-argument performAction;
 * the string overload does nothing. Replies are not passed to the view, and only errors are
 * forwarded while the view is still attached.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IMineCompetitionView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMineCompetitionModel;
import com.sh.iwantstudy.model.MineCompetitionModel;

import java.util.List;

public class MineCompetitionPresenter extends BasePresenter implements IBasePresenter{
    private IMineCompetitionView mView;
    private IMineCompetitionModel mModel;

    public MineCompetitionPresenter(IMineCompetitionView view) {
        mView = view;
        mModel = new MineCompetitionModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空
    }

    @Override
    public void performAction(String s) {

    }

    @Override
    public void performAction() {
        // The user id comes from an inherited getter at call time; both result callbacks discard
        // the reply.
        mModel.getMineCompetition(getUserId(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public void onResult(List<?> list) {

            }

            @Override
            public void onError(Object o) {
                if(mView != null){
                    mView.setErrorData(o);
                }
            }
        });
    }

    /**
     * After this, errors from a pending request are dropped.
     */
    @Override
    public void destroy() {
        if(mView!=null){
            mView = null;
        }
    }
}
