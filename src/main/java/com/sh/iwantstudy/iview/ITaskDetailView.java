/*
 * Receives task detail as a TaskDetailBean and, after a successful cashing post, a
 * TaskPostEndBean.
 */
package com.sh.iwantstudy.iview;

import com.sh.iwantstudy.bean.TaskDetailBean;
import com.sh.iwantstudy.bean.TaskPostEndBean;

public interface ITaskDetailView extends IBaseView {
    void getTaskDetail(TaskDetailBean taskDetailBean);

    void postCashingSuccess(TaskPostEndBean taskPostEndBean);
}
