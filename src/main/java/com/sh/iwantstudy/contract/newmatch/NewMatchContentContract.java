/*
 * Declares the match-content contract: the calls the presenter offers, what the model must
 * implement, and the results the view receives. Most model methods report through ISeniorCallBack,
 * but postScoreToServer returns an Observable, so an implementing presenter has to handle both
 * styles. The presenter's methods mirror the model's but leave out the callback argument.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.UploadMatchContent;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface NewMatchContentContract {

    /**
     * Every result except the one for postScoreToServer, which receives an UploadScore, arrives as
     * a plain Object that the view has to cast.
     */
    interface View extends SeniorBaseView {

        void setCommentLikes(Object object);

  void setCommentDisLikes(Object object);

     void setContinuousPraise(Object object);

  void setMatchResult(Object object);

   void setQiNiuToken(Object object);

    void setUploadMedias(Object object);

    void setDeleteBlogVote(Object object);
    void setPostBlogVote(Object object);
   void    setMatchAllContent(Object object);
    void    postScoreToServer(UploadScore object);

    }


        interface Model extends SeniorOkHttpBaseModel {

            void getCommentLikes(String likeUrl, long commentId,String token,ISeniorCallBack callBack);

            void postBlogVote(long resourceId,String token,ISeniorCallBack callBack);

            /**
             * Deleting a vote takes only the voteId, not the resource the vote was cast on.
             */
            void deleteBlogVote(long voteId,String token,ISeniorCallBack callBack);

            void getCommentDisLikes(String likeUrl, long likeId,String token,ISeniorCallBack callBack);

            void  postContinuousPraise(long blogId,int count,String token,ISeniorCallBack callBack);

            /**
             * The match content and the media descriptions are passed together with the evaluateId
             * they belong to.
             */
            void  postMatchResult(long evaluateId, String token,UploadMatchContent uploadMatchContent,UploadMedias uploadMedias,ISeniorCallBack callBack);

            void  getQiNiuUploadToken(String token,ISeniorCallBack callBack);

            /**
             * path is the local file and id goes into the stored object's key; type selects the
             * media kind.
             */
            void uploadMedias(int type, String path,String id, String token,ISeniorCallBack callBack);

            /**
             * This is the only model method here that returns an Observable instead of taking an
             * ISeniorCallBack.
             */
            Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String token);

            /**
             * pageNum selects which page of the match's content is requested.
             */
            void getMatchAllContent(long evaluateId,String token,int pageNum,ISeniorCallBack callBack);

        }

        /**
         * Binds SeniorBasePresenter to this contract's Model and View interfaces.
         */
        abstract class Presenter extends SeniorBasePresenter<NewMatchContentContract.Model, NewMatchContentContract.View> {
            //喜欢
            public abstract void getCommentLikes(String likeUrl, long commentId,String token);
            //取消喜欢
            public abstract void getCommentDisLikes(String likeUrl, long likeId,String token);

            public abstract void  postContinuousPraise(long blogId,int count,String token);

            public abstract void  postMatchResult(long evaluateId, String token,UploadMatchContent uploadMatchContent,UploadMedias uploadMedias);

            public abstract void  getQiNiuUploadToken(String token);
            //赛事作品结果
            public abstract void getMatchAllContent(long evaluateId,String token,int pageNum);

            public abstract void uploadMedias(int type, String path,String id, String token);

            public abstract void postScoreToServer(long blogId, String score, String token);

            public abstract void postBlogVote(long resourceId,String token);

            public abstract void  deleteBlogVote(long voteId,String token);
        }

}
