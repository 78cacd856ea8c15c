/*
 * Holds a blog id and a count, both primitives set once in the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class RxGiveBean implements Serializable{
    private long blogId;
    private int count;

    public RxGiveBean(long blogId, int count) {
        this.blogId = blogId;
        this.count = count;
    }
}
