/*
 * Turns the model's two recommendation Observables into view callbacks, registering each
 * subscription with mRxManager. A reply code of 200 delivers the content list, a different code
 * goes to setErrorData with the server message, and an error from the stream itself is reported as
 * Config.CODE_CONNECT_FAILED with the exception message. mView is null-checked before every
 * callback, so a reply that arrives with no view attached is dropped.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class OrgAssistsMatchPresenter extends OrgAssistsMatchContract.Presenter {
    @Override
    public void getRecommendEvaluate(String id,String token,int page,int capacity) {
        mRxManager.add(mModel.getRecommendEvaluate(id,token,page,capacity)
        .subscribe(bean->{
            if(bean.getCode() == 200){
                if(mView != null) {
                    // A code-200 reply with null data or null content still reaches the view, as
                    // an empty list, so the view gets a list for every successful reply while it
                    // is attached.
                    if (bean.getData() != null && bean.getData().getContent() != null) {
                        mView.getRecommendEvaluate(bean.getData().getContent());
                    } else {
                        mView.getRecommendEvaluate(new ArrayList());
                    }
                }
            }else{
                if(mView != null)
                    mView.setErrorData(bean.getCode(),bean.getMessage());
            }
        }, throwable ->{
            // Stream errors carry no server code, so the connect-failed constant is paired with
            // the throwable's message.
            if(mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
        }));
    }

    @Override
    public void getRecommendBrand(String id, String token, int page, int capacity) {
        // Same flow as getRecommendEvaluate, but the content goes to the view's getRecommendBrand.
        mRxManager.add(mModel.getRecommendBrand(id,token,page,capacity)
        .subscribe(bean->{
            if(bean.getCode() == 200){
                if(mView != null) {
                    if (bean.getData() != null && bean.getData().getContent() != null) {
                        mView.getRecommendBrand(bean.getData().getContent());
                    }else{
                        mView.getRecommendBrand(new ArrayList<>());
                    }
                }
            }else{
                if(mView != null)
                    mView.setErrorData(bean.getCode(),bean.getMessage());
            }
        }, throwable ->{
            if(mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
        }));
    }

    @Override
    public void onStart() {

    }
}
