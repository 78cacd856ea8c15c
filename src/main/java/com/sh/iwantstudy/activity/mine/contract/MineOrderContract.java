/*
 * Declares the roles for listing a user's orders page by page, filtered by a payState string: the
 * Model returns a MineResultBean page of UserOrderBean, the Presenter requests it, and the View
 * receives the list.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineOrderContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<UserOrderBean>> getMineOrder(String token, String payState, int page, int size);
    }

    interface View extends SeniorBaseView {
        /**
         * Gets only the page's content; failures reach the view through setErrorData, inherited
         * from SeniorBaseView.
         */
        void getMineOrder(List<UserOrderBean> beanList);
    }

    abstract class Presenter extends SeniorBasePresenter<Model,View>{
        public abstract void getMineOrder(String token, String payState, int page, int size);
    }
}
