/*
 * Plain value object for one shop gift, filled by Gson or built through its setters; being
 * Serializable, a whole item can be put into a Bundle or Intent extra.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

/**
 * One gift of v2:/goods/list, with its picture, name and
 * cost in points.
 */
public class GameGoodBean implements Serializable {

    private long id;
    private String pic;
    private String description;
    /**
     * A primitive long, so a reply without this key yields 0 rather than null; id behaves the same
     * way.
     */
    private long point;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }
}
