/*
 * Adds one untyped callback that delivers the find screen's data.
 */
package com.sh.iwantstudy.iview;

public interface IFindView extends IBaseView{
    void setFindData(Object object);
}
