/*
 * Subscribes to the album model and turns its envelope into View calls. Code 200 yields a list,
 * which is empty if data or content is missing; any other code or a thrown error goes to
 * setErrorData.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class HomepageOrgAlbumPresenter extends HomepageOrgAlbumContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void getOrgAlbum(String orgId, int pageNum, int pageSize) {
        // The Subscription is handed to mRxManager, inherited from the base presenter.
        mRxManager.add(mModel.getOrgAlbum(orgId, pageNum, pageSize).subscribe(homeCommonBeanResult -> {
            if (homeCommonBeanResult.getCode() == 200) {
                // A null mView drops the result without any callback.
                if (mView != null){
                    // Both data and its content must be non-null; otherwise an empty list is sent,
                    // so a successful response still reaches the View.
                    if (homeCommonBeanResult.getData() != null && homeCommonBeanResult.getData().getContent() != null){
                        mView.getOrgAlbum(homeCommonBeanResult.getData().getContent());
                    }else {
                        mView.getOrgAlbum(new ArrayList<>());
                    }
                }

            } else {
                if (mView != null) mView.setErrorData(homeCommonBeanResult.getCode(), homeCommonBeanResult.getMessage());
            }
        }, throwable -> {
            // Transport or parsing failures carry no server code, so they are reported under
            // Config.CODE_CONNECT_FAILED with the exception message.
            if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());

        }));
    }
}
