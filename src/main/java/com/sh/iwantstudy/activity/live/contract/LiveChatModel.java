/*
 * Turns each chat request into one call on the shared Api service, tagged with fixed platform and
 * app-version strings. The resulting Observable is composed with RxSchedulers.io_main() before it
 * is returned to LiveChatPresenter.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class LiveChatModel implements LiveChatContract.Model {

    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String token) {
        return Api.getInstance().apiService.getRongIMToken(userId, token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
