/*
 * Holds a recite id, text, a url and an article id. Each constructor fills only the url and one of
 * the two ids.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadAudioASRBean implements Serializable {

    private Long reciteId;
    private String text;
    private String url;
    private Long articleId;

    /**
     * Leaves articleId null.
     */
    public UploadAudioASRBean(Long reciteId, String url) {
        this.reciteId = reciteId;
        this.url = url;
    }

    /**
     * Takes the url first, which separates it from the other constructor, and leaves reciteId
     * null.
     */
    public UploadAudioASRBean( String url, Long articleId) {
        this.url = url;
        this.articleId = articleId;
    }

    /**
     * Prints all four fields, with null shown as the word null.
     */
    @Override
    public String toString() {
        return "UploadAudioASRBean{" +
                "reciteId=" + reciteId +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", articleId=" + articleId +
                '}';
    }
}
