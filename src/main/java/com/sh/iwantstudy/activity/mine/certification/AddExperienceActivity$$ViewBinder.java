/*
 * Wires the add/edit experience screen. bind stores five views on the activity's fields and
 * attaches click listeners to the start row, end row, delete text and save text. Each listener
 * forwards to the activity's single onClick, which tells the views apart by id. unbind clears only
 * the five fields; the listeners stay on their views.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class AddExperienceActivity$$ViewBinder<T extends AddExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source; the quoted name appears only in that
    // error message.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_experience_start, "field 'mTvExperienceStart'");
    target.mTvExperienceStart = finder.castView(view, R.id.tv_experience_start, "field 'mTvExperienceStart'");
    view = finder.findRequiredView(source, R.id.tv_experience_end, "field 'mTvExperienceEnd'");
    target.mTvExperienceEnd = finder.castView(view, R.id.tv_experience_end, "field 'mTvExperienceEnd'");
    view = finder.findRequiredView(source, R.id.et_experience_experience, "field 'mEtExperienceExperience'");
    target.mEtExperienceExperience = finder.castView(view, R.id.et_experience_experience, "field 'mEtExperienceExperience'");
    view = finder.findRequiredView(source, R.id.ll_experience_option, "field 'mLlExperienceOption'");
    target.mLlExperienceOption = finder.castView(view, R.id.ll_experience_option, "field 'mLlExperienceOption'");
    view = finder.findRequiredView(source, R.id.rl_experience_start, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread runs the reset it
    // posts after each accepted click, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_experience_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the five fields bound above; the four click listeners are left on their views.
    target.mNavbar = null;
    target.mTvExperienceStart = null;
    target.mTvExperienceEnd = null;
    target.mEtExperienceExperience = null;
    target.mLlExperienceOption = null;
  }
}
