/*
 * Carries one picture key as the only field of an upload-token request body.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

/**
 * Request body of coverUploadToken, the storage key of
 * the picture (e.g. "pic_avatar_42.jpg"), as the older models post it.
 */
public class RxGetUploadTokenBean {

    private String key;

    public RxGetUploadTokenBean(String key) {
        this.key = key;
    }
}
