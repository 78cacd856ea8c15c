/*
 * Attaches AttendPersonHolder's avatar, name, description and container fields to the matching
 * views of an attendee row, and unbind nulls all four. bind must succeed before
 * AttendPersonAdapter sets text or click listeners on those fields.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class AttendPersonAdapter$AttendPersonHolder$$ViewBinder<T extends AttendPersonAdapter.AttendPersonHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent, and castView fails if the view does not fit the
   * field's type, for example if iv_attendperson_icon is not a CircleImageView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_attendperson_icon, "field 'mIvAttendpersonIcon'");
    target.mIvAttendpersonIcon = finder.castView(view, R.id.iv_attendperson_icon, "field 'mIvAttendpersonIcon'");
    view = finder.findRequiredView(source, R.id.tv_attendperson_name, "field 'mTvAttendpersonName'");
    target.mTvAttendpersonName = finder.castView(view, R.id.tv_attendperson_name, "field 'mTvAttendpersonName'");
    view = finder.findRequiredView(source, R.id.tv_attendperson_description, "field 'mTvAttendpersonDescription'");
    target.mTvAttendpersonDescription = finder.castView(view, R.id.tv_attendperson_description, "field 'mTvAttendpersonDescription'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAttendpersonIcon = null;
    target.mTvAttendpersonName = null;
    target.mTvAttendpersonDescription = null;
    target.mLlContainer = null;
  }
}
