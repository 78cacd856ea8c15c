package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Binds MineAdapter.ItemViewHolder's container, icon and title fields to views found by id through
 * ButterKnife, and unbind sets all three back to null. Each string names the field in
 * ButterKnife's error when a required view is missing, and castView converts each view to the
 * field's type.
 */
public class MineAdapter$ItemViewHolder$$ViewBinder<T extends MineAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_mine_container, "field 'mLlMineContainer'");
        target.mLlMineContainer = finder.castView(view, R.id.ll_mine_container, "field 'mLlMineContainer'");
        view = (View) finder.findRequiredView(source, R.id.iv_mine_icon, "field 'mIvMineIcon'");
        target.mIvMineIcon = finder.castView(view, R.id.iv_mine_icon, "field 'mIvMineIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_mine_title, "field 'mTvMineTitle'");
        target.mTvMineTitle = finder.castView(view, R.id.tv_mine_title, "field 'mTvMineTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mLlMineContainer = null;
        target.mIvMineIcon = null;
        target.mTvMineTitle = null;
    }

}
