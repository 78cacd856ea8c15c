/*
 * Receives a user's details as a UserDetailBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.UserDetailBean;

public interface IUserDetailView extends IBaseView{

    void onGetUserDetail(UserDetailBean userDetailBean);

}
