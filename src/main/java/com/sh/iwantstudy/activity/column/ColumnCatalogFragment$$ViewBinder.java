package com.sh.iwantstudy.activity.column;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * On bind, looks up rv_column_catalog in the source and casts it to RecyclerView; findRequiredView
 * fails if the view is absent. On unbind, the field is set back to null.
 */
public class ColumnCatalogFragment$$ViewBinder<T extends ColumnCatalogFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    fragment.rvColumnCatalog = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_column_catalog, "field 'rvColumnCatalog'"), R.id.rv_column_catalog, "field 'rvColumnCatalog'"));
  }

  @Override
  public void unbind(T fragment)
  {
    fragment.rvColumnCatalog = null;
  }
}
