/*
 * Looks up view nxrv_hp_dynamic in the source and stores it in the fragment's mNxrvHpDynamic, cast
 * to NestedXRecyclerView; unbind sets that field back to null. The lookup fails, naming the field,
 * if the id is absent.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class HomepageStudentFragment$$ViewBinder<T extends HomepageStudentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nxrv_hp_dynamic, "field 'mNxrvHpDynamic'");
    target.mNxrvHpDynamic = finder.<NestedXRecyclerView>castView(view, R.id.nxrv_hp_dynamic, "field 'mNxrvHpDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.mNxrvHpDynamic = null;
  }
}
