/*
 * Each method forwards to the matching apiService call, adding the same two fixed client strings
 * after the token or body, and composes RxSchedulers.io_main() onto the result. It keeps no state
 * and does no checking, so a null token or bean is passed on as is.
 */
package com.sh.iwantstudy.activity.publish.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.LiveUseStateBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

/**
 * The rules are help texts (helps/keys/{key}: FBBSGZ,
 * FBHDGZ, FBZBGZ); every call carries "ANDROID" and "2.9.5".
 */
public class ReleaseApplyModel implements ReleaseApplyContract.Model {

    @Override
    public Observable<ResultBean<String>> getApplyRules(String key) {
        // The key picks which rules text comes back; the answer's data is that text as one string.
        return Api.getInstance().apiService.getHelps(key, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LiveUseStateBean>> checkReleaseState(String token) {
        return Api.getInstance().apiService.checkReleaseState(token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getUploadToken(String token) {
        return Api.getInstance().apiService.getUploadToken(token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LiveCommonBean>> beginLive(LiveInfoBean bean, String token) {
        return Api.getInstance().apiService.beginLive(bean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postReleaseApply(ReleaseApplyBean bean, String token) {
        // The raw ResultBean leaves the data untyped, as the presenter reads only its code and
        // message.
        return Api.getInstance().apiService.postReleaseApply(bean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
