/*
 * Butter Knife binder for MineGiveListActivity. bind looks up the title bar, the tab strip and the
 * pager in the layout and casts each into its @Bind field. findRequiredView fails at once when an
 * id is absent from the layout. unbind nulls the same three fields.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineGiveListActivity$$ViewBinder<T extends MineGiveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.navbar = finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.sivGiveIndicator = finder.castView((View) finder.findRequiredView(source, R.id.siv_give_indicator, "field 'sivGiveIndicator'"), R.id.siv_give_indicator, "field 'sivGiveIndicator'");
        target.vpGiveIndicator = finder.castView((View) finder.findRequiredView(source, R.id.vp_give_indicator, "field 'vpGiveIndicator'"), R.id.vp_give_indicator, "field 'vpGiveIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding views after unbinding.
        target.navbar = null;
        target.sivGiveIndicator = null;
        target.vpGiveIndicator = null;
    }
}
