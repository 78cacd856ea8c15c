/*
 * User record that is read-only except type and ifFollow, whose setters let a caller adjust an
 * existing instance; it carries two identity sets, number/name/type and
 * userNumber/userName/userType, and which one is filled depends on the reply.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user (student, teacher or organisation) as listed
 * in follows, searches and sign-up lists. Serializable, lists of it travel as Intent extras.
 */
public class UserBean implements Serializable {

    private long number;
    private String name;
    private String type;
    private String gender;
    private String autograph;
    private String birthYear;
    private String addressCity;
    private String description;
    private String pingxueTitle;
    /**
     * member is a primitive int, 0 when absent.
     */
    private int member;
    /**
     * ifFollow and isBrandOrg are boxed Booleans, so either can be null and must be checked before
     * it is unboxed in a condition.
     */
    private Boolean ifFollow;
    private Boolean isBrandOrg;
    /**
     * teachingTagDtos holds nested tags, each of which may have its own secondTags.
     */
    private List<TagsBean> teachingTagDtos;
    /**
     * userNumber, userName and userType form a second, separate identity triple; they are not
     * derived from number, name and type.
     */
    private long userNumber;
    private String userName;
    private String userType;

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getDescription() {
        return description;
    }

    public String getPingxueTitle() {
        return pingxueTitle;
    }

    public int getMember() {
        return member;
    }

    public Boolean isIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(Boolean ifFollow) {
        this.ifFollow = ifFollow;
    }

    public Boolean isIsBrandOrg() {
        return isBrandOrg;
    }

    public List<TagsBean> getTeachingTagDtos() {
        return teachingTagDtos;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }
}
