/*
 * Holder for a match row, with all views set by NewMatchViewHolder$$ViewBinder: poster and state
 * images, text for position, time, host tag, host, fee, title and origin, and a container.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewMatchViewHolder extends FatherViewHolder {
    ImageView mIvMatchPost;
    ImageView mIvMatchState;
    TextView mTvMatchPosition;
    TextView mTvMatchTime;
    TextView mTvHostTag;
    TextView mTvMatchHost;
    TextView mTvMatchFee;
    TextView mTvMatchTitle;
    TextView mTvMatchOrigin;
    LinearLayout mLlContainer;

    public NewMatchViewHolder(View view) {
        super(view);
    }
}
