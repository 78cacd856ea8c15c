/*
 * Carries the nine teacher-certification values, set once in the constructor. With no getters, the
 * fields are read only through reflection, for example by a JSON serialiser, so their names are
 * part of the request format.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

/**
 * Request body of the teacher certification
 * (userdetails/my), named like the fields of UserDetailBean.
 */
public class RxCertificationBean {

    private String realName;
    private String jiaoling;
    private String addressProvince;
    private String addressCity;
    private String addressDistrict;
    private String addressDetail;
    private String idNumber;
    private String description;
    private String remarks;

    /**
     * Every argument is stored as given, nulls included.
     */
    public RxCertificationBean(String realName, String jiaoling, String addressProvince, String addressCity,
                               String addressDistrict, String addressDetail, String idNumber,
                               String description, String remarks) {
        this.realName = realName;
        this.jiaoling = jiaoling;
        this.addressProvince = addressProvince;
        this.addressCity = addressCity;
        this.addressDistrict = addressDistrict;
        this.addressDetail = addressDetail;
        this.idNumber = idNumber;
        this.description = description;
        this.remarks = remarks;
    }
}
