/*
 * Wraps account and password in an RxPwdLoginBean and returns the Api service's pwdLogin
 * Observable, composed with RxSchedulers.io_main() and sent with the same two fixed strings the
 * code-login model uses.
 */
package com.sh.iwantstudy.contract.uilogin;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class UILoginModel implements UILoginContract.Model {
    private static final String TAG = "UILoginModel";

    @Override
    public Observable<ResultBean<LoginBean>> login(String account, String password, String from) {
        RxPwdLoginBean pwdLoginBean = new RxPwdLoginBean(account,password);
        return Api.getInstance().apiService.pwdLogin(pwdLoginBean,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }
}
