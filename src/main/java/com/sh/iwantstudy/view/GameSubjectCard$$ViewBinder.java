/*
 * Connects a GameSubjectCard to the nineteen child views it updates: bind finds each id in the
 * given source and casts the view to the type of the field it fills, and unbind sets every one of
 * those fields back to null. The card's methods read these fields directly, so they work only
 * after bind has run and before unbind.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameSubjectCard$$ViewBinder<T extends GameSubjectCard> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom and stop at the first failure. If an id is missing from the source
   * or its view has another type, ButterKnife raises an error naming the quoted field; fields
   * assigned before it remain set, and the rest keep whatever they held.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon field is a CircleImageView, so the view with this id must be one for the cast to
    // pass.
    view = finder.findRequiredView(source, R.id.civ_game_subject_recite_icon, "field 'civGameSubjectReciteIcon'");
    target.civGameSubjectReciteIcon = finder.castView(view, R.id.civ_game_subject_recite_icon, "field 'civGameSubjectReciteIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_recite_name, "field 'tvGameSubjectReciteName'");
    target.tvGameSubjectReciteName = finder.castView(view, R.id.tv_game_subject_recite_name, "field 'tvGameSubjectReciteName'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_recite_flag, "field 'tvGameSubjectReciteFlag'");
    target.tvGameSubjectReciteFlag = finder.castView(view, R.id.tv_game_subject_recite_flag, "field 'tvGameSubjectReciteFlag'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_index, "field 'tvGameSubjectIndex'");
    target.tvGameSubjectIndex = finder.castView(view, R.id.tv_game_subject_index, "field 'tvGameSubjectIndex'");
    // The field is a TextView despite its name, so this id must point at a TextView or a subclass
    // of one.
    view = finder.findRequiredView(source, R.id.iv_game_subject_cut, "field 'ivGameSubjectCut'");
    target.ivGameSubjectCut = finder.castView(view, R.id.iv_game_subject_cut, "field 'ivGameSubjectCut'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_total, "field 'tvGameSubjectTotal'");
    target.tvGameSubjectTotal = finder.castView(view, R.id.tv_game_subject_total, "field 'tvGameSubjectTotal'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_sentence, "field 'tvGameSubjectSentence'");
    target.tvGameSubjectSentence = finder.castView(view, R.id.tv_game_subject_sentence, "field 'tvGameSubjectSentence'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_poetry, "field 'tvGameSubjectPoetry'");
    target.tvGameSubjectPoetry = finder.castView(view, R.id.tv_game_subject_poetry, "field 'tvGameSubjectPoetry'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_poet, "field 'tvGameSubjectPoet'");
    target.tvGameSubjectPoet = finder.castView(view, R.id.tv_game_subject_poet, "field 'tvGameSubjectPoet'");
    view = finder.findRequiredView(source, R.id.tv_game_subject_collect, "field 'tvGameSubjectCollect'");
    target.tvGameSubjectCollect = finder.castView(view, R.id.tv_game_subject_collect, "field 'tvGameSubjectCollect'");
    view = finder.findRequiredView(source, R.id.iv_game_subject_jb_no, "field 'ivGameSubjectJbNo'");
    target.ivGameSubjectJbNo = finder.castView(view, R.id.iv_game_subject_jb_no, "field 'ivGameSubjectJbNo'");
    view = finder.findRequiredView(source, R.id.ll_game_subject_jb_status, "field 'llGameSubjectJbStatus'");
    target.llGameSubjectJbStatus = finder.castView(view, R.id.ll_game_subject_jb_status, "field 'llGameSubjectJbStatus'");
    view = finder.findRequiredView(source, R.id.ll_game_subject_stand_status, "field 'llGameSubjectStandStatus'");
    target.llGameSubjectStandStatus = finder.castView(view, R.id.ll_game_subject_stand_status, "field 'llGameSubjectStandStatus'");
    view = finder.findRequiredView(source, R.id.civ_game_subject_stand_up, "field 'civGameSubjectStandUp'");
    target.civGameSubjectStandUp = finder.castView(view, R.id.civ_game_subject_stand_up, "field 'civGameSubjectStandUp'");
    // The id and field name are used exactly as spelled. Renaming either in the layout or in the
    // card means changing it here too.
    view = finder.findRequiredView(source, R.id.tv_mame_subject_stand_up, "field 'tvMameSubjectStandUp'");
    target.tvMameSubjectStandUp = finder.castView(view, R.id.tv_mame_subject_stand_up, "field 'tvMameSubjectStandUp'");
    view = finder.findRequiredView(source, R.id.ll_game_subject_stand_up, "field 'llGameSubjectStandUp'");
    target.llGameSubjectStandUp = finder.castView(view, R.id.ll_game_subject_stand_up, "field 'llGameSubjectStandUp'");
    view = finder.findRequiredView(source, R.id.ll_game_subject_part1, "field 'llGameSubjectPart1'");
    target.llGameSubjectPart1 = finder.castView(view, R.id.ll_game_subject_part1, "field 'llGameSubjectPart1'");
    // The field is a plain View, so the found view is assigned without a cast, and a view of any
    // type with this id is accepted.
    view = finder.findRequiredView(source, R.id.v_game_subject_cut1, "field 'vGameSubjectCut1'");
    target.vGameSubjectCut1 = view;
    view = finder.findRequiredView(source, R.id.tv_game_subject_category, "field 'tvGameSubjectCategory'");
    target.tvGameSubjectCategory = finder.castView(view, R.id.tv_game_subject_category, "field 'tvGameSubjectCategory'");
  }

  /**
   * Clears the same nineteen fields that bind filled. GameSubjectCard methods called after this
   * would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.civGameSubjectReciteIcon = null;
    target.tvGameSubjectReciteName = null;
    target.tvGameSubjectReciteFlag = null;
    target.tvGameSubjectIndex = null;
    target.ivGameSubjectCut = null;
    target.tvGameSubjectTotal = null;
    target.tvGameSubjectSentence = null;
    target.tvGameSubjectPoetry = null;
    target.tvGameSubjectPoet = null;
    target.tvGameSubjectCollect = null;
    target.ivGameSubjectJbNo = null;
    target.llGameSubjectJbStatus = null;
    target.llGameSubjectStandStatus = null;
    target.civGameSubjectStandUp = null;
    target.tvMameSubjectStandUp = null;
    target.llGameSubjectStandUp = null;
    target.llGameSubjectPart1 = null;
    target.vGameSubjectCut1 = null;
    target.tvGameSubjectCategory = null;
  }
}
