/*
 * Builds the two Observables for CommonConversationContract. Each one calls the shared Api service
 * with the caller's arguments plus the fixed "ANDROID" and "2.9.5" arguments, then composes
 * RxSchedulers.io_main(); the class holds no state.
 */
package com.sh.iwantstudy.contract.conversation;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.matchgroup.contract.RxInIMGroupBean;
import com.sh.iwantstudy.bean.GroupRYBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class CommonConversationModel implements CommonConversationContract.Model {
    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String token) {
        return Api.getInstance().apiService.getRongIMToken(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<String>>io_main());
    }

    @Override
    public Observable<ResultBean<GroupRYBean>> getInIMRoomGroup(long evaluateId, String type, String token) {
        // The evaluation id and type are packed into an RxInIMGroupBean, in that order, and passed
        // to getInIMGroupNew together with the token.
        return Api.getInstance().apiService.getInIMGroupNew(new RxInIMGroupBean(evaluateId, type), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<GroupRYBean>>io_main());
    }
}
