package com.sh.iwantstudy.activity.game;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameInfoFragment$$ViewBinder<T extends GameInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the layout lacks this id, so the layout and the field must stay
    // in step.
    target.rvGameInfo = finder.castView(finder.findRequiredView(source, R.id.rv_game_info, "field 'rvGameInfo'"), R.id.rv_game_info, "field 'rvGameInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears the reference so the view can be collected once the fragment is unbound.
    target.rvGameInfo = null;
  }
}
