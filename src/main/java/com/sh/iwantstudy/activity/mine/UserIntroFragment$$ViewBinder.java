/*
 * Connects the six views of the user introduction fragment to its fields and releases them again.
 * bind looks up each description, achievement and experience text view, plus the row that holds
 * it, by resource id in source and stores it on the target. unbind clears the same six fields so
 * the fragment keeps no view references after its view is gone.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class UserIntroFragment$$ViewBinder<T extends UserIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field name is used
    // only in that error message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_into_description, "field 'mTvIntoDescription'");
    target.mTvIntoDescription = finder.castView(view, R.id.tv_into_description, "field 'mTvIntoDescription'");
    view = finder.findRequiredView(source, R.id.ll_intro_description, "field 'mLlIntroDescription'");
    target.mLlIntroDescription = finder.castView(view, R.id.ll_intro_description, "field 'mLlIntroDescription'");
    view = finder.findRequiredView(source, R.id.tv_intro_achievement, "field 'mTvIntroAchievement'");
    target.mTvIntroAchievement = finder.castView(view, R.id.tv_intro_achievement, "field 'mTvIntroAchievement'");
    view = finder.findRequiredView(source, R.id.ll_intro_achievement, "field 'mLlIntroAchievement'");
    target.mLlIntroAchievement = finder.castView(view, R.id.ll_intro_achievement, "field 'mLlIntroAchievement'");
    view = finder.findRequiredView(source, R.id.tv_intro_experience, "field 'mTvIntroExperience'");
    target.mTvIntroExperience = finder.castView(view, R.id.tv_intro_experience, "field 'mTvIntroExperience'");
    view = finder.findRequiredView(source, R.id.ll_intro_experience, "field 'mLlIntroExperience'");
    target.mLlIntroExperience = finder.castView(view, R.id.ll_intro_experience, "field 'mLlIntroExperience'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; the fragment reaches this through ButterKnife.unbind
    // in its onDestroyView.
    target.mTvIntoDescription = null;
    target.mLlIntroDescription = null;
    target.mTvIntroAchievement = null;
    target.mLlIntroAchievement = null;
    target.mTvIntroExperience = null;
    target.mLlIntroExperience = null;
  }
}
