/*
 * Subscribes to the model's article request and keeps the subscription in mRxManager. Code 200
 * hands the data to the view, and any other code forwards the code and message to setErrorData. A
 * thrown error reports CODE_CONNECT_FAILED with the exception message.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.constant.Config;

public class FindArticlePresenter extends FindArticleContract.Presenter {
    @Override
    public void getFindArticle(String token, int offset,int limit) {
        mRxManager.add(mModel.getFindArticle(token, offset, limit).subscribe(listResultBean -> {
            if (listResultBean.getCode() == 200) {
                if (mView != null) {
                    mView.getFindArticle(listResultBean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(listResultBean.getCode(), listResultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
