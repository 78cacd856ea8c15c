/*
 * Loads commodities by passing the query map to the API service's getCommoditiesNew with fixed
 * platform ANDROID and version 2.9.5, then applies RxSchedulers.io_main to the Observable it
 * returns without subscribing.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.Map;

import rx.Observable;

public class CommodityModel implements CommodityContract.Model {

    @Override
    public Observable<MineResultBean<CommodityBean>> getCommodity(Map<String, String> map) {
        return Api.getInstance().apiService
                .getCommoditiesNew(map,"ANDROID","2.9.5")
                .compose(RxSchedulers.<MineResultBean<CommodityBean>>io_main());
    }

}
