package com.sh.iwantstudy.model;

/**
 * Model contract for checking whether the current user follows another user.
 */
public interface IIfFollowModel extends IBaseModel {

    void getIfFollow(String userId, String token, ICallBack callBack);

}
