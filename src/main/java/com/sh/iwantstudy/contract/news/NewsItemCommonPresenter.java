/*
 * Subscribes to the Model's Observable, adds the subscription to mRxManager, and sends either the
 * item list or an error code to the View.
 */
package com.sh.iwantstudy.contract.news;

import com.sh.iwantstudy.constant.Config;

public class NewsItemCommonPresenter extends NewsItemCommonContract.Presenter{
    @Override
    public void getNewsMyPointOfPraise(int pageNo, String token) {
        // Adding the subscription to mRxManager lets the presenter's manager keep track of it
        // together with its other subscriptions.
        mRxManager.add(mModel.getNewsMyPointOfPraise(pageNo, token).subscribe(homeCommonBeanMineResultBean -> {
            // Only code 200 counts as success; any other code is passed to the View together with
            // the server's message.
            if(homeCommonBeanMineResultBean.getCode()==200){
                if(mView!=null){
                    mView.setNewsMyPointOfPraise(homeCommonBeanMineResultBean.getData().getContent());
                }
            }else{
                if(mView!=null){
                    mView.setErrorData(homeCommonBeanMineResultBean.getCode(), homeCommonBeanMineResultBean.getMessage());
                }
            }
        }, throwable -> {
            if(mView!=null){
                // Stream failures such as network errors carry no server code, so
                // CODE_CONNECT_FAILED is used in its place.
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
