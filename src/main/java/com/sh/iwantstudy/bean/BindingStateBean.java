/*
 * Holds four int values, one each for qq, weixin, phone and sina, filled by Gson from JSON keys of
 * the same names via @SerializedName. The getters and setters only store and return them, and
 * nothing here interprets the numbers.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 绑定状态
 */
public class BindingStateBean implements Serializable {
    /**
     * A key absent from the JSON leaves its field at 0.
     */
    @SerializedName("qq")
    private int qq;
    @SerializedName("weixin")
    private int weixin;
    @SerializedName("phone")
    private int phone;
    @SerializedName("sina")
    private int sina;

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getSina() {
        return sina;
    }

    public void setSina(int sina) {
        this.sina = sina;
    }
}
