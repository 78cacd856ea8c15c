/*
 * Pairs an int tag id with its text, set by the only constructor.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * 标签类
 */
public class TagBean implements Serializable {
    public TagBean(int tagid, String tagcontent) {
        this.tagid = tagid;
        this.tagcontent = tagcontent;
    }

    //标签id
    public int tagid;
    //标签内容
    public String tagcontent;
}
