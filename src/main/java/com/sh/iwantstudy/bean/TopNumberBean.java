/*
 * Gson maps four JSON counters onto boxed Long fields through @SerializedName, and the getters and
 * setters pass them through with no logic. The fields are Long, not long, so a key the server
 * leaves out stays null. A caller that unboxes a getter's result must check for null first.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class TopNumberBean {


    /**
     * weekGrade : 0
     * allVote : 0
     * weekVote : 0
     * allGrade : 0
     */

    @SerializedName("weekGrade")
    private Long weekGrade;
    @SerializedName("allVote")
    private Long allVote;
    @SerializedName("weekVote")
    private Long weekVote;
    @SerializedName("allGrade")
    private Long allGrade;

    public Long getWeekGrade() {
        return weekGrade;
    }

    public void setWeekGrade(Long weekGrade) {
        this.weekGrade = weekGrade;
    }

    public Long getAllVote() {
        return allVote;
    }

    public void setAllVote(Long allVote) {
        this.allVote = allVote;
    }

    public Long getWeekVote() {
        return weekVote;
    }

    public void setWeekVote(Long weekVote) {
        this.weekVote = weekVote;
    }

    public Long getAllGrade() {
        return allGrade;
    }

    public void setAllGrade(Long allGrade) {
        this.allGrade = allGrade;
    }
}
