/*
 * Wraps a single public primitive blog id, set in the constructor.
 */
package com.sh.iwantstudy.bean.upload;

public class UploadWorkVote {

    public long blogId;

    public UploadWorkVote(long blogId) {
        this.blogId = blogId;
    }
}
