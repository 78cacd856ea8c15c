/*
 * Wraps a single public body string, set in the constructor.
 */
package com.sh.iwantstudy.bean.upload;

public class UploadBaseBean {

    public String body;

    public UploadBaseBean(String body) {
        this.body = body;
    }
}
