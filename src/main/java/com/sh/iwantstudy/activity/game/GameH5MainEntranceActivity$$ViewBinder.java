package com.sh.iwantstudy.activity.game;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameH5MainEntranceActivity$$ViewBinder<T extends GameH5MainEntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the layout lacks this id, so the layout and the field must stay
    // in step.
    target.wvH5Mainentrance = finder.castView(finder.findRequiredView(source, R.id.wv_h5_mainentrance, "field 'wvH5Mainentrance'"), R.id.wv_h5_mainentrance, "field 'wvH5Mainentrance'");
  }

  @Override
  public void unbind(T target) {
    // Clears the reference so the view can be collected once the activity is unbound.
    target.wvH5Mainentrance = null;
  }
}
