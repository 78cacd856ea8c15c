/*
 * Wires the live-push screen's layout views into LivePushActivity's package-private fields and
 * hooks six of them to the activity's single onViewClicked handler. bind must run once the
 * activity's layout is in place, because every lookup is required and fails when its id is absent.
 * unbind clears the same twelve fields afterwards. Inside onViewClicked the activity tells the
 * clicked views apart only by id.
 */
package com.sh.iwantstudy.activity.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * Generic over T, so any subclass of LivePushActivity reuses this binding. The Finder decides how
 * source is searched, whether as an activity or as a view.
 */
public class LivePushActivity$$ViewBinder<T extends LivePushActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view just long enough to cast it into its field
        // and, for clickable views, to attach the listener.
        View view;
        view = finder.findRequiredView(source, R.id.tcvv_live_push, "field 'mTcvvLivePush'");
        target.mTcvvLivePush = finder.castView(view, R.id.tcvv_live_push, "field 'mTcvvLivePush'");
        view = finder.findRequiredView(source, R.id.iv_live_host_head, "field 'mIvLiveHostHead'");
        target.mIvLiveHostHead = finder.castView(view, R.id.iv_live_host_head, "field 'mIvLiveHostHead'");
        view = finder.findRequiredView(source, R.id.tv_live_host_name, "field 'mTvLiveHostName'");
        target.mTvLiveHostName = finder.castView(view, R.id.tv_live_host_name, "field 'mTvLiveHostName'");
        // The description names both the field and the method, so the failure message from
        // findRequiredView says which binding lacked its view.
        view = finder.findRequiredView(source, R.id.ll_live_host, "field 'mLlLiveHost' and method 'onViewClicked'");
        target.mLlLiveHost = finder.castView(view, R.id.ll_live_host, "field 'mLlLiveHost'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each button forwards the raw clicked view, and onViewClicked switches on
                // view.getId() to choose the action.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_live_chat, "field 'mIbLiveChat' and method 'onViewClicked'");
        target.mIbLiveChat = finder.castView(view, R.id.ib_live_chat, "field 'mIbLiveChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_live_switch_camera, "field 'mIbLiveSwitchCamera' and method 'onViewClicked'");
        target.mIbLiveSwitchCamera = finder.castView(view, R.id.ib_live_switch_camera, "field 'mIbLiveSwitchCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_live_voice, "field 'mIbLiveVoice' and method 'onViewClicked'");
        target.mIbLiveVoice = finder.castView(view, R.id.ib_live_voice, "field 'mIbLiveVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_live_share, "field 'mIbLiveShare' and method 'onViewClicked'");
        target.mIbLiveShare = finder.castView(view, R.id.ib_live_share, "field 'mIbLiveShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_live_close, "field 'mIbLiveClose' and method 'onViewClicked'");
        target.mIbLiveClose = finder.castView(view, R.id.ib_live_close, "field 'mIbLiveClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three views are bound as fields only and get no click handling.
        view = finder.findRequiredView(source, R.id.rl_live_title_container, "field 'mRlLiveTitleContainer'");
        target.mRlLiveTitleContainer = finder.castView(view, R.id.rl_live_title_container, "field 'mRlLiveTitleContainer'");
        view = finder.findRequiredView(source, R.id.lv_live_chat, "field 'mLvLiveChat'");
        target.mLvLiveChat = finder.castView(view, R.id.lv_live_chat, "field 'mLvLiveChat'");
        view = finder.findRequiredView(source, R.id.ll_live_chat_container, "field 'mLlLiveChatContainer'");
        target.mLlLiveChatContainer = finder.castView(view, R.id.ll_live_chat_container, "field 'mLlLiveChatContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, and the listeners set in bind stay attached to
        // the views themselves.
        target.mTcvvLivePush = null;
        target.mIvLiveHostHead = null;
        target.mTvLiveHostName = null;
        target.mLlLiveHost = null;
        target.mIbLiveChat = null;
        target.mIbLiveSwitchCamera = null;
        target.mIbLiveVoice = null;
        target.mIbLiveShare = null;
        target.mIbLiveClose = null;
        target.mRlLiveTitleContainer = null;
        target.mLvLiveChat = null;
        target.mLlLiveChatContainer = null;
    }
}
