/*
 * Read-only order line with getters only.
 */
package com.sh.iwantstudy.bean;

/**
 * One line of a goods order (the "list" entries of
 * CommodityOrderResultBean): the item, its shop, price, count, line total and creation time.
 */
public class CommodityOrderBean {

    /**
     * Boxed and may be null, unlike the primitive createdAt, which reads 0 when absent.
     */
    private Long id;
    private String itemName;
    private String shopName;
    private String pic;
    /**
     * price and total are doubles, so sums such as 0.1 + 0.2 are not exact; total comes from the
     * reply and is not computed here from price times count.
     */
    private double price;
    private int count;
    private double total;
    private long createdAt;

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public double getTotal() {
        return total;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
