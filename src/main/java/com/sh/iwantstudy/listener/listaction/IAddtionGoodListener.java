package com.sh.iwantstudy.listener.listaction;

public interface IAddtionGoodListener {

    /**
     * Like request for the item at position; url is the endpoint to call.
     */
    void doLikeRequest(int position,long id, String url); //点赞请求

    void doDisLikeRequest(int position,long id, String url); //取消点赞
}
