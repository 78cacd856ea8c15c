/*
 * Holds commodity order fields for Gson under @SerializedName keys equal to the field names; the
 * class has no getters or setters, so its two constructors are the only place the shown code sets
 * these fields.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RxCommodityOrderBean {
    @SerializedName("commodityId")
    String commodityId;
    @SerializedName("count")
    String count;
    @SerializedName("fullName")
    String fullName;
    @SerializedName("phone")
    String phone;
    @SerializedName("address")
    String address;
    @SerializedName("remark")
    String remark;
    /**
     * The constructors store the caller's map reference as it is, so later changes to that map
     * show up in this object when it is serialized.
     */
    @SerializedName("extInfoDetail")
    Map<String, String> extInfoDetail;
    @SerializedName("addressProvince")
    private String addressProvince;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("addressDistrict")
    private String addressDistrict;
    /**
     * ehId is a boxed Long, so it can be null; the ten-argument constructor leaves it that way.
     */
    @SerializedName("ehId")
    private Long ehId;

    public RxCommodityOrderBean(String commodityId, String count, String fullName, String phone, String address, String remark, Map<String, String> extInfoDetail, String addressProvince, String addressCity, String addressDistrict,Long ehId) {
        this.commodityId = commodityId;
        this.count = count;
        this.fullName = fullName;
        this.phone = phone;
        this.address = address;
        this.remark = remark;
        this.extInfoDetail = extInfoDetail;
        this.addressProvince = addressProvince;
        this.addressCity = addressCity;
        this.addressDistrict = addressDistrict;
        this.ehId = ehId;
    }

    /**
     * Fills every field that the full constructor fills except ehId, which stays null.
     */
    public RxCommodityOrderBean(String commodityId, String count, String fullName, String phone, String address, String remark, Map<String, String> extInfoDetail, String addressProvince, String addressCity, String addressDistrict) {
        this.commodityId = commodityId;
        this.count = count;
        this.fullName = fullName;
        this.phone = phone;
        this.address = address;
        this.remark = remark;
        this.extInfoDetail = extInfoDetail;
        this.addressProvince = addressProvince;
        this.addressCity = addressCity;
        this.addressDistrict = addressDistrict;
    }
}
