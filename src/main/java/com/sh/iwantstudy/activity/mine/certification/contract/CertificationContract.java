/*
 * Defines the three roles of the certification screen. Model methods return rx Observables of
 * ResultBean responses. The abstract Presenter, typed on this Model and View, has void methods of
 * the same names that start each request. View gets one callback per successful request. Control
 * runs from a View action to the Presenter, then the Model, and back to a View callback; failures
 * go through setErrorData, which View inherits from SeniorBaseView.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface CertificationContract {

    /**
     * Each method builds one request and returns it for the presenter to subscribe to. Every
     * method takes the user's accessToken except getUploadToken, which takes none.
     */
    interface Model extends SeniorOkHttpBaseModel {

        /**
         * 获取封面上传凭证
         */
        Observable<ResultBean<String>> getCoverUploadToken(String fileType, String accessToken, String picName);

        /**
         * 验证学生
         * @return 验证结果
         */
        Observable<ResultBean> postCertification(RxCertificationBean bean, String accessToken);

        Observable<ResultBean<Object>> scanLogin(String code, String accessToken);

        Observable<ResultBean> postVerify(String type, String accessToken);

        Observable<ResultBean> postOrgVerifyInfo(RxOrgVerifyInfoBean bean, String accessToken);

        /**
         * The body is typed as Object, unlike postOrgVerifyInfo, which takes a typed bean.
         */
        Observable<ResultBean> postOrgVerify(Object bean, String accessToken);

        Observable<ResultBean<String>> getUploadToken(String fileType);

        Observable<ResultBean<CertificationOrgBean>> getOrgVerifyState(String accessToken);

    }

    /**
     * Subclasses subscribe to the Model's Observable and forward the outcome to the View instead
     * of returning it to the caller.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getCoverUploadToken(String fileType, String accessToken, String picName);

        public abstract void postCertification(RxCertificationBean bean, String accessToken);

        public abstract void scanLogin(String code, String accessToken);

        public abstract void postVerify(String type, String accessToken);

        public abstract void postOrgVerifyInfo(RxOrgVerifyInfoBean params, String accessToken);

        public abstract void postOrgVerify(Object params, String accessToken);

        public abstract void getUploadToken(String fileType);

        public abstract void getOrgVerifyState(String accessToken);

    }

    /**
     * getCoverUploadToken receives picName back with the token, so the view can pair each token
     * with the picture it asked for.
     */
    interface View extends SeniorBaseView {

        /**
         * 获取封面上传凭证
         */
        void getCoverUploadToken(String picName, String token);

        /**
         * 学生认证
         */
        void postCertification();

        void scanLogin();

        void postVerify();

        void postOrgVerify();

        void getUploadToken(String data);

        void getOrgVerifyState(CertificationOrgBean bean);

    }

}
