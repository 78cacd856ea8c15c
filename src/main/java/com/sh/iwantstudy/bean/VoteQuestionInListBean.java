/*
 * Read-only vote question; type is a String, not an enum, so readers compare it as text, and items
 * may be null when absent.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a vote shown inside a feed item
 * (type "SINGLE"/"MULTIPLE") with its options.
 */
public class VoteQuestionInListBean implements Serializable {

    private String name;
    private String type;
    private List<VoteQuestionItemInListBean> items;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<VoteQuestionItemInListBean> getItems() {
        return items;
    }
}
