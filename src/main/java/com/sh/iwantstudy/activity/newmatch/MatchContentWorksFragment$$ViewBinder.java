/*
 * Binds the fragment's XRecyclerView field to the view with id xlv_matchcontent_all, failing if
 * that view is absent, and clears the field again on unbind.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MatchContentWorksFragment$$ViewBinder<T extends MatchContentWorksFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mXlvMatchcontentAll = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xlv_matchcontent_all, "field 'mXlvMatchcontentAll'"), R.id.xlv_matchcontent_all, "field 'mXlvMatchcontentAll'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference leaves the fragment holding no view once its view has been torn
        // down.
        target.mXlvMatchcontentAll = null;
    }
}
