/*
 * Declares the user's commodity order list flow, paged by startPage and pageSize and authorised by
 * the token; the presenter unwraps the paged result, so the view receives a plain list.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 我的商品的契约
 */
public interface MineCommodityContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<CommodityOrderResultBean>> getMineCommodityList(String token, int startPage, int pageSize);
    }

    interface View extends SeniorBaseView {
        /**
         * Receives an empty list, never null, when a successful response carries no content.
         */
        void getMineCommodityList(List<CommodityOrderResultBean> data);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMineCommodityList(String token, int startPage, int pageSize);
    }
}
