/*
 * Builds the network calls for the three paged feeds and the five blog actions inherited through
 * BlogAllContract.Model: score, two kinds of vote, vote delete and repeated praise. Each call adds
 * the platform tag and a fixed string, and is returned composed with RxSchedulers.io_main(), so
 * MinePublishPresenter only subscribes.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class MinePublishModel implements MinePublishContract.Model{

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getDT(String userId, String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getDynamicN(userId,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getZP(String userId, String token, int pageNumber, int pageSize) {
        // Unlike getDT and getTZ, this reply is a MineResultBean page, so the presenter reads
        // getContent() from its data.
        return Api.getInstance().apiService.getZPJ(userId,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<MineResultBean<HomeCommonBean>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTZ(String userId, String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getTZN(userId,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }


    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token) {
        // The score string is wrapped in an UploadScore body, and the blog id goes as a separate
        // argument.
        return Api.getInstance().apiService.postScoreToServer(blogId,new UploadScore(score),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<UploadScore>>io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        // The reply's SimpleIdBean carries the id that the presenter passes to View.postBlogVote.
        return Api.getInstance().apiService.postBlogVote(blogId,token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<SimpleIdBean>>io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token) {
        // Only voteId is sent to deleteBlogVote. blogId is taken here but not passed on.
        return Api.getInstance().apiService.deleteBlogVote(voteId,token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean>io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long blogId, int count, String token) {
        // The praise count reuses UploadScore as its body, so a count of 3 is sent as the string
        // "3".
        return Api.getInstance().apiService.postContinuousPraise(blogId,new UploadScore(String.valueOf(count)),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<HeartBean>>io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String token) {

        // Unlike postBlogVote, this call carries the blog id inside an UploadWorkVote body and
        // returns a WorkVoteBean instead of a bare id.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(blogId),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<WorkVoteBean>>io_main());
    }

}
