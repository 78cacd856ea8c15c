/*
 * Read-only mapping of a JSON reply: there are no setters or constructors, so every field comes
 * from reflective deserialization and stays null or 0 when its key is absent.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The {code, message, data} reply of the old home
 * page's tag list; each entry wraps one tag.
 */
public class HomeTagBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private TagsBean tag;

        public TagsBean getTag() {
            return tag;
        }
    }
}
