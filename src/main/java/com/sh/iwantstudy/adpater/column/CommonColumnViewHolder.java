/*
 * Holds the icon, title, description, count and subscriber views of one column card. The fields
 * are package-private so that the binder in this package can assign them, and
 * setOnRecyclerItemClickListener comes from the FatherViewHolder parent.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.adpater.common.FatherViewHolder;

/**
 * ==============================================
 * ==当前类的功能描述:通用专栏 ViewHolder
 * =============================================
 */


public class CommonColumnViewHolder extends FatherViewHolder {

    ImageView ivColumnIcon;
    TextView tvColumnTitle,tvColumnDescription,tvColumnCount,tvColumnSubscribe;

    public CommonColumnViewHolder(View view) {
        super(view);
    }
}
