/*
 * Declares the roles for joining a team item: fetching the item for a user, verifying an apply
 * code, and submitting apply info. The Model returns Observables of ResultBean, and the Presenter
 * turns each one into the matching View callback.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface TeamItemJoinContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<TeamItemUserBean>> getTeamItem(long id,String userId,String token);
        Observable<ResultBean> applyItemVerify(long itemId,String code,String token);
        Observable<ResultBean> applyItem(long itemId,String applyInfo, String token);
    }

    interface View extends SeniorBaseView {
        void getTeamItem(TeamItemUserBean bean);
        void applyItemVerify(long teamId,String code);
        void applyItem();
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getTeamItem(long id,String userId,String token);
        /**
         * This call takes a teamId that the Model's verify call does not; the presenter only
         * passes it back to View.applyItemVerify together with the code.
         */
        public abstract void applyItemVerify(long teamId,long itemId,String code,String token);
        public abstract void applyItem(long itemId,String applyInfo,String token);
    }
}
