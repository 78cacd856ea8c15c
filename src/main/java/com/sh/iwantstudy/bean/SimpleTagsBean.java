/*
 * Wraps one read-only list of tags, filled only by reflection and null when absent.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The reply of GET /tags, all tags of the topic square.
 */
public class SimpleTagsBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }
}
