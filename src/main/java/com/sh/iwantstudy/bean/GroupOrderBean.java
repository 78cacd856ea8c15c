/*
 * Read-only order holder with getters only; payState is text, so "YZF".equals(payState) tests for
 * paid without a null risk, and total is a double amount.
 */
package com.sh.iwantstudy.bean;

/**
 * The order of a team registration; payState "YZF"
 * means already paid.
 */
public class GroupOrderBean {

    private String orderNo;
    private String name;
    private double total;
    private String payState;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public double getTotal() {
        return total;
    }

    public String getPayState() {
        return payState;
    }
}
