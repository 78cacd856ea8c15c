/*
 * Read-only diploma record with getters only.
 */
package com.sh.iwantstudy.bean;

/**
 * A diploma (award certificate) of a competition;
 * commodityId and canBuy tell whether a printed copy can be bought.
 */
public class DiplomaBean {

    private long id;
    private String title;
    private String evaluateTitle;
    private String coverUrl;
    /**
     * commodityId is boxed and is null when absent, while canBuy is a primitive and reads false
     * when absent.
     */
    private Long commodityId;
    private boolean canBuy;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEvaluateTitle() {
        return evaluateTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public boolean getCanBuy() {
        return canBuy;
    }
}
