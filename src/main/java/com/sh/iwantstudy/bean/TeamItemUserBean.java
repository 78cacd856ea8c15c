/*
 * Read-only team entrant holding profile fields, a programme list and a form definition, all
 * filled only by reflection with no setters.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * A teacher or org that enters a competition as a team,
 * with the programmes one can apply to join; teamUserLabels is the JSON of the join form labels.
 */
public class TeamItemUserBean {

    private long number;
    private String name;
    private String type;
    private String autograph;
    private String area;
    /**
     * teamUserLabels is a raw String, so the form labels need a separate parse before use.
     */
    private String teamUserLabels;
    /**
     * applyList may be null when the reply has none.
     */
    private List<TeamItemBean> applyList;

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getArea() {
        return area;
    }

    public String getTeamUserLabels() {
        return teamUserLabels;
    }

    public List<TeamItemBean> getApplyList() {
        return applyList;
    }
}
