/*
 * Binds a GameNavigationBar to its five child views, a left icon and its container, the title, and
 * a question icon and its container, by looking each id up in source; unbind clears all five
 * fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameNavigationBar$$ViewBinder<T extends GameNavigationBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field if the id is absent, and
    // castView does the same if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_com_game_left, "field 'ivComGameLeft'");
    target.ivComGameLeft = finder.castView(view, R.id.iv_com_game_left, "field 'ivComGameLeft'");
    view = finder.findRequiredView(source, R.id.ll_com_game_left, "field 'llComGameLeft'");
    target.llComGameLeft = finder.castView(view, R.id.ll_com_game_left, "field 'llComGameLeft'");
    view = finder.findRequiredView(source, R.id.tv_com_game_title, "field 'tvComGameTitle'");
    target.tvComGameTitle = finder.castView(view, R.id.tv_com_game_title, "field 'tvComGameTitle'");
    view = finder.findRequiredView(source, R.id.iv_com_game_question, "field 'ivComGameQuestion'");
    target.ivComGameQuestion = finder.castView(view, R.id.iv_com_game_question, "field 'ivComGameQuestion'");
    view = finder.findRequiredView(source, R.id.ll_com_game_question, "field 'llComGameQuestion'");
    target.llComGameQuestion = finder.castView(view, R.id.ll_com_game_question, "field 'llComGameQuestion'");
  }

  /**
   * Leaves the bar with null fields, so its setters must not run until it is bound again.
   */
  @Override public void unbind(T target) {
    target.ivComGameLeft = null;
    target.llComGameLeft = null;
    target.tvComGameTitle = null;
    target.ivComGameQuestion = null;
    target.llComGameQuestion = null;
  }
}
