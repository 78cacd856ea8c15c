/*
 * Sets its arguments in the constructor, so BroadCommentFragment finds the Tag every time,
 * including when the system recreates it through this no-argument constructor.
 */
package com.sh.iwantstudy.activity.news;

import android.os.Bundle;

import com.sh.iwantstudy.presenter.BroadCommentPresenter;

/**
 * The 系统通知 page of NewsDetailActivity, the system,
 * customer service and other notices (notifications/me) in pages of 10: BroadCommentFragment with
 * the action ACTION_BROAD as its "Tag".
 */
public class SystemBroadCastFragment extends BroadCommentFragment {

    public SystemBroadCastFragment() {
        Bundle args = new Bundle();
        args.putString("Tag", BroadCommentPresenter.ACTION_BROAD);
        setArguments(args);
    }
}
