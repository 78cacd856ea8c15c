/*
 * Data holder for one banner, read through getters and partly writable through setters, which lets
 * client code build or adjust a banner; position, circle, second and showCount have getters only.
 * It is Serializable with no declared serialVersionUID, so its stream id is derived from the class
 * shape and any field change affects reading of existing streams.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * An advertisement / banner item and where a tap on it
 * leads (target, targetType, targetId, targetKide, targetUrl). Serializable, it travels as the
 * "banner" extra.
 */
public class BannerBean implements Serializable {

    private long id;
    private String title;
    private String mediaUrl;
    private String position;
    private String target;
    private String targetType;
    /**
     * Kept as text, whereas HomeCommonBean holds its targetId as a Long, so copying between the
     * two needs a conversion.
     */
    private String targetId;
    /**
     * Comes as a JSON number (parsed as Double) or a String; callers check the type.
     */
    private Object targetKide;
    private String targetUrl;
    /**
     * circle, second and showCount are boxed, so each is null when absent and must be checked
     * before unboxing.
     */
    private Boolean circle;
    private Integer second;
    private Integer showCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getPosition() {
        return position;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Object getTargetKide() {
        return targetKide;
    }

    /**
     * Accepts any object, so the number-or-string rule of the field is not enforced here.
     */
    public void setTargetKide(Object targetKide) {
        this.targetKide = targetKide;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public Boolean getCircle() {
        return circle;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getShowCount() {
        return showCount;
    }
}
