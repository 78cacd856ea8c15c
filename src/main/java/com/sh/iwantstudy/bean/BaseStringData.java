/*
 * Holds a numeric code, a message and data as a plain String.
 */
package com.sh.iwantstudy.bean;

public class BaseStringData {
    public int code;
    public String data;
    public String msg;
}
