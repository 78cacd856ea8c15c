/*
 * Builds the network requests behind the work-ranking screen and returns each one as an Observable
 * without subscribing to it. Every method goes through Api.getInstance().apiService, sends the
 * fixed "ANDROID" and "2.9.5" values, and applies RxSchedulers.io_main() to the result. The
 * ranking getters differ only in which service call they use and the scope string they pass. The
 * screen and comprehensive queries build a parameter map instead, and the remaining methods post
 * scores, votes and praise for one work id.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import android.text.TextUtils;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WorkRankModel implements WorkRankContract.Model {


    /**
     * Vote-based ranking over all time. The scope is the literal "all" passed to getVoteList, and
     * the caller's map, page and size are forwarded unchanged.
     */
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTotalRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getVoteList(map, "all", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * The same request as getTotalRank, except that the scope string is "week"; getMonthRank below
     * uses "month".
     */
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getWeekRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getVoteList(map, "week", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getMonthRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getVoteList(map, "month", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * Grade rankings call getGradeList instead of getVoteList, with the same "all", "week" and
     * "month" scope strings as the vote rankings.
     */
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTotalGradeRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getGradeList(map, "all", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getWeekGradeRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getGradeList(map, "week", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getMonthGradeRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getGradeList(map, "month", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * "jury" is a fourth scope that no method here passes to getVoteList.
     */
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getJuryGradeRank(Map<String, String> map, int page, int size) {
        return Api.getInstance()
                .apiService
                .getGradeList(map, "jury", page, size,
                        "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getComprehensiveRank(Map<String, String> map, int page, int size) {
        // Copying into a new map keeps the page, size, platform and version keys out of the
        // caller's map, so the same filter map can be passed again for the next page.
        Map params = new HashMap();
        params.putAll(map);
        // Numbers travel as strings in this map, so page 3 is sent as "3".
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance()
                .apiService
                .getComprehensiveRank(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike getComprehensiveRank, this method writes straight into the caller's map, so every key
     * put here is still in that map after the call returns.
     */
    @Override
    public Observable<ResultBean<MatchScreenContentBean>> getScreenWork(Map<String, String> map, int dp, int pf, int hx, String date, int page, int size) {
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        // A value of 0 means no filter. dp, pf and hx are sent only when they are non-zero: dp = 2
        // adds "dp" -> "2", while dp = 0 adds nothing and leaves any "dp" already in a reused map
        // in place.
        if (dp != 0)
            map.put("dp", "" + dp);

        if (pf != 0)
            map.put("pf", "" + pf);

        if (hx != 0)
            map.put("hx", "" + hx);

        // TextUtils.isEmpty is true for both null and "", so either value skips the date filter.
        if (!TextUtils.isEmpty(date))
            map.put("date", date);

        map.put("page", "" + page);
        map.put("size", "" + size);
        return Api.getInstance()
                .apiService
                .getScreenWork(map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The score string is wrapped in an UploadScore body rather than passed as a bare argument.
     */
    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long id, String score, String token) {
        return Api.getInstance()
                .apiService
                .postScoreToServer(id, new UploadScore(score), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long id, String token) {
        return Api.getInstance()
                .apiService
                .postBlogVote(id, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * The service call is addressed by voteId alone. id is still taken because the presenter
     * reports the deletion against it.
     */
    @Override
    public Observable<ResultBean> deleteBlogVote(long id, long voteId, String token) {
        return Api.getInstance()
                .apiService
                .deleteBlogVote(voteId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * The praise count reuses UploadScore as its body, converted to text, so count 5 is sent as
     * "5".
     */
    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long id, int count, String token) {
        return Api.getInstance()
                .apiService
                .postContinuousPraise(id, new UploadScore(String.valueOf(count)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());

    }

    /**
     * Unlike postBlogVote, the work id goes inside an UploadWorkVote body, and the response
     * carries a WorkVoteBean rather than a SimpleIdBean.
     */
    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long id, String token) {
        return Api.getInstance()
                .apiService
                .blogVote(new UploadWorkVote(id), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());

    }

}
