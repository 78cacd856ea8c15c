/*
 * Loads the tag catalogue and saves the user's three kinds of profile tags, passing each reply to
 * a view method chosen by the action. The no-argument performAction fetches the list.
 * performAction(String) saves either the special tags from getBody() or the study and teach tags
 * from getBody1(), both with the token read from the inherited getters at call time. destroy()
 * clears the view so that callbacks arriving later do nothing.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.iview.IMineTagsView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IMineTagsModel;
import com.sh.iwantstudy.model.MineTagsModel;

import java.util.List;

public class MineTagsPresenter extends BasePresenter implements IBasePresenter {
    /**
     * 更新已学内容标签
     */
    public static final String SET_USER_STUDY = "userStudy";
    /**
     * 更新想教内容标签
     */
    public static final String SET_USER_TEACH = "userTeach";
    /**
     * 更新特色标签
     */
    public static final String SET_USER_TESE = "userTese";
    /**
     * Nulled by destroy() and checked before each view call.
     */
    private IMineTagsView mView;
    private IMineTagsModel mModel;
    public MineTagsPresenter(IMineTagsView mView) {
        this.mView = mView;
        mModel = new MineTagsModel();
    }

    @Override
    public void init() {

    }

    /**
     * Forwards the raw reply object unchanged, whatever type the model produces. Replies in list
     * form are ignored.
     */
    @Override
    public void performAction() {
        //没有参数 获取标签列表
        mModel.getTagsList(new IBaseModel.ICallBack() {
                               @Override
                               public void onResult(Object data) {
                                   if (mView != null) {
                                       mView.setData(data);
                                   }
                               }

                               @Override
                               public void onResult(List<?> list) {

                               }

                               @Override
                               public void onError(Object error) {
                                   if (mView != null) {
                                       mView.setErrorData(error);
                                   }
                               }
                           });
    }

    @Override
    public void performAction(String action) {
        // Only the special-tag action uses setTeseTags. Every other string, including unknown ones
        // and null, takes the else branch and still sends a request.
        if (SET_USER_TESE.equals(action)) {
            mModel.setTeseTags(getToken(), getBody(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    if (mView != null) {
                        mView.setUserTeseTags(data);
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        } else {
            // Study and teach share one model call with the same getBody1() payload. The action is
            // read again only when the reply arrives, to choose setUserStudyTags or
            // setUserTeachTags.
            mModel.setResultTags(getToken(), getBody1(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object data) {
                    // For an action other than study or teach the save is still sent, but a
                    // successful reply reaches no view method. Only an error is shown.
                    if (SET_USER_STUDY.equals(action)) {
                        if (mView != null) {
                            mView.setUserStudyTags(data);
                        }
                    } else if (SET_USER_TEACH.equals(action)) {
                        if (mView != null) {
                            mView.setUserTeachTags(data);
                        }
                    }
                }

                @Override
                public void onResult(List<?> list) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });

        }
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
