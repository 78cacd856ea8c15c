/*
 * Builds the Observables for the discover screen's requests. Each method calls one apiService
 * endpoint with the token and paging values, adds the platform and version values, and composes
 * RxSchedulers.io_main() so the presenter can subscribe directly. The methods keep no state, and
 * two of them reshape their input first.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FindNewModel implements FindNewContract.Model {
    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token, int page, int limit) {
        return Api.getInstance().apiService.getFindTeacher(token, page, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicMine(String token, int page, int limit) {
        return Api.getInstance().apiService.getTopicMine(token, page, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getKaojiList(String token, int offset, int limit) {
        // The exam list is served by the match endpoint, getFindMatch.
        return Api.getInstance().apiService.getFindMatch(token, offset, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<ArticleNewBean>>> getFindArticle(String token, int offset, int limit) {
        return Api.getInstance().apiService.getFindArticle(token, offset, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<UserDetailBean>> getFindOrg(String token, int offset, int limit) {
        return Api.getInstance().apiService.getFindOrg(token, offset, limit, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getFindAds() {
        return Api.getInstance().apiService.getFindAd("ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    /**
     * Wraps the single friend id in the request body the follow endpoint takes: an RxFollowBean
     * whose relationship list holds one FriendId. FriendId is an inner class, so it is created
     * through bean.new and bound to this bean. Example: friendId "7" gives a body with one entry
     * for 7.
     */
    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String friendId, String token) {
        RxFollowBean bean = new RxFollowBean();
        RxFollowBean.FriendId f = bean.new FriendId(friendId);
        List<RxFollowBean.FriendId> list = new ArrayList<>();
        list.add(f);
        bean.setRelationshipDtos(list);
        return Api.getInstance().apiService.postFollow(bean, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String friendId, String token) {
        // Unfollowing sends the friend id as a plain argument rather than inside a body.
        return Api.getInstance().apiService.deleteFollow(friendId, token,"ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String kind, long userId) {
        Map<String, String> params = new HashMap();
        params.put("position", kind);
        if (userId != 0) {
            params.put("extId", userId + "");
        }
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getCommonBannerV2(params).compose(RxSchedulers.io_main());
    }
}
