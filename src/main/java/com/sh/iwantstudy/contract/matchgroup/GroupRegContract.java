/*
 * Declares the roles for a group's full registration flow: reading registration details,
 * submitting an application, turning it into an order and cancelling membership. The presenter
 * calls the matching model method, checks the ResultBean it emits, and passes the GroupRegBean or
 * GroupOrderBean to the view setter for that same step.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface GroupRegContract {

    interface Model extends SeniorRxAndroidModel {

        //获取报名信息
        Observable<ResultBean<GroupRegBean>> getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token);

        //上传申请报名信息
        Observable<ResultBean<GroupRegBean>> postGroupRegInfo(RxGroupBean bean, String token);

        //报名订单结算生成订单
        Observable<ResultBean<GroupOrderBean>> postGroupOrder(Long id, String token);

        //申请退团
        Observable<ResultBean<GroupRegBean>> postGroupUserCancel(Long applyId, String token);
    }

    /**
     * Each setter receives only the unwrapped data of a code 200 response; failures reach the view
     * through setErrorData.
     */
    interface View extends SeniorBaseView {
        void setGroupRegInfo(GroupRegBean bean);

        void setPostGroupGegInfo(GroupRegBean bean);

        void setGroupOrder(GroupOrderBean bean);

        void setGroupUserCancel(GroupRegBean bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll,String token);

        public abstract void postGroupRegInfo(RxGroupBean bean, String token);

        public abstract void postGroupOrder(Long id, String token);

        public abstract void postGroupUserCancel(Long applyId, String token);
    }

}
