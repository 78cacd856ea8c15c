/*
 * Subscribes to getMyApplyEvaluate and hands the page's content list to the view on code 200.
 * Other codes reach setErrorData with the server's own values, so a 500 reply arrives as (500,
 * message), and a stream error arrives as Config.CODE_CONNECT_FAILED with the throwable's message.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MineMatchApplyPresenter extends MineMatchApplyContract.Presenter{
    @Override
    public void onStart() {

    }

    @Override
    public void getMyApplyEvaluate(String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getMyApplyEvaluate(token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                if (mView!=null){
                    mView.getMyApplyEvaluate(bean.getData().getContent());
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
