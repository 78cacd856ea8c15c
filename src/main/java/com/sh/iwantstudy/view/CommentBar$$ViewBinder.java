/*
 * Finds CommentBar's five views by id and stores each in its field, attaching no click handlers;
 * the bar's own setters do that. findRequiredView throws if the layout lacks any of these ids.
 * unbind nulls each field, after which the listener setters throw until bind runs again.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommentBar$$ViewBinder<T extends com.sh.iwantstudy.view.CommentBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_pen, "field 'tvCommentPen'");
    target.tvCommentPen = finder.castView(view, R.id.tv_comment_pen, "field 'tvCommentPen'");
    view = finder.findRequiredView(source, R.id.iv_comment_icon, "field 'ivCommentIcon'");
    target.ivCommentIcon = finder.castView(view, R.id.iv_comment_icon, "field 'ivCommentIcon'");
    view = finder.findRequiredView(source, R.id.iv_comment_star, "field 'ivCommentStar'");
    target.ivCommentStar = finder.castView(view, R.id.iv_comment_star, "field 'ivCommentStar'");
    view = finder.findRequiredView(source, R.id.iv_comment_share, "field 'ivCommentShare'");
    target.ivCommentShare = finder.castView(view, R.id.iv_comment_share, "field 'ivCommentShare'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
  }

  @Override public void unbind(T target) {
    target.tvCommentPen = null;
    target.ivCommentIcon = null;
    target.ivCommentStar = null;
    target.ivCommentShare = null;
    target.tvCommentCount = null;
  }
}
