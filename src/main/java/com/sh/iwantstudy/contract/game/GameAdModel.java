/*
 * Implements the game ad model by calling the shared Api service's getAdDetail and getUserDetail
 * endpoints and returning their Observables.
 */
package com.sh.iwantstudy.contract.game;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;

import rx.Observable;

public class GameAdModel extends SeniorBaseModel implements GameAdContract.Model {
    @Override
    public Observable<ResultBean<BannerBean>> getAd(long id, String token) {
        // Both calls send the same two fixed strings after the token and compose
        // RxSchedulers.io_main() onto the result, so a change to either string must be made in
        // both methods.
        return Api.getInstance().apiService.getAdDetail(id, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String token) {
        return Api.getInstance().apiService.getUserDetail(token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }
}
