/*
 * Looks up the color bar, title text and list views of a MineMatchFragment by id and casts them
 * into its three fields. findRequiredView fails with the quoted field name if a view is missing,
 * and castView checks the view type. unbind, reached through ButterKnife.unbind in the fragment's
 * onDestroyView, sets all three fields back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ColorBar;

public class MineMatchFragment$$ViewBinder<T extends MineMatchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.colorbar, "field 'mColorbar'");
        target.mColorbar = finder.<ColorBar>castView(view, R.id.colorbar, "field 'mColorbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.plv_mine_match, "field 'mPlvMineMatch'");
        target.mPlvMineMatch = finder.<XRecyclerView>castView(view, R.id.plv_mine_match, "field 'mPlvMineMatch'");
    }

    @Override
    public void unbind(T target) {
        target.mColorbar = null;
        target.mTvTitle = null;
        target.mPlvMineMatch = null;
    }
}
