/*
 * Read-only wrapper around a list of MatchNewBean stages; the list is null when the reply omits
 * it.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The stages (sub-competitions) of a competition.
 */
public class MatchStageBean {

    private List<MatchNewBean> list;

    public List<MatchNewBean> getList() {
        return list;
    }
}
