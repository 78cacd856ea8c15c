/*
 * Holds the seven views of one recommend item: texts, a divider, a head image and a FlowTagLayout.
 * The fields stay null until its ViewBinder's bind sets them.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;

public class RecommendTeacherViewHolder extends FatherViewHolder
{
	TextView tvHomerecommendTitle;
	View vHomerecommendDivider;
	RecyclerImageView rivHomerecommendHeadicon;
	TextView tvHomerecommendTeachername;
	FlowTagLayout flHomerecommendTeacherflag;
	TextView tvHomerecommendAutograph;
	TextView tvHomerecommendAddition;

	public RecommendTeacherViewHolder(View view) {
		super(view);
	}
}
