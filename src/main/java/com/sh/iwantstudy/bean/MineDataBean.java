/*
 * Generic page whose type parameter T fixes the item type of content; totalElements is a long
 * count across all pages, not the size of this page.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One page of a paged list
 * ({content: [...], totalElements, ...}).
 */
public class MineDataBean<T> {

    private List<T> content;
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
