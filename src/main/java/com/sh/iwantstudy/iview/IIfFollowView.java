/*
 * Reports a single boolean follow state through setIfFollow.
 */
package com.sh.iwantstudy.iview;

public interface IIfFollowView extends IBaseView{
    void setIfFollow(boolean i);
}
