/*
 * Implements each MineContract request by calling the shared Api service with the caller's user id
 * or token plus fixed platform and version strings. It then applies RxSchedulers.io_main() to the
 * returned Observable. No state is kept between calls, so the methods can be called in any order.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.certification.contract.RxScanLoginBean;
import com.sh.iwantstudy.bean.IfShowTaskBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.OrgNoticeBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String userId) {
        return Api.getInstance().apiService.getUserDetail(userId,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<VerifyBean>>> getVerifyState(String userId) {
        return Api.getInstance().apiService.getVerifyState(userId,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<IfShowTaskBean>> ifShowTask(String token) {
        return Api.getInstance().apiService.ifShowTask(token,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LoginBean>> transAccount(String token) {
        return Api.getInstance().apiService.transAccount(token,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UserBean>> getWYXCustomerService() {
        // The only request here that needs neither a user id nor a token; it sends just the
        // platform and version.
        return Api.getInstance().apiService.getWYXCustomerService("ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<OrgNoticeBean>>> getOrgNotice(String token) {
        return Api.getInstance().apiService.getOrgNotice(token,"ANDROID","2.9.5").compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Object>> scanLogin(String scanCode, String token) {
        // The scan code and token travel together in an RxScanLoginBean body, and the result's
        // data is typed only as Object.
        return Api.getInstance().apiService.scanLogin(new RxScanLoginBean(scanCode, token), "ANDROID", "2.9.5").compose(RxSchedulers.io_main());
    }
}
