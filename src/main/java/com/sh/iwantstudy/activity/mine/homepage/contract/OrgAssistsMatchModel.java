/*
 * Builds the two paged recommendation requests, evaluations and brands, on the shared Api service
 * and returns them as Observables for the presenter to subscribe to.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class OrgAssistsMatchModel implements OrgAssistsMatchContract.Model{
    @Override
    public Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String id,String token,int page,int capacity) {
        // Both requests add the same two fixed string arguments after the paging values, and both
        // apply RxSchedulers.io_main() here, so the presenter's subscribe calls choose no threads
        // of their own.
        return Api.getInstance().apiService.getEvaluateRecommend(id,token,page,capacity,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String id, String token, int page, int capacity) {
        return Api.getInstance().apiService.getBrandRecommend(id,token,page,capacity,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
