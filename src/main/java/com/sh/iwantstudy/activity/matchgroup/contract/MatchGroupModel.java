/*
 * Builds the three header requests for a joined match group. Each calls the shared API service
 * with the id, the token and the fixed arguments "ANDROID" and "2.9.5", then applies
 * RxSchedulers.io_main() to the observable.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchGroupBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

/**
 * 参与比赛组——头部——基本信息
 */
public class MatchGroupModel implements MatchGroupContract.Model {
    @Override
    public Observable<ResultBean<MatchGroupBean>> getMatchGroupInfo(long id, String token) {
        return Api.getInstance().apiService.getMatchGroupInfo(id, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<MatchGroupBean>> getMatchGroupUrl(long id, String token) {
        return Api.getInstance().apiService.getMatchGroupUrl(id, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<BannerBean>> getAd(long id, String token) {
        // The ad goes through the service's getAdDetail, so the service method's name differs from
        // the contract's getAd.
        return Api.getInstance().apiService.getAdDetail(id,token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
