/*
 * Runs the registration flow for the view. Each public method subscribes to one model request,
 * registers the subscription with mRxManager, and takes one of three paths on the response. Code
 * 200 hands the unwrapped data to that step's own view setter, any other code passes the server's
 * code and message to setErrorData, and a stream error reports Config.CODE_CONNECT_FAILED with the
 * exception message.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.constant.Config;

public class GroupRegPresenter extends GroupRegContract.Presenter {
    @Override
    public void getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token) {
        mRxManager.add(mModel.getGroupRegInfo(evaluateId, evaluateApplyId, enroll, token).subscribe(data -> {
            // Only 200 counts as success. For example, a response with code 401 skips
            // setGroupRegInfo and shows its message through setErrorData.
            if (data.getCode() == 200) {
                // Every callback checks mView first, so a response that arrives after the view is
                // gone is discarded without error.
                if (mView != null) {
                    mView.setGroupRegInfo(data.getData());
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
    public void postGroupRegInfo(RxGroupBean bean, String token) {
        mRxManager.add(mModel.postGroupRegInfo(bean, token).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    // The submission result goes to setPostGroupGegInfo rather than
                    // setGroupRegInfo, so the view handles a new submission apart from a read.
                    mView.setPostGroupGegInfo(data.getData());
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
    public void postGroupOrder(Long id, String token) {
        mRxManager.add(mModel.postGroupOrder(id, token).subscribe(data -> {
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
    public void postGroupUserCancel(Long applyId, String token) {
        mRxManager.add(mModel.postGroupUserCancel(applyId, token).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    mView.setGroupUserCancel(data.getData());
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


    /**
     * Empty, so nothing loads until the view calls one of the request methods.
     */
    @Override
    public void onStart() {

    }
}
