/*
 * Subscribes to the model's order and registration requests and passes each outcome to the view.
 * On code 200 it passes the data, on any other code it sends the server's code and message through
 * setErrorData, and when the stream itself fails it sends Config.CODE_CONNECT_FAILED with the
 * exception message.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.constant.Config;

public class GroupPayPresenter extends GroupPayContract.Presenter {
    /**
     * onStart does nothing, so requests start only when the view calls postGroupOrder or
     * getGroupRegInfo.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postGroupOrder(Long enrollId, String token) {
        // The subscription goes to mRxManager; this class adds no fields of its own.
        mRxManager.add(mModel.postGroupOrder(enrollId, token).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    mView.setGroupOrder(data.getData());
                }
            } else {
                if (mView != null)
                    mView.setErrorData(data.getCode(), data.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll,String token) {
        mRxManager.add(mModel.getGroupRegInfo(evaluateId,evaluateApplyId,enroll,token).subscribe(reg -> {
            if (reg.getCode() == 200) {
                if (mView != null) {
                    mView.setGroupRegInfo(reg.getData());
                }
            } else {
                if (mView != null)
                    mView.setErrorData(reg.getCode(), reg.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }
}
