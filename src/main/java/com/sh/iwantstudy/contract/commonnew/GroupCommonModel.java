/*
 * Requests an upload token for a function type from the shared Api service, sending fixed platform
 * and version values, and returns the unsubscribed Observable.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class GroupCommonModel implements GroupCommonContract.Model {

    @Override
    public Observable<ResultBean<String>> getQNUploadToken(String functionType) {
        return Api.getInstance().apiService.getUploadToken(functionType, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
