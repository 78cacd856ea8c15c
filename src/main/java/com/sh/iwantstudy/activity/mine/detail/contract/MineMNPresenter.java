/*
 * Subscribes to the model's two list requests and routes each outcome to the view. A reply coded
 * 200 delivers its data, any other code goes to setErrorData with the server's code and message,
 * and a stream error goes to setErrorData with Config.CODE_CONNECT_FAILED. Each Subscription is
 * handed to mRxManager, and mView is checked when the callback runs, so a result that arrives with
 * no view attached is dropped.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MineMNPresenter extends MineMNContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getMineMatch(String userId, String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getMineMatch(userId,token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    mView.getMineMatch(bean.getData());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }

    @Override
    public void getMineOrgMatch(String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getMineOrgMatch(token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    // The org reply wraps its list in a page object, so the view gets getContent()
                    // instead of the data itself.
                    mView.getMineOrgMatch(bean.getData().getContent());
                }
            }else{
                if (mView!=null){
                    mView.setErrorData(bean.getCode(),bean.getMessage());
                }
            }
        },e->{
            if (mView!=null){
                mView.setErrorData(Config.CODE_CONNECT_FAILED,e.getMessage());
            }
        }));
    }
}
