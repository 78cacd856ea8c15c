/*
 * Fetches one page of a match's applicants from the shared API service.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ApplyUserBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MatchApplyModel implements MatchApplyContract.Model {
    @Override
    public Observable<MineResultBean<ApplyUserBean>> getApplyList(long matchId, String state, String token, int startPage, int pageSize) {
        // Adds the fixed platform and version strings after the caller's arguments and applies
        // RxSchedulers.io_main.
        return Api.getInstance().apiService.getApplyList(matchId, state, token, startPage, pageSize, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.<MineResultBean<ApplyUserBean>>io_main());
    }
}
