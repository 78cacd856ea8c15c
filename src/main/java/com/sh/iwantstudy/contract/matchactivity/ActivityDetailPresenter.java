/*
 * Routes the collection check from the view to the model and returns its data to
 * setCollectionsLikeorNot or any error to setErrorData, skipping both when no view is attached.
 */
package com.sh.iwantstudy.contract.matchactivity;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class ActivityDetailPresenter extends ActivityDetailContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void isCollection(String contentId, String token) {
        // Argument order follows the model's isCollection, contentId then token, unlike the other
        // methods in this class.
        mModel.isCollection(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    mView.setCollectionsLikeorNot(result);
                }
            }

            @Override
            public void onError(int code, Object msg) {
                if (mView != null) {
                    mView.setErrorData(code, msg);
                }
            }
        });
    }

    @Override
    public void notCollection(String token, String contentId) {

    }

    @Override
    public void getContent(String token, String contentId) {

    }

    @Override
    public void getActivityStatus(String token, String contentId) {

    }

}
