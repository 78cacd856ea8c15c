/*
 * Adds a success callback with no parameters and a registration success callback that carries an
 * AddScoreBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.AddScoreBean;

public interface IRegisterView extends IBaseView {

    void onSuccess();

    void onRegisterSuccess(AddScoreBean addScoreBean);

}
