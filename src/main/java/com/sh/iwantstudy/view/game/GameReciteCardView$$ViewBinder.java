/*
 * Copies seven views from the inflated recite card layout into the fields of a GameReciteCardView.
 * These are four text views for sentence, title, author and category name, the card container, a
 * type image, and the collection text view. GameReciteCardView fills these views from data and
 * shows either the container or the type image, so every field must be bound before those calls.
 * unbind sets all seven back to null.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 背诵的卡片
 */

public class GameReciteCardView$$ViewBinder<T extends GameReciteCardView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field, and
    // castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_game_recite_sentence, "field 'tvGameReciteSentence'");
    target.tvGameReciteSentence = finder.castView(view, R.id.tv_game_recite_sentence, "field 'tvGameReciteSentence'");
    view = finder.findRequiredView(source, R.id.tv_game_recite_title, "field 'tvGameReciteTitle'");
    target.tvGameReciteTitle = finder.castView(view, R.id.tv_game_recite_title, "field 'tvGameReciteTitle'");
    view = finder.findRequiredView(source, R.id.tv_game_recite_author, "field 'tvGameReciteAuthor'");
    target.tvGameReciteAuthor = finder.castView(view, R.id.tv_game_recite_author, "field 'tvGameReciteAuthor'");
    // This container is shown for recite data and hidden for article data.
    view = finder.findRequiredView(source, R.id.rl_game_recite_card, "field 'rlGameReciteCard'");
    target.rlGameReciteCard = finder.castView(view, R.id.rl_game_recite_card, "field 'rlGameReciteCard'");
    view = finder.findRequiredView(source, R.id.iv_game_recite_type, "field 'ivGameReciteType'");
    target.ivGameReciteType = finder.castView(view, R.id.iv_game_recite_type, "field 'ivGameReciteType'");
    view = finder.findRequiredView(source, R.id.tv_game_recite_categoryname, "field 'tvGameReciteCategoryname'");
    target.tvGameReciteCategoryname = finder.castView(view, R.id.tv_game_recite_categoryname, "field 'tvGameReciteCategoryname'");
    view = finder.findRequiredView(source, R.id.tv_game_recite_collection, "field 'tvGameReciteCollection'");
    target.tvGameReciteCollection = finder.castView(view, R.id.tv_game_recite_collection, "field 'tvGameReciteCollection'");
  }

  @Override
  public void unbind(T target) {
    // The fields are null after unbind, so later data or listener calls on the target would throw.
    target.tvGameReciteSentence = null;
    target.tvGameReciteTitle = null;
    target.tvGameReciteAuthor = null;
    target.rlGameReciteCard = null;
    target.ivGameReciteType = null;
    target.tvGameReciteCategoryname = null;
    target.tvGameReciteCollection = null;
  }
}
