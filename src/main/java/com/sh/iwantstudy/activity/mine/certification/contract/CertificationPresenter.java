/*
 * Takes each certification request from the View to CertificationModel and routes the outcome
 * back. Every method subscribes to the Model's Observable and registers the subscription with
 * mRxManager. A ResultBean with code 200 calls the matching View success method. Any other code is
 * passed with its message to setErrorData. A thrown error becomes setErrorData with
 * Config.CODE_CONNECT_FAILED. mModel, mView and mRxManager come from SeniorBasePresenter.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import java.util.concurrent.TimeUnit;
import com.sh.iwantstudy.constant.Config;

public class CertificationPresenter extends CertificationContract.Presenter {

    /**
     * Nothing starts here; each request begins only when the View calls one of the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getCoverUploadToken(String fileType, String accessToken, String picName) {
        // picName is captured by the lambda and handed back with the token, so each response is
        // paired with the name given in its own call.
        mRxManager.add((mModel.getCoverUploadToken(fileType, accessToken, picName))
                .subscribe(bean -> {
                    // For example, a response with code 200 and data "t1" calls
                    // getCoverUploadToken(picName, "t1"), while a response with code 401 calls
                    // setErrorData(401, message) instead.
                    if (bean.getCode() == 200) {
                        // mView is checked inside each callback because it may be null by the time
                        // the response arrives; in that case the result is dropped.
                        if (mView != null) {
                            mView.getCoverUploadToken(picName, bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        // Failures are thrown rather than returned as a ResultBean, and are
                        // reported with the connect-failed code and the exception's message, which
                        // may be null.
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void postCertification(RxCertificationBean bean, String accessToken) {
        mRxManager.add((mModel.postCertification(bean, accessToken))
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            // The success callback takes no arguments, so the response data is not
                            // read.
                            mView.postCertification();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void scanLogin(String code, String accessToken) {
        mRxManager.add((mModel.scanLogin(code, accessToken))
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.scanLogin();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void postVerify(String type, String accessToken) {
        mRxManager.add((mModel.postVerify(type, accessToken))
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.postVerify();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void postOrgVerifyInfo(RxOrgVerifyInfoBean bean, String accessToken) {
        // throttleFirst lets the first emission through and drops any further ones within ten
        // seconds of it. A second call to this method builds a separate chain, so it is not
        // throttled by this one.
        mRxManager.add((mModel.postOrgVerifyInfo(bean, accessToken))
                .throttleFirst(10, TimeUnit.SECONDS)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            // Success is reported through postOrgVerify, the same callback that
                            // postOrgVerify below uses, so the view gets one signal for both
                            // requests.
                            mView.postOrgVerify();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void postOrgVerify(Object bean, String accessToken) {
        mRxManager.add((mModel.postOrgVerify(bean, accessToken))
                .throttleFirst(10, TimeUnit.SECONDS)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.postOrgVerify();
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void getUploadToken(String fileType) {
        mRxManager.add((mModel.getUploadToken(fileType))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            // Only the token string is passed on; the code and message of a
                            // successful response are not.
                            mView.getUploadToken(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void getOrgVerifyState(String accessToken) {
        mRxManager.add((mModel.getOrgVerifyState(accessToken))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            // The view gets the CertificationOrgBean exactly as returned; the
                            // presenter does not inspect it.
                            mView.getOrgVerifyState(bean.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

}
