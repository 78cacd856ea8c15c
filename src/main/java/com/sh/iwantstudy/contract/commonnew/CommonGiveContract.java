/*
 * Sets out the gift-giving contract: a view that receives a SpecialPayOrderBean, a model that
 * returns it as an Observable ResultBean, and a presenter that binds both types in
 * SeniorBasePresenter.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface CommonGiveContract {

    interface View extends SeniorBaseView {

        void setCommonGive(SpecialPayOrderBean resultBean);

    }

    interface Model extends SeniorRxAndroidModel {

        /**
         * targetId is a boxed Long, so callers may pass null.
         */
        Observable<ResultBean<SpecialPayOrderBean>> postCommonGive(Long targetId, int giftType, String token);

    }

    abstract class Presenter extends SeniorBasePresenter<CommonGiveContract.Model, CommonGiveContract.View> {

        public abstract void postCommonGive(Long targetId, int giftType, String token);

    }
}
