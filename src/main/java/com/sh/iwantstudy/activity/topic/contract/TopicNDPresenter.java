/*
 * Turns each topic and label detail request into a model call, subscribes to the returned
 * Observable and passes the outcome to the attached view. Every method follows the same path: the
 * Subscription goes to mRxManager, a response with code 200 goes to the matching view callback,
 * and any other code goes to setErrorData with the server's code and message. An error raised by
 * the Observable itself goes to setErrorData with Config.CODE_CONNECT_FAILED and the throwable's
 * message. mModel, mView and mRxManager come from SeniorBasePresenter, so the model must be set
 * there before any request is made. The requests do not depend on each other, may be called in any
 * order, and each response is handled on its own.
 */
package com.sh.iwantstudy.activity.topic.contract;

import java.util.List;
import com.sh.iwantstudy.constant.Config;

/**
 * 话题详情
 */
public class TopicNDPresenter extends TopicNDContract.Presenter{

    /**
     * Loads the topic's description with the caller's token and delivers bean.getData() unchanged.
     * The view receives no id with it, so it has to know which topic it asked for.
     */
    @Override
    public void getTopicDescription(long id,String token) {
        // The Subscription returned by subscribe is handed to mRxManager; every request in this
        // class does the same, so all of them are held in one place by the presenter.
        mRxManager.add(mModel.getTopicDescription(id, token)
                .subscribe(bean -> {
                    // Only code 200 counts as success. For example, a response with code 500 and
                    // message m skips the data callback and ends as setErrorData(500, m).
                    if(bean.getCode() == 200){
                        // When mView is null the result is dropped instead of throwing a
                        // NullPointerException; every callback in this class repeats this check.
                        if(mView != null)
                            mView.getTopicDescription(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    // Errors that come from the Observable rather than from a response code all
                    // share the fixed Config.CODE_CONNECT_FAILED, so the view can tell them apart
                    // from server codes only by that value.
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Requests the topic's ad by id and passes the response data to mView.getTopicAd as is.
     */
    @Override
    public void getTopicAd(long id,String token) {
        mRxManager.add(mModel.getTopicAd(id)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getTopicAd(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Same handling as the ad request, for the topic's notice, delivered to mView.getTopicNotice.
     */
    @Override
    public void getTopicNotice(long id,String token) {
        mRxManager.add(mModel.getTopicNotice(id)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getTopicNotice(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Follows the topic. On success the view gets the topic id it passed in, plus the id read from
     * the response data.
     */
    @Override
    public void postTopicFollow(long id,String token) {
        mRxManager.add(mModel.postTopicFollow(id,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        // A 200 response with null data is dropped: neither postTopicFollow nor
                        // setErrorData is called, so the view gets no callback at all.
                        if(bean.getData() != null && mView != null)
                            mView.postTopicFollow(id,bean.getData().getId());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Both the topic id and the follow id go to the model, but on success the view is told only
     * the topic id, which is enough for it to update that topic.
     */
    @Override
    public void deleteTopicFollow(long id,long followId,String token) {
        mRxManager.add(mModel.deleteTopicFollow(id,followId,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.deleteTopicFollow(id);
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Loads one page of the topic's list. page and size go straight to the model with no checks,
     * so their range and whether paging starts at 0 or 1 are left to the model and the server.
     */
    @Override
    public void getTopicList(long id,String token,int page,int size) {
        mRxManager.add(mModel.getTopicList(id,token,page,size)
                .subscribe(bean -> {
                    // The page's data reaches the view without its page number, so the caller has
                    // to remember which page it asked for.
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getTopicList(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Label counterpart of getTopicDescription, with the same success and error handling.
     */
    @Override
    public void getLabelDescription(long id,String token) {
        mRxManager.add(mModel.getLabelDescription(id,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getLabelDescription(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Label counterpart of getTopicList; page and size are forwarded untouched.
     */
    @Override
    public void getLabelList(long id,String token, int page, int size) {
        mRxManager.add(mModel.getLabelList(id,token,page,size)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getLabelList(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Takes only the label id, with no token, and hands the response data to mView.getLabel2Tags
     * unchanged.
     */
    @Override
    public void getLabel2Tags(long id) {
        mRxManager.add(mModel.getLabel2Tags(id)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getLabel2Tags(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Loads the label's ad by id and handles the result the same way as getTopicAd.
     */
    @Override
    public void getLabelAd(long id) {
        mRxManager.add(mModel.getLabelAd(id)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getLabelAd(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Submits the selected options for a vote. The view gets voteId and blogId back rather than the
     * response body, so it can tell which vote finished.
     */
    @Override
    public void postVoteResult(String token, long voteId, List<Long> resultIds, long blogId) {
        // resultIds goes to the model as given. On success only the response code is read; the
        // body is never looked at.
        mRxManager.add(mModel.postVoteResult(token,voteId,resultIds,blogId)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.postVoteResult(voteId,blogId);
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                }, throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * The blogId is echoed back to the view together with the content, so the view knows which
     * item the data belongs to.
     */
    @Override
    public void getVoteContent(String token, long voteId, long blogId) {
        // Success passes bean.getData() together with blogId. For example, a request for vote 7 on
        // blog 42 ends in getVoteContent(data, 42).
        mRxManager.add(mModel.getVoteContent(token,voteId,blogId)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getVoteContent(bean.getData(),blogId);
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                }, throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * score travels as a String and is not parsed or checked here. On success the view gets the
     * blog id together with the response data.
     */
    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        mRxManager.add(mModel.postScoreToServer(blogId,score,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.postScoreToServer(blogId,bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                }, throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * The view gets the blog id and the id taken from the response data.
     */
    @Override
    public void postBlogVote(long blogId,String token) {
        mRxManager.add(mModel.postBlogVote(blogId,token)
                .subscribe(bean -> {
                    // The else branch has no braces: its body is the single if statement that
                    // follows, so only the setErrorData call depends on a code other than 200.
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.postBlogVote(blogId,bean.getData().getId());

                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * On success only the blogId is reported back to the view.
     */
    @Override
    public void deleteBlogVote(long blogId, long voteId, String token) {
        // blogId and voteId both go to the model; the view needs only blogId to update that blog.
        mRxManager.add(mModel.deleteBlogVote(blogId,voteId,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.deleteBlogVote(blogId);

                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    @Override
    public void blogVote(long blogId, String token) {
        // Sends the blog request and passes the response data to the view together with blogId.
        mRxManager.add(mModel.blogVote(blogId,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.blogVote(blogId,bean.getData());

                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * The view receives the blog id and the count along with the hearted field of the response.
     */
    @Override
    public void postContinuousPraise(long blogId,int count,String token) {
        // count is sent to the model and echoed back unchanged, so a call with count 5 reaches the
        // view as (blogId, 5, hearted), with hearted read from the response data.
        mRxManager.add(mModel.postContinuousPraise(blogId,count,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.postContinuousPraise(blogId,count,bean.getData().hearted);
                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    @Override
    public void postLabelFollow(long labelId, String token) {
        // The response data is handed to the view together with the label id, so the view knows
        // which label the result is for.
        mRxManager.add(mModel.postLabelFollow(labelId,token)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.postLabelFollow(labelId,bean.getData());

                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * The position is handed to the view together with the banner data, so the view can tell
     * where the banners belong.
     */
    @Override
    public void getCommonBannerV2(String position, long extId) {
        // position and extId both go to the model, but only position comes back to the view.
        mRxManager.add(mModel.getCommonBannerV2(position,extId)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.setCommonBannerV2(bean.getData(),position);
                    }else
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * Empty: this presenter starts no request on its own, so every load must be triggered by an
     * explicit call.
     */
    @Override
    public void onStart() {

    }
}
