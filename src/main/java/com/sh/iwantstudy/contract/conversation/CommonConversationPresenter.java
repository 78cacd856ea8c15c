/*
 * Subscribes to the two CommonConversationModel Observables and routes each ResultBean to the
 * view. A server code of 200 passes the data on, any other code goes to setErrorData with the
 * server's code and message, and a thrown error goes to setErrorData with
 * Config.CODE_CONNECT_FAILED. Each Subscription is handed to mRxManager from the base presenter,
 * and every view call is guarded by a null check on mView.
 */
package com.sh.iwantstudy.contract.conversation;

import com.sh.iwantstudy.bean.GroupRYBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;

import rx.functions.Action1;

public class CommonConversationPresenter extends CommonConversationContract.Presenter {

    @Override
    public void getRongIMToken(String userId, String token) {
        mRxManager.add(mModel.getRongIMToken(userId, token).
                subscribe(new Action1<ResultBean<String>>() {
                    @Override
                    public void call(ResultBean<String> stringResultBean) {
                        // A successful HTTP call is not enough; the code inside the body must also
                        // be 200. For example, a body carrying code 500 ends in setErrorData(500,
                        // message).
                        if (stringResultBean.getCode() == 200){
                            if (mView != null) mView.getRongIMToken(stringResultBean.getData());
                        }else {
                            if (mView != null) mView.setErrorData(stringResultBean.getCode(), stringResultBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // throwable.getMessage() can be null, and it is passed to the view
                        // unchanged.
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getInIMRoomGroup(long evaluateId, String type, String token) {
        mRxManager.add(mModel.getInIMRoomGroup(evaluateId, type, token)
                .subscribe(new Action1<ResultBean<GroupRYBean>>() {
                    @Override
                    public void call(ResultBean<GroupRYBean> groupRYBeanResultBean) {
                        if (groupRYBeanResultBean.getCode() == 200){
                            if (mView != null) mView.getInIMRoomGroup(groupRYBeanResultBean.getData());
                        }else {
                            if (mView != null) mView.setErrorData(groupRYBeanResultBean.getCode(), groupRYBeanResultBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    /**
     * Does nothing, so no request starts until a view calls one of the methods above.
     */
    @Override
    public void onStart() {

    }
}
