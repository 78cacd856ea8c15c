package com.sh.iwantstudy.model;

//课程列表接口
public interface ICourseManageModel extends IBaseModel {
    /**
     * Paged course list of the given user.
     */
    void getCourseList(String userId, int page, int size, ICallBack back);
}
