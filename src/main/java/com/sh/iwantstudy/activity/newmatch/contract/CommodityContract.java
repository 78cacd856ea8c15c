/*
 * Ties together commodity loading: the presenter's getCommodity takes a query map, the model
 * returns the server reply wrapped in MineResultBean as an Observable, and the view gets a plain
 * list of CommodityBean, so the wrapper is unpacked before the view is called.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface CommodityContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getCommodity(Map<String, String> map);
    }

    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<CommodityBean>> getCommodity(Map<String, String> map);
    }

    interface View extends SeniorBaseView {
        void getCommodity(List<CommodityBean> expertsIntroductionBeans);
    }
}
