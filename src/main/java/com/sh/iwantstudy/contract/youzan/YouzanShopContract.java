/*
 * Defines the shop-login feature as a model-view-presenter contract: the presenter passes a mobile
 * number to the model's postYouzanLoginInfo, and the YouzanResultBean that comes back is handed to
 * the view's setYouzanLoginInfo.
 */
package com.sh.iwantstudy.contract.youzan;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.YouzanResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface YouzanShopContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<YouzanResultBean>> postYouzanLoginInfo(String mobile);
    }

    interface View extends SeniorBaseView {
        void setYouzanLoginInfo(YouzanResultBean youzanKdtId);
    }

    /**
     * Subclasses get mModel and mView typed as this contract's Model and View through
     * SeniorBasePresenter's two type parameters.
     */
    abstract class Presenter extends SeniorBasePresenter<YouzanShopContract.Model, YouzanShopContract.View> {
        public abstract void postYouzanLoginInfo(String mobile);
    }
}
