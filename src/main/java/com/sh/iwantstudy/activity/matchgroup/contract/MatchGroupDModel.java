/*
 * Fetches one page of the user's works in a match group from the shared API service. It adds the
 * fixed arguments "ANDROID" and "2.9.5" and applies RxSchedulers.io_main() to the observable it
 * returns.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * 加入的比赛组——我的作品
 */
public class MatchGroupDModel implements MatchGroupDContract.Model {
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getMatchGroupMyWork(long evaluateGroupId, String token, int page, int size) {
        return Api.getInstance().apiService.getMatchGroupMyWork(evaluateGroupId, token, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
