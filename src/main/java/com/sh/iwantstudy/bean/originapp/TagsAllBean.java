/*
 * Recursive: list holds child tags of this same type, so Gson parses a whole tag tree in one go; a
 * leaf without the key has a null list.
 */
package com.sh.iwantstudy.bean.originapp;

import java.util.List;

/**
 * One tag of GET /tag/findAll with its sub-tags.
 */
public class TagsAllBean {

    private int id;
    private String name;
    private List<TagsAllBean> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TagsAllBean> getList() {
        return list;
    }
}
