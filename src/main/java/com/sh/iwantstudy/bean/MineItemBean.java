/*
 * Pairs an int icon id with an item name for one item. The no-argument constructor leaves the id 0
 * and the name null until the setters run.
 */
package com.sh.iwantstudy.bean;

public class MineItemBean {
    private int iconMipmapId;
    private String itemName;

    public MineItemBean() {
    }

    public MineItemBean(int iconMipmapId, String itemName) {
        this.iconMipmapId = iconMipmapId;
        this.itemName = itemName;
    }

    public int getIconMipmapId() {
        return iconMipmapId;
    }

    public void setIconMipmapId(int iconMipmapId) {
        this.iconMipmapId = iconMipmapId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
