/*
 * Serializable holder with getters only and no declared serialVersionUID. The JVM therefore
 * derives the stream id from the class shape, so changing the fields breaks reading of copies
 * serialized before the change.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One award notice from GET /prize/evaluate/warn
 * (type "JJ" = promoted, "HJ" = prize won), passed to AwardRemindingActivity as an extra.
 */
public class AwardRemindingBean implements Serializable {

    private String title;
    private String content;
    private String type;
    private long evaluateId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public long getEvaluateId() {
        return evaluateId;
    }
}
