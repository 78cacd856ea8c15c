/*
 * Builds the order-list query as a string map holding the pay state, token, page, size, platform
 * and version, then sends it in one getUserOrder call with RxSchedulers.io_main() applied.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MineOrderModel implements MineOrderContract.Model {
    @Override
    public Observable<MineResultBean<UserOrderBean>> getMineOrder(String token, String payState, int page, int size) {
        Map<String ,String > map = new HashMap<>();
        map.put("payState",payState);
        map.put("token",token);
        // Concatenating with an empty string turns the ints into text, so page 2 is sent as "2"
        // and a size of 10 as "10".
        map.put("page",""+page);
        map.put("size",""+size);
        map.put("platform","ANDROID");
        map.put("version","2.9.5");
        return Api.getInstance().apiService.getUserOrder(map).compose(RxSchedulers.io_main());
    }
}
