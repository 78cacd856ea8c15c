/*
 * Receives course detail as a CourseCommonBean once fetching it succeeds.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.CourseCommonBean;

public interface IAddCourseView extends IBaseView{

    void getCourseDetailSuccess(CourseCommonBean courseCommonBean);
}
