/*
 * Read-only title, picture and link of a shop, filled only by reflection and with no setters.
 */
package com.sh.iwantstudy.bean;

/**
 * The outside (Taobao) shop of a brand organisation.
 */
public class TBShopBean {

    private String title;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
