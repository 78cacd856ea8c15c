/*
 * Runs the create and delete member requests and sends each outcome to the view. A ResultBean with
 * code 200 passes its data to the success setter, and any other code goes to setErrorData with the
 * server's code and message. A stream error goes to setErrorData with Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.constant.Config;

public class GroupCRUDPresenter extends GroupCRUDContract.Presenter {
    @Override
    public void postGroupMemberInfo(RxGroupBean bean, String token) {
        // The subscription is handed to mRxManager; this class adds no state of its own.
        mRxManager.add(mModel.postGroupMemberInfo(bean, token).subscribe(mgr -> {
            if (mgr.getCode() == 200) {
                // When mView is null the result is dropped and nothing is reported.
                if (mView != null) {
                    mView.setPostGroupMemberInfo(mgr.getData());
                }
            } else {
                if (mView != null)
                    mView.setErrorData(mgr.getCode(), mgr.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));

    }

    @Override
    public void deleteGroupMemberInfo(long memberId, String token) {
        mRxManager.add(mModel.deleteGroupMemberInfo(memberId, token).subscribe(mgr -> {
            if (mgr.getCode() == 200) {
                if (mView != null) {
                    mView.setDeleteGroupMemberInfo(mgr.getData());
                }
            } else {
                if (mView != null)
                    mView.setErrorData(mgr.getCode(), mgr.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void onStart() {

    }
}
