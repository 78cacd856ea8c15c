package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.AddScoreBean;

/**
 * Reports a successful Yinjian addition together with the resulting AddScoreBean.
 */
public interface IYinjianView extends IBaseView {

    void addYinjianSuccess(AddScoreBean addScoreBean);
}
