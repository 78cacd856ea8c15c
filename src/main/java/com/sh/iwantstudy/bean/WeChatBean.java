/*
 * Read-only prepay parameters, all Strings with no setters and filled only by reflection; the
 * first seven fields share their names and types with those of OrderPreBean.
 */
package com.sh.iwantstudy.bean;

/**
 * WeChat Pay prepay parameters returned by the server,
 * copied into a PayReq; outTradeNo is the app's order number.
 */
public class WeChatBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp stays a String, so it is passed on without numeric conversion.
     */
    private String timeStamp;
    private String packageValue;
    private String sign;
    /**
     * outTradeNo is the only field not shared with OrderPreBean.
     */
    private String outTradeNo;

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

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
