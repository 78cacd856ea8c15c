/*
 * Drives a screen with a tag bar and a teacher list. getL1Tags loads the tags and the two teacher
 * methods load pages, each subscribing to FindUserModel and registering the subscription with the
 * inherited mRxManager. Every reply follows one pattern. Code 200 forwards the data, turning a
 * missing list into an empty one. Other codes go to setErrorData with the server's code and
 * message, and thrown errors report Config.CODE_CONNECT_FAILED with the exception message. mView
 * is checked before each callback, so a reply with no attached view is discarded.
 */
package com.sh.iwantstudy.activity.find.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class FindUserPresenter extends FindUserContract.Presenter {

    @Override
    public void getL1Tags() {

        mRxManager.add( mModel.getL1Tags()
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            // Tags are read from getTags rather than getContent, because this
                            // reply is a ResultBean of TagListBean and not a paged MineResultBean.
                            if (bean.getData()!=null&&bean.getData().getTags()!=null){
                                mView.getL1Tags(bean.getData().getTags());
                            }else {
                                mView.getL1Tags(new ArrayList<>());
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
    public void getFindTeacher(String token, int page, int size) {

        mRxManager.add( mModel.getFindTeacher(token,page,size)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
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
    public void getFindTeacherWithTag(String token, String tagId , int page, int size) {
        // Token and tagId are passed in this contract's order, and FindUserModel swaps them for
        // the service.
        mRxManager.add( mModel.getFindTeacherWithTag(token, tagId,page,size)
                .subscribe((bean) -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null){
                            if (bean.getData()!=null&&bean.getData().getContent()!=null){
                                // Tagged and untagged pages both arrive through getFindTeacher, so
                                // the view must keep its own record of which filter is active.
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
    public void onStart() {

    }
}
