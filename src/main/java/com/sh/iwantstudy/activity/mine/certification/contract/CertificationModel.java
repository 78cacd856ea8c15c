/*
 * Builds each certification HTTP call through the apiService of the shared Api singleton. Where
 * the service expects a body, scalar arguments are wrapped in request beans. Every call adds the
 * same fixed platform and version strings. Each Observable is composed with the transformer from
 * RxSchedulers.io_main() before it goes to the presenter.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.org.contract.RxGetUploadTokenBean;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class CertificationModel implements CertificationContract.Model {

    @Override
    public Observable<ResultBean<String>> getCoverUploadToken(String fileType, String accessToken, String picName) {
        // picName is accepted but not sent; only fileType goes into the request body, and the
        // presenter pairs the name with the returned token.
        RxGetUploadTokenBean bean = new RxGetUploadTokenBean(fileType);
        return Api.getInstance().apiService.getCoverUploadToken(bean, accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postCertification(RxCertificationBean bean, String accessToken) {
        return Api.getInstance().apiService.postCertification(bean, accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Object>> scanLogin(String code, String accessToken) {
        // Unlike the other calls, the access token travels inside the body bean together with the
        // scanned code, and no separate token argument is passed to the service.
        RxScanLoginBean bean = new RxScanLoginBean(code, accessToken);
        return Api.getInstance().apiService.scanLogin(bean, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postVerify(String type, String accessToken) {
        // The verification type is wrapped in a body bean, while accessToken is passed as its own
        // argument.
        RxPostVerifyBean bean = new RxPostVerifyBean(type);
        return Api.getInstance().apiService.postVerify(bean, accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postOrgVerifyInfo(RxOrgVerifyInfoBean bean, String accessToken) {
        return Api.getInstance().apiService.postOrgVerifyInfo(bean, accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> postOrgVerify(Object bean, String accessToken) {
        // The body is passed through as given, so what is sent depends entirely on the object the
        // caller supplies.
        return Api.getInstance().apiService.postOrgVerify(bean, accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getUploadToken(String fileType) {
        // This is the only call in the class that carries no access token.
        return Api.getInstance().apiService.getUploadToken(fileType, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<CertificationOrgBean>> getOrgVerifyState(String accessToken) {
        return Api.getInstance().apiService.getOrgVerifyState(accessToken, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

}
