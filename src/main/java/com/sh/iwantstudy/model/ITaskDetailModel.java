package com.sh.iwantstudy.model;

/**
 * Model contract for task detail and cashing a task's score.
 */
public interface ITaskDetailModel extends IBaseModel {

    void getTaskDetail(String taskId, ICallBack callBack);

    void postTaskCashing( long taskId, int score, String token,ICallBack callBack);
}
