/*
 * Holds a homepage header row: a banner, four entrance images in a percent layout, and a topic
 * container with its own RecyclerView. The fields have package access so the binder in this
 * package can assign them.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

public class AdvertisementViewHolder extends FatherViewHolder{

    BGABanner bannerHomepage;

    PercentRelativeLayout rlHomepageNewEntrances;
    ImageView ivHomeGameEntrance;
    ImageView ivHomeMatchEntrance;
    ImageView ivHomeTopicEntrance;
    ImageView ivHomeShopEntrance;

    LinearLayout mLlTopicContainer;
    RecyclerView mRvTopicRecommend;

    public AdvertisementViewHolder(View itemView) {
        super(itemView);
    }
}
