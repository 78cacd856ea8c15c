/*
 * Connects the six playback widgets of MusicOperationFragment to views in a layout, and later
 * disconnects them. bind looks up each id in source through the ButterKnife finder and casts the
 * view into the matching field of target. unbind sets the same six fields back to null, so the
 * fragment must not use them after unbind.
 */
package com.sh.iwantstudy.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MusicOperationFragment$$ViewBinder<T extends MusicOperationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the required variant, so each of the six ids must exist in source. The
    // quoted string names the field in the finder's error message.
    view = finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle'");
    target.tvMusicTitle = finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
    view = finder.findRequiredView(source, R.id.iv_music_logo, "field 'ivMusicLogo'");
    target.ivMusicLogo = finder.castView(view, R.id.iv_music_logo, "field 'ivMusicLogo'");
    view = finder.findRequiredView(source, R.id.isb_music_seek, "field 'isbMusicSeek'");
    target.isbMusicSeek = finder.castView(view, R.id.isb_music_seek, "field 'isbMusicSeek'");
    view = finder.findRequiredView(source, R.id.iv_music_action, "field 'ivMusicAction'");
    target.ivMusicAction = finder.castView(view, R.id.iv_music_action, "field 'ivMusicAction'");
    view = finder.findRequiredView(source, R.id.tv_music_current, "field 'tvMusicCurrent'");
    target.tvMusicCurrent = finder.castView(view, R.id.tv_music_current, "field 'tvMusicCurrent'");
    view = finder.findRequiredView(source, R.id.tv_music_total, "field 'tvMusicTotal'");
    target.tvMusicTotal = finder.castView(view, R.id.tv_music_total, "field 'tvMusicTotal'");
  }

  @Override
  public void unbind(T target) {
    target.tvMusicTitle = null;
    target.ivMusicLogo = null;
    target.isbMusicSeek = null;
    target.ivMusicAction = null;
    target.tvMusicCurrent = null;
    target.tvMusicTotal = null;
  }
}
