/*
 * Sends a gift request. The target and gift type go in an RxGiveBean body, and the token, platform
 * and a fixed app version go as headers. The Observable is composed with RxSchedulers.io_main()
 * before it is returned.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.bean.upload.RxGiveBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CommonGiveModel implements CommonGiveContract.Model {

    @Override
    public Observable<ResultBean<SpecialPayOrderBean>> postCommonGive(Long targetId, int giftType, String token) {
        // A new header map is built on every call, so no headers are kept between requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("platform", "ANDROID");
        headers.put("version", "2.9.5");
        return Api.getInstance().apiService.postCommonGive(new RxGiveBean(targetId, giftType), headers)
                .compose(RxSchedulers.io_main());
    }

}
