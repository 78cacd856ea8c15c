/*
 * Read-only snapshot of an organisation certification, with getters only, so a screen that
 * receives it can prefill a form but cannot edit the object. It is Serializable with no declared
 * serialVersionUID. Because tagsName is a List<TagsBean>, serializing the bean also requires that
 * list and TagsBean to be serializable, or serialization throws.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The organisation certification record
 * (organization/find). typee is null while nothing was submitted (1 company, 2 personal studio);
 * state is "Waiting", "Agree" or "Disagree", why the reason of a refusal. Serializable, it is
 * passed on as the "oldData" extra.
 */
public class CertificationOrgBean implements Serializable {

    private String name;
    private String fullName;
    private String mailAddress;
    private String remarks;
    /**
     * Null when the reply has no tags; no empty list is put in its place.
     */
    private List<TagsBean> tagsName;
    private String idName;
    private String idNumber;
    private String idImg1;
    private String idImg2;
    private String idImg4;
    private String licenseNumber;
    private String licenseImg;
    /**
     * Boxed Integer, so the null meaning that nothing was submitted is kept; comparing it with ==
     * against an int unboxes it and throws on null.
     */
    private Integer typee;
    private String state;
    private String why;

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<TagsBean> getTagsName() {
        return tagsName;
    }

    public String getIdName() {
        return idName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdImg1() {
        return idImg1;
    }

    public String getIdImg2() {
        return idImg2;
    }

    public String getIdImg4() {
        return idImg4;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public Integer getTypee() {
        return typee;
    }

    public String getState() {
        return state;
    }

    public String getWhy() {
        return why;
    }
}
