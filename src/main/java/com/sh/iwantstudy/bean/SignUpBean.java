/*
 * Public-field row built by one of two constructors; the two-argument form leaves descript null.
 */
package com.sh.iwantstudy.bean;

/**
 * One read-only row of a sign-up summary, a label
 * (key) with its value (text or picture URL) and an optional description.
 */
public class SignUpBean {

    public String key;
    public String value;
    public String descript;

    public SignUpBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public SignUpBean(String key, String value, String descript) {
        this.key = key;
        this.value = value;
        this.descript = descript;
    }
}
