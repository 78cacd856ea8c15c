/*
 * Holds one order record read through Gson @SerializedName keys: ids, timestamps, a total, an
 * order number, a pay state, a nested distribution record and a list of CommodityOrderBean items.
 * The accessors only store and return these values.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//商品订单
public class CommodityOrderResultBean {

    /**
     * Boxed Long, so an absent or null key leaves null; assigning the getter's result to a
     * primitive long then throws NullPointerException.
     */
    @SerializedName("distributionId")
    private Long distributionId;

    @SerializedName("createdAt")
    private Long createdAt;
    /**
     * Primitive double: an absent key leaves 0.0, and a decimal amount such as 0.1 is held as the
     * nearest binary value, so format it for display rather than comparing for equality.
     */
    @SerializedName("total")
    private double total;
    @SerializedName("orderNo")
    private String orderNo;

    /**
     * Like the other Long fields this may be null, and nothing here ties it to payState.
     */
    @SerializedName("payAt")
    private Long payAt;
    @SerializedName("modifiedAt")
    private Long modifiedAt;
    @SerializedName("name")
    private String name;
    @SerializedName("payState")
    private String payState;
    @SerializedName("id")
    private Long id;
    /**
     * Nested record kept alongside distributionId; neither is derived from the other here.
     */
    @SerializedName("distribution")
    private CommodityDistributionBean distribution;
    @SerializedName("userId")
    private Long userId;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("list")
    private List<CommodityOrderBean> list;

    public Long getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(Long distributionId) {
        this.distributionId = distributionId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getPayAt() {
        return payAt;
    }

    public void setPayAt(Long payAt) {
        this.payAt = payAt;
    }

    public Long getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(Long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CommodityDistributionBean getDistribution() {
        return distribution;
    }

    public void setDistribution(CommodityDistributionBean distribution) {
        this.distribution = distribution;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<CommodityOrderBean> getList() {
        return list;
    }

    public void setList(List<CommodityOrderBean> list) {
        this.list = list;
    }
}
