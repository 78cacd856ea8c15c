/*
 * Builds each personal homepage request on the shared Api service. Every call passes the user id,
 * the token where one is needed, and the same two fixed client arguments. Each Observable is
 * composed with RxSchedulers.io_main, the same threading the other models in this package use.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.bean.RelationShipNumBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomepagePersonalModel implements HomepagePersonalContract.Model {


    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationShipNumBean>> getRelationShipNum(String userId) {
        return Api.getInstance().apiService.getRelationShipNum(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Object>> addLook(String userId) {
        return Api.getInstance().apiService.addLook(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postIfFollow(String userId, String token) {
        return Api.getInstance().apiService.postIfFollow(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String userId, String token) {
        // Wraps the target id in a relationshipDtos list with one entry, so the body type can hold
        // a list, but this call always sends one target.
        RxFollowBean rxFollowBean = new RxFollowBean();
        // The entry is built from userId while token goes as the token query, unlike the other
        // follow calls, which put userId in the path; keep the order when changing it.
        RxFollowBean.FriendId friendIdObj = rxFollowBean.new FriendId(userId);
        List<RxFollowBean.FriendId> list = new ArrayList<>();
        list.add(friendIdObj);
        rxFollowBean.setRelationshipDtos(list);
        return Api.getInstance().apiService.postFollow(rxFollowBean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String userId, String token) {
        // Unlike postFollow, the id is passed as a direct argument, and the result is one
        // relationship rather than a list.
        return Api.getInstance().apiService.deleteFollow(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String token) {
        // Returns the chat service token to the presenter as a String inside the ResultBean.
        return Api.getInstance().apiService.getRongIMToken(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
