package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * 新消息数
 */
public class NewsCountBean implements Serializable {
    //返回码
    public int code;
    //未读消息数量
    public int data;
    //提示
    public String msg;

}
