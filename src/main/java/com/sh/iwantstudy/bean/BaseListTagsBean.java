/*
 * Serializable holder of a code, a message and data as a list of TagsBean.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

public class BaseListTagsBean implements Serializable{
    public int code;
    public List<TagsBean> data ;
    public String msg;
}
