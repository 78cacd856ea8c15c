/*
 * Read-only page; totalPages lets a caller stop asking for further pages, and content stays null
 * if the reply omits it.
 */
package com.sh.iwantstudy.bean;

import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;

import java.util.List;

/**
 * The page of works that GET
 * /index/blog/evaluate/workPage (the filter query) returns.
 */
public class MatchScreenContentBean {

    private List<HomePageCommonBean> content;
    private int totalPages;

    public List<HomePageCommonBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
