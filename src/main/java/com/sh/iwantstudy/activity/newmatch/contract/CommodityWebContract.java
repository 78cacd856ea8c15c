/*
 * Contract for the commodity web screen, covering three requests. Commodity detail and the
 * getRIMToken string come back as Observables of ResultBean, while the visit-page record reports
 * through a callback instead.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.LinkedHashMap;

import rx.Observable;

public interface CommodityWebContract {
    /**
     * The model's postVisitPage takes an ISeniorCallBack, but the presenter's postVisitPage has no
     * callback parameter because the presenter builds one itself and routes it to setVisitPage or
     * setErrorData.
     */
    interface Model extends SeniorRxAndroidModel {
        //获取商品详情
        Observable<ResultBean<CommodityBean>> getCommodityDetail(long commodityId, String userId);
        //获取融云Token
        Observable<ResultBean<String>> getRIMToken(String userId, String token);
        //埋点
        void postVisitPage(String userId, String pageName,
                           LinkedHashMap<String, String> detailMap, SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack);
    }

    interface View extends SeniorBaseView {
        void getCommodityDetail(CommodityBean commodityBean);
        /**
         * Receives the plain string taken from the body's data on success.
         */
        void getRIMToken(String data);
        //获取发送结果
        void setVisitPage(Object result);
    }

    /**
     * Presenter methods mirror the model's but return nothing; their outcomes reach the View
     * methods above.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getCommodityDetail(long commodityId, String userId);
        public abstract void getRIMToken(String userId, String token);
        //埋点
        public abstract void postVisitPage(String userId, String pageName,
                                           LinkedHashMap<String, String> detailMap);
    }
}
