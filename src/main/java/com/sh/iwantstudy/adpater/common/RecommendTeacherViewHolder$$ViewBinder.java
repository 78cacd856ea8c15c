/*
 * Binds the seven view fields of a RecommendTeacherViewHolder to views in its item layout, and
 * clears them again. bind looks up each id in the source through the ButterKnife finder and casts
 * the result to the field's declared type. unbind sets the same fields back to null. The fields
 * are package-visible on the holder, which is what lets this class in the same package assign them
 * directly.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class RecommendTeacherViewHolder$$ViewBinder<T extends RecommendTeacherViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup reuses the one local view variable. The string passed with each id names the
     * target field, so a missing or mistyped view is reported against that field. A failing lookup
     * stops binding there, and the fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_homerecommend_title, "field 'tvHomerecommendTitle'");
        target.tvHomerecommendTitle = finder.castView(view, R.id.tv_homerecommend_title, "field 'tvHomerecommendTitle'");
        view = finder.findRequiredView(source, R.id.v_homerecommend_divider, "field 'vHomerecommendDivider'");
        // The divider field is declared as a plain View, so it is assigned without a cast.
        target.vHomerecommendDivider = view;
        view = finder.findRequiredView(source, R.id.riv_homerecommend_headicon, "field 'rivHomerecommendHeadicon'");
        target.rivHomerecommendHeadicon = finder.castView(view, R.id.riv_homerecommend_headicon, "field 'rivHomerecommendHeadicon'");
        view = finder.findRequiredView(source, R.id.tv_homerecommend_teachername, "field 'tvHomerecommendTeachername'");
        target.tvHomerecommendTeachername = finder.castView(view, R.id.tv_homerecommend_teachername, "field 'tvHomerecommendTeachername'");
        view = finder.findRequiredView(source, R.id.fl_homerecommend_teacherflag, "field 'flHomerecommendTeacherflag'");
        target.flHomerecommendTeacherflag = finder.castView(view, R.id.fl_homerecommend_teacherflag, "field 'flHomerecommendTeacherflag'");
        view = finder.findRequiredView(source, R.id.tv_homerecommend_autograph, "field 'tvHomerecommendAutograph'");
        target.tvHomerecommendAutograph = finder.castView(view, R.id.tv_homerecommend_autograph, "field 'tvHomerecommendAutograph'");
        view = finder.findRequiredView(source, R.id.tv_homerecommend_addition, "field 'tvHomerecommendAddition'");
        target.tvHomerecommendAddition = finder.castView(view, R.id.tv_homerecommend_addition, "field 'tvHomerecommendAddition'");
    }

    /**
     * Clears every reference that bind sets, so the holder no longer keeps these views; the views
     * themselves are not changed.
     */
    @Override public void unbind(T target) {
        target.tvHomerecommendTitle = null;
        target.vHomerecommendDivider = null;
        target.rivHomerecommendHeadicon = null;
        target.tvHomerecommendTeachername = null;
        target.flHomerecommendTeacherflag = null;
        target.tvHomerecommendAutograph = null;
        target.tvHomerecommendAddition = null;
    }
}
