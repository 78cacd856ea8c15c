/*
 * Read-only holder of one commodity, with getters only. Every optional number and flag is boxed,
 * so an absent value shows up as null rather than 0 or false, and each must be null-checked before
 * unboxing.
 */
package com.sh.iwantstudy.bean;

/**
 * One commodity of the shop / recommended items. Null
 * beginAt/endAt mean no sale window on that side; price is a decimal text; extInfo is a JSON list
 * of MultiMatchInfoBean.
 */
public class CommodityBean {

    private long id;
    private String type;
    private Long targetId;
    private String url;
    private String title;
    private String extTitle;
    private String pic;
    private String picDetail;
    /**
     * Kept as text, so arithmetic needs parsing first, for example new BigDecimal("19.90"), which
     * avoids the rounding a double would bring.
     */
    private String price;
    private Integer stock;
    private Integer oneBuyCountLimit;
    /**
     * For example, beginAt null with endAt 1000 means the window has no start bound and closes at
     * 1000.
     */
    private Long beginAt;
    private Long endAt;
    /**
     * buyLimit and userBuyLimit are Boolean, so null is a third state distinct from false.
     */
    private Boolean buyLimit;
    private Boolean userBuyLimit;
    private String shopName;
    private Long orgId;
    private String orgName;
    /**
     * Left as raw text; the bean never parses it.
     */
    private String extInfo;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getExtTitle() {
        return extTitle;
    }

    public String getPic() {
        return pic;
    }

    public String getPicDetail() {
        return picDetail;
    }

    public String getPrice() {
        return price;
    }

    public Integer getStock() {
        return stock;
    }

    public Integer getOneBuyCountLimit() {
        return oneBuyCountLimit;
    }

    public Long getBeginAt() {
        return beginAt;
    }

    public Long getEndAt() {
        return endAt;
    }

    public Boolean getBuyLimit() {
        return buyLimit;
    }

    public Boolean getUserBuyLimit() {
        return userBuyLimit;
    }

    public String getShopName() {
        return shopName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
