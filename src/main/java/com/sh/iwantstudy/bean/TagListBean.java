package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * Written from its callers (missing class): the data of GET l1tags, the first-level tags.
 */
public class TagListBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }
}
