/*
 * Implements the match work model as thin wrappers over Api.getInstance().apiService. Each method
 * builds any request body it needs and adds the caller's token and the fixed strings "ANDROID" and
 * "2.9.5". It then composes the call with RxSchedulers.io_main() and returns the Observable for
 * the presenter to subscribe. No state is kept between calls.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HomepageOrgMatchWorkModel implements HomepageOrgMatchWorkContract.Model {
    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getOrgAllMatchWork(String orgId, String token, int currentPage, int pageSize) {
        // The service receives orgId, token, currentPage and pageSize in that order, followed by
        // the two fixed strings.
        return Api.getInstance().apiService
                .getOrgReferenceWorkN(orgId, token, currentPage, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long workId, String score, String token) {
        // The score string is wrapped in an UploadScore body rather than passed as a separate
        // argument.
        return Api.getInstance().apiService
                .postScoreToServer(workId, new UploadScore(score), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long workId, String token) {
        return Api.getInstance().apiService
                .postBlogVote(workId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long workId, long voteId, String token) {
        // The service call takes voteId and the token. workId stays in the signature for the
        // presenter, which echoes it to the view.
        return Api.getInstance().apiService
                .deleteBlogVote(voteId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * 持续点赞
     */
    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long workId, int score, String token) {
        // The int score is converted with String.valueOf so it fits the same UploadScore body as
        // postScoreToServer. For example, 3 is sent as "3".
        return Api.getInstance().apiService
                .postContinuousPraise(workId, new UploadScore(String.valueOf(score)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long workId, String token) {
        // Here workId travels inside an UploadWorkVote body instead of as its own argument.
        return Api.getInstance().apiService
                .blogVote(new UploadWorkVote(workId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
