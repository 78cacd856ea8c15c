/*
 * Declares the view, presenter and model roles for actions on one blog post: continuous praise,
 * creating a vote, loading a vote, deleting a vote and posting a score. Each presenter method has
 * the same arguments as the model method of the same name. Each model method returns an rx
 * Observable of a ResultBean, and the view methods receive ids or payloads tied to those calls.
 */
package com.sh.iwantstudy.contract.blog;

import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface BlogAllContract
{
    interface View extends SeniorBaseView
    {
        void postContinuousPraise(long blogId, int count, long hearted);

        void postBlogVote(long blogId, long voteId);

        void blogVote(long blogId, WorkVoteBean voteBeans);

        void deleteBlogVote(long blogId);

        void postScoreToServer(long blogId, UploadScore score);
    }

    /**
     * Unlike the presenters in the other contracts, this one is a plain interface that extends
     * nothing, so it inherits no mModel, mView or mRxManager; an implementation must hold them
     * itself.
     */
    interface Presenter
    {
        void postContinuousPraise(long blogId, int count, String token);

        void postBlogVote(long blogId, String token);

        void blogVote(long blogId, String token);

        /**
         * Takes blogId before voteId, in the same order as Model.deleteBlogVote; on success the
         * blogId is passed back to View.deleteBlogVote.
         */
        void deleteBlogVote(long blogId, long voteId, String token);

        void postScoreToServer(long blogId, String score, String token);
    }

    interface Model extends SeniorRxAndroidModel
    {
        Observable<ResultBean<HeartBean>> postContinuousPraise(long blogId, int count, String token);

        Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String token);

        Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String token);

        /**
         * Returns a raw ResultBean, so a delete carries no typed payload.
         */
        Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String token);

        Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token);
    }
}
