package com.sh.iwantstudy.model;

/**
 * Model contract for reporting a finished share by id.
 */
public interface IShareCallbackModel extends IBaseModel{
    void onShareCallback(long shareId, String token, ICallBack callBack);

}
