/*
 * Runs the FindOrgModel requests and routes their results to the view, registering each
 * subscription with the inherited mRxManager. A reply with code 200 hands the data to the matching
 * view callback. Any other code passes the server's code and message to setErrorData, and a thrown
 * error reports Config.CODE_CONNECT_FAILED with the exception message. Every callback first checks
 * mView for null, so a reply that arrives with no view is dropped silently.
 */
package com.sh.iwantstudy.activity.find.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class FindOrgPresenter extends FindOrgContract.Presenter {

    @Override
    public void getFindOrg(String token,int page ,int size) {

        mRxManager.add( mModel.getFindOrg(token,page,size)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            // A missing data object or content list is turned into an empty list,
                            // so on success the view always receives a non-null list.
                            if (bean.getData()!=null&&bean.getData().getContent()!=null){
                                mView.getFindOrg(bean.getData().getContent());
                            }else {
                                mView.getFindOrg(new ArrayList<>());
                            }
                        }

                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, (e) -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void postFollow(String friendsId,String token) {
        mRxManager.add( mModel.postFollow(friendsId,token)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            // friendsId is passed back with the returned data so the view can tell
                            // which organisation changed. That data is not null-checked here.
                            mView.postFollow(bean.getData() , friendsId);
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, (e) -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    @Override
    public void deleteFollow(String friendId, String token) {
        mRxManager.add( mModel.deleteFollow(friendId,token)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            mView.deleteFollow(bean.getData(),friendId);
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, (e) -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }));
    }

    /**
     * Empty, so no list is fetched until getFindOrg is called.
     */
    @Override
    public void onStart() {

    }
}
