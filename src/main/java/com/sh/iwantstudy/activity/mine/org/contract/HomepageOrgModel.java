/*
 * Implements the organization homepage model by forwarding each call to
 * Api.getInstance().apiService with the fixed strings "ANDROID" and "2.9.5". Each result is
 * composed with RxSchedulers.io_main() and returned for the presenter to subscribe. Only the
 * follow call builds a request body; the others pass userId and, where used, the token straight
 * through.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomepageOrgModel implements HomepageOrgContract.Model {
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService
                .getUserDetail(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postIfFollow(String userId, String token) {
        return Api.getInstance().apiService
                .postIfFollow(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String userId, String token) {
        // FriendId is a non-static inner class, so it is created through rxFollowBean.new and
        // bound to that same outer bean. The list holds a single entry, so one call follows
        // exactly one user, although the response is typed as a list of relationships.
        RxFollowBean rxFollowBean = new RxFollowBean();
        RxFollowBean.FriendId friendId = rxFollowBean.new FriendId(userId);
        List<RxFollowBean.FriendId> friendIdList = new ArrayList<>();
        friendIdList.add(friendId);
        rxFollowBean.setRelationshipDtos(friendIdList);
        return Api.getInstance().apiService
                .postFollow(rxFollowBean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String userId, String token) {
        // Unfollow sends the same userId and token as postFollow, but directly rather than inside
        // a body, and expects back a single RelationshipBean.
        return Api.getInstance().apiService
                .deleteFollow(userId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getRongIMToken(String userId, String userToken) {
        return Api.getInstance().apiService
                .getRongIMToken(userId, userToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
