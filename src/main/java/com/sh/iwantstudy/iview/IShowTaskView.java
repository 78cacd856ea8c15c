/*
 * Reports one of three task states: a found task with its content, result and award beans; no task
 * at all; or a newly started task.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.TaskAwardBean;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.bean.TaskResultBean;

public interface IShowTaskView extends IBaseView {
    void onGetTask(TaskContentBean taskContentBean, TaskResultBean taskResultBean, TaskAwardBean taskAwardBean);

    void onNoTask();

    void onStartTask(TaskContentBean taskContentBean);
}
