/*
 * Binds the eleven header fields of HomepageStudentFragment.ViewHolder to views found under the
 * source view, and routes taps on two title containers to the holder's onClick. bind must run
 * before any field is read, and unbind sets every field back to null.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;

public class HomepageStudentFragment$ViewHolder$$ViewBinder<T extends HomepageStudentFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing, so the layout must
    // contain all eleven ids; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.<LinearLayout>castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.ftl_hp_interest, "field 'mFtlHpInterest'");
    target.mFtlHpInterest = finder.<FlowTagLayout>castView(view, R.id.ftl_hp_interest, "field 'mFtlHpInterest'");
    view = finder.findRequiredView(source, R.id.tv_hp_id, "field 'mTvHpId'");
    target.mTvHpId = finder.<TextView>castView(view, R.id.tv_hp_id, "field 'mTvHpId'");
    view = finder.findRequiredView(source, R.id.ftl_hp_tag, "field 'mFtlHpTag'");
    target.mFtlHpTag = finder.<FlowTagLayout>castView(view, R.id.ftl_hp_tag, "field 'mFtlHpTag'");
    view = finder.findRequiredView(source, R.id.tv_hp_more_match, "field 'mTvHpMoreMatch'");
    target.mTvHpMoreMatch = finder.<TextView>castView(view, R.id.tv_hp_more_match, "field 'mTvHpMoreMatch'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer' and method 'onClick'");
    target.mRlMatchTitleContainer = finder.<RelativeLayout>castView(view, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nxrv_hp_match, "field 'mNxrvHpMatch'");
    target.mNxrvHpMatch = finder.<RecyclerView>castView(view, R.id.nxrv_hp_match, "field 'mNxrvHpMatch'");
    view = finder.findRequiredView(source, R.id.rl_dynamic_container, "field 'mRlDynamicContainer'");
    target.mRlDynamicContainer = finder.<RelativeLayout>castView(view, R.id.rl_dynamic_container, "field 'mRlDynamicContainer'");
    view = finder.findRequiredView(source, R.id.tv_hp_match_count, "field 'mTvHpMatchCount'");
    target.mTvHpMatchCount = finder.<TextView>castView(view, R.id.tv_hp_match_count, "field 'mTvHpMatchCount'");
    view = finder.findRequiredView(source, R.id.rl_diploma_title_container, "field 'mRlDiplomaTitleContainer' and method 'onClick'");
    target.mRlDiplomaTitleContainer = finder.<RelativeLayout>castView(view, R.id.rl_diploma_title_container, "field 'mRlDiplomaTitleContainer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_hp_diploma, "field 'mRvHpDiploma'");
    target.mRvHpDiploma = finder.<RecyclerView>castView(view, R.id.rv_hp_diploma, "field 'mRvHpDiploma'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // hold the target.
    target.mLlContainer = null;
    target.mFtlHpInterest = null;
    target.mTvHpId = null;
    target.mFtlHpTag = null;
    target.mTvHpMoreMatch = null;
    target.mRlMatchTitleContainer = null;
    target.mNxrvHpMatch = null;
    target.mRlDynamicContainer = null;
    target.mTvHpMatchCount = null;
    target.mRlDiplomaTitleContainer = null;
    target.mRvHpDiploma = null;
  }
}
