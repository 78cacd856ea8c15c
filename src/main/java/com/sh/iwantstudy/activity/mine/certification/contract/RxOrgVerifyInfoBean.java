/*
 * Holds the organisation profile values, set once by the constructor; like the other request beans
 * it has no getters.
 */
package com.sh.iwantstudy.activity.mine.certification.contract;

/**
 * Request body of organization/update with the
 * organisation's profile (name, teaching tag ids, avatar url, full name, mail address, operator
 * name, remarks), named like the fields of CertificationOrgBean.
 */
public class RxOrgVerifyInfoBean {

    private String name;
    /**
     * The array is stored by reference, so changing the caller's array after construction changes
     * this bean's contents too.
     */
    private int[] tags;
    private String idImg4;
    private String fullName;
    private String mailAddress;
    private String idName;
    private String remarks;

    public RxOrgVerifyInfoBean(String name, int[] tags, String idImg4, String fullName, String mailAddress,
                               String idName, String remarks) {
        this.name = name;
        this.tags = tags;
        this.idImg4 = idImg4;
        this.fullName = fullName;
        this.mailAddress = mailAddress;
        this.idName = idName;
        this.remarks = remarks;
    }
}
