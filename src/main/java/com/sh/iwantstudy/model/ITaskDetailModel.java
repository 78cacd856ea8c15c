/*
 * Declares reading task detail by token and cashing a task level by taskId.
 */
package com.sh.iwantstudy.model;

public interface ITaskDetailModel extends IBaseModel {

    void getTaskDetail(String token, ICallBack callBack);

    void postTaskCashing( long taskId, int level, String token,ICallBack callBack);
}
