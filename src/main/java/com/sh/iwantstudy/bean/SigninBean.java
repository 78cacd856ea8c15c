/*
 * Maps today's check-in flag and the continued count from JSON.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class SigninBean {
    @SerializedName("ifQianDaoToday")
    private boolean ifQianDaoToday;
    /**
     * Primitive int, so a missing key leaves 0, which looks the same as a count of zero.
     */
    @SerializedName("continued")
    private int     continued;

    public void setIfQianDaoToday(boolean ifQianDaoToday) {
        this.ifQianDaoToday = ifQianDaoToday;
    }

    public void setContinued(int continued) {
        this.continued = continued;
    }

    public boolean isIfQianDaoToday() {
        return ifQianDaoToday;
    }

    public int getContinued() {
        return continued;
    }
}
