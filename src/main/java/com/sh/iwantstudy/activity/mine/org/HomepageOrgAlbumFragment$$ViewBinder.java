/*
 * Binds the album grid view from the layout of HomepageOrgAlbumFragment into its mGvAlbum field
 * when the view is created, and clears that field again when the fragment unbinds.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

public class HomepageOrgAlbumFragment$$ViewBinder<T extends HomepageOrgAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_album, "field 'mGvAlbum'");
    target.mGvAlbum = finder.castView(view, R.id.gv_album, "field 'mGvAlbum'");
  }

  @Override public void unbind(T target) {
    // Nulling the field lets the fragment drop its view reference once ButterKnife.unbind runs in
    // onDestroyView.
    target.mGvAlbum = null;
  }
}
