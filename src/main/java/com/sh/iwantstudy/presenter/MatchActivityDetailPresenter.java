/*
 * Loads a match's detail and a page of its attendees for the activity detail view. performAction
 * selects the request by action string and passes the id, page and size read from inherited
 * getters to the model with a callback. Results are unwrapped from their response beans before
 * reaching the view, and the null checks on mView drop any reply that comes after destroy.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.MatchShowBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IMatchActivityDetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMatchActivityDetailModel;
import com.sh.iwantstudy.model.MatchActivityDetailModel;

import java.util.List;

public class MatchActivityDetailPresenter extends BasePresenter implements IBasePresenter{
    private IMatchActivityDetailView mView;
    private IMatchActivityDetailModel mModel;

    public static final String ACTION_EVALUATE = "evaluate";
    public static final String ACTION_ACTIVITY = "activity";

    public MatchActivityDetailPresenter(IMatchActivityDetailView view) {
        mView = view;
        mModel = new MatchActivityDetailModel();
    }

    @Override
    public void init() {
        //公共类生命周期init，不需要的留空
    }

    @Override
    public void performAction(String s) {
        // The constant is on the left of equals, so a null or unknown action falls through without
        // any request.
        if(ACTION_EVALUATE.equals(s)){
            mModel.getMatchDetail(getId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    // Assumes o is a non-null ResultBean whose data is a MatchShowBean; otherwise
                    // the cast or getData call throws before the view check runs.
                    ResultBean bean = (ResultBean)o;
                    if(mView != null){
                        mView.setMatchShowData((MatchShowBean) bean.getData());
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                // Detail failures are ignored, unlike attendee failures below, which go to
                // setErrorData.
                @Override
                public void onError(Object o) {

                }
            });
        }else if(ACTION_ACTIVITY.equals(s)){
            mModel.getActivityAttendList(getId(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object o) {
                    MineResultBean bean = (MineResultBean) o;
                    // The cast and getData chain assume a non-null response; only a non-null page
                    // of content then reaches the view.
                    List list = bean.getData().getContent();
                    if(mView != null && list != null){
                        mView.setActivityAttendList(list);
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

    @Override
    public void destroy() {
        if(mView != null){
            mView = null;
        }
    }
}
