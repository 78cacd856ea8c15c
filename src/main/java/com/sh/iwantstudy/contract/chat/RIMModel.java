/*
 * Asks the shared Api service for a chat token for the given user and session token, adds a fixed
 * platform and version, and composes RxSchedulers.io_main() onto the returned Observable.
 */
package com.sh.iwantstudy.contract.chat;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class RIMModel implements RIMContract.Model
{
    @Override
    public Observable<ResultBean<String>> getRIMToken(String userId, String token)
    {
        return Api.getInstance().apiService.getRongIMToken(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
