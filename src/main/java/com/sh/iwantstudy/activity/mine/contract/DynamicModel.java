/*
 * Supplies the network requests behind the three paged feeds and the blog scoring, voting and
 * praise actions. Each method calls the shared Api service with the given ids and token plus fixed
 * platform and version strings. It then applies RxSchedulers.io_main(), so the presenter only has
 * to subscribe to the returned Observable.
 */
package com.sh.iwantstudy.activity.mine.contract;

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

public class DynamicModel implements DynamicContract.Model {

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTZ(String userId, String token, int page, int size) {
        // getTZ maps to the service's getTZN endpoint, and its result is a plain list rather than
        // a paged wrapper.
        return Api.getInstance().apiService.getTZN(userId, token, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getDynamic(String userId, String token, int page, int size) {
        // getDynamic likewise maps to getDynamicN and returns a plain list.
        return Api.getInstance().apiService.getDynamicN(userId,token,page,size,"ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getZPJ(String userId, String token, int page, int size) {
        // Unlike the two feeds above, this result is a MineResultBean page, so the presenter has
        // to unwrap its content.
        return Api.getInstance().apiService.getZPJ(userId,token,page,size,"ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token) {
        // The score string is wrapped in an UploadScore body, while blogId and token go as
        // separate arguments.
        return Api.getInstance().apiService.postScoreToServer(blogId, new UploadScore(score), token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        return Api.getInstance().apiService.postBlogVote(blogId, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token) {
        return Api.getInstance().apiService.deleteBlogVote(voteId, token, "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long blogId, int heart, String token) {
        // The heart count travels in the same UploadScore body as a score, converted to text, so a
        // heart of 3 is sent as "3".
        return Api.getInstance().apiService.postContinuousPraise(blogId, new UploadScore(String.valueOf(heart)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String token) {
        // Here the blog id goes inside an UploadWorkVote body, whereas postBlogVote passes it as a
        // separate argument.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(blogId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
