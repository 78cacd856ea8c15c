/*
 * Read-only application record. type is a plain string, so checks against USER or TEAM are string
 * comparisons, and any other value matches neither.
 */
package com.sh.iwantstudy.bean;

/**
 * One of my applications to a competition;
 * type is "USER" (alone) or "TEAM".
 */
public class MineMatchApplyBean {

    private long id;
    private String type;
    /**
     * Primitive long, so a missing creation time reads as 0.
     */
    private long createdAt;
    private String fullName;
    private String phone;
    private String itemName;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getItemName() {
        return itemName;
    }
}
