/*
 * Carries a team id, a tag id, a text and a list of media urls, all set through the constructor.
 * The class has no getters or setters.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;
import java.util.List;

public class RxBlogSaveBean implements Serializable {

    private Long evaluateTeamId;
    private int tagId;
    private String text;
    private List<String> mediaUrls;
    private Long evaluateApplyId;
    private Long labelId;

    public RxBlogSaveBean(Long evaluateTeamId, int tagId, String text, List<String> mediaUrls) {
        this.evaluateTeamId = evaluateTeamId;
        this.tagId = tagId;
        this.text = text;
        this.mediaUrls = mediaUrls;
    }

}
