/*
 * Connects SearchActivity's view fields to its inflated layout. bind looks up each required view
 * by resource id through the Finder, casts it to the field's type and stores it on the target. The
 * search box and the cancel text are the only two views that also get a click listener, and both
 * forward to target.onViewClicked, which tells them apart by view id. unbind sets every field that
 * bind assigned back to null. bind has to run before the activity uses any of these fields, and
 * after unbind all of them are null again.
 */
package com.sh.iwantstudy.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.LoadMoreScrollView;

/**
 * T is bounded by SearchActivity so the assignments compile against its package-private view
 * fields, which is possible because this binder sits in the same package.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView to the
    // castView or setOnClickListener calls for that same id.
    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing any of
    // these ids fails at bind time rather than leaving a null field; the string is the description
    // used in that error.
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent' and method 'onViewClicked'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap on the
    // field reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id to decide what to do.
        target.onViewClicked(p0);
      }
    });
    // The cancel text shares the same handler as the search field; only its id differs.
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
    target.mTvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners, and each lookup is independent of the
    // others.
    view = finder.findRequiredView(source, R.id.ftl_search_history, "field 'mFtlSearchHistory'");
    target.mFtlSearchHistory = finder.castView(view, R.id.ftl_search_history, "field 'mFtlSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'mLlSearchHistory'");
    target.mLlSearchHistory = finder.castView(view, R.id.ll_search_history, "field 'mLlSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_search_student, "field 'mRvSearchStudent'");
    target.mRvSearchStudent = finder.castView(view, R.id.rv_search_student, "field 'mRvSearchStudent'");
    view = finder.findRequiredView(source, R.id.ll_search_student, "field 'mLlSearchStudent'");
    target.mLlSearchStudent = finder.castView(view, R.id.ll_search_student, "field 'mLlSearchStudent'");
    view = finder.findRequiredView(source, R.id.rv_search_teacher, "field 'mRvSearchTeacher'");
    target.mRvSearchTeacher = finder.castView(view, R.id.rv_search_teacher, "field 'mRvSearchTeacher'");
    view = finder.findRequiredView(source, R.id.ll_search_teacher, "field 'mLlSearchTeacher'");
    target.mLlSearchTeacher = finder.castView(view, R.id.ll_search_teacher, "field 'mLlSearchTeacher'");
    view = finder.findRequiredView(source, R.id.rv_search_org, "field 'mRvSearchOrg'");
    target.mRvSearchOrg = finder.castView(view, R.id.rv_search_org, "field 'mRvSearchOrg'");
    view = finder.findRequiredView(source, R.id.ll_search_org, "field 'mLlSearchOrg'");
    target.mLlSearchOrg = finder.castView(view, R.id.ll_search_org, "field 'mLlSearchOrg'");
    // This is the root container; the activity uses its window token when hiding the soft
    // keyboard.
    view = finder.findRequiredView(source, R.id.activity_search, "field 'mActivitySearch'");
    target.mActivitySearch = finder.castView(view, R.id.activity_search, "field 'mActivitySearch'");
    view = finder.findRequiredView(source, R.id.xrv_match_recommend, "field 'mXrvMatchRecommend'");
    target.mXrvMatchRecommend = finder.castView(view, R.id.xrv_match_recommend, "field 'mXrvMatchRecommend'");
    view = finder.findRequiredView(source, R.id.ll_search_all, "field 'mLlSearchAll'");
    target.mLlSearchAll = finder.castView(view, R.id.ll_search_all, "field 'mLlSearchAll'");
    view = finder.findRequiredView(source, R.id.tv_search_org_title, "field 'mTvSearchOrgTitle'");
    target.mTvSearchOrgTitle = finder.castView(view, R.id.tv_search_org_title, "field 'mTvSearchOrgTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_match, "field 'mLlSearchMatch'");
    target.mLlSearchMatch = finder.castView(view, R.id.ll_search_match, "field 'mLlSearchMatch'");
    view = finder.findRequiredView(source, R.id.rv_search_match, "field 'mRvSearchMatch'");
    target.mRvSearchMatch = finder.castView(view, R.id.rv_search_match, "field 'mRvSearchMatch'");
    view = finder.findRequiredView(source, R.id.tv_search_teacher_more, "field 'mTvSearchTeacherMore'");
    target.mTvSearchTeacherMore = finder.castView(view, R.id.tv_search_teacher_more, "field 'mTvSearchTeacherMore'");
    view = finder.findRequiredView(source, R.id.tv_search_org_more, "field 'mTvSearchOrgMore'");
    target.mTvSearchOrgMore = finder.castView(view, R.id.tv_search_org_more, "field 'mTvSearchOrgMore'");
    view = finder.findRequiredView(source, R.id.tv_search_student_more, "field 'mTvSearchStudentMore'");
    target.mTvSearchStudentMore = finder.castView(view, R.id.tv_search_student_more, "field 'mTvSearchStudentMore'");
    view = finder.findRequiredView(source, R.id.tv_search_match_more, "field 'mTvSearchMatchMore'");
    target.mTvSearchMatchMore = finder.castView(view, R.id.tv_search_match_more, "field 'mTvSearchMatchMore'");
    view = finder.findRequiredView(source, R.id.ll_search_only_container, "field 'mLlSearchOnlyContainer'");
    target.mLlSearchOnlyContainer = finder.castView(view, R.id.ll_search_only_container, "field 'mLlSearchOnlyContainer'");
    view = finder.findRequiredView(source, R.id.tv_search_only_title, "field 'mTvSearchOnlyTitle'");
    target.mTvSearchOnlyTitle = finder.castView(view, R.id.tv_search_only_title, "field 'mTvSearchOnlyTitle'");
    view = finder.findRequiredView(source, R.id.rv_search_only, "field 'mRvSearchOnly'");
    target.mRvSearchOnly = finder.castView(view, R.id.rv_search_only, "field 'mRvSearchOnly'");
    // castView reports an error if the view under this id is not a LoadMoreScrollView, the type
    // the field expects.
    view = finder.findRequiredView(source, R.id.scroll_search, "field 'mScrollSearch'");
    target.mScrollSearch = finder.castView(view, R.id.scroll_search, "field 'mScrollSearch'");
  }

  /**
   * Clears only the field references so the activity no longer holds the views; the two click
   * listeners set in bind are not removed from their views.
   */
  @Override
  public void unbind(T target) {
    target.mEtSearchContent = null;
    target.mTvSearchCancel = null;
    target.mFtlSearchHistory = null;
    target.mLlSearchHistory = null;
    target.mRvSearchStudent = null;
    target.mLlSearchStudent = null;
    target.mRvSearchTeacher = null;
    target.mLlSearchTeacher = null;
    target.mRvSearchOrg = null;
    target.mLlSearchOrg = null;
    target.mActivitySearch = null;
    target.mXrvMatchRecommend = null;
    target.mLlSearchAll = null;
    target.mTvSearchOrgTitle = null;
    target.mLlSearchMatch = null;
    target.mRvSearchMatch = null;
    target.mTvSearchTeacherMore = null;
    target.mTvSearchOrgMore = null;
    target.mTvSearchStudentMore = null;
    target.mTvSearchMatchMore = null;
    target.mLlSearchOnlyContainer = null;
    target.mTvSearchOnlyTitle = null;
    target.mRvSearchOnly = null;
    target.mScrollSearch = null;
  }
}
