/*
 * Forwards the token, type and paging values to the shared Api service with the fixed platform and
 * version values, and composes the result with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MatchNewsAndNoticesModel implements MatchNewsAndNoticesContract.Model {

    @Override
    public Observable<MineResultBean<MatchNewsBean>> getMatchNewsAndNotices(String token, String type, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getMatchNewsAndNotices(token, type, pageNumber, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
