/*
 * Immutable name/content pair built only through its constructor and read back through getters,
 * with no setters to change it.
 */
package com.sh.iwantstudy.bean;

/**
 * One name/content pair of an order's extra info.
 */
public class SimpleMapBean {

    private String name;
    private String content;

    public SimpleMapBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
