/*
 * Read-only search hit except ifFollow, whose setter lets a caller flip the follow state on the
 * existing instance.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One user found by the search (teacher, org or
 * student); type is "TEACHER", "ORG" or "STUDY".
 */
public class SearchDetailBean {

    private long number;
    private String name;
    private String type;
    private String gender;
    private String autograph;
    /**
     * birthYear is kept as a String, so any age computed from it needs parsing by the reader.
     */
    private String birthYear;
    private String addressProvince;
    private String addressCity;
    private List<TagsBean> teachingTagDtos;
    /**
     * A boxed Boolean, so it can be null; unboxing it directly in a condition would throw, so
     * readers check for null first.
     */
    private Boolean ifFollow;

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

    public String getAutograph() {
        return autograph;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public List<TagsBean> getTeachingTagDtos() {
        return teachingTagDtos;
    }

    public Boolean isIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(Boolean ifFollow) {
        this.ifFollow = ifFollow;
    }
}
