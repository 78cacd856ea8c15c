/*
 * Receives the course list as CourseCommonBean entries through getCourseList.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.CourseCommonBean;

import java.util.List;

public interface ICourseManageView extends IBaseView {

    void getCourseList(List<CourseCommonBean> courseCommonBeanList);
}
