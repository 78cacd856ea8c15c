package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MatchChatModel implements MatchChatContract.Model {
    @Override
    public Observable<MineResultBean<MatchChatBean>> getChatList(String evaluateId, String token, int page, int size) {
        // The token is passed through without change; the fixed platform and version values are
        // appended.
        return Api.getInstance().apiService.getMatchChatList(evaluateId, token, page, size,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
