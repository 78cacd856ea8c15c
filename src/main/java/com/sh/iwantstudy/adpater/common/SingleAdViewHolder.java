/*
 * Holds an ad image together with a root layout, a title and an image for a list entry. Its
 * ViewBinder fills all four.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.view.RecyclerImageView;

public class SingleAdViewHolder extends FatherViewHolder
{
	ImageView ivSingleAd;
	LinearLayout llHomeListLiveRoot;
	TextView tvHomeListLiveTitle;
	RecyclerImageView ivHomeListLiveImg;

	public SingleAdViewHolder(View view) {
		super(view);
	}
}
