/*
 * Vote option with a read-only id, name and count and a settable selection flag.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One option of a vote question on the vote detail
 * page. ifSelected ("YES"/"NO") is the client's pick, kept on the bean; it starts as "NO".
 */
public class VoteQuestionItemBean implements Serializable {

    private long id;
    private String name;
    private int itemAnsweredCount;
    /**
     * The initialiser runs only when a constructor runs, so an instance created without one would
     * hold null here instead.
     */
    private String ifSelected = "NO";

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItemAnsweredCount() {
        return itemAnsweredCount;
    }

    public String getIfSelected() {
        return ifSelected;
    }

    public void setIfSelected(String ifSelected) {
        this.ifSelected = ifSelected;
    }
}
