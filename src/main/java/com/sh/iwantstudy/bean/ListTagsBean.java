/*
 * Read-only wrapper; tags stays null when the reply omits it.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The tag catalogue of tags_labels.
 */
public class ListTagsBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }
}
