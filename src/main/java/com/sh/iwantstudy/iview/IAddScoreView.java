/*
 * Receives the AddScoreBean produced by a successful score addition.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.AddScoreBean;

public interface IAddScoreView extends IBaseView {

    void onAddScoreSuccess(AddScoreBean addScoreBean);
}
