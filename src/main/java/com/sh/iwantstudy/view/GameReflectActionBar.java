/*
 * A bar of game-room buttons whose invite, quick-start, ready and ready-cancel containers are
 * shown or hidden as a group by onShow and setReady. Its fields are assigned by
 * GameReflectActionBar$$ViewBinder from the layout named by getLayoutId, so every method here
 * needs that binding first. Invite stays visible in all four states, and each state shows exactly
 * one of the other three containers. Each listener setter hands a caller's click handler to a
 * single container.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class GameReflectActionBar extends SeniorBaseRelativeLayout {

  /**
   * Package-private so the binder in the same package can assign them directly.
   */
  TextView tvGameActionUp;
  RelativeLayout rlGameActionInvite;
  TextView tvGameActionDown;
  RelativeLayout rlGameActionQuickStart;
  RelativeLayout rlGameActionReady;
  RelativeLayout rlGameActionReadyCancel;

  public GameReflectActionBar(Context context) {
    super(context);
  }

  public GameReflectActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GameReflectActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * With clear true the bar offers quick start. With false it shows the ready container instead,
   * which is the same state that setReady(true) produces.
   */
  public void onShow(boolean clear) {
    if (clear) {
      rlGameActionInvite.setVisibility(View.VISIBLE);
      rlGameActionQuickStart.setVisibility(View.VISIBLE);
      rlGameActionReadyCancel.setVisibility(View.GONE);
      rlGameActionReady.setVisibility(View.GONE);
    } else {
      rlGameActionInvite.setVisibility(View.VISIBLE);
      rlGameActionQuickStart.setVisibility(View.GONE);
      rlGameActionReadyCancel.setVisibility(View.GONE);
      rlGameActionReady.setVisibility(View.VISIBLE);
    }
    invalidate();
  }

  /**
   * True shows the ready container and false shows ready-cancel. Quick start is hidden either way,
   * so only onShow(true) brings it back.
   */
  public void setReady(boolean ready) {
    if (ready) {
      rlGameActionInvite.setVisibility(View.VISIBLE);
      rlGameActionQuickStart.setVisibility(View.GONE);
      rlGameActionReadyCancel.setVisibility(View.GONE);
      rlGameActionReady.setVisibility(View.VISIBLE);
    } else {
      rlGameActionInvite.setVisibility(View.VISIBLE);
      rlGameActionQuickStart.setVisibility(View.GONE);
      rlGameActionReadyCancel.setVisibility(View.VISIBLE);
      rlGameActionReady.setVisibility(View.GONE);
    }
    invalidate();
  }

  /**
   * Listeners attach to the whole container, so a tap anywhere in it triggers the handler; each
   * call replaces the container's previous listener.
   */
  public void setGameActionInviteListener(OnClickListener onClickListener) {
    rlGameActionInvite.setOnClickListener(onClickListener);
  }

  public void setGameActionQuickStartListener(OnClickListener onClickListener) {
    rlGameActionQuickStart.setOnClickListener(onClickListener);
  }

  public void setGameActionReadyListener(OnClickListener onClickListener) {
    rlGameActionReady.setOnClickListener(onClickListener);
  }

  public void setGameActionReadyCancelListener(OnClickListener onClickListener) {
    rlGameActionReadyCancel.setOnClickListener(onClickListener);
  }

  /**
   * Handed to the base class; this layout must define all six ids that the binder requires.
   */
  @Override protected int getLayoutId() {
    return R.layout.layout_game_reflection;
  }
}
