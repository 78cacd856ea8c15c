/*
 * Binds the four views of a diploma row to a DiplomaHolder. bind looks up each view by resource id
 * in the source and casts it into the matching holder field. unbind sets those fields back to
 * null.
 */
package com.sh.iwantstudy.adpater.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DiplomaAdapter$DiplomaHolder$$ViewBinder<T extends DiplomaAdapter.DiplomaHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message that names the quoted field if the layout lacks this
    // id, so each of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_diploma_cover, "field 'mIvDiplomaCover'");
    target.mIvDiplomaCover = finder.castView(view, R.id.iv_diploma_cover, "field 'mIvDiplomaCover'");
    view = finder.findRequiredView(source, R.id.tv_diploma_title, "field 'mTvDiplomaTitle'");
    target.mTvDiplomaTitle = finder.castView(view, R.id.tv_diploma_title, "field 'mTvDiplomaTitle'");
    view = finder.findRequiredView(source, R.id.tv_diploma_prize, "field 'mTvDiplomaPrize'");
    target.mTvDiplomaPrize = finder.castView(view, R.id.tv_diploma_prize, "field 'mTvDiplomaPrize'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the holder no longer references the row's views after unbinding.
    target.mLlContainer = null;
    target.mIvDiplomaCover = null;
    target.mTvDiplomaTitle = null;
    target.mTvDiplomaPrize = null;
  }
}
