/*
 * The three strings are kept unparsed, and each getter returns the text as received, so a missing
 * key yields null and callers must check it before parsing.
 */
package com.sh.iwantstudy.bean;

/**
 * Answer of users/task. The current task, the user's
 * progress and the award each come as a JSON string, parsed by the presenters into
 * TaskContentBean, TaskResultBean and TaskAwardBean.
 */
public class IfShowTaskBean {

    private String content;
    private String result;
    private String award;

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public String getAward() {
        return award;
    }
}
