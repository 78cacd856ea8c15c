/*
 * Adds untyped callbacks for the user's Tese, study and teach tags.
 */
package com.sh.iwantstudy.iview;

public interface IMineTagsView extends IBaseView{
    void setUserTeseTags(Object object);
    void setUserStudyTags(Object object);
    void setUserTeachTags(Object object);

}
