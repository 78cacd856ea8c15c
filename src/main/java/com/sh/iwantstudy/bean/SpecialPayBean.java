/*
 * Read-only paid item whose only mutable field is blogCollectionId, so a caller can record a
 * collect or uncollect on the existing instance; its prices and counts stay as received.
 */
package com.sh.iwantstudy.bean;

/**
 * A paid topic or column as found by id. A null
 * disPrice means no discount; blogCollectionId is null while the topic is not collected.
 */
public class SpecialPayBean {

    private long id;
    private long extId;
    private String type;
    private String title;
    private String text;
    /**
     * preText and preVideoUrl sit beside text and videoUrl, giving each piece of content a second,
     * separate variant that a reader chooses between.
     */
    private String preText;
    private String coverUrl;
    private String extUrl;
    private String videoUrl;
    private String videoCoverUrl;
    private String preVideoUrl;
    /**
     * price is a primitive double that reads 0.0 when absent, while disPrice is boxed, so an
     * absent discount stays distinguishable as null.
     */
    private double price;
    private Double disPrice;
    /**
     * A boolean whose name already starts with "is", so its getter is named isIsMyNeedPay.
     */
    private boolean isMyNeedPay;
    private int count;
    private int buyCount;
    private long createdAt;
    /**
     * A boxed Long, so testing it against null before unboxing avoids a NullPointerException.
     */
    private Long blogCollectionId;

    public long getId() {
        return id;
    }

    public long getExtId() {
        return extId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPreText() {
        return preText;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getPreVideoUrl() {
        return preVideoUrl;
    }

    public double getPrice() {
        return price;
    }

    public Double getDisPrice() {
        return disPrice;
    }

    public boolean isIsMyNeedPay() {
        return isMyNeedPay;
    }

    public int getCount() {
        return count;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Long getBlogCollectionId() {
        return blogCollectionId;
    }

    public void setBlogCollectionId(Long blogCollectionId) {
        this.blogCollectionId = blogCollectionId;
    }
}
