/*
 * Declares the match applicant list flow: the model returns a paged MineResultBean of
 * ApplyUserBean, the presenter unwraps it, and the view receives a plain list.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.ApplyUserBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 报名清单的契约
 */
public interface MatchApplyContract {
    interface View extends SeniorBaseView {
        /**
         * Receives only the content of one page, not the paging wrapper.
         */
        void getApplyList(List<ApplyUserBean> data);
    }

    /**
     * startPage and pageSize page the list, and state filters it.
     */
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<ApplyUserBean>> getApplyList(long matchId, String state, String token, int startPage, int pageSize);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        /**
         * Takes the same arguments as the model call, which the presenter passes through
         * unchanged.
         */
        public abstract void getApplyList(long matchId, String state, String token, int startPage, int pageSize);
    }
}
