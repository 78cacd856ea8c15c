/*
 * Receives help content as plain text once loading succeeds.
 */
package com.sh.iwantstudy.iview;

public interface IHelpView extends IBaseView{

    void getDataSuccess(String text);
}
