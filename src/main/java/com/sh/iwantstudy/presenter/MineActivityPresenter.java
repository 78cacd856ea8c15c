/*
 * Loads paged lists for the user's activities, matches, the combined activity and match list, and
 * the kaoji list. performAction maps each action string to one model call, passing page and size
 * from inherited getters plus the user id or token, and each callback casts the reply to
 * MineResultBean. All four branches deliver to the same getActivityDetailSuccess, so the view
 * learns which list arrived only from the action it asked for.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.iview.IMineActivityView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMineActivityModel;
import com.sh.iwantstudy.model.MineActivityModel;

import java.util.List;

public class MineActivityPresenter extends BasePresenter implements IBasePresenter{
    private IMineActivityView mView;
    private IMineActivityModel mModel;

    public static final String ACTION_ACTIVITY = "activity";
    public static final String ACTION_MATCH = "match";
    public static final String ACTION_KAOJI = "kaoji";
    public static final String ACTION_MATCHANDACTIVITY = "activityAndMath";
    public MineActivityPresenter(IMineActivityView view) {
        mView = view;
        mModel = new MineActivityModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空
    }

    @Override
    public void performAction(String s) {
        // Constant-first equals means a null or unknown action sends no request.
        if(ACTION_ACTIVITY.equals(s)){
            mModel.getMineActivity(getUserId(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if(mView != null){
                        // Casting a null reply yields null, so the view must handle a null bean.
                        mView.getActivityDetailSuccess((MineResultBean) o);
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
        }else if(ACTION_MATCHANDACTIVITY.equals(s)){
            // This list is not tied to a user: only page and size are sent.
            mModel.getActivityAndMatch(getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if(mView != null){
                        mView.getActivityDetailSuccess((MineResultBean) o);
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
        }else if(ACTION_MATCH.equals(s)){
            mModel.getMineMatch(getUserId(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if(mView != null){
                        mView.getActivityDetailSuccess((MineResultBean) o);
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
        }else if(ACTION_KAOJI.equals(s)){
            // The kaoji list is requested with the token instead of the user id.
            mModel.getKaoji(getToken(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    if(mView != null){
                        mView.getActivityDetailSuccess((MineResultBean) o);
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                // Kaoji failures are ignored, so unlike the other three lists the view gets no
                // setErrorData call.
                @Override
                public void onError(Object o) {

                }
            });
        }
    }

    @Override
    public void performAction() {
    }

    /**
     * Clearing the view turns every pending callback into a no-op.
     */
    @Override
    public void destroy() {
        if(mView != null){
            mView = null;
        }
    }
}
