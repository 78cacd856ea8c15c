/*
 * Declares a follow-status query for friendId, authenticated by token.
 */
package com.sh.iwantstudy.model;

public interface IIfFollowModel extends IBaseModel {

    void getIfFollow(String friendId, String token, ICallBack callBack);

}
