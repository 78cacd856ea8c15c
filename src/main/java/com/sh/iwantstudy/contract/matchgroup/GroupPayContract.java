/*
 * Declares the roles for turning a group registration into an order and for reading registration
 * details. The model returns Observables wrapped in ResultBean, the presenter unwraps them, and
 * the view receives a GroupOrderBean or a GroupRegBean.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface GroupPayContract {

    /**
     * Implemented by GroupPayModel, which adds the token and fixed platform and version values to
     * every request.
     */
    interface Model extends SeniorRxAndroidModel {

        //报名订单结算生成订单
        Observable<ResultBean<GroupOrderBean>> postGroupOrder(Long groupId, String token);

        //获取报名信息
        Observable<ResultBean<GroupRegBean>> getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token);

    }

    interface View extends SeniorBaseView {

        void setGroupOrder(GroupOrderBean bean);

        //获取报名信息
        void setGroupRegInfo(GroupRegBean bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void postGroupOrder(Long enrollId, String token);

        public abstract void getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token);

    }

}
