/*
 * Sends user-detail requests to the Model and passes the result to the matching View overload. In
 * the positioned form, the position goes along with the result.
 */
package com.sh.iwantstudy.contract.news;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class NewsProPresenter extends NewsProContract.Presenter {
    @Override
    public void getUserDetail(String url, int position) {
        // The anonymous callback captures position and passes it back with the bean, so the View
        // can tell which item the reply belongs to.
        mModel.getUserDetail(url, position, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setUserDetail(bean, position);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    // Errors carry no position, so the View cannot tell which positioned request
                    // failed.
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void getUserDetail(String url) {
        // Uses the overload without a position, and the result goes to the one-argument
        // setUserDetail.
        mModel.getUserDetail(url, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView != null) {
                    mView.setUserDetail(bean);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    /**
     * Starting needs no setup; requests are sent only through getUserDetail.
     */
    @Override
    public void onStart() {

    }
}
