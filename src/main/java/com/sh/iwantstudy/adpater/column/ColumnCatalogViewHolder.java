/*
 * Holds the icon, title, type tag, time and status views of one catalog row. The fields are
 * package-private so that the binder in this package can assign them, and
 * setOnRecyclerItemClickListener comes from the FatherViewHolder parent.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

/**
 * ==============================================
 * ==当前类的功能描述:专栏目录 ViewHolder
 * =============================================
 */


public class ColumnCatalogViewHolder extends FatherViewHolder {

    ImageView ivCatalogIcon;
    TextView tvCatalogTitle, tvCatalogType, tvCatalogTime, tvCatalogStatus;

    public ColumnCatalogViewHolder(View view) {
        super(view);
    }
}
