/*
 * Wraps the content list of a map.data response so Gson parses it into MatchContentBean items; the
 * list is null if absent.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchMapData implements Serializable {
    /********
     * 由片断跳转到详情片面的map.data字段
     * *******/
    @SerializedName("content")
    public List<MatchContentBean> content;
}
