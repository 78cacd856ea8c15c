/*
 * Holds the eleven views of one special item: texts for dots, title, location and time; images and
 * their frame; a flag layout; and a container. Its ViewBinder assigns these package-visible
 * fields.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.view.RecyclerImageView;

public class SpecialViewHolder extends FatherViewHolder
{
	TextView tvSpecialDots;
	RecyclerImageView ivSpecialZhuantiicon;
	TextView tvSpecialTitle;
	RecyclerImageView ivSpecialTitleimg;
	TextView tvSpecialLocation;
	RelativeLayout rlSpecialFlag;
	FrameLayout flSpecialTitleimg;
	LinearLayout llContainer;
	RecyclerImageView ivSpecialMa;
	RecyclerImageView ivSpecialType;
	TextView mTvSpecialTime;

	public SpecialViewHolder(View view) {
		super(view);
	}
}
