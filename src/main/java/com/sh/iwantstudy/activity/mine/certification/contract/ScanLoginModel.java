/*
 * Builds the scan-login request by putting the scanned code and the access token together in one
 * body bean. It sends the bean through apiService with fixed platform and version strings.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class ScanLoginModel implements ScanLoginContract.Model {

    @Override
    public Observable<ResultBean<Object>> scanLogin(String code, String accessToken) {
        RxScanLoginBean bean = new RxScanLoginBean(code, accessToken);
        return Api.getInstance().apiService.scanLogin(bean, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

}
