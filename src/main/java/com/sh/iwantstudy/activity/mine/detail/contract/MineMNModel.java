/*
 * Supplies two paged list requests for MineMNPresenter: one keyed by user id and token, one by
 * token only. Each returns an Observable that is already composed with RxSchedulers.io_main(), so
 * the presenter only has to subscribe.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class MineMNModel implements MineMNContract.Model {

    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getMineMatch(String userId, String token, int pageNumber, int pageSize) {

        // The platform tag and the fixed string after it go with the paging arguments;
        // getMineOrgMatch sends the same pair.
        return Api.getInstance().apiService.getEvaluateAward(userId,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<List<MatchNewBean>>>io_main());
    }

    @Override
    public Observable<MineResultBean<MatchNewBean>> getMineOrgMatch(String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getOrgMineMatch(token,pageNumber,pageSize,"ANDROID","2.9.5")
                .compose(RxSchedulers.<MineResultBean<MatchNewBean>>io_main());
    }
}
