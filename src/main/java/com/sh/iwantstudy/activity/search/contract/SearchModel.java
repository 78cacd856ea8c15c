/*
 * Turns each contract call into one apiService request, appending the same two fixed client
 * strings and composing RxSchedulers.io_main() onto it. Most parameters pass straight through, but
 * following wraps the id into a request body and the recommendation call moves evaluateId and
 * token into a parameter map. It holds no state, so one instance can serve every request.
 */
package com.sh.iwantstudy.activity.search.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.bean.SearchResultBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<ResultBean<SearchResultBean>> getSearchResult(String token, String query) {
        // Token first, query second, passed without trimming or checks for empty text.
        return Api.getInstance().apiService
                .getSearchResult(token, query, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SearchResultBean>> getRecommendSearchResult(String evaluateId, String token, String query) {
        // evaluateId stays a string end to end here, unlike getRecommendUnion, which converts a
        // long.
        return Api.getInstance().apiService
                .getRecommendSearchResult(evaluateId, token, query, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<RelationshipBean>>> postFollow(String id, String token) {
        // The follow endpoint takes a list of relationships: the one id goes in a one-element list.
        RxFollowBean rxFollowBean = new RxFollowBean();
        // Exactly one FriendId per call; it is an inner class, so it has to be created through the
        // RxFollowBean instance.
        List<RxFollowBean.FriendId> friendIdList = new ArrayList<>();
        friendIdList.add(rxFollowBean.new FriendId(id));
        rxFollowBean.setRelationshipDtos(friendIdList);
        return Api.getInstance().apiService
                .postFollow(rxFollowBean, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<RelationshipBean>> deleteFollow(String id, String token) {
        // Unfollowing sends no body: the bare id goes with the token, with no list wrapping.
        return Api.getInstance().apiService
                .deleteFollow(id, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<UserBean>> getRecommendUnion(long evaluateId, String token, int page, int size) {
        // A HashMap, so the order of evaluateId and token carries no meaning; evaluateId becomes
        // its decimal text, e.g. 42 becomes "42", and a null token is stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("evaluateId", String.valueOf(evaluateId));
        params.put("token", token);
        return Api.getInstance().apiService
                .getRecommendUnion(params, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<TeamItemUserBean>> getTeamItemUserByEvaluateId(long evaluateId, String name) {
        // name is passed through untouched, and no token goes with this request.
        return Api.getInstance().apiService
                .getTeamItemUserByEvaluateId(evaluateId, name, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<SearchDetailBean>>> getSearchOnlyUser(String token, String query, String type, int page, int size) {
        // type, page and size go through unchanged; the model does not check or default them.
        return Api.getInstance().apiService
                .getSearchOnlyUser(token, query, type, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getSearchOnlyMatch(String token, String query, String type, int page, int size) {
        return Api.getInstance().apiService
                .getSearchOnlyMatch(token, query, type, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
