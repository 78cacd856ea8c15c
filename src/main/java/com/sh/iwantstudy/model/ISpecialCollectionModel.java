/*
 * Declares getCollectionLikes and getCollectionDislike, both taking an id and a token.
 */
package com.sh.iwantstudy.model;

public interface ISpecialCollectionModel extends IBaseModel{
    void getCollectionLikes(String id, String token, ICallBack callBack);
    void getCollectionDislike(String id, String token, ICallBack callBack);
}
