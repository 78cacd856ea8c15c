/*
 * Connects the organization homepage header's views to HomepageOrgContentFragment.ViewHolder. bind
 * looks up each id in the source view, casts the view to the field's declared type and stores it,
 * and unbind sets the same 38 fields back to null. Seven ids also get a click listener that
 * forwards the clicked view to the holder's onClick, which tells them apart by id.
 * ButterKnife.bind in the ViewHolder constructor reaches this bind with the inflated header, so
 * every field is filled before the fragment's initData first reads one. Five of the seven
 * clickable ids also have a field, and two have only the listener.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ClickLinearLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;

public class HomepageOrgContentFragment$ViewHolder$$ViewBinder<T extends HomepageOrgContentFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws IllegalStateException when an id is absent from source, and castView
     * throws when the view found is not of the field's type. A layout edit that drops or retypes
     * any of these ids therefore fails here, when the header holder is built, rather than as a
     * null or cast error later. The quoted third argument names the field or method that needed
     * the view and appears in that exception's message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, and each listener below is attached to the view found
        // just before it.
        View view;
        // The fragment sets mPlvAlbum's column count and adapter later; bind only stores the view.
        view = (View) finder.findRequiredView(source, R.id.plv_album, "field 'mPlvAlbum'");
        target.mPlvAlbum = (NoScrollingBlankGridView) finder.castView(view, R.id.plv_album, "field 'mPlvAlbum'");
        // ll_album is looked up once and serves both the mLlAlbum field and the onClick listener,
        // which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.ll_album, "field 'mLlAlbum' and method 'onClick'");
        target.mLlAlbum = (ClickLinearLayout) finder.castView(view, R.id.ll_album, "field 'mLlAlbum'");
        // DebouncingOnClickListener ignores further clicks, on any listener of this kind, until a
        // re-enable task it posts to the view has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by this listener, and the clicked view p0
                // is passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_org_address, "field 'mTvOrgAddress'");
        target.mTvOrgAddress = (TextView) finder.castView(view, R.id.tv_org_address, "field 'mTvOrgAddress'");
        view = (View) finder.findRequiredView(source, R.id.rl_org_address, "field 'mRlOrgAddress'");
        target.mRlOrgAddress = (RelativeLayout) finder.castView(view, R.id.rl_org_address, "field 'mRlOrgAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_org_intro, "field 'mTvOrgIntro'");
        target.mTvOrgIntro = (TextView) finder.castView(view, R.id.tv_org_intro, "field 'mTvOrgIntro'");
        view = (View) finder.findRequiredView(source, R.id.iv_more_content, "field 'mIvMoreContent'");
        target.mIvMoreContent = (ImageView) finder.castView(view, R.id.iv_more_content, "field 'mIvMoreContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_more_content, "field 'mLlMoreContent' and method 'onClick'");
        target.mLlMoreContent = (LinearLayout) finder.castView(view, R.id.ll_more_content, "field 'mLlMoreContent'");
        // Same forwarding as for ll_album: a click on ll_more_content reaches onClick, which
        // toggles the intro text between three lines and full length.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTvAllShop gets no listener here; the fragment's getShop sets its click handler once
        // shop data arrives.
        view = (View) finder.findRequiredView(source, R.id.tv_all_shop, "field 'mTvAllShop'");
        target.mTvAllShop = (TextView) finder.castView(view, R.id.tv_all_shop, "field 'mTvAllShop'");
        view = (View) finder.findRequiredView(source, R.id.rl_shop_title_container, "field 'mRlShopTitleContainer'");
        target.mRlShopTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_shop_title_container, "field 'mRlShopTitleContainer'");
        view = (View) finder.findRequiredView(source, R.id.iv_shop_icon, "field 'mIvShopIcon'");
        target.mIvShopIcon = (ImageView) finder.castView(view, R.id.iv_shop_icon, "field 'mIvShopIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_title, "field 'mTvShopTitle'");
        target.mTvShopTitle = (TextView) finder.castView(view, R.id.tv_shop_title, "field 'mTvShopTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_shop_list, "field 'mLlShopList'");
        // mLlShopList is likewise bound without a listener; getShop gives it the same shop-opening
        // handler as mTvAllShop.
        target.mLlShopList = (ClickLinearLayout) finder.castView(view, R.id.ll_shop_list, "field 'mLlShopList'");
        view = (View) finder.findRequiredView(source, R.id.ll_shop_container, "field 'mLlShopContainer'");
        target.mLlShopContainer = (LinearLayout) finder.castView(view, R.id.ll_shop_container, "field 'mLlShopContainer'");
        // tv_all_match, tv_all_matchassists and tv_all_brandassists each get both a field and the
        // shared onClick, which opens one detail screen for all three with a different title
        // extra.
        view = (View) finder.findRequiredView(source, R.id.tv_all_match, "field 'mTvAllMatch' and method 'onClick'");
        target.mTvAllMatch = (TextView) finder.castView(view, R.id.tv_all_match, "field 'mTvAllMatch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer'");
        target.mRlMatchTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_match_title_container, "field 'mRlMatchTitleContainer'");
        view = (View) finder.findRequiredView(source, R.id.rv_match_list, "field 'mRvMatchList'");
        // The RecyclerView fields bound in this method receive their layout managers and adapters
        // in the fragment, not in bind.
        target.mRvMatchList = (RecyclerView) finder.castView(view, R.id.rv_match_list, "field 'mRvMatchList'");
        view = (View) finder.findRequiredView(source, R.id.ll_match_container, "field 'mLlMatchContainer'");
        target.mLlMatchContainer = (LinearLayout) finder.castView(view, R.id.ll_match_container, "field 'mLlMatchContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_matchassists, "field 'mTvAllMatchassists' and method 'onClick'");
        target.mTvAllMatchassists = (TextView) finder.castView(view, R.id.tv_all_matchassists, "field 'mTvAllMatchassists'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
        view = (View) finder.findRequiredView(source, R.id.rl_matchassists_title_container, "field 'mRlMatchassistsTitleContainer'");
        target.mRlMatchassistsTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_matchassists_title_container, "field 'mRlMatchassistsTitleContainer'");
        view = (View) finder.findRequiredView(source, R.id.rv_matchassists_list, "field 'mRvMatchassistsList'");
        target.mRvMatchassistsList = (RecyclerView) finder.castView(view, R.id.rv_matchassists_list, "field 'mRvMatchassistsList'");
        view = (View) finder.findRequiredView(source, R.id.ll_matchassists_container, "field 'mLlMatchassistsContainer'");
        target.mLlMatchassistsContainer = (LinearLayout) finder.castView(view, R.id.ll_matchassists_container, "field 'mLlMatchassistsContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_brandassists, "field 'mTvAllBrandassists' and method 'onClick'");
        target.mTvAllBrandassists = (TextView) finder.castView(view, R.id.tv_all_brandassists, "field 'mTvAllBrandassists'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_brand_title_container, "field 'mRlBrandTitleContainer'");
        target.mRlBrandTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_brand_title_container, "field 'mRlBrandTitleContainer'");
        view = (View) finder.findRequiredView(source, R.id.rv_brandassists_list, "field 'mRvBrandassistsList'");
        target.mRvBrandassistsList = (RecyclerView) finder.castView(view, R.id.rv_brandassists_list, "field 'mRvBrandassistsList'");
        view = (View) finder.findRequiredView(source, R.id.ll_brand_container, "field 'mLlBrandContainer'");
        target.mLlBrandContainer = (LinearLayout) finder.castView(view, R.id.ll_brand_container, "field 'mLlBrandContainer'");
        view = (View) finder.findRequiredView(source, R.id.rv_org_pic, "field 'mRvOrgPic'");
        target.mRvOrgPic = (RecyclerView) finder.castView(view, R.id.rv_org_pic, "field 'mRvOrgPic'");
        view = (View) finder.findRequiredView(source, R.id.ll_intro_container, "field 'mLlIntroContainer'");
        target.mLlIntroContainer = (LinearLayout) finder.castView(view, R.id.ll_intro_container, "field 'mLlIntroContainer'");
        view = (View) finder.findRequiredView(source, R.id.rv_org_shops, "field 'mRvOrgShops'");
        target.mRvOrgShops = (RecyclerView) finder.castView(view, R.id.rv_org_shops, "field 'mRvOrgShops'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_live, "field 'mTvAllLive'");
        target.mTvAllLive = (TextView) finder.castView(view, R.id.tv_all_live, "field 'mTvAllLive'");
        view = (View) finder.findRequiredView(source, R.id.rl_live_title_container, "field 'mRlLiveTitleContainer'");
        target.mRlLiveTitleContainer = (RelativeLayout) finder.castView(view, R.id.rl_live_title_container, "field 'mRlLiveTitleContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_live_title, "field 'mTvLiveTitle'");
        target.mTvLiveTitle = (TextView) finder.castView(view, R.id.tv_live_title, "field 'mTvLiveTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_live_cover, "field 'mIvLiveCover'");
        target.mIvLiveCover = (ImageView) finder.castView(view, R.id.iv_live_cover, "field 'mIvLiveCover'");
        view = (View) finder.findRequiredView(source, R.id.ll_live_container, "field 'mLlLiveContainer'");
        target.mLlLiveContainer = (LinearLayout) finder.castView(view, R.id.ll_live_container, "field 'mLlLiveContainer'");
        view = (View) finder.findRequiredView(source, R.id.ll_dynamic_container, "field 'mLlDynamicContainer'");
        target.mLlDynamicContainer = (LinearLayout) finder.castView(view, R.id.ll_dynamic_container, "field 'mLlDynamicContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_column, "field 'tvAllColumn'");
        target.tvAllColumn = (TextView) finder.castView(view, R.id.tv_all_column, "field 'tvAllColumn'");
        view = (View) finder.findRequiredView(source, R.id.rv_column_list, "field 'rvColumnList'");
        target.rvColumnList = (RecyclerView) finder.castView(view, R.id.rv_column_list, "field 'rvColumnList'");
        view = (View) finder.findRequiredView(source, R.id.ll_column_container, "field 'llColumnContainer'");
        target.llColumnContainer = (LinearLayout) finder.castView(view, R.id.ll_column_container, "field 'llColumnContainer'");
        // tv_all_dynamic and ll_live_content_container are still required lookups even though no
        // field keeps them, so the layout must contain both; only their listeners hold on to the
        // views.
        view = (View) finder.findRequiredView(source, R.id.tv_all_dynamic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A click on ll_live_content_container goes to onClick, which starts the live screen only
        // when its getLiveChat check passes.
        view = (View) finder.findRequiredView(source, R.id.ll_live_content_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each of the 38 fields bound above to null in the same order. The click listeners set in
     * bind stay on the views, and the two listener-only ids have no field to clear.
     */
    @Override
    public void unbind(T target) {
        target.mPlvAlbum = null;
        target.mLlAlbum = null;
        target.mTvOrgAddress = null;
        target.mRlOrgAddress = null;
        target.mTvOrgIntro = null;
        target.mIvMoreContent = null;
        target.mLlMoreContent = null;
        target.mTvAllShop = null;
        target.mRlShopTitleContainer = null;
        target.mIvShopIcon = null;
        target.mTvShopTitle = null;
        target.mLlShopList = null;
        target.mLlShopContainer = null;
        target.mTvAllMatch = null;
        target.mRlMatchTitleContainer = null;
        target.mRvMatchList = null;
        target.mLlMatchContainer = null;
        target.mTvAllMatchassists = null;
        target.mTextView = null;
        target.mRlMatchassistsTitleContainer = null;
        target.mRvMatchassistsList = null;
        target.mLlMatchassistsContainer = null;
        target.mTvAllBrandassists = null;
        target.mRlBrandTitleContainer = null;
        target.mRvBrandassistsList = null;
        target.mLlBrandContainer = null;
        target.mRvOrgPic = null;
        target.mLlIntroContainer = null;
        target.mRvOrgShops = null;
        target.mTvAllLive = null;
        target.mRlLiveTitleContainer = null;
        target.mTvLiveTitle = null;
        target.mIvLiveCover = null;
        target.mLlLiveContainer = null;
        target.mLlDynamicContainer = null;
        target.tvAllColumn = null;
        target.rvColumnList = null;
        target.llColumnContainer = null;
    }
}
