/*
 * Builds the shop-login request by wrapping the mobile number in an UploadYouzanBody, adding fixed
 * platform and version entries as a string map, and posting both through the shared Api service.
 */
package com.sh.iwantstudy.contract.youzan;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.YouzanResultBean;
import com.sh.iwantstudy.bean.upload.UploadYouzanBody;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class YouzanShopModel implements YouzanShopContract.Model {

    @Override
    public Observable<ResultBean<YouzanResultBean>> postYouzanLoginInfo(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        // RxSchedulers.io_main() is already composed into every returned Observable, so the
        // presenter subscribes to it directly.
        return Api.getInstance().apiService.postYouzanLoginInfo(new UploadYouzanBody(mobile), map).compose(RxSchedulers.io_main());
    }
}
