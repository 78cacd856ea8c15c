/*
 * Binds the release-post screen's views to the activity's fields and wires its click handlers.
 * bind looks up each required view by id, casts it to the field's type and stores it. It also
 * attaches debouncing click listeners, which all forward to the activity's single onClick. unbind
 * later clears the same twelve fields.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ReleasePostActivity$$ViewBinder<T extends ReleasePostActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is inflated, because findRequiredView fails when an id is absent
   * from the source. The description string is only the text used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.et_post_content, "field 'etPostContent'");
    target.etPostContent = finder.castView(view, R.id.et_post_content, "field 'etPostContent'");
    view = finder.findRequiredView(source, R.id.iv_releasepost_camera, "field 'ivReleasepostCamera' and method 'onClick'");
    target.ivReleasepostCamera = finder.castView(view, R.id.iv_releasepost_camera, "field 'ivReleasepostCamera'");
    // The debouncing listener ignores a second tap that comes right after the first, so a quick
    // double tap on the camera icon does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_releasepost_video, "field 'ivReleasepostVideo' and method 'onClick'");
    target.ivReleasepostVideo = finder.castView(view, R.id.iv_releasepost_video, "field 'ivReleasepostVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_releasepost_bottom, "field 'llReleasepostBottom'");
    target.llReleasepostBottom = finder.castView(view, R.id.ll_releasepost_bottom, "field 'llReleasepostBottom'");
    view = finder.findRequiredView(source, R.id.nv_post_ninesquare, "field 'nvPostNinesquare'");
    target.nvPostNinesquare = finder.castView(view, R.id.nv_post_ninesquare, "field 'nvPostNinesquare'");
    view = finder.findRequiredView(source, R.id.vpv_post_play, "field 'vpvPostPlay'");
    target.vpvPostPlay = finder.castView(view, R.id.vpv_post_play, "field 'vpvPostPlay'");
    view = finder.findRequiredView(source, R.id.ll_posttitle_header, "field 'llPosttitleHeader'");
    target.llPosttitleHeader = finder.castView(view, R.id.ll_posttitle_header, "field 'llPosttitleHeader'");
    view = finder.findRequiredView(source, R.id.tv_post_dynamic, "field 'tvPostDynamic'");
    target.tvPostDynamic = finder.castView(view, R.id.tv_post_dynamic, "field 'tvPostDynamic'");
    view = finder.findRequiredView(source, R.id.v_post_dynamic, "field 'vPostDynamic'");
    // v_post_dynamic is stored as a plain View, so no cast is needed; vPostWorks below is handled
    // the same way.
    target.vPostDynamic = view;
    view = finder.findRequiredView(source, R.id.tv_post_works, "field 'tvPostWorks'");
    target.tvPostWorks = finder.castView(view, R.id.tv_post_works, "field 'tvPostWorks'");
    view = finder.findRequiredView(source, R.id.v_post_works, "field 'vPostWorks'");
    target.vPostWorks = view;
    // The two tab containers get a listener but no field. onClick tells them apart by view id, so
    // every listener here can share one target method.
    view = finder.findRequiredView(source, R.id.ll_post_dynamic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_post_works, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind. The click listeners stay attached to the views, so the
   * activity must not rely on these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.navbar = null;
    target.etPostContent = null;
    target.ivReleasepostCamera = null;
    target.ivReleasepostVideo = null;
    target.llReleasepostBottom = null;
    target.nvPostNinesquare = null;
    target.vpvPostPlay = null;
    target.llPosttitleHeader = null;
    target.tvPostDynamic = null;
    target.vPostDynamic = null;
    target.tvPostWorks = null;
    target.vPostWorks = null;
  }
}
