package com.sh.iwantstudy.model;

public interface INewsModel extends IBaseModel {

    /**
     * Page is a String here.
     */
    void getIsGoodData(String type, String userId, String page, ICallBack callBack);

    void getVisitorData(String toUserId, String page, String pageSize, ICallBack callBack);
}
