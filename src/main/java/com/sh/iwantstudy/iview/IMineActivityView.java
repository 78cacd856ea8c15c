/*
 * Delivers activity detail in one success callback, as a MineResultBean wrapping MineActivityBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;

public interface IMineActivityView extends IBaseView {

    void getActivityDetailSuccess(MineResultBean<MineActivityBean> mineActivityBean);
}
