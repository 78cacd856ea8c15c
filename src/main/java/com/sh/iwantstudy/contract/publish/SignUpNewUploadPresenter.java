/*
 * Subscribes to the model's token and blog-save Observables, registering each subscription with
 * mRxManager, and routes outcomes to the view. Both handlers follow the same rule: a 200 body code
 * with non-null data goes to the matching setter, and any other code goes to setErrorData with the
 * body's code and message. A stream error is reported as Config.CODE_CONNECT_FAILED with the
 * throwable's message.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.QiNiuResultBean;
import com.sh.iwantstudy.constant.Config;

import java.util.List;

import rx.functions.Action1;

public class SignUpNewUploadPresenter extends SignUpNewUploadContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getQiNiuUploadToken(String token) {
        mRxManager.add(mModel.getQiNiuUploadToken(token).subscribe(new Action1<ResultBean<QiNiuResultBean>>() {
            @Override
            public void call(ResultBean<QiNiuResultBean> bean) {
                if (bean.getCode() == 200) {
                    // A 200 response whose data is null is swallowed, so the view receives neither
                    // a token nor an error.
                    if (bean.getData() != null && mView != null) {
                        mView.setQiNiuUploadToken(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    // The throwable's message may be null, and it is passed on without a fallback.
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void postBlogSave(String token, Long schoolId, int type, String text, List<String> pictures) {
        mRxManager.add(mModel.postBlogSave(token, schoolId, type, text, pictures).subscribe(new Action1<ResultBean<String>>() {
            @Override
            public void call(ResultBean<String> bean) {
                // The save result arrives as a String; as with the token, a 200 code with null
                // data leaves the view uncalled.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && mView != null) {
                        mView.setBlogSave(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    // As in getQiNiuUploadToken, the error code is fixed regardless of what the
                    // throwable was.
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

}
