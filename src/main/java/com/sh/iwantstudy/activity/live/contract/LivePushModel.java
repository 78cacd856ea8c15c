/*
 * Wraps each broadcasting request as one call on the shared Api service, tagged with fixed
 * platform and app-version strings. Each call is composed with RxSchedulers.io_main() before
 * LivePushPresenter subscribes.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.matchgroup.contract.RxInIMGroupBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class LivePushModel implements LivePushContract.Model {

    @Override
    public Observable<ResultBean> closeLive(long liveId, String token) {
        return Api.getInstance().apiService.closeLive(liveId, token, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String token) {
        return Api.getInstance().apiService.getRongIMToken(userId, token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        // User details need only the user id, with no token.
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> quitIMGroup(String type, long groupId, String token) {
        // Leaves the chat group; the body pairs the group id with the group type.
        return Api.getInstance().apiService.quitGroup(
                new RxInIMGroupBean(groupId, type), token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
