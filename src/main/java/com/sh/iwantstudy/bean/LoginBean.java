/*
 * Read-only result of a login reply; only deserialization sets its fields, and the user number is
 * a long while isNewUser and operatePoint are plain ints.
 */
package com.sh.iwantstudy.bean;

/**
 * The signed-in user returned by the login calls
 * (token, user number, profile basics; isNewUser == 1 plus detail / operatePoint for the
 * sign-up points toast).
 */
public class LoginBean {

    private String token;
    private long number;
    private String name;
    private String type;
    private String phone;
    private String gender;
    /**
     * An int flag, not a boolean: 1 marks a new user, and a missing value reads as 0, the same as
     * a user who is not new.
     */
    private int isNewUser;
    private String detail;
    private int operatePoint;

    public String getToken() {
        return token;
    }

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public String getDetail() {
        return detail;
    }

    public int getOperatePoint() {
        return operatePoint;
    }
}
