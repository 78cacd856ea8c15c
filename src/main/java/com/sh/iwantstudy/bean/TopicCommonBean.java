/*
 * Topic record that is read-only except ifMyFollowd, whose setter lets a caller record a follow or
 * unfollow on the existing instance.
 */
package com.sh.iwantstudy.bean;

/**
 * A topic, with its follow state (ifMyFollowd holds
 * the follow record id, 0 = not followed).
 */
public class TopicCommonBean {

    private long id;
    private String name;
    private String type;
    private String url;
    private String description;
    private String appShareUrl;
    private long looked;
    /**
     * ifMyFollowd is a primitive long, so it never reads as null.
     */
    private long ifMyFollowd;
    /**
     * totalElements is boxed, so it stays null when absent, unlike the primitive looked and
     * ifMyFollowd, which default to 0.
     */
    private Long totalElements;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public long getLooked() {
        return looked;
    }

    public long getIfMyFollowd() {
        return ifMyFollowd;
    }

    public void setIfMyFollowd(long ifMyFollowd) {
        this.ifMyFollowd = ifMyFollowd;
    }

    public Long getTotalElements() {
        return totalElements;
    }
}
