package com.sh.iwantstudy.model;

import com.sh.iwantstudy.bean.upload.UploadMedias;

import java.util.List;

/**
 * Operations on comments and blog votes.
 */
public interface IBlogsAllModel extends IBaseModel{
    /**
     * 评论点赞
     */
    void getCommentLikes(String baseUrl, long commentId, String token, ICallBack callBack);

    /**
     * 取消评论点赞
     */
    void getCommentDislike(String baseUrl, long commentId, String token, ICallBack callBack);

    /**
     * 回复评论
     */
    void postCommentReply(String contentId, String commentId, String token,
                          String content, List<UploadMedias> medias, ICallBack callBack);

    /**
     * 删除评论
     */
    void deleteComment(String commentId, String token, ICallBack callBack);

    /**
     * 帖子投票
     */
    void postBlogVote(long blogId, String token, ICallBack callBack);

    /**
     * 取消帖子投票
     */
    void deleteBlogVote(long voteId, String token, ICallBack callBack);
}
