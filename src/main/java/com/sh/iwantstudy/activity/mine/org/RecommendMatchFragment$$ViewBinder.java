/*
 * Binds the single XRecyclerView in a RecommendMatchFragment layout to mXrvCommonList through
 * ButterKnife and clears it on unbind. The layout must contain that id, or binding fails.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

/**
 * 自动注解类封装
 */

public class RecommendMatchFragment$$ViewBinder<T extends RecommendMatchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mXrvCommonList = finder.castView((View) finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'"), R.id.xrv_common_list, "field 'mXrvCommonList'");
    }

    @Override
    public void unbind(T target) {
        target.mXrvCommonList = null;
    }
}
