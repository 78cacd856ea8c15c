/*
 * Declares onShareCallback for a long blogId and a user token.
 */
package com.sh.iwantstudy.model;

public interface IShareCallbackModel extends IBaseModel{
    void onShareCallback(long blogId, String token, ICallBack callBack);

}
