/*
 * Subscribes to FindTeacherModel's fetches and forwards the results to the view, registering each
 * subscription with the inherited mRxManager. A 200 code delivers the content list. Other codes go
 * to setErrorData with the server's code and message, and thrown errors report
 * Config.CODE_CONNECT_FAILED. The view is null-checked before every callback.
 */
package com.sh.iwantstudy.activity.find.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class FindTeacherPresenter extends FindTeacherContract.Presenter {

    @Override
    public void getFindTeacher(String token, int page ,int size) {

        mRxManager.add( mModel.getFindTeacher(token,page,size)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            // Missing data or content becomes an empty list, which the view
                            // receives just like an empty page.
                            if (bean.getData()!=null&&bean.getData().getContent()!=null){
                                mView.getFindTeacher(bean.getData().getContent());
                            }else {
                                mView.getFindTeacher(new ArrayList<>());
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
    public void getFindTeacherWithTag(String tagId, String token, int page, int size) {
        mRxManager.add( mModel.getFindTeacherWithTag(tagId, token,page,size)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            if (bean.getData()!=null&&bean.getData().getContent()!=null){
                                // Tagged results use the same getFindTeacher callback as the
                                // untagged fetch, so the call alone does not tell the view which
                                // request a list answers.
                                mView.getFindTeacher(bean.getData().getContent());
                            }else {
                                mView.getFindTeacher(new ArrayList<>());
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

    /**
     * Does nothing, so the first page must be requested explicitly.
     */
    @Override
    public void onStart() {

    }
}
