package com.sh.iwantstudy.activity.column;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

/**
 * On bind, looks up wv_column_detail in the source and casts it to the X5 WebView;
 * findRequiredView fails if the view is absent. On unbind, the field is set back to null.
 */
public class ColumnDetailFragment$$ViewBinder<T extends ColumnDetailFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    fragment.wvColumnDetail = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.wv_column_detail, "field 'wvColumnDetail'"), R.id.wv_column_detail, "field 'wvColumnDetail'"));
  }

  @Override
  public void unbind(T fragment)
  {
    fragment.wvColumnDetail = null;
  }
}
