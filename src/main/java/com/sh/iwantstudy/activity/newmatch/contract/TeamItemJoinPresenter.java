/*
 * Runs the team-item join flow against the model. Each method subscribes to one model call and
 * registers that subscription with mRxManager. On a 200 code it calls the matching View method; on
 * any other code it calls setErrorData with the server code, and for a thrown error it uses
 * Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class TeamItemJoinPresenter extends TeamItemJoinContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getTeamItem(long id, String userId, String token) {
        mRxManager.add(mModel.getTeamItem(id,userId,token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    // The bean is passed on exactly as returned; getData() is not checked for null
                    // here.
                    mView.getTeamItem(resultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void applyItemVerify(long teamId,long itemId, String code, String token) {
        // Only itemId, code and token go to the model. teamId is captured by the lambda and handed
        // back to the view on success, together with the code the caller sent.
        mRxManager.add(mModel.applyItemVerify(itemId,code,token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    mView.applyItemVerify(teamId,code);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void applyItem(long itemId, String applyInfo, String token) {
        mRxManager.add(mModel.applyItem(itemId,applyInfo,token).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    // Success carries no data: only the 200 code is checked, and the body's
                    // getData() is never read.
                    mView.applyItem();
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
