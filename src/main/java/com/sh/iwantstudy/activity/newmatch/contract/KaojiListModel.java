/*
 * Model backing KaojiListContract. It maps each contract call onto an apiService endpoint from the
 * API singleton and composes the returned Observable with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Paged list calls. Each sends the fixed platform and version values along with its arguments.
 */
public class KaojiListModel implements KaojiListContract.Model {
    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getKaojiList(String token, int page, int size) {
        // getKaojiList calls the getFindMatch endpoint, not one of the same name. The token goes
        // first, then page and size as given, with no range check.
        return Api.getInstance().apiService.getFindMatch(token,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MineActivityBean>> getMineActivity(String userId, int page, int size) {
        // getMineActivity and getMineMatch share a return type but call separate endpoints, each
        // keyed by userId.
        return Api.getInstance().apiService.getMineActivity(userId,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MineActivityBean>> getMineMatch(String userId, int page, int size) {
        return Api.getInstance().apiService.getMineMatch(userId,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
