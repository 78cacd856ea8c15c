/*
 * Signals that competition detail succeeded without passing any data to the view.
 */
package com.sh.iwantstudy.iview;

public interface IMineCompetitionView extends IBaseView {
    void getCompetitionDetailSuccess();
}
