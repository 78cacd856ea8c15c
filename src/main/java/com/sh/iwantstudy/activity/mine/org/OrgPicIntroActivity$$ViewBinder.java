/*
 * Connects three views of the OrgPicIntroActivity layout to its fields through ButterKnife. bind
 * looks up each required view by id, casts it and stores it on the target, and unbind clears the
 * same three fields.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * 自动注解类封装
 */

public class OrgPicIntroActivity$$ViewBinder<T extends OrgPicIntroActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView carries the quoted field name for its error message, so a layout
        // without one of these ids fails binding at that field.
        target.mNavbar = finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mRvOrgPic = finder.castView((View) finder.findRequiredView(source, R.id.rv_org_pic, "field 'mRvOrgPic'"), R.id.rv_org_pic, "field 'mRvOrgPic'");
        target.mActivityOrgPicIntro = finder.castView((View) finder.findRequiredView(source, R.id.activity_org_pic_intro, "field 'mActivityOrgPicIntro'"), R.id.activity_org_pic_intro, "field 'mActivityOrgPicIntro'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity no longer holds these views, so any later use of the fields
        // meets null.
        target.mNavbar = null;
        target.mRvOrgPic = null;
        target.mActivityOrgPicIntro = null;
    }
}
