/*
 * Model that fetches an order result from the API singleton, appending the fixed platform
 * "ANDROID" and a fixed version string to the order number and verCode, then applies
 * RxSchedulers.io_main() before returning the Observable.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class CommoditySuccessModel implements CommoditySuccessContract.Model {
    @Override
    public Observable<ResultBean<CommodityOrderResultBean>> getCommodityResult(String orderNo, String verCode) {
        return Api.getInstance().apiService.getCommodityResult(orderNo, verCode,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
