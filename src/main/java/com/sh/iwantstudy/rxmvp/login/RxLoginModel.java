/*
 * Wraps the phone and password in an RxUploadBean, calls the login endpoint through Api's
 * apiService and applies RxSchedulers.io_main before returning the Observable.
 */
package com.sh.iwantstudy.rxmvp.login;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class RxLoginModel implements RxLoginContract.Model {

    @Override
    public Observable<UserLoginBean> login(String phone, String password) {
        return Api.getInstance().apiService.login(new RxUploadBean(phone, password))
                .compose(RxSchedulers.io_main());
    }

}
