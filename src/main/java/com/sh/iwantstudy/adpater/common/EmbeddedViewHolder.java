/*
 * Holds an icon, a title text and a title image for an embedded item, left package-private so its
 * binder can fill them.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.view.RecyclerImageView;

/**
 * 嵌套出去的item的viewholder
 * 
 */
public class EmbeddedViewHolder extends FatherViewHolder{
	
	public EmbeddedViewHolder(View itemView) {
		super(itemView);
	}
	
	RecyclerImageView ivEmbeddedIcon;
	TextView tvEmbeddedTitle;
	RecyclerImageView ivEmbeddedTitleImg;
	
	
	
}
