/*
 * Pairs a type string and a gender string with two payload beans, all set by one constructor and
 * changeable through setters. The type field's comment says which payload applies, but no code
 * here checks that the matching payload is present.
 */
package com.sh.iwantstudy.bean;

/*
首页表示*/
public class HomeTagsBean {
    private String type; //0 标签或 1 专题
    private String gender;
    private TagsBean tagsBean;
    private TopicLabelCommonBean topicLabelCommonBean;

    /**
     * Values are stored as passed with no null checks, so either payload may be passed as null.
     */
    public HomeTagsBean(String type, String gender, TagsBean tagsBean, TopicLabelCommonBean topicLabelCommonBean) {
        this.type = type;
        this.gender = gender;
        this.tagsBean = tagsBean;
        this.topicLabelCommonBean = topicLabelCommonBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public TagsBean getTagsBean() {
        return tagsBean;
    }

    public void setTagsBean(TagsBean tagsBean) {
        this.tagsBean = tagsBean;
    }

    public TopicLabelCommonBean getTopicLabelCommonBean() {
        return topicLabelCommonBean;
    }

    public void setTopicLabelCommonBean(TopicLabelCommonBean topicLabelCommonBean) {
        this.topicLabelCommonBean = topicLabelCommonBean;
    }
}
