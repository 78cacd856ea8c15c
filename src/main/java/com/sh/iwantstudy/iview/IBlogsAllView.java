/*
 * Adds untyped result callbacks for comment likes, dislikes, replies and deletion, and for posting
 * and deleting blog votes.
 */
package com.sh.iwantstudy.iview;

public interface IBlogsAllView extends IBaseView{

    void setCommentLikes(Object object);

    void setCommentDisLikes(Object object);

    void setCommentReply(Object object);

    void setPostBlogVote(Object object);

    void setDeleteComment(Object object);

    void setDeleteBlogVote(Object object);
}
