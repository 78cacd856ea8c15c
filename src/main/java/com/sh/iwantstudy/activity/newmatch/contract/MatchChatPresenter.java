/*
 * Presenter that loads one page of the chat list for an evaluateId. It gives the view the content
 * list on body code 200 and routes errors to setErrorData.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class MatchChatPresenter extends MatchChatContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getChatList(String evaluateId, String token, int page, int size) {
        // The subscription is registered in mRxManager, and page and size go to the model as
        // given.
        mRxManager.add(mModel.getChatList(evaluateId, token, page, size)
                .subscribe(resultBean -> {
                    // Success passes getData().getContent(). A non-200 body sends its own code and
                    // message, and a thrown error sends Config.CODE_CONNECT_FAILED with the
                    // exception message.
                    if (resultBean.getCode() == 200) {
                        if (mView != null) {
                            mView.getChatList(resultBean.getData().getContent());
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
