/*
 * Connects the fragment's view fields to the views in its layout through the Butter Knife library.
 * bind looks up each of nine ids in the source view and stores the cast view in the target field
 * of the same name. unbind clears those same nine fields. The fragment expects bind to have run
 * before it touches any of these fields.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchDetailTabHomeFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.newmatch.MatchDetailTabHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the layout.
   * castView fails when the view's class does not fit the field's type. So a layout that lacks any
   * of these nine ids, or gives one the wrong view type, cannot be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_detail_version2, "field 'wvDetailVersion2'");
    target.wvDetailVersion2 = finder.castView(view, R.id.wv_detail_version2, "field 'wvDetailVersion2'");
    view = finder.findRequiredView(source, R.id.ll_detail_top_version2, "field 'llDetailTopVersion2'");
    target.llDetailTopVersion2 = finder.castView(view, R.id.ll_detail_top_version2, "field 'llDetailTopVersion2'");
    view = finder.findRequiredView(source, R.id.xrv_detail_match_list_version2, "field 'xrvDetailMatchListVersion2'");
    target.xrvDetailMatchListVersion2 = finder.castView(view, R.id.xrv_detail_match_list_version2, "field 'xrvDetailMatchListVersion2'");
    view = finder.findRequiredView(source, R.id.nsv_detail_root_version2, "field 'nsvDetailRootVersion2'");
    target.nsvDetailRootVersion2 = finder.castView(view, R.id.nsv_detail_root_version2, "field 'nsvDetailRootVersion2'");
    view = finder.findRequiredView(source, R.id.rv_detail_match_title_verison2, "field 'rvDetailMatchTitleVerison2'");
    target.rvDetailMatchTitleVerison2 = finder.castView(view, R.id.rv_detail_match_title_verison2, "field 'rvDetailMatchTitleVerison2'");
    view = finder.findRequiredView(source, R.id.rv_detail_match_subtitle_verison2, "field 'rvDetailMatchSubTitleVerison2'");
    target.rvDetailMatchSubTitleVerison2 = finder.castView(view, R.id.rv_detail_match_subtitle_verison2, "field 'rvDetailMatchSubTitleVerison2'");
    view = finder.findRequiredView(source, R.id.tv_detail_screen_version2, "field 'tvDetailScreenVersion2'");
    target.tvDetailScreenVersion2 = finder.castView(view, R.id.tv_detail_screen_version2, "field 'tvDetailScreenVersion2'");
    view = finder.findRequiredView(source, R.id.ll_detail_root_version2, "field 'llDetailRootVersion2'");
    target.llDetailRootVersion2 = finder.castView(view, R.id.ll_detail_root_version2, "field 'llDetailRootVersion2'");
    view = finder.findRequiredView(source, R.id.ll_detail_match_list_notfounds, "field 'llDetailMatchListNotFounds'");
    target.llDetailMatchListNotFounds = finder.castView(view, R.id.ll_detail_match_list_notfounds, "field 'llDetailMatchListNotFounds'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment keeps no views from a layout
   * it no longer shows. Code that runs after this sees null in all nine fields.
   */
  @Override
  public void unbind(T target) {
    target.wvDetailVersion2 = null;
    target.llDetailTopVersion2 = null;
    target.xrvDetailMatchListVersion2 = null;
    target.nsvDetailRootVersion2 = null;
    target.rvDetailMatchTitleVerison2 = null;
    target.rvDetailMatchSubTitleVerison2 = null;
    target.tvDetailScreenVersion2 = null;
    target.llDetailRootVersion2 = null;
    target.llDetailMatchListNotFounds = null;
  }
}
