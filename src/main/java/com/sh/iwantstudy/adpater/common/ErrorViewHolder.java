/*
 * Holder with no fields of its own that only passes its item view to FatherViewHolder.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

/**
 * 网络数据访问服务器/服务器返回的为空数据的ViewHolder
 */
public class ErrorViewHolder extends FatherViewHolder {

	public ErrorViewHolder(View itemView) {
		super(itemView);
	}
}
