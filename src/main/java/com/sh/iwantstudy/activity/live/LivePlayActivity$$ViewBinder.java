/*
 * Binds the live-play layout's views to the activity's package-private fields and sends clicks on
 * the back, full-screen and share controls to the activity's onViewClicked. unbind clears the view
 * fields again.
 */
package com.sh.iwantstudy.activity.live;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayActivity$$ViewBinder<T extends LivePlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tcvv_live_play, "field 'mTcvvLivePlay'");
    target.mTcvvLivePlay = finder.castView(view, R.id.tcvv_live_play, "field 'mTcvvLivePlay'");
    view = finder.findRequiredView(source, R.id.tb_live_tab, "field 'mTbLiveTab'");
    target.mTbLiveTab = finder.castView(view, R.id.tb_live_tab, "field 'mTbLiveTab'");
    view = finder.findRequiredView(source, R.id.activity_live_play, "field 'mActivityLivePlay'");
    target.mActivityLivePlay = finder.castView(view, R.id.activity_live_play, "field 'mActivityLivePlay'");
    view = finder.findRequiredView(source, R.id.lv_live_chat, "field 'mLvLiveChat'");
    target.mLvLiveChat = finder.castView(view, R.id.lv_live_chat, "field 'mLvLiveChat'");
    view = finder.findRequiredView(source, R.id.ll_live_chat_container, "field 'mLlLiveChatContainer'");
    target.mLlLiveChatContainer = finder.castView(view, R.id.ll_live_chat_container, "field 'mLlLiveChatContainer'");
    // The back control is both stored in a field and given a click listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.iv_live_back, "field 'mIvLiveBack' and method 'onViewClicked'");
    target.mIvLiveBack = finder.castView(view, R.id.iv_live_back, "field 'mIvLiveBack'");
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The full-screen and share controls get only listeners; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_live_play_full, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_live_play_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six stored view fields are nulled; the click listeners set in bind stay on their
    // views.
    target.mTcvvLivePlay = null;
    target.mTbLiveTab = null;
    target.mActivityLivePlay = null;
    target.mLvLiveChat = null;
    target.mLlLiveChatContainer = null;
    target.mIvLiveBack = null;
  }
}
