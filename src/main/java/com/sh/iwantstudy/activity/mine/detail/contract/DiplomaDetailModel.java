/*
 * Fetches one diploma by id from the shared API service.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class DiplomaDetailModel implements DiplomaDetailContract.Model {
    @Override
    public Observable<ResultBean<DiplomaBean>> getDiplomaDetail(long id) {
        // Sends the fixed platform and version strings with the id, and applies the
        // RxSchedulers.io_main transformer, as every model here does.
        return Api.getInstance().apiService.getDiplomaDetail(id, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<DiplomaBean>>io_main());
    }
}
