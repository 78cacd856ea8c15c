/*
 * Adds untyped callbacks for a content detail screen: content, collect state, looked data, posting
 * and deleting comments, setTaolunList, comment replies, uploads and activity sign-up.
 */
package com.sh.iwantstudy.iview;

public interface IHomeDetailView extends IBaseView{

    void setContentData(Object object);

    void setCollectionsLikeOrNotData(Object object);

    void setLookedData(Object object);

    void setPostCommentData(Object object);

    void setDeleteData(Object object);

    void setTaolunList(Object object);

    void setCommentReplyData(Object object);

    void setUploadData(Object object);

    void setActivitySignUpData(Object object);
}
