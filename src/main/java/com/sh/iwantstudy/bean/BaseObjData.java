/*
 * Holds a numeric code, a message and data as one HomeCommonBean.
 */
package com.sh.iwantstudy.bean;

public class BaseObjData {
    public int code;
    public HomeCommonBean data;
    public String msg;
}
