/*
 * Read-only holder of a delivery address, with getters only. The address arrives split into
 * province, city, district and the remaining street part, so a full address line has to be joined
 * by the caller.
 */
package com.sh.iwantstudy.bean;

/**
 * The delivery info of a goods or certificate order;
 * extInfoDetail is a JSON object of extra string fields.
 */
public class CommodityDistributionBean {

    private String fullName;
    private String phone;
    private String addressProvince;
    private String addressCity;
    private String addressDistrict;
    private String address;
    private String remark;
    /**
     * Raw JSON text that the bean never parses; it may be null.
     */
    private String extInfoDetail;

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressDistrict() {
        return addressDistrict;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getExtInfoDetail() {
        return extInfoDetail;
    }
}
