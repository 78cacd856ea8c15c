/*
 * Connects the advertisement view to its model. getHomeAdvertisement forwards the position to
 * mModel and hands the resulting banner data, uncast, to setHomeAdvertisement, or the error code
 * and description to setErrorData; both are skipped whenever mView is null.
 */
package com.sh.iwantstudy.contract.homepage;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class HomeAdvertisementPresenter extends HomePageProContract.AdvertisementPresenter{

    @Override
    public void onStart() {

    }

    @Override
    public void getHomeAdvertisement(String position) {
        mModel.getHomeAdvertisement(position, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null) {
                    mView.setHomeAdvertisement(bean);
                }
            }

            @Override
            public void onError(int code, Object desc) {
                if (mView!=null) {
                    mView.setErrorData(code, desc);
                }
            }
        });
    }
}
