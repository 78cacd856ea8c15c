/*
 * Implements the topic and label detail model, including the blog post operations it inherits from
 * BlogAllContract.Model. Every call goes to the shared Api singleton's apiService with the fixed
 * platform "ANDROID" and app version strings, and each Observable passes through
 * RxSchedulers.io_main() before it is returned. Some calls wrap arguments in upload objects for
 * the request body, and some ignore an argument. getVoteContent picks one of two endpoints by
 * token, and the banner call builds a string parameter map instead of separate arguments.
 */
package com.sh.iwantstudy.activity.topic.contract;

import android.text.TextUtils;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TopicNDModel implements TopicNDContract.Model {
    @Override
    public Observable<ResultBean<TopicCommonBean>> getTopicDescription(long topicId, String token) {
        // Topic description, list and follow calls send the token; the ads and notices below are
        // fetched without one.
        return Api.getInstance().apiService.getTopicDescription(topicId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getTopicAd(long topicId) {
        return Api.getInstance().apiService.getTopicAd(topicId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getTopicNotice(long topicId) {
        return Api.getInstance().apiService.getTopicNotice(topicId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token) {
        return Api.getInstance().apiService.postTopicFollow(topicId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token) {
        // The topicId argument is not sent; only followId and token reach the service.
        return Api.getInstance().apiService.deleteTopicFollow(followId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTopicList(long id, String token, int page, int pageSize) {
        // page and pageSize go straight through, and the caller tracks which page comes next.
        return Api.getInstance().apiService.getTopicList(id, token, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<TopicLabelCommonBean>> getLabelDescription(long labelId, String token) {
        return Api.getInstance().apiService.getLabelDescription(labelId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getLabelList(long labelId, String token, int page, int pageSize) {
        return Api.getInstance().apiService.getLabelList(labelId, token, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<TagsBean>>> getLabel2Tags(long labelId) {
        // Tag and ad lookups for a label send no token.
        return Api.getInstance().apiService.getLabel2Tags(labelId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getLabelAd(long labelId) {
        return Api.getInstance().apiService.getLabelAd(labelId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postVoteResult(String token, long voteId, List<Long> resultIds, long blogId) {
        // The chosen resultIds go in the body; blogId is not sent.
        return Api.getInstance().apiService.postVoteResult(voteId, new UploadVoteParams(resultIds), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * The post is read again by blogId; voteId is not sent.
     */
    @Override
    public Observable<ResultBean<HomePageCommonBean>> getVoteContent(String token, long voteId, long blogId) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so a missing token
        // selects the endpoint that takes no token.
        if (!TextUtils.isEmpty(token)) {
            return Api.getInstance().apiService.getVoteContentWithToken(blogId, token, "ANDROID", "2.9.5")
                    .compose(RxSchedulers.io_main());
        } else {
            return Api.getInstance().apiService.getVoteContent(blogId, "ANDROID", "2.9.5")
                    .compose(RxSchedulers.io_main());
        }
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token) {
        // The score string is wrapped in an UploadScore body object before sending.
        return Api.getInstance().apiService.postScoreToServer(blogId, new UploadScore(score), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token) {
        return Api.getInstance().apiService.postBlogVote(blogId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long id, long voteId, String token) {
        // Only voteId and token are sent; the id argument is not used here.
        return Api.getInstance().apiService.deleteBlogVote(voteId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long id, int count, String token) {
        // The praise count reuses UploadScore as its body, converted to text, so a count of 5 is
        // sent as the string "5".
        return Api.getInstance().apiService.postContinuousPraise(id, new UploadScore(String.valueOf(count)), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long workId, String token) {
        // The work id travels inside an UploadWorkVote body object.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(workId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postLabelFollow(long labelId, String token) {
        // This is the same label follow request as in the tag list model: the label id goes inside
        // an RxLabelId body object.
        return Api.getInstance().apiService.postLabelFollow(new RxLabelId(labelId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId) {
        // All banner parameters are collected as strings in one map, and the map alone is passed
        // to the service.
        Map<String, String> params = new HashMap<>();
        params.put("position", position);
        // An extId of 0 leaves the key out entirely. For position "p" and extId 0 the map holds
        // only position, platform and version; with extId 15 it also holds extId "15".
        if (extId != 0) {
            params.put("extId", extId + "");
        }
        // Platform and version are map entries here, rather than separate service arguments as in
        // the other calls.
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getCommonBannerV2(params)
                .compose(RxSchedulers.io_main());
    }

}
