/*
 * Wraps a single long in a Serializable holder with a public field.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * 号码
 */
public class NumberBean implements Serializable {
    public NumberBean(long number) {
        this.number = number;
    }

    public long number;
}
