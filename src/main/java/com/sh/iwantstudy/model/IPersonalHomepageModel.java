package com.sh.iwantstudy.model;

/**
 * Model contract for a user's home page data and paged lists.
 */
public interface IPersonalHomepageModel extends IBaseModel {
    void getUserDetail(String userId, ICallBack callBack);

    void getListTieZi(String userId, int page, int pageSize, ICallBack callBack);

    void getListZuoPinJi(String userId, int page, int pageSize, ICallBack callBack);

    void getListDongTai(String userId, int page, int pageSize, ICallBack callBack);

    /**
     * Records a visit to the given user's page.
     */
    void addLook(String userId, ICallBack callBack);

    void getLooked(String friendId, ICallBack callBack);

    void getRelationshipMe(String userId, ICallBack callBack);

    void getDianPing(String friendId, String token, int page, int pageSize, ICallBack callBack);
}
