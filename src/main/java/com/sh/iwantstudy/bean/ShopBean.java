/*
 * Picture and link pair of a shop item, read-only and filled only by reflection.
 */
package com.sh.iwantstudy.bean;

/**
 * A shop item shown on an organisation homepage.
 */
public class ShopBean {

    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
