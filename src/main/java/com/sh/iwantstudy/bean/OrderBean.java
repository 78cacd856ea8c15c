/*
 * Read-only order record whose four strings have no setters and are filled only by reflection;
 * being Serializable, an instance can be passed whole between components.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * The order ("order") of a paid vote or sign-up, as
 * returned by the Alipay order endpoints; the fields go into the Alipay order parameters.
 */
public class OrderBean implements Serializable {

    private String outTradeNo;
    private String itemName;
    /**
     * The total is kept as a String, not a number, so no numeric parsing happens here.
     */
    private String total;
    private String description;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTotal() {
        return total;
    }

    public String getDescription() {
        return description;
    }
}
