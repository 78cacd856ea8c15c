/*
 * Holder for a banner block: a wrapping LinearLayout and a ConvenientBanner, both set by its
 * ViewBinder.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class MatchProgressViewHolder extends FatherViewHolder {
    LinearLayout llBannerMatchProgress;
    ConvenientBanner bannerMatchProgress;

    public MatchProgressViewHolder(View view) {
        super(view);
    }
}
