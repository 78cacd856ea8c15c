/*
 * Connects the add-course screen to AddCourseModel. The untagged performAction loads an existing
 * course's detail, and performAction(tag) saves a draft, publishes, or updates depending on the
 * tag. Course id, token and request body come from getters inherited from BasePresenter, so they
 * must be set before an action runs. Callbacks that touch the view check mView first, because
 * destroy clears it and replies can arrive afterwards.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.CourseCommonBean;
import com.sh.iwantstudy.iview.IAddCourseView;
import com.sh.iwantstudy.model.AddCourseModel;
import com.sh.iwantstudy.model.IAddCourseModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.List;

public class AddCoursePresenter extends BasePresenter implements IBasePresenter {
    /**
     * Cleared by destroy, so it may be null whenever a callback runs.
     */
    private IAddCourseView mView;
    private IAddCourseModel mModel;
    /**
     * Tags accepted by performAction(String); any other tag sends no request.
     */
    public static final String ACTION_SAVE = "actionSave"; //保存
    public static final String ACTION_PUBLISH = "actionPublish"; //直接发布
    public static final String ACTION_UPDATE = "actionUpdate";

    public AddCoursePresenter(IAddCourseView iView) {
        mView = iView;
        // The model is created here, not passed in, so each presenter owns its own AddCourseModel.
        mModel = new AddCourseModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        mModel.getCourseDetail(getCourseId(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null) {
                    // The cast requires the model to deliver a CourseCommonBean through
                    // onResult(Object).
                    mView.getCourseDetailSuccess((CourseCommonBean) result);
                }
            }

            @Override
            public void onResult(List<?> result) {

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
    public void performAction(String tag) {
        if (ACTION_SAVE.equals(tag)) { //草稿
            // Draft save and publish send the same body from getBody2 and both report success
            // through mView.setData, so the view receives both results through one method.
            mModel.saveCourse(getToken() ,getBody2(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        mView.setData(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });
        } else if (ACTION_PUBLISH.equals(tag)) {  //直接发布
            mModel.publishCourse(getToken() ,getBody2(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {  //发布成功
                    if (mView != null) {
                        mView.setData(result);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }
            });
        } else if (ACTION_UPDATE.equals(tag)) {
            mModel.updateCourse(getToken() ,getBody2(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {  //修改成功
                    // An update reports success with a toast instead of through the view, and the
                    // result object is not used.
                    ToastMgr.show("课程修改成功!");
                }

                @Override
                public void onResult(List<?> result) {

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
        // Only the view reference is dropped. A request still in flight completes, and its
        // callbacks then skip the view.
        if (mView != null) {
            mView = null;
        }
    }

}
