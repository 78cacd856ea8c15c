package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * Written from its callers (missing class): the tag catalogue of tags_labels.
 */
public class ListTagsBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }
}
