/*
 * Fills the five view fields of a CommonColumnViewHolder from a column card layout, and clears
 * them again later. bind finds each id through the ButterKnife Finder, fails with the field name
 * if a required view is missing, and casts the view to its field type. unbind sets every field
 * back to null, so the holder stops referring to the card's views.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * ==============================================
 * ==当前类的功能描述:通用专栏 ViewHolder 构造器类
 * =============================================
 */


public class CommonColumnViewHolder$$ViewBinder<T extends CommonColumnViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The ids must match views in item_column_list, the layout that CommonColumnAdapter
        // inflates for each card.
        target.ivColumnIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_column_icon, "field 'ivColumnIcon'"), R.id.iv_column_icon, "field 'ivColumnIcon'");
        target.tvColumnTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
        target.tvColumnDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'"), R.id.tv_column_description, "field 'tvColumnDescription'");
        target.tvColumnCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_count, "field 'tvColumnCount'"), R.id.tv_column_count, "field 'tvColumnCount'");
        target.tvColumnSubscribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_subscribe, "field 'tvColumnSubscribe'"), R.id.tv_column_subscribe, "field 'tvColumnSubscribe'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match those assigned in bind, so a new view field needs a line
        // in both methods.
        target.ivColumnIcon = null;
        target.tvColumnTitle = null;
        target.tvColumnDescription = null;
        target.tvColumnCount = null;
        target.tvColumnSubscribe = null;
    }
}
