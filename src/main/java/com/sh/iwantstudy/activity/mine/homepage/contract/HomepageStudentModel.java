/*
 * Builds the student homepage requests and the inherited blog actions on the shared Api service.
 * Every call adds the same two fixed client arguments and is composed with RxSchedulers.io_main.
 * Scores and continuous praise both send an UploadScore body, and a work vote sends an
 * UploadWorkVote built from the id. The other calls pass their arguments straight to the service.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HomepageStudentModel implements HomepageStudentContract.Model {
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService.getUserDetail(userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getEvaluateAward(String userId, int page, int pageSize, String token) {

        // As in EvaluateAwardModel, token goes second to match the service signature.
        return Api.getInstance().apiService.getEvaluateAward(userId, token, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTiezis(String userId, String type, int pageNo, int pageSize) {
        // userId, type, pageNo and pageSize go to getTZN unchanged and in the same order.
        return Api.getInstance().apiService.getTZN(userId, type, pageNo, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String scoreData, String token) {

        // The score text is wrapped as given, with no parsing or range check in this method.
        UploadScore uploadScore = new UploadScore(scoreData);
        return Api.getInstance().apiService.postScoreToServer(blogId, uploadScore, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        return Api.getInstance().apiService.postBlogVote(blogId, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token) {

        // Only voteId and the token are sent with the service call.
        return Api.getInstance().apiService.deleteBlogVote(voteId, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long id, int index, String token) {
        // The index is turned into text and sent in the same UploadScore body that a score uses,
        // so index 3 is sent as "3".
        UploadScore uploadScore = new UploadScore(String.valueOf(index));
        return Api.getInstance().apiService.postContinuousPraise(id, uploadScore, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long id, String token) {
        // Here the id travels in the request body, while postBlogVote passes blogId as a direct
        // argument.
        UploadWorkVote uploadWorkVote = new UploadWorkVote(id);
        return Api.getInstance().apiService.blogVote(uploadWorkVote, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<DiplomaBean>> getUserDiploma(String userId, int pageNo, int pageSize) {
        // The arguments keep the interface's order of userId, pageNo and pageSize, followed by the
        // two fixed client arguments.
        return Api.getInstance().apiService.getUserDiploma( userId,pageNo, pageSize,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
