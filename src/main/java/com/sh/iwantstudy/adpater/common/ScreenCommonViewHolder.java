/*
 * Holds the one button that ScreenCommonAdapter labels, colours and listens on.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.Button;

public class ScreenCommonViewHolder extends FatherViewHolder
{
	Button btnCommonScreen;

	public ScreenCommonViewHolder(View view) {
		super(view);
	}
}
