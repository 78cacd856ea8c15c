/*
 * Read-only reference to a user by number, name, type and gender, filled only by reflection; being
 * Serializable, it can travel inside Serializable parents.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * The teacher or organisation who recommended a post or
 * an activity.
 */
public class ReferenceBean implements Serializable {

    private long number;
    private String name;
    private String type;
    private String gender;

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getGender() {
        return gender;
    }
}
