/*
 * Holder for a match row, with all views set by MatchGroupViewHolder$$ViewBinder: poster and state
 * images, text for position, time, host tag, host, fee, title and origin, and a container.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MatchGroupViewHolder extends FatherViewHolder {
    ImageView mIvMatchPost;
    ImageView mIvMatchState;
    TextView mTvMatchPosition;
    TextView mTvMatchTime;
    TextView mTvHostTag;
    TextView mTvMatchHost;
    TextView mTvMatchFee;
    TextView mTvMatchTitle;
    LinearLayout mLlContainer;
    TextView mTvMatchOrigin;

    public MatchGroupViewHolder(View view) {
        super(view);
    }
}
