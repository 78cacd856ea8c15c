/*
 * Pairs a text string with a recite id, both set once in the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadGameSubmitBean implements Serializable {

    private String text;
    private Long reciteId;

    public UploadGameSubmitBean(String text, Long reciteId) {
        this.text = text;
        this.reciteId = reciteId;
    }

    /**
     * The text is printed in single quotes and the id bare.
     */
    @Override
    public String toString() {
        return "UploadGameSubmitBean{" +
                "text='" + text + '\'' +
                ", reciteId=" + reciteId +
                '}';
    }
}
