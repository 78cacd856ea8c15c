/*
 * Holds a list position, a blog id and a pay-vote count as primitives, set by the constructor and
 * changeable through setters.
 */
package com.sh.iwantstudy.bean.upload;

public class PayVoteEvent {

    /**
     * Kept next to the ids so a receiver can tell which list entry the count applies to.
     */
    private int position;
    private long blogId;
    private long payvote;

    /**
     * Arguments come in the order position, blogId, payvote.
     */
    public PayVoteEvent(int position, long blogId, long payvote) {
        this.position = position;
        this.blogId = blogId;
        this.payvote = payvote;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getPayvote() {
        return payvote;
    }

    public void setPayvote(long payvote) {
        this.payvote = payvote;
    }

    public long getBlogId() {
        return blogId;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }
}
