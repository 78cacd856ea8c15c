/*
 * Fetches one page of the user's commodity orders through the shared API service.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MineCommodityModel implements MineCommodityContract.Model {
    @Override
    public Observable<MineResultBean<CommodityOrderResultBean>> getMineCommodityList(String token, int startPage, int pageSize) {
        // Appends the fixed platform and version strings and applies RxSchedulers.io_main, the
        // same pattern as the other models.
        return Api.getInstance().apiService.getMineCommodityList(token, startPage, pageSize, "ANDROID"
                , "2.9.5")
                .compose(RxSchedulers.<MineResultBean<CommodityOrderResultBean>>io_main());
    }
}
