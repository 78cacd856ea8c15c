/*
 * Declares the roles for loading one order by its numeric id with the user's token: the Model
 * returns it wrapped in a ResultBean, the Presenter requests it, and the View receives the single
 * UserOrderBean.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface MineOrderDetailContract {
    interface Model extends SeniorRxAndroidModel {
        /**
         * Unlike the order list, this result is not paged, so its data is the order itself.
         */
        Observable<ResultBean<UserOrderBean>> getUserOrderDetail(long order, String token);
    }

    interface View extends SeniorBaseView {
        void getUserOrderDetail(UserOrderBean bean);
    }

    abstract class Presenter extends SeniorBasePresenter<Model,View>{
        public abstract void getUserOrderDetail(long order, String token);
    }
}
