/*
 * Gathers a task's detail: a banner url, user-task and task ids, a description, lists of
 * TaskContentBean and TaskAwardBean, and one TaskResultBean. Unlike the annotated beans, its
 * fields carry no SerializedName. If Gson maps it with its default naming, the JSON keys must
 * match these field names exactly.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**--------------------
 * 任务中心详情
 * -------------------*/
public class TaskDetailBean {

    private String bannerUrl;
    private long                      userTaskId;
    /**
     * A long here but an int in TaskBean. Passing this value to TaskBean.setTaskId needs a
     * narrowing cast, which silently loses high bits above the int range.
     */
    private long                      taskId;
    private String                    descript;
    /**
     * The lists and result stay null when absent, so callers check them before iterating or
     * reading.
     */
    private List<TaskContentBean>     content;
    private List<TaskAwardBean>       award;
    private TaskResultBean            result;


    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public long getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(long userTaskId) {
        this.userTaskId = userTaskId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public List<TaskContentBean> getContent() {
        return content;
    }

    public void setContent(List<TaskContentBean> content) {
        this.content = content;
    }

    public List<TaskAwardBean> getAward() {
        return award;
    }

    public void setAward(List<TaskAwardBean> award) {
        this.award = award;
    }

    public TaskResultBean getResult() {
        return result;
    }

    public void setResult(TaskResultBean result) {
        this.result = result;
    }
}
