/*
 * Defines how courses are saved, published or updated from a token and a parameter map, and how a
 * course's details are fetched by its numeric id.
 */
package com.sh.iwantstudy.model;

import java.util.Map;

public interface IAddCourseModel extends IBaseModel {
    //保存课程
    void saveCourse(String token, Map<String, Object> params, ICallBack callBack);
    //发布课程
    void publishCourse(String token, Map<String, Object> params, ICallBack callBack);
    //更新课程
    void updateCourse(String token, Map<String, Object> params, ICallBack callBack);
    //课程详情
    void getCourseDetail(long courseId, ICallBack callBack);
}
