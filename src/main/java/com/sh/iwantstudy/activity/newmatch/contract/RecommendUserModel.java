/*
 * Passes the parameter map, page and page size to the API service's getRecommendUnion along with
 * fixed platform and version values, and composes RxSchedulers.io_main() onto the Observable
 * before returning it.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.Map;

import rx.Observable;

public class RecommendUserModel implements RecommendUserContract.Model {
    @Override
    public Observable<MineResultBean<UserBean>> getRecommendUnion(Map<String, String> params, int page, int pageSize) {
        return Api.getInstance().apiService.getRecommendUnion(params,page,pageSize,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
