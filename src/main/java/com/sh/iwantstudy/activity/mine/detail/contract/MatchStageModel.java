/*
 * Fetches a match's stage through the API service's org match stage call, with the fixed platform
 * and version strings and the RxSchedulers.io_main transformer.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchStageBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MatchStageModel implements MatchStageContract.Model {
    @Override
    public Observable<ResultBean<MatchStageBean>> getMatchStage(long matchId, String token) {
        return Api.getInstance().apiService.getOrgMatchStage(matchId, token, "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<MatchStageBean>>io_main());
    }
}
