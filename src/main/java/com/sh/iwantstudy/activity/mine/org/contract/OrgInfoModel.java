/*
 * Delegates each organization info call to the shared Api service. Every request gets the same two
 * fixed strings, "ANDROID" and "2.9.5". Each result has the RxSchedulers.io_main transformer
 * applied before it is returned. Nothing is subscribed here; the presenter subscribes.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class OrgInfoModel implements OrgInfoContract.Model {

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String userId, int page, int pageSize) {
        // The album comes from the service's user album call, with the page and size passed
        // unchanged.
        return Api.getInstance().apiService.getUserAlbum(userId, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getCoverUploadToken(String token, String userId) {
        // The file name is built from a template, so userId "42" gives "pic_avatar_42.jpg". A null
        // userId makes String.replace throw NullPointerException before any request is made.
        return Api.getInstance().apiService.getCoverUploadToken(new RxGetUploadTokenBean("pic_avatar_{userId}.jpg".replace("{userId}", userId)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getUploadToken(String token) {
        return Api.getInstance().apiService.getUploadToken(token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> setUserDetail(String orgPic,String token) {
        // The picture value is wrapped in OrgPicBean, whose single field is named orgPic for Gson.
        return Api.getInstance().apiService.setUserDetail(new OrgPicBean(orgPic),token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<AddScoreBean>> addScore(String scoreType, String token) {
        return Api.getInstance().apiService.addScore(scoreType, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleUrlBean>> getOrgPics(String userId, String token) {
        return Api.getInstance().apiService.getOrgPics(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postOrgPics(SimpleUrlBean picBean, String token) {
        return Api.getInstance().apiService.postOrgPics(picBean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


}
