/*
 * Loads a match entry's current work and its previous works for the match work view. Both requests
 * use the evaluate id and token from inherited getters, and each callback unwraps a ResultBean
 * whose data is cast to MineMatchBean. The current work is reported even when it is null, whereas
 * previous works are reported only when present; errors from both go to setErrorData while the
 * view is still attached.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IMatchWorkView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMatchWorkModel;
import com.sh.iwantstudy.model.MatchWorkModel;

import java.util.List;

public class MatchWorkPresenter extends BasePresenter implements IBasePresenter{
    private IMatchWorkView mView;
    private IMatchWorkModel mModel;

    public static final String ACTION_MATCHWORK = "matchWork";
    public static final String ACTION_PREVIOUSWOKR = "previousWork";

    public MatchWorkPresenter(IMatchWorkView view) {
        mView = view;
        mModel = new MatchWorkModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空
    }

    @Override
    public void performAction(String s) {
        // The constant is on the left of equals, so a null or unknown action sends no request.
        if(ACTION_MATCHWORK.equals(s)){
            mModel.getMatchWork(getEvaluateId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    ResultBean bean = (ResultBean) o;
                    // Stays null unless the reply has data with a blog, and the view is called
                    // with it either way, so getMatchWorkSuccess must handle null.
                    HomeCommonBean homeCommonBean = null;
                    if(bean.getData() != null && ((MineMatchBean) bean.getData()).getBlog() != null){
                        homeCommonBean = ((MineMatchBean) bean.getData()).getBlog();
                    }
                    if(mView != null){
                        mView.getMatchWorkSuccess(homeCommonBean);
                    }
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
        }else if(ACTION_PREVIOUSWOKR.equals(s)){
            mModel.getMatchPreviousWork(getEvaluateId(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    ResultBean bean = (ResultBean) o;
                    // If the data or its blog list is missing, the view hears nothing, neither
                    // success nor error.
                    if(bean.getData() != null && ((MineMatchBean) bean.getData()).getBlogs() != null){
                        if(mView != null){
                            mView.getPreviousWork(((MineMatchBean) bean.getData()).getBlogs());
                        }
                    }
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
    }

    @Override
    public void performAction() {
    }

    /**
     * Nulling the view turns later replies into no-ops; the model is kept.
     */
    @Override
    public void destroy() {
        if(mView != null){
            mView = null;
        }
    }
}
