/*
 * Row holder for a third-party ad slot that keeps the row's root layout, which
 * ThirdAdViewHolder$$ViewBinder assigns, and the context passed in.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class ThirdAdViewHolder extends FatherViewHolder {
    RelativeLayout rlListThirdadRoot;
    private Context mContext;

    public ThirdAdViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public void showAd() {
    }


}
