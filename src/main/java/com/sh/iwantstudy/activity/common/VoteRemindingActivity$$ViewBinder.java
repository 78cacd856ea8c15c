/*
 * Looks up the banner, the close area and the root layout of the vote reminder screen, casts each
 * one and stores it in the activity's field, and routes taps on the close area to the activity's
 * onViewClicked. unbind clears the same three fields.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;

public class VoteRemindingActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.common.VoteRemindingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so each id used
        // here must exist in activity_vote_reminding.
        view = (View) finder.findRequiredView(source, R.id.bga_vote_remind_banner, "field 'bgaVoteRemindBanner'");
        target.bgaVoteRemindBanner = (BGABanner) finder.castView(view, R.id.bga_vote_remind_banner, "field 'bgaVoteRemindBanner'");
        view = (View) finder.findRequiredView(source, R.id.ll_vote_remind_close, "field 'llVoteRemindClose' and method 'onViewClicked'");
        target.llVoteRemindClose = (LinearLayout) finder.castView(view, R.id.ll_vote_remind_close, "field 'llVoteRemindClose'");
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_vote_remind_root, "field 'rlVoteRemindRoot'");
        target.rlVoteRemindRoot = (RelativeLayout) finder.castView(view, R.id.rl_vote_remind_root, "field 'rlVoteRemindRoot'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity must not use these fields, because each one is set to null.
        target.bgaVoteRemindBanner = null;
        target.llVoteRemindClose = null;
        target.rlVoteRemindRoot = null;
    }
}
