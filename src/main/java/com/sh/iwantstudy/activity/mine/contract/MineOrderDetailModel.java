/*
 * Fetches one order's detail from the shared Api service by order id and token, adds fixed
 * platform and version strings, and applies RxSchedulers.io_main() before returning the
 * Observable.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MineOrderDetailModel implements MineOrderDetailContract.Model {
    @Override
    public Observable<ResultBean<UserOrderBean>> getUserOrderDetail(long order, String token) {
        return Api.getInstance().apiService.getUserOrderDetail(order, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
