/*
 * Builds the paged hearted feed request and the blog action calls inherited through
 * BlogAllContract.Model. Each call adds the platform tag and a fixed string and is composed with
 * RxSchedulers.io_main(). The action calls build the same requests as MinePublishModel's, so a
 * change to a request's shape has to be made in both classes.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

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

public class MyHeartedModel implements MyHeartedContract.Model{

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getMyHearted(String userId, String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getMyHearted(userId,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token) {
        // The score travels in an UploadScore body, separate from the blog id argument.
        return Api.getInstance().apiService.postScoreToServer(blogId,new UploadScore(score),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<UploadScore>>io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        // Here the blog id is a separate argument, whereas blogVote below sends it inside an
        // UploadWorkVote body.
        return Api.getInstance().apiService.postBlogVote(blogId,token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<SimpleIdBean>>io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token) {
        // Only the second argument, voteId, reaches the request. blogId is not sent.
        return Api.getInstance().apiService.deleteBlogVote(voteId,token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean>io_main());
    }


    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long blogId, int count, String token) {
        // UploadScore is reused for the praise count, which String.valueOf turns into text, so a
        // count of 5 is sent as "5".
        return Api.getInstance().apiService.postContinuousPraise(blogId,new UploadScore(String.valueOf(count)),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<HeartBean>>io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String token) {
        // The reply is a WorkVoteBean, not the id-only SimpleIdBean that postBlogVote returns.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(blogId),token,"ANDROID",
                "2.9.5").compose(RxSchedulers.<ResultBean<WorkVoteBean>>io_main());
    }
}
