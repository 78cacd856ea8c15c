package com.sh.iwantstudy.model;

/**
 * Broadcast comment lists; page and size are passed as strings, and only two of the lists take a
 * base url.
 */
public interface IBroadCommentModel {
    void getAllData(String baseUrl, String token, String row, String page, IBaseModel.ICallBack back);

    void getTeacherData(String baseUrl, String token, String row, String page, IBaseModel.ICallBack back);

    void getSystemData(String token, String row, String page, IBaseModel.ICallBack back);
}
