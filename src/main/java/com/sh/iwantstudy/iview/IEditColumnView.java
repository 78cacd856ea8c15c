/*
 * Adds one untyped callback for the result of a column setting change.
 */
package com.sh.iwantstudy.iview;

public interface IEditColumnView extends IBaseView {
    void settingResultColumn(Object object);
}
