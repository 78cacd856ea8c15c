/*
 * Wraps a single verification type string, fixed at construction, as the request body.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

/**
 * Request body of verify/my, naming the kind of
 * verification asked for.
 */
public class RxPostVerifyBean {

    private String type;

    public RxPostVerifyBean(String type) {
        this.type = type;
    }
}
