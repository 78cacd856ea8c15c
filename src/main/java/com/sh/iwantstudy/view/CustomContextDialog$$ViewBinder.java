/*
 * Binds the dialog's list view field by looking up its id in source and clears it on unbind;
 * binding fails with an error naming the field if the layout lacks that id.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CustomContextDialog$$ViewBinder<T extends CustomContextDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contextlist, "field 'lvContextList'");
    target.lvContextList = finder.castView(view, R.id.lv_contextlist, "field 'lvContextList'");
  }

  @Override public void unbind(T target) {
    target.lvContextList = null;
  }
}
