/*
 * Declares reading user detail by uid and reading a number from a caller-given url for a userId.
 */
package com.sh.iwantstudy.model;

/**
 * <pre>
 *     des   : 个人信息model接口
 * </pre>
 */
public interface IUserDetailModel extends IBaseModel {
    void getUserDetail(String uid,ICallBack callBack);
    void getNumber(String url, String userId,ICallBack callBack);
}
