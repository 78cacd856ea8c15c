/*
 * Passes the raw ResultBean of a scan login straight to the view.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.ResultBean;

public interface IScanLoginView extends IBaseView {
    void onScanLogin(ResultBean resultBean);
}
