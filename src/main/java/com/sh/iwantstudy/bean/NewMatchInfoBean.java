/*
 * Holds a group name and its list of option strings, both read-only and, with no setters, filled
 * only by reflection.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One group of a competition (applyGroupExt JSON list)
 * with the sub-options (text) one picks after choosing it.
 */
public class NewMatchInfoBean {

    private String name;
    private List<String> text;

    public String getName() {
        return name;
    }

    public List<String> getText() {
        return text;
    }
}
