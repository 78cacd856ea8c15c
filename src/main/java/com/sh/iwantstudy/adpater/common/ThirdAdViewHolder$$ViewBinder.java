/*
 * Binds a ThirdAdViewHolder's root layout field to the view with id rl_list_thirdad_root inside
 * the source, and on unbind sets that field back to null so the holder no longer references the
 * view.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ThirdAdViewHolder$$ViewBinder<T extends ThirdAdViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_list_thirdad_root, "field 'rlListThirdadRoot'");
		target.rlListThirdadRoot = finder.castView(view, R.id.rl_list_thirdad_root, "field 'rlListThirdadRoot'");
	}

	@Override public void unbind(T target) {
		target.rlListThirdadRoot = null;
	}
}
