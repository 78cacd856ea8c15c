/*
 * Subscribes to the ad model's observables and registers each subscription with mRxManager.
 */
package com.sh.iwantstudy.contract.ad;

import android.content.Context;

public class AdPresenter extends AdContract.Presenter {
    @Override
    public void onStart() {
    }
    @Override
    public void postAdOpenAdd(long ad_id,String token) {
        // Both the reply and any error are ignored; only the request is made.
        mRxManager.add(mModel.postAdOpenAdd( ad_id,token).subscribe(
                bean -> {},
                throwable -> {}

        ));
    }

    @Override
    public void getNewsData(long newsId,String token, Context context) {
        mRxManager.add(mModel.getNewsData(newsId,token,context).subscribe(
                bean -> {
                    // News reaches the view only on code 200; other codes and errors are dropped
                    // silently.
                    if (bean.getCode() == 200){
                        if (mView!=null){
                            mView.getNewsContent(bean.getData(),context);
                        }
                    }
                },
                throwable -> {}
        ));
    }
}
