/*
 * Checks whether the user has a task to show. performAction() asks ShowTaskModel using the token,
 * then decodes the JSON strings inside the IfShowTaskBean reply with Gson. The reply leads to one
 * of three view calls: no task, a task not yet started, or a finished task with its result and
 * award.
 */
package com.sh.iwantstudy.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.IfShowTaskBean;
import com.sh.iwantstudy.bean.TaskAwardBean;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.bean.TaskResultBean;
import com.sh.iwantstudy.iview.IShowTaskView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IShowTaskModel;
import com.sh.iwantstudy.model.ShowTaskModel;

import java.lang.reflect.Type;
import java.util.List;

public class ShowTaskPresenter extends BasePresenter implements IBasePresenter {
    private IShowTaskView mView;
    private IShowTaskModel mModel;

    public ShowTaskPresenter(IShowTaskView mView) {
        this.mView = mView;
        mModel = new ShowTaskModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {
        //查看是否有任务
        mModel.ifShowTask(getToken(), new IBaseModel.ICallBack() {
            @Override
            public void onResult(Object result) {
                // A null reply, or a reply whose content is null, falls through to onNoTask below.
                if (result != null) {
                    IfShowTaskBean bean = (IfShowTaskBean) result;
                    if (bean.getContent() != null) {
                        Type type = new TypeToken<TaskContentBean>() {}.getType();
                        // Every backslash is stripped from the JSON text before parsing, so
                        // {\"id\":1} becomes {"id":1}.
                        final TaskContentBean taskContentBean = new Gson().fromJson(bean.getContent().replaceAll("\\\\", ""), type);
                        // Content without a result means the task has not started; in that case
                        // the award string is never read.
                        if (bean.getResult() == null) {
                            if (mView != null) {
                                mView.onStartTask(taskContentBean); //尚未开始任务
                            }
                            return;
                        }

                        //发放奖励
                        type = new TypeToken<TaskResultBean>() {}.getType();
                        // When a result is present, the result and award strings are parsed the
                        // same way and delivered to the view together with the content.
                        TaskResultBean taskResultBean = new Gson().fromJson(bean.getResult().replaceAll("\\\\", ""), type);
                        type = new TypeToken<TaskAwardBean>() {}.getType();
                        TaskAwardBean taskAwardBean = new Gson().fromJson(bean.getAward().replaceAll("\\\\", ""), type);
                        if (mView != null) {
                            mView.onGetTask(taskContentBean, taskResultBean, taskAwardBean);
                        }
                        return;
                    }
                }

                if (mView != null) {
                    mView.onNoTask(); //无任务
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

    @Override
    public void performAction(String action) {

    }

    @Override
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
    }
}
