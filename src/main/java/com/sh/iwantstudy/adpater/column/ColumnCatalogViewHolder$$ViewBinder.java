/*
 * Fills the five view fields of a ColumnCatalogViewHolder from its row layout, and clears them
 * again later. bind looks up each view by id through the ButterKnife Finder and casts it to the
 * field's type. unbind sets every field back to null, so the holder stops holding references to
 * those views.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * ==============================================
 * ==当前类的功能描述:专栏目录 ViewHolder 构造器类
 * =============================================
 */


public class ColumnCatalogViewHolder$$ViewBinder<T extends ColumnCatalogViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Each id must exist in the source view, or findRequiredView fails and names the field in
        // its message.
        target.ivCatalogIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_catalog_icon, "field 'ivCatalogIcon'"), R.id.iv_catalog_icon, "field 'ivCatalogIcon'");
        target.tvCatalogTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_catalog_title, "field 'tvCatalogTitle'"), R.id.tv_catalog_title, "field 'tvCatalogTitle'");
        target.tvCatalogType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_catalog_type, "field 'tvCatalogType'"), R.id.tv_catalog_type, "field 'tvCatalogType'");
        target.tvCatalogTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_catalog_time, "field 'tvCatalogTime'"), R.id.tv_catalog_time, "field 'tvCatalogTime'");
        target.tvCatalogStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_catalog_status, "field 'tvCatalogStatus'"), R.id.tv_catalog_status, "field 'tvCatalogStatus'");

    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind assigns, so a new view field needs a
        // line in both methods.
        target.ivCatalogIcon = null;
        target.tvCatalogTitle = null;
        target.tvCatalogType = null;
        target.tvCatalogTime = null;
        target.tvCatalogStatus = null;

    }
}
