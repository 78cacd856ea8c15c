/*
 * Builds each points and banner request on the shared Api service and adds the fixed strings
 * ANDROID and 2.9.5 as platform and version to every call. Each Observable then goes through
 * RxSchedulers.io_main() before it is returned. Nothing is subscribed here; subscribing is left to
 * the presenter.
 */
package com.sh.iwantstudy.activity.mine.score.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MineScoreModel implements MineScoreContract.Model {



    @Override
    public Observable<ResultBean<Integer>> getCurrentScore(String userId) {
        return Api.getInstance().apiService
                .getCurrentScore(userId,  "ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<ScoreCommonBean>> getScoreDetail(String token, int page, int size) {
        return Api.getInstance().apiService
                .getScoreDetail(token,page,size,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<AddScoreBean>> signIn(String token) {
        return Api.getInstance().apiService
                .signIn(token, "ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SigninBean>> getSignState(String userId) {
        return Api.getInstance().apiService
                .getSignState(userId,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }


    //获取广告位
    @Override
    public Observable<ResultBean<List<BannerBean>>> getAdvert(String position) {
        return Api.getInstance().apiService
                .getAdvert(position,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long resId) {

        // The V2 banner endpoint takes one string map instead of separate parameters, so optional
        // keys can simply be left out.
        Map<String,String> map = new HashMap<>();
        map.put("position",position);
        // A resId of 0 means no resource, and extId is then left out entirely; resId 42 would send
        // extId "42".
        if( resId != 0){
            map.put("extId",""+resId);
        }
        map.put("platform","ANDROID");
        map.put("version","2.9.5");

        return Api.getInstance().apiService.getCommonBannerV2(map)
                .compose(RxSchedulers.io_main());
    }
}
