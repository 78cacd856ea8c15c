/*
 * Declares follow actions and paged lists for user pages; every list takes an int size and page.
 * Lists of a target user's content are keyed by targetUserId, the collection lists take only a
 * token, and getBlogLikes takes both. follows and unFollows share one signature of token and
 * userId.
 */
package com.sh.iwantstudy.model;

public interface IMineDetailModel extends IBaseModel {
    void follows(String token,  String userId, ICallBack callBack);

    void unFollows(String token,  String userId, ICallBack callBack);

    /**
     * target is the follow list's endpoint (follows/my or follows/me); the token selects the user.
     */
    void getFollows(String target, String token,  int size, int page, ICallBack callBack);

    void getDongtai(String targetUserId, int size, int page, ICallBack callBack);

    void getTiezi(String targetUserId,  int size, int page, ICallBack callBack);

    void getZuopinji(String targetUserId,  int size, int page, ICallBack callBack);

    void getBlogCollections(String token, int size, int page, ICallBack callBack);

    void getBlogLikes(String targetUserId, String token, int size, int page, ICallBack callBack);

    void getCollectionZhuanti(String token, int size, int page, ICallBack callBack);

    void getCollectionEvaluate(String token, int size, int page, ICallBack callBack);

    void getCollectionActivity(String token, int size, int page, ICallBack callBack);
}
