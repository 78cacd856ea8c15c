package com.sh.iwantstudy.listener.listaction;

public interface IAddtionGoodListener {

    /**
     * Like request for the item at position; token is the user token sent with it.
     */
    void doLikeRequest(int position,long id, String token); //点赞请求

    void doDisLikeRequest(int position,long likeId, String token); //取消点赞
}
