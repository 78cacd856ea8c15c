/*
 * Single field set once by the constructor; there is no getter, so only the JSON serializer reads
 * it.
 */
package com.sh.iwantstudy.bean.upload;

/**
 * Request body of account/account2Youzan (log the user
 * in to the Youzan shop by mobile number).
 */
public class UploadYouzanBody {

    private String mobile;

    public UploadYouzanBody(String mobile) {
        this.mobile = mobile;
    }
}
