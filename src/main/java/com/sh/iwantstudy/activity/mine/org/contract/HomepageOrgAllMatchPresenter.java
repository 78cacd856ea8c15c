/*
 * Subscribes to the all-match model and maps its envelope to View calls. Code 200 delivers the
 * content list; other codes and thrown errors reach setErrorData.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageOrgAllMatchPresenter extends HomepageOrgAllMatchContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void getOrgAllMatch(String orgId, String token, int pageNum, int pageSize) {
        mRxManager.add(mModel.getOrgAllMatch(orgId,token, pageNum, pageSize).subscribe(homeCommonBeanResult -> {
            if (homeCommonBeanResult.getCode() == 200){
                if (mView != null){
                    // Only a null data body is replaced by an empty list. getContent() itself is
                    // passed on as returned, so the View may receive null.
                    if (homeCommonBeanResult.getData() != null){
                        mView.getOrgAllMatch(homeCommonBeanResult.getData().getContent());
                    }else {
                        mView.getOrgAllMatch(new ArrayList<>());
                    }
                }

            }else {
                if (mView != null) mView.setErrorData(homeCommonBeanResult.getCode(),homeCommonBeanResult.getMessage());
            }
        },throwable -> {
            // Failures without a server response are reported with Config.CODE_CONNECT_FAILED and
            // the exception message.
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
        }));
    }
}
