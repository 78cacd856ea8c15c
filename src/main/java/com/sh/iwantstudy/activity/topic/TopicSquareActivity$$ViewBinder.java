/*
 * Binds the three views the topic square screen uses by finding each one by id in the source and
 * casting it to its field's type, and clears them again on unbind. findRequiredView fails when an
 * id is absent, so the layout must contain all three.
 */
package com.sh.iwantstudy.activity.topic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class TopicSquareActivity$$ViewBinder<T extends TopicSquareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSivTopicColumn = (ScrollIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.siv_topic_column, "field 'mSivTopicColumn'"), R.id.siv_topic_column, "field 'mSivTopicColumn'");
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mVpTopicSquare = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_topic_square, "field 'mVpTopicSquare'"), R.id.vp_topic_square, "field 'mVpTopicSquare'");
    }

    /**
     * Nulling the fields drops the view references, so the activity must not touch these views
     * after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mSivTopicColumn = null;
        target.mNavbar = null;
        target.mVpTopicSquare = null;
    }
}
