/*
 * Declares the requests behind a user page: user detail, verification states, whether to show a
 * task, account transfer, a customer-service user, organisation notices and scan login. Model
 * methods return Observables of ResultBean, and the Presenter declares one call for each request,
 * taking the same arguments. The View has a callback for each of these results.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.activity.mine.certification.contract.ScanLoginContract;
import com.sh.iwantstudy.bean.IfShowTaskBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.OrgNoticeBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TaskAwardBean;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.bean.TaskResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineContract {
    /**
     * scanLogin itself comes from ScanLoginContract.Model, which MineModel implements through this
     * interface.
     */
    interface Model extends SeniorRxAndroidModel, ScanLoginContract.Model {
        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        Observable<ResultBean<List<VerifyBean>>> getVerifyState(String userId);

        Observable<ResultBean<IfShowTaskBean>> ifShowTask(String token);

        Observable<ResultBean<LoginBean>> transAccount(String token);

        Observable<ResultBean<UserBean>> getWYXCustomerService();

        Observable<ResultBean<List<OrgNoticeBean>>> getOrgNotice(String token);
    }

    interface View extends SeniorBaseView, ScanLoginContract.View {
        void getUserDetail(UserDetailBean bean);

        void getVerifyState(List<VerifyBean> state);

        /**
         * Takes three task parts, while the model's ifShowTask returns a single IfShowTaskBean, so
         * the presenter has to produce these three from that one result.
         */
        void ifShowTask(TaskContentBean content, TaskResultBean resultBean, TaskAwardBean award);

        void transAccount(LoginBean bean);

        void getWYXCustomerService(UserBean bean);

        void getOrgNotice(List<OrgNoticeBean> beanList);
    }

    /**
     * Binds the base presenter to this contract's Model and View, so subclasses reach both through
     * the base presenter's typed references.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getUserDetail(String userId);

        public abstract void getVerifyState(String userId);

        public abstract void ifShowTask(String token);

        public abstract void transAccount(String token);

        public abstract void getWYXCustomerService();

        public abstract void getOrgNotice(String token);

        /**
         * The model side inherits scanLogin, but it is declared abstract here too, so any concrete
         * presenter of this contract must implement it alongside the six other requests.
         */
        public abstract void scanLogin(String scanCode, String token);
    }
}
