/*
 * Drives the upload-work view from the model. Each request forwards its result to the view only
 * while mView is non-null. The server's code 200 selects the data setter, and any other code, like
 * a transport failure, goes to setErrorData. Verify state arrives through an ISeniorCallBack.
 * History works arrive through an Rx subscription handed to mRxManager.
 */
package com.sh.iwantstudy.contract.matchuploadwork;

import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.functions.Action1;

public class MatchUploadWorkPresenter extends  MatchUploadWorkContract.Presenter{
    @Override
    public void getMatchVerifyState(long evaluateApplyId, String token) {
        // The anonymous callback only relays. The model has already split success from failure, so
        // no code check is repeated here.
        mModel.getMatchVerifyState(evaluateApplyId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {

            @Override
            public void onResult(Object resultBean) {
                if (mView != null) {
                    mView.setMatchVerifyState(resultBean);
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

    @Override
    public void getHistoryWorks(long publisherId, String token) {
        // The Subscription is registered with mRxManager rather than kept here, so this presenter
        // holds no reference to it.
        mRxManager.add(mModel.getHistoryWorks(publisherId, token).subscribe(new Action1<ResultBean<MineMatchBean>>() {
            @Override
            public void call(ResultBean<MineMatchBean> matchBeanResultBean) {
                // Subscribers get the raw ResultBean, so the body code decides the path: 200
                // passes only getData() to the view, and anything else passes the server's code
                // and message.
                if (matchBeanResultBean.getCode() == 200) {
                    if (mView != null) {
                        mView.getHistoryWorks(matchBeanResultBean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(matchBeanResultBean.getCode(), matchBeanResultBean.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    // Transport errors carry no server code, so CODE_CONNECT_FAILED stands in,
                    // with the throwable's message as text.
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Nothing is fetched on start; the view must call the request methods itself.
     */
    @Override
    public void onStart() {

    }
}
