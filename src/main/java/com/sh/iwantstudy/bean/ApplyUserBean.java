/*
 * Read-only record of one application: with no setters, its fields can be filled only
 * reflectively, as JSON parsing does. Primitive fields fall back to 0 when absent, while hasWork
 * is a Boolean and can be null.
 */
package com.sh.iwantstudy.bean;

/**
 * One application to a competition as the organiser
 * sees it; type is "USER" or "TEAM".
 */
public class ApplyUserBean {

    private long userNumber;
    private String userName;
    private String userType;
    private String type;
    private long createdAt;
    private String fullName;
    private String phone;
    private String number;
    /**
     * Boxed, so a missing value stays null and can be told apart from false; unboxing it directly,
     * as in if (bean.getHasWork()), throws when it is null.
     */
    private Boolean hasWork;
    private String evaluatePriceCharge;
    private String evaluatePriceTitle;
    private String itemName;
    /**
     * teamTotalPrice and teamCount are primitives, so a USER application with no team data reads
     * 0.0 and 0 rather than null.
     */
    private double teamTotalPrice;
    private int teamCount;

    public long getUserNumber() {
        return userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getHasWork() {
        return hasWork;
    }

    public String getEvaluatePriceCharge() {
        return evaluatePriceCharge;
    }

    public String getEvaluatePriceTitle() {
        return evaluatePriceTitle;
    }

    public String getItemName() {
        return itemName;
    }

    public double getTeamTotalPrice() {
        return teamTotalPrice;
    }

    public int getTeamCount() {
        return teamCount;
    }
}
