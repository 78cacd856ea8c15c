/*
 * Read-only holder whose two fields stay null when the reply omits them, so callers must
 * null-check questionDetails before iterating it.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One teacher review of a post ("laoshidianping"):
 * the reviewing brand / teacher and the answered questions.
 */
public class LaoshidianpingsBean {

    private String brandName;
    private List<QuestionDetailsBean> questionDetails;

    public String getBrandName() {
        return brandName;
    }

    public List<QuestionDetailsBean> getQuestionDetails() {
        return questionDetails;
    }
}
