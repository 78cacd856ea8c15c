/*
 * Declares a personal homepage's calls keyed by userId: detail, three lists paged by int size and
 * page, addLook, getLooked and getRelationshipMe; only getDianPing takes a token and a userNumber
 * instead.
 */
package com.sh.iwantstudy.model;

public interface IPersonalHomepageModel extends IBaseModel {
    void getUserDetail(String userId, ICallBack callBack);

    void getListTieZi(String userId, int size, int page, ICallBack callBack);

    void getListZuoPinJi(String userId, int size, int page, ICallBack callBack);

    void getListDongTai(String userId, int size, int page, ICallBack callBack);

    void addLook(String userId, ICallBack callBack);

    void getLooked(String userId, ICallBack callBack);

    void getRelationshipMe(String userId, ICallBack callBack);

    void getDianPing(String token, String userNumber, int page, int pageSize, ICallBack callBack);
}
