/*
 * Adds untyped callbacks for teacher data, system broad data and combined data.
 */
package com.sh.iwantstudy.iview;

public interface IBroadCommentView extends IBaseView{
    void setTeacherData(Object object);
    void setSystemBroadData(Object object);
    void setAllData(Object object);

}
