/*
 * Maps one award tier: an int level and two String flags, each with a setter and getter.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class TaskAwardBean {
    @SerializedName("level")
    private int level;
    /**
     * ifWantCashing and ifCashing are Strings, not booleans, so callers compare their text. Both
     * stay null when their keys are missing.
     */
    @SerializedName("ifWantCashing")
    private String ifWantCashing;
    @SerializedName("ifCashing")
    private String ifCashing;


    public void setLevel(int level) {
        this.level = level;
    }

    public void setIfWantCashing(String ifWantCashing) {
        this.ifWantCashing = ifWantCashing;
    }

    public void setIfCashing(String ifCashing) {
        this.ifCashing = ifCashing;
    }

    public int getLevel() {
        return level;
    }

    public String getIfWantCashing() {
        return ifWantCashing;
    }

    public String getIfCashing() {
        return ifCashing;
    }
}
