/*
 * Calls the follow and unfollow endpoints through the shared Api service with fixed platform and
 * version strings, composing each Observable with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class LiveHostModel implements LiveHostContract.Model {

    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendId, String token) {
        // The follow endpoint takes a body holding a list of ids, so the single friend id is
        // wrapped in a one-element list. FriendId is an inner class, so it needs the outer bean
        // instance to be created.
        RxFollowBean bean = new RxFollowBean();
        RxFollowBean.FriendId follow = bean.new FriendId(friendId);
        List<RxFollowBean.FriendId> list = new ArrayList<>();
        list.add(follow);
        bean.setRelationshipDtos(list);
        return Api.getInstance().apiService.postFollow(bean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token) {
        return Api.getInstance().apiService.deleteFollow(friendId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
