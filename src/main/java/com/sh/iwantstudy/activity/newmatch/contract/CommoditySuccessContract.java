/*
 * Contract joining the model, view and presenter for the order result screen. The presenter takes
 * an order number and verCode, the model returns the result wrapped in a ResultBean, and the view
 * receives the unwrapped CommodityOrderResultBean.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface CommoditySuccessContract {
    interface Model extends SeniorRxAndroidModel {
        //获取商品订单结果
        Observable<ResultBean<CommodityOrderResultBean>> getCommodityResult(String orderNo, String verCode);
    }

    interface View extends SeniorBaseView {
        void getCommodityResult(CommodityOrderResultBean commodityOrderResultBean);
    }

    /**
     * The inherited mModel and mView are typed by this contract's Model and View.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getCommodityResult(String orderNo, String verCode);
    }
}
