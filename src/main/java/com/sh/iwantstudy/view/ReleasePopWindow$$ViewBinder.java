/*
 * Looks up jsv_scoreview in the popup layout, casts it to the score view field and stores it;
 * unbind nulls that field again, and a missing id makes bind fail.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ReleasePopWindow$$ViewBinder<T extends ReleasePopWindow>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jsv_scoreview, "field 'jsvScoreview'");
    target.jsvScoreview =
        finder.castView(view, R.id.jsv_scoreview, "field 'jsvScoreview'");
  }

  @Override public void unbind(T target) {
    target.jsvScoreview = null;
  }
}
