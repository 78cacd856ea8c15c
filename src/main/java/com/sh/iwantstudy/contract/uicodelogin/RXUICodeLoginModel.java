/*
 * Builds the request beans for phone-code login and hands them to the shared Api service,
 * returning its Observable after composing it with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.contract.uicodelogin;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class RXUICodeLoginModel implements RXUICodeLoginContract.Model {
    @Override
    public Observable<ResultBean<Object>> getLoginCode(String phone) {
        RXLoginCodeBean loginCodeBean = new RXLoginCodeBean();
        loginCodeBean.setPhone(phone);
        // Both calls pass the same two fixed strings alongside the bean; here the bean carries
        // only the phone number.
        return Api.getInstance().apiService.getLoginCode(loginCodeBean,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LoginBean>> codeLogin(String phone, String code, String qudao, String info) {
        // All four arguments go into the bean unchanged, with no check for null or empty values.
        RXCodeLoginBean codeLoginBean = new RXCodeLoginBean();
        codeLoginBean.setPhone(phone);
        codeLoginBean.setCode(code);
        codeLoginBean.setQudao(qudao);
        codeLoginBean.setInfo(info);
        return Api.getInstance().apiService.codeLogin(codeLoginBean,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }
}
