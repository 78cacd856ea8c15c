/*
 * Holds a server reply: a message text, a status code and a MapData payload.
 */
package com.sh.iwantstudy.bean;

public class AlbumListBean {

    public String msg;
    public MapData data;
    public int code;

}
