/*
 * Like and unlike callbacks for a list item, each carrying a URL string.
 */
package com.sh.iwantstudy.listener.listaction;

public interface IGoodListener {

    void doLikeRequest(int position,long id, String url); //点赞请求

    void doDisLikeRequest(int position,long likeId, String url); //取消点赞
}
