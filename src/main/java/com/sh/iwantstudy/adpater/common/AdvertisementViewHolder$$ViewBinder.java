/*
 * Fills the eight view fields of AdvertisementViewHolder through ButterKnife: a banner, a percent
 * layout with four entrance images, a topic container and a nested RecyclerView. bind looks each
 * field up by its resource id, and unbind clears all eight. Each lookup is required, so a layout
 * that is missing any of these ids fails at bind time and never leaves a field null. The field
 * names and ids don't always match, as with bannerHomepage and banner_homepage_default, so keep
 * both in step when you edit the layout.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;

public class AdvertisementViewHolder$$ViewBinder<T extends AdvertisementViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from source, and castView fails if the view
        // found is not the declared type. Each quoted field name appears in those error messages.
        target.bannerHomepage = (BGABanner) finder.castView(finder.findRequiredView(source, R.id.banner_homepage_default, "field 'bannerHomepage'"), R.id.banner_homepage_default, "field 'bannerHomepage'");
        target.rlHomepageNewEntrances = (PercentRelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_homepage_new_entrances, "field 'rlHomepageNewEntrances'"), R.id.rl_homepage_new_entrances, "field 'rlHomepageNewEntrances'");
        target.ivHomeGameEntrance = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_home_game_entrance, "field 'ivHomeGameEntrance'"), R.id.iv_home_game_entrance, "field 'ivHomeGameEntrance'");
        target.ivHomeMatchEntrance = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_home_match_entrance, "field 'ivHomeMatchEntrance'"), R.id.iv_home_match_entrance, "field 'ivHomeMatchEntrance'");
        target.ivHomeTopicEntrance = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_home_topic_entrance, "field 'ivHomeTopicEntrance'"), R.id.iv_home_topic_entrance, "field 'ivHomeTopicEntrance'");
        target.ivHomeShopEntrance = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_home_shop_entrance, "field 'ivHomeShopEntrance'"), R.id.iv_home_shop_entrance, "field 'ivHomeShopEntrance'");
        target.mLlTopicContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_topic_container, "field 'mLlTopicContainer'"), R.id.ll_topic_container, "field 'mLlTopicContainer'");
        target.mRvTopicRecommend = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_topic_recommend, "field 'mRvTopicRecommend'"), R.id.rv_topic_recommend, "field 'mRvTopicRecommend'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the views it was bound to.
        target.bannerHomepage = null;

        target.rlHomepageNewEntrances = null;
        target.ivHomeGameEntrance = null;
        target.ivHomeMatchEntrance = null;
        target.ivHomeTopicEntrance = null;
        target.ivHomeShopEntrance = null;

        target.mLlTopicContainer = null;
        target.mRvTopicRecommend = null;
    }
}
