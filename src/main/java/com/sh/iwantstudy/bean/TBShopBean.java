package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): the outside (Taobao) shop of a brand organisation.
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
