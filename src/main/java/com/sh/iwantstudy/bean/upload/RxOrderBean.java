/*
 * Wraps one boxed apply id set in the constructor. It can also be read and replaced through a
 * getter and setter.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxOrderBean implements Serializable {

    /**
     * Boxed Long, so it may hold null if the constructor was given null.
     */
    private Long evaluateApplyId;

    public RxOrderBean(Long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    public Long getEvaluateApplyId() {
        return evaluateApplyId;
    }

    public void setEvaluateApplyId(Long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }
}
