/*
 * Looks up the nine views of a subject-rank row by resource id and assigns each to the matching
 * field of the holder, so the adapter can fill them and toggle their visibility. The fields stay
 * null until bind runs, and unbind sets every one back to null.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameSubjectRankViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.game.GameSubjectRankViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: an id missing from the row, or a view of the wrong type, stops
    // binding with an exception naming the field, so the row layout must hold all nine ids.
    view = finder.findRequiredView(source, R.id.iv_game_subject_rank_normal, "field 'ivGameSubjectRankNormal'");
    target.ivGameSubjectRankNormal = finder.castView(view, R.id.iv_game_subject_rank_normal, "field 'ivGameSubjectRankNormal'");
    view = finder.findRequiredView(source, R.id.civ_game_subject_rank_normal, "field 'civGameSubjectRankNormal'");
    target.civGameSubjectRankNormal = finder.castView(view, R.id.civ_game_subject_rank_normal, "field 'civGameSubjectRankNormal'");
    view = finder.findRequiredView(source, R.id.iv_game_subject_normal, "field 'ivGameSubjectNormal'");
    target.ivGameSubjectNormal = finder.castView(view, R.id.iv_game_subject_normal, "field 'ivGameSubjectNormal'");
    // This container and the animation one below are the two the adapter swaps between, showing
    // one and hiding the other.
    view = finder.findRequiredView(source, R.id.rl_game_subject_rank_normal, "field 'rlGameSubjectRankNormal'");
    target.rlGameSubjectRankNormal = finder.castView(view, R.id.rl_game_subject_rank_normal, "field 'rlGameSubjectRankNormal'");
    view = finder.findRequiredView(source, R.id.iv_game_subject_rank_animation, "field 'ivGameSubjectRankAnimation'");
    target.ivGameSubjectRankAnimation = finder.castView(view, R.id.iv_game_subject_rank_animation, "field 'ivGameSubjectRankAnimation'");
    view = finder.findRequiredView(source, R.id.civ_game_subject_rank_animation, "field 'civGameSubjectRankAnimation'");
    target.civGameSubjectRankAnimation = finder.castView(view, R.id.civ_game_subject_rank_animation, "field 'civGameSubjectRankAnimation'");
    view = finder.findRequiredView(source, R.id.iv_game_subject_animation, "field 'ivGameSubjectAnimation'");
    target.ivGameSubjectAnimation = finder.castView(view, R.id.iv_game_subject_animation, "field 'ivGameSubjectAnimation'");
    view = finder.findRequiredView(source, R.id.rl_game_subject_rank_animation, "field 'rlGameSubjectRankAnimation'");
    target.rlGameSubjectRankAnimation = finder.castView(view, R.id.rl_game_subject_rank_animation, "field 'rlGameSubjectRankAnimation'");
    // The eliminated overlay is bound last; the adapter changes its visibility only when it draws
    // the normal layout.
    view = finder.findRequiredView(source, R.id.rl_game_subject_rank_eliminate, "field 'rlGameSubjectRankEliminate'");
    target.rlGameSubjectRankEliminate = finder.castView(view, R.id.rl_game_subject_rank_eliminate, "field 'rlGameSubjectRankEliminate'");
  }

  /**
   * Clears the same nine fields bind set, leaving the holder without references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivGameSubjectRankNormal = null;
    target.civGameSubjectRankNormal = null;
    target.ivGameSubjectNormal = null;
    target.rlGameSubjectRankNormal = null;
    target.ivGameSubjectRankAnimation = null;
    target.civGameSubjectRankAnimation = null;
    target.ivGameSubjectAnimation = null;
    target.rlGameSubjectRankAnimation = null;
    target.rlGameSubjectRankEliminate = null;
  }
}
