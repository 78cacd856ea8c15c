/*
 * Wraps one read-only list of tags, filled only by reflection and null when absent.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The data of GET l1tags, the first-level tags.
 */
public class TagListBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }
}
