/*
 * Read-only order reply of number, name and total, filled only by reflection; total is a double
 * that defaults to 0.0.
 */
package com.sh.iwantstudy.bean;

/**
 * The order created for buying a topic or sending a
 * gift; its number, name and total go to the pay screen.
 */
public class SpecialPayOrderBean {

    private String orderNo;
    private String name;
    private double total;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public double getTotal() {
        return total;
    }
}
