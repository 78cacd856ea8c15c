/*
 * Connects a JudgesScoreView to the ten score images in its inflated layout: bind looks up each
 * image by id, stores it in the matching package-private field of the target and gives it a click
 * listener that calls the target's onClick, while unbind clears the ten fields again. The fields
 * stay null until bind has run, so the target must be bound before any of its code reads them.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * T is the JudgesScoreView type being bound; the binder has no fields of its own, so one instance
 * can serve any number of views.
 */
public class JudgesScoreView$$ViewBinder<T extends com.sh.iwantstudy.view.JudgesScoreView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the ten blocks repeats the same three steps and reuses the local view.
   * findRequiredView fails with an error carrying the given description when the id is not found
   * under source. castView then stores the view as the field's ImageView. Finally the listener is
   * attached to that same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_animation_score1, "field 'ivAnimationScore1' and method 'onClick'");
    target.ivAnimationScore1 = finder.castView(view, R.id.iv_animation_score1, "field 'ivAnimationScore1'");
    // ButterKnife's debouncing listener ignores further clicks until the one being handled is
    // re-enabled, so a fast double tap reports one score; the View passed to doClick is the tapped
    // image, which onClick uses to pick the score.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score2, "field 'ivAnimationScore2' and method 'onClick'");
    target.ivAnimationScore2 = finder.castView(view, R.id.iv_animation_score2, "field 'ivAnimationScore2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score3, "field 'ivAnimationScore3' and method 'onClick'");
    target.ivAnimationScore3 = finder.castView(view, R.id.iv_animation_score3, "field 'ivAnimationScore3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score4, "field 'ivAnimationScore4' and method 'onClick'");
    target.ivAnimationScore4 = finder.castView(view, R.id.iv_animation_score4, "field 'ivAnimationScore4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score5, "field 'ivAnimationScore5' and method 'onClick'");
    target.ivAnimationScore5 = finder.castView(view, R.id.iv_animation_score5, "field 'ivAnimationScore5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score6, "field 'ivAnimationScore6' and method 'onClick'");
    target.ivAnimationScore6 = finder.castView(view, R.id.iv_animation_score6, "field 'ivAnimationScore6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score7, "field 'ivAnimationScore7' and method 'onClick'");
    target.ivAnimationScore7 = finder.castView(view, R.id.iv_animation_score7, "field 'ivAnimationScore7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score8, "field 'ivAnimationScore8' and method 'onClick'");
    target.ivAnimationScore8 = finder.castView(view, R.id.iv_animation_score8, "field 'ivAnimationScore8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_animation_score9, "field 'ivAnimationScore9' and method 'onClick'");
    target.ivAnimationScore9 = finder.castView(view, R.id.iv_animation_score9, "field 'ivAnimationScore9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tenth block is the last; adding an image takes a block here, a field on the target, a
    // case in onClick and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.iv_animation_score10, "field 'ivAnimationScore10' and method 'onClick'");
    target.ivAnimationScore10 = finder.castView(view, R.id.iv_animation_score10, "field 'ivAnimationScore10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and keep their
   * reference to the final target captured there.
   */
  @Override public void unbind(T target) {
    target.ivAnimationScore1 = null;
    target.ivAnimationScore2 = null;
    target.ivAnimationScore3 = null;
    target.ivAnimationScore4 = null;
    target.ivAnimationScore5 = null;
    target.ivAnimationScore6 = null;
    target.ivAnimationScore7 = null;
    target.ivAnimationScore8 = null;
    target.ivAnimationScore9 = null;
    target.ivAnimationScore10 = null;
  }
}
