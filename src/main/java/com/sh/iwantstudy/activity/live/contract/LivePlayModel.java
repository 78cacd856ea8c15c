/*
 * Maps each playback contract method onto one call of the shared Api service, appending fixed
 * platform and app-version strings. Each Observable is composed with RxSchedulers.io_main(), so
 * the presenter subscribes to streams that need no further setup.
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.matchgroup.contract.RxInIMGroupBean;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class LivePlayModel implements LivePlayContract.Model {

    @Override
    public Observable<ResultBean<LiveCommonBean>> playLive(String liveId, String token) {
        // Sends both the live id and the user's token; the response carries a LiveCommonBean.
        return Api.getInstance().apiService.playLive(liveId, token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LiveCommonBean>> playLiveState(String liveId) {
        // Unlike playLive, the state query sends no token, only the live id.
        return Api.getInstance().apiService.playLiveState(liveId,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String token) {
        return Api.getInstance().apiService.getRongIMToken(userId, token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * The live's id is used as the group id when leaving the chat group.
     */
    @Override
    public Observable<ResultBean> quitIMGroup(String type, long groupId, String token) {
        // The request body pairs the group id with the group type.
        return Api.getInstance().apiService.quitGroup(
                new RxInIMGroupBean(groupId, type), token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * User details are looked up by user id alone, without a token.
     */
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID",
                "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
