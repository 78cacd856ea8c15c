package com.sh.iwantstudy.model;

//课程列表接口
public interface ICourseManageModel extends IBaseModel {
    /**
     * Paged course list filtered by isAll and state.
     */
    void getCourseList(String isAll, int state, int index, ICallBack back);
}
