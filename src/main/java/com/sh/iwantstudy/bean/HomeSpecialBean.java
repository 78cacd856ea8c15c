/*
 * Public-field holder of a name and a URL; the constructor sets those two and leaves id at 0 until
 * assigned.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/*
专题
 */
public class HomeSpecialBean implements Serializable {
    public String name;
    public String specialUrl;
    public int id;

    public HomeSpecialBean(String name, String specialUrl) {
        this.name = name;
        this.specialUrl = specialUrl;
    }
}
