/*
 * Receives the logged-in user's details as a UserLoginBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.UserLoginBean;

public interface ILoginView extends IBaseView {
    void setUserLoginDetail(UserLoginBean o);
}
