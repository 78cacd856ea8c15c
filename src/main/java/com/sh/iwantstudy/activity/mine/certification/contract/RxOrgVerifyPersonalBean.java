/*
 * Holds the personal identity fields of an organization verification request. Gson's
 * @SerializedName maps each field to a fixed JSON key. It is a plain mutable bean with a
 * no-argument constructor and a constructor that sets every field.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RxOrgVerifyPersonalBean implements Serializable {

    @SerializedName("idName")
    private String idName;
    @SerializedName("idNumber")
    private String idNumber;
    @SerializedName("idImg1")
    private String idImg1;
    @SerializedName("idImg2")
    private String idImg2;
    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change what is sent.
     * typee stays 0 when the no-argument constructor is used.
     */
    @SerializedName("typee")
    private int typee;

    public RxOrgVerifyPersonalBean() {
    }

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public RxOrgVerifyPersonalBean(String idName, String idNumber, String idImg1, String idImg2, int typee) {
        this.idName = idName;
        this.idNumber = idNumber;
        this.idImg1 = idImg1;
        this.idImg2 = idImg2;
        this.typee = typee;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdImg1() {
        return idImg1;
    }

    public void setIdImg1(String idImg1) {
        this.idImg1 = idImg1;
    }

    public String getIdImg2() {
        return idImg2;
    }

    public void setIdImg2(String idImg2) {
        this.idImg2 = idImg2;
    }

    public int getTypee() {
        return typee;
    }

    public void setTypee(int typee) {
        this.typee = typee;
    }

}
