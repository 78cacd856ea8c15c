/*
 * Subscribes to getMyApply and, on code 200, passes the page's content list to the view. Any other
 * code forwards the server's code and message to setErrorData, and a stream error reports
 * Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.constant.Config;

public class MineMatchApplyDetailPresenter extends MineMatchApplyDetailContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getMyApply(long id, String token, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getMyApply(id,token,pageNumber,pageSize).subscribe(bean->{
            if (bean.getCode() == 200){
                // mView is read when the reply arrives, so a reply that comes back with no view
                // attached is dropped.
                if (mView!=null){
                    mView.getMyApply(bean.getData().getContent());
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
