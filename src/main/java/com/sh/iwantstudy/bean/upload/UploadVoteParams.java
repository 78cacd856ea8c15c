/*
 * Wraps a list of item ids, keeping the caller's list reference unchanged.
 */
package com.sh.iwantstudy.bean.upload;

import java.util.List;

public class UploadVoteParams {

    private List<Long> itemIds;

    public UploadVoteParams(List<Long> itemIds) {
        this.itemIds = itemIds;
    }
}
