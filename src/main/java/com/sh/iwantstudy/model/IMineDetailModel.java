package com.sh.iwantstudy.model;

/**
 * Model contract for follow actions and a user's paged lists and collections.
 */
public interface IMineDetailModel extends IBaseModel {
    void follows(String friend_id,  String token, ICallBack callBack);

    void unFollows(String friend_id,  String token, ICallBack callBack);

    /**
     * Type selects which follow list is fetched for the target user.
     */
    void getFollows(String type, String targetUserId,  int page, int size, ICallBack callBack);

    void getDongtai(String targetUserId, int page, int size, ICallBack callBack);

    void getTiezi(String targetUserId,  int page, int size, ICallBack callBack);

    void getZuopinji(String targetUserId,  int page, int size, ICallBack callBack);

    /**
     * Collections are keyed by token, the current user, not a target user id.
     */
    void getBlogCollections(String token, int page, int size, ICallBack callBack);

    void getBlogLikes(String targetUserId, String token, int page, int size, ICallBack callBack);

    void getCollectionZhuanti(String token, int page, int size, ICallBack callBack);

    void getCollectionEvaluate(String token, int page, int size, ICallBack callBack);

    void getCollectionActivity(String token, int page, int size, ICallBack callBack);
}
