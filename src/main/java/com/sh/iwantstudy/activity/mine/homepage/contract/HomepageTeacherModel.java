/*
 * Implements the teacher homepage model by turning each call into one request on the shared
 * Api.getInstance().apiService client. Every method appends the same two fixed string arguments,
 * ANDROID and 2.9.5, to the service call and composes the result with RxSchedulers.io_main before
 * returning it. The model keeps no state; request bodies such as UploadScore and UploadWorkVote
 * are built fresh for each call.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HomepageTeacherModel implements HomepageTeacherContract.Model {
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        // The user id is the only value the caller supplies; unlike the vote and score calls, no
        // token is passed to this endpoint.
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<UserDetailBean>>io_main());
    }

    @Override
    public Observable<ResultBean<List<VerifyBean>>> getVerifyState(String userId) {
        return Api.getInstance().apiService.getVerifyState(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<List<VerifyBean>>>io_main());
    }

    /**
     * The contract calls the third argument isExclude, but it is passed to getEvaluateRecommend as
     * page, and the second string goes out as goodAt.
     */
    @Override
    public Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String userId, String goodAt, int page, int size) {
        return Api.getInstance().apiService.getEvaluateRecommend(userId, goodAt, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<MineResultBean<MineActivityBean>>io_main());
    }

    @Override
    public Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String userId, String goodAt, int page, int size) {
        return Api.getInstance().apiService.getBrandRecommend(userId, goodAt, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<MineResultBean<RecommendBrandBean>>io_main());
    }

    /**
     * The contract's start argument arrives here as page and is sent on unchanged.
     */
    @Override
    public Observable<MineResultBean<HomeCommonBean>> getAlbum(String userId, int page, int size) {
        return Api.getInstance().apiService.getUserAlbum(userId, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<MineResultBean<HomeCommonBean>>io_main());
    }

    /**
     * getDynamicN and getDPN return a ResultBean that holds the list itself rather than a paged
     * MineResultBean, so callers read getData() directly.
     */
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getDynamic(String userId, String category, int page, int size) {
        return Api.getInstance().apiService.getDynamicN(userId, category, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getDianping(String userId, String goodAt, int page, int size) {
        return Api.getInstance().apiService.getDPN(userId, goodAt, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long id, String score, String token) {
        // The score string is wrapped in an UploadScore body. The token is sent as its own
        // argument.
        return Api.getInstance().apiService.postScoreToServer(id, new UploadScore(score), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<UploadScore>>io_main());
    }

    /**
     * The server's answer carries the id of the created vote in a SimpleIdBean.
     */
    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        return Api.getInstance().apiService.postBlogVote(blogId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<SimpleIdBean>>io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token) {
        // Only voteId reaches the server. blogId is accepted
        // only to match the interface.
        return Api.getInstance().apiService.deleteBlogVote(voteId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean>io_main());
    }

    /**
     * The count travels as text in the same UploadScore body type used for scores: a currentNumber
     * of 5 is sent as the string 5.
     */
    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long id, int currentNumber, String token) {
        return Api.getInstance().apiService.postContinuousPraise(id, new UploadScore(String.valueOf(currentNumber)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<HeartBean>>io_main());
    }

    /**
     * Unlike postBlogVote, the id goes in an UploadWorkVote request body rather than as a separate
     * argument.
     */
    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long workId, String token) {
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(workId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<WorkVoteBean>>io_main());
    }
}
