package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Every request sends the fixed client tag "ANDROID" and version "2.9.5".
 */
public class EvaluateAwardModel implements EvaluateAwardContract.Model {
    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getEvaluateAward(String userId, int page, int pageSize, String token) {
        // token is reordered to second place to match the service signature; io_main moves the
        // call off the main thread and the result back onto it.
        return Api.getInstance().apiService.getEvaluateAward(userId, token, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
