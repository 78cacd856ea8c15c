/*
 * Adds untyped callbacks for content, teacher, user detail, tag and home page data.
 */
package com.sh.iwantstudy.iview;

public interface IHomeView extends IBaseView{
    void setContentData(Object object);//内容数据
    void setTeacherData(Object object);//老师数据
    void setUserDetailData(Object object);//个人详情
    void setTagData(Object object);//标签数据
    void setHomePageData(Object object);

}
