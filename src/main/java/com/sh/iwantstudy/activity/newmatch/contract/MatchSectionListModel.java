/*
 * Supplies the first-evaluates list by calling the shared API service with the caller's parameters
 * plus fixed platform and version arguments, then composing RxSchedulers.io_main() onto the
 * Observable before returning it.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MatchSectionListModel implements MatchSectionListContract.Model {
    @Override
    public Observable<ResultBean<List<MineMatchNewBean>>> getFirstEvaluates(Map<String, String> params) {
        return Api.getInstance().apiService.getFirstEvaluates(params, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
