/*
 * Subscribes to the model's token request, adds the subscription to mRxManager, and sends each
 * outcome to the view. Code 200 delivers the token string, any other code passes the code and
 * message to setErrorData, and a stream error reports Config.CODE_CONNECT_FAILED with the
 * exception message.
 */
package com.sh.iwantstudy.contract.chat;

import com.sh.iwantstudy.constant.Config;

public class RIMPresenter extends RIMContract.Presenter
{
    @Override
    public void getRIMToken(String userId, String token)
    {
        mRxManager.add(mModel.getRIMToken(userId, token)
                .subscribe(rimTokenBeanResultBean -> {
                    if (rimTokenBeanResultBean.getCode() == 200)
                    {
                        // Each view call is skipped when mView is null, so a result that arrives
                        // with no view attached is dropped.
                        if (mView != null)
                            mView.getRIMToken(rimTokenBeanResultBean.getData());
                    } else
                    {
                        if (mView != null)
                            mView.setErrorData(rimTokenBeanResultBean.getCode(), rimTokenBeanResultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void onStart()
    {
    }
}
