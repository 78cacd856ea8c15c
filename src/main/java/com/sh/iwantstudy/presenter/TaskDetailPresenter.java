/*
 * Shows and pays out the current task. performAction(GET_TASK_DETAIL) loads the task using the
 * token and hands the TaskDetailBean to the view. performAction(POST_TASK_CASHING) sends the task
 * id, level and token and reports the TaskPostEndBean reply through postCashingSuccess. Errors
 * from both go to setErrorData, while a null or unknown action and the no-argument performAction()
 * do nothing. destroy() clears the view, so replies after it are dropped.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.TaskDetailBean;
import com.sh.iwantstudy.bean.TaskPostEndBean;
import com.sh.iwantstudy.iview.ITaskDetailView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ITaskDetailModel;
import com.sh.iwantstudy.model.TaskDetailModel;

import java.util.List;

public class TaskDetailPresenter extends BasePresenter implements IBasePresenter {
    public static final String GET_TASK_DETAIL = "getTaskDetail"; //获取当前任务
    public static final String POST_TASK_CASHING = "postTaskCashing"; //发放任务奖励

    private ITaskDetailView mView;
    private ITaskDetailModel mModel;

    public TaskDetailPresenter(ITaskDetailView mView) {
        this.mView = mView;
        mModel = new TaskDetailModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String action) {
        if (GET_TASK_DETAIL.equals(action)) {
            //获取当前任务
            mModel.getTaskDetail(getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        // The cast requires the model to deliver a TaskDetailBean; any other
                        // non-null type throws ClassCastException.
                        mView.getTaskDetail((TaskDetailBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (POST_TASK_CASHING.equals(action)) {
            //发放任务奖励
            mModel.postTaskCashing(getTaskId(), getLevel(), getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        // The cast requires a TaskPostEndBean; any other non-null type throws
                        // ClassCastException.
                        mView.postCashingSuccess((TaskPostEndBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        }
    }

    @Override
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
    }
}
