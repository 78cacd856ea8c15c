/*
 * Binds the activity's navigation bar, post list and submit button from the inflated layout into
 * its fields. Clicks on the button go to the activity's onClick through a debouncing listener, and
 * unbind clears the three fields again.
 */
package com.sh.iwantstudy.activity.topic;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class TopicDetailProActivity$$ViewBinder<T extends TopicDetailProActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
        target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
        view = finder.findRequiredView(source, R.id.xv_topdetail, "field 'xvTopdetail'");
        target.xvTopdetail = finder.castView(view, R.id.xv_topdetail, "field 'xvTopdetail'");
        // One lookup serves both the field cast and the click listener, so a missing-view error
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.btn_topdetail_submit, "field 'btnPostDetailSubmit' and method 'onClick'");
        target.btnPostDetailSubmit = finder.castView(view, R.id.btn_topdetail_submit, "field 'btnPostDetailSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled. The listener stays on the button, whose lifetime ends
        // with the activity's layout.
        target.navbar = null;
        target.xvTopdetail = null;
        target.btnPostDetailSubmit = null;
    }
}
