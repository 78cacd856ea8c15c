/*
 * Receives a list of previous works and a single match work, both as HomeCommonBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.HomeCommonBean;

import java.util.List;

public interface IMatchWorkView extends IBaseView {
    void getPreviousWork(List<HomeCommonBean> homeCommonBeanList);

    void getMatchWorkSuccess(HomeCommonBean homeCommonBean);
}
