/*
 * Public-field pair of a name and an int count, both set by the constructor and writable
 * afterwards.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class ItemCountBean implements Serializable {
    public String name;
    public int count;

    public ItemCountBean(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
