/*
 * Builds the paged request from the token and page arguments, adds the platform tag and a fixed
 * string, and returns it composed with RxSchedulers.io_main() for MineMatchApplyPresenter to
 * subscribe to.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MineMatchApplyModel implements MineMatchApplyContract.Model{

    @Override
    public Observable<MineResultBean<MineMatchNewBean>> getMyApplyEvaluate(String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getMyApplyEvaluate(token,
                pageNumber,
                pageSize,
                "ANDROID",
                "2.9.5").compose(RxSchedulers.<MineResultBean<MineMatchNewBean>>io_main());
    }
}
