package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): a shop item shown on an organisation homepage.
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
