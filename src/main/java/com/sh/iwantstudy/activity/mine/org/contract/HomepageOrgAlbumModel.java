/*
 * Fetches one page of an organisation's album through the Api service's getUserAlbum, adding fixed
 * platform and version strings, and composes RxSchedulers.io_main() before returning the
 * Observable.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class HomepageOrgAlbumModel implements HomepageOrgAlbumContract.Model {

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String orgId, int page, int size) {
        return Api.getInstance().apiService.getUserAlbum(orgId, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
