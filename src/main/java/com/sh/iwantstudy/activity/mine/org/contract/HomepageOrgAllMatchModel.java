/*
 * Requests one page of an organisation's matches through the Api service's getOrgMatch, forwarding
 * the org id and token with fixed platform and version strings, and composes
 * RxSchedulers.io_main() onto the result.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class HomepageOrgAllMatchModel implements HomepageOrgAllMatchContract.Model {

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getOrgAllMatch(String orgId, String token, int page, int size) {
        return Api.getInstance().apiService.getOrgMatch(orgId, token, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
