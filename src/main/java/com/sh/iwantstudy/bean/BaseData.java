/*
 * Three public fields: a numeric code, a MapData payload and a message string.
 */
package com.sh.iwantstudy.bean;

public class BaseData {
    public int code;
    public MapData data;
    public String msg;

}
