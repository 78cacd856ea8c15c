/*
 * Packs the four company verification values into an object that is set once by the constructor
 * and has no getters. Being Serializable, it can also travel in an Intent or Bundle.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

import java.io.Serializable;

/**
 * Request body of the company organisation
 * verification (organization/update): full name, licence number, licence image and typee, the
 * companion of RxOrgVerifyPersonalBean.
 */
public class RxOrgVerifyCompanyBean implements Serializable {

    private String fullName;
    private String licenseNumber;
    private String licenseImg;
    /**
     * typee is an int kept exactly as given.
     */
    private int typee;

    public RxOrgVerifyCompanyBean(String fullName, String licenseNumber, String licenseImg, int typee) {
        this.fullName = fullName;
        this.licenseNumber = licenseNumber;
        this.licenseImg = licenseImg;
        this.typee = typee;
    }
}
