/*
 * Read-only prepay reply with eleven fields and no setters, filled only by reflection; a caller
 * reads only the group of fields its payment path needs, so fields outside that group may be null.
 */
package com.sh.iwantstudy.bean;

/**
 * The prepay answer of POST order prepay; the WeChat
 * fields fill a PayReq, param + sign form the Alipay order string.
 */
public class OrderPreBean {

    private String tradeNo;
    private String name;
    /**
     * A double, unlike the String total of OrderBean; it reads as 0.0 when the reply omits it.
     */
    private double total;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp is kept as a String, so it is handed on without numeric conversion.
     */
    private String timeStamp;
    private String packageValue;
    private String sign;
    private String param;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getName() {
        return name;
    }

    public double getTotal() {
        return total;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getParam() {
        return param;
    }
}
