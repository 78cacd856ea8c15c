/*
 * Builds the network calls behind the organisation list and the follow buttons. Each method calls
 * the matching method on Api.getInstance().apiService with the same two fixed trailing strings. It
 * then applies RxSchedulers.io_main() through compose and returns the Observable, so nothing is
 * sent until a presenter subscribes.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FindOrgModel implements FindOrgContract.Model {

    @Override
    public Observable<MineResultBean<UserDetailBean>> getFindOrg(String token, int page, int size) {
        return Api.getInstance().apiService
                .getFindOrg(token,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendsId, String token) {
        // The follow endpoint takes a body holding a list of relationships, so the single id is
        // wrapped in a one-element list. FriendId is an inner class, so it can only be created
        // through the rxFollowBean instance.
        RxFollowBean rxFollowBean = new RxFollowBean();
        RxFollowBean.FriendId friendId = rxFollowBean.new FriendId(friendsId);
        List<RxFollowBean.FriendId> list = new ArrayList<>();
        list.add(friendId);
        rxFollowBean.setRelationshipDtos(list);
        return Api.getInstance().apiService
                .postFollow(rxFollowBean,token,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token) {
        return Api.getInstance().apiService
                .deleteFollow(friendId,token,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }


}
