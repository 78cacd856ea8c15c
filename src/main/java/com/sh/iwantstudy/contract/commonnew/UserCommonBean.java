/*
 * Read-only author record that Gson fills; every @SerializedName pins the JSON key to the field's
 * own name, so renaming a Java field keeps parsing intact.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of a home-page item (user number, name,
 * type STUDY/TEACHER/ORG, gender "男"/"女", birth year, city, member level above 0 = VIP).
 */
public class UserCommonBean implements Serializable {

    @SerializedName("number")
    private long number;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("gender")
    private String gender;
    /**
     * A String, not an int: any arithmetic on it needs parsing first and must handle a null or
     * empty value.
     */
    @SerializedName("birthYear")
    private String birthYear;
    @SerializedName("addressCity")
    private String addressCity;
    /**
     * Primitive int, so a reply without the key reads as 0, which counts as no membership under
     * the rule above 0.
     */
    @SerializedName("member")
    private int member;

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public int getMember() {
        return member;
    }
}
