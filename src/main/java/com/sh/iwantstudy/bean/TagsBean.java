/*
 * Recursive tag tree: secondTags holds children of the same type, so a tag may nest further
 * levels, and every field except secondTags has a setter.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A subject tag with its second-level tags and its
 * topic labels. Serializable, tag lists travel as Intent extras.
 */
public class TagsBean implements Serializable {

    private int id;
    private String name;
    /**
     * secondTags can be null when the reply has no children, so callers walking the tree check it
     * first.
     */
    private List<TagsBean> secondTags;
    private List<TopicLabelCommonBean> labels;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TagsBean> getSecondTags() {
        return secondTags;
    }

    public List<TopicLabelCommonBean> getLabels() {
        return labels;
    }

    public void setLabels(List<TopicLabelCommonBean> labels) {
        this.labels = labels;
    }
}
