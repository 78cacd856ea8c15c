package com.sh.iwantstudy.model;

/**
 * Broadcast comment lists; page and size are passed as strings, and only two of the lists take a
 * sort.
 */
public interface IBroadCommentModel {
    void getAllData(String page, String size, String token, String sort, IBaseModel.ICallBack back);

    void getTeacherData(String page, String size, String token, String sort, IBaseModel.ICallBack back);

    void getSystemData(String page, String size, String token, IBaseModel.ICallBack back);
}
