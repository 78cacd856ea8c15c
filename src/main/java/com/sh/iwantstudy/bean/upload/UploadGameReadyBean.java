/*
 * Holds an isReady value as a string, not a boolean, set by the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadGameReadyBean implements Serializable {
    private String isReady;

    public UploadGameReadyBean(String isReady) {
        this.isReady = isReady;
    }
}
