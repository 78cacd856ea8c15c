/*
 * Holds a numeric code, a message and data as a list of HomeCommonBean.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

//列表基础类
public class BaseListData {
    public int code;
    public List<HomeCommonBean> data;
    public String msg;

}
