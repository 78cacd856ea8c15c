/*
 * Read-only order record with no setters whose fields mix primitive and boxed types: the boxed
 * ones can be null, and the primitive ones read 0 when absent.
 */
package com.sh.iwantstudy.bean;

/**
 * One order of the user. type is "SP", "SP_JZ", "BSBM",
 * "TTBSBM", "BSTP", "ZTGM" or "LP"; payState "DZF", "YZF" or "ZFSB"; tradeType "ALIPAY" or
 * "WXPAY". distribution is the delivery info of goods and certificates.
 */
public class UserOrderBean {

    private long id;
    private String type;
    private String name;
    private String orderNo;
    private String outTradeNo;
    private String payState;
    private String tradeType;
    private int count;
    /**
     * price is a boxed Double that may be null, while total is a primitive double defaulting to
     * 0.0.
     */
    private Double price;
    private double total;
    /**
     * createdAt and payAt are boxed Longs and can be null, while modifiedAt is a primitive long
     * that reads 0 when absent.
     */
    private Long createdAt;
    private long modifiedAt;
    private Long payAt;
    /**
     * extId and evaluateId are primitive longs, while ehId is a boxed Long and may be null.
     */
    private long extId;
    private Long ehId;
    private long evaluateId;
    private String disRemarks;
    /**
     * distribution may be null when the order carries no delivery info.
     */
    private CommodityDistributionBean distribution;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayState() {
        return payState;
    }

    public String getTradeType() {
        return tradeType;
    }

    public int getCount() {
        return count;
    }

    public Double getPrice() {
        return price;
    }

    public double getTotal() {
        return total;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public Long getPayAt() {
        return payAt;
    }

    public long getExtId() {
        return extId;
    }

    public Long getEhId() {
        return ehId;
    }

    public long getEvaluateId() {
        return evaluateId;
    }

    public String getDisRemarks() {
        return disRemarks;
    }

    public CommodityDistributionBean getDistribution() {
        return distribution;
    }
}
