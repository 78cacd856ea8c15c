/*
 * Wires each view of the commodity web screen into the matching field of its activity, and clears
 * those fields again. bind looks up every field's view by id with findRequiredView and then casts
 * it to the field's declared type with castView. Each call passes a description naming the field,
 * so a failure can report which field broke. unbind sets the same twelve fields to null and is
 * bind's counterpart.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

/**
 * Generic over T so the binder also serves subclasses of the activity; it only writes the target's
 * fields and keeps no state of its own.
 */
public class CommodityWebActivity$$ViewBinder<T extends CommodityWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.<NavigationBar>castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
    target.mWvContent = finder.<WebView>castView(view, R.id.wv_content, "field 'mWvContent'");
    view = finder.findRequiredView(source, R.id.iv_buy_lock, "field 'mIvBuyLock'");
    target.mIvBuyLock = finder.<ImageView>castView(view, R.id.iv_buy_lock, "field 'mIvBuyLock'");
    view = finder.findRequiredView(source, R.id.ll_go_buy, "field 'mLlGoBuy'");
    // ll_go_buy is cast to RelativeLayout despite its prefix; castView checks the real view class,
    // so the layout must declare a RelativeLayout under this id or binding fails.
    target.mLlGoBuy = finder.<RelativeLayout>castView(view, R.id.ll_go_buy, "field 'mLlGoBuy'");
    view = finder.findRequiredView(source, R.id.tv_go_buy, "field 'mTvGoBuy'");
    target.mTvGoBuy = finder.<TextView>castView(view, R.id.tv_go_buy, "field 'mTvGoBuy'");
    view = finder.findRequiredView(source, R.id.ll_diploma_kf, "field 'mLlDiplomaKf'");
    target.mLlDiplomaKf = finder.<LinearLayout>castView(view, R.id.ll_diploma_kf, "field 'mLlDiplomaKf'");
    view = finder.findRequiredView(source, R.id.tv_diploma_go_buy, "field 'mTvDiplomaGoBuy'");
    target.mTvDiplomaGoBuy = finder.<TextView>castView(view, R.id.tv_diploma_go_buy, "field 'mTvDiplomaGoBuy'");
    view = finder.findRequiredView(source, R.id.ll_diploma_buy_container, "field 'mLlDiplomaBuyContainer'");
    target.mLlDiplomaBuyContainer = finder.<LinearLayout>castView(view, R.id.ll_diploma_buy_container, "field 'mLlDiplomaBuyContainer'");
    view = finder.findRequiredView(source, R.id.tv_diploma_price, "field 'mTvDiplomaPrice'");
    target.mTvDiplomaPrice = finder.<TextView>castView(view, R.id.tv_diploma_price, "field 'mTvDiplomaPrice'");
    view = finder.findRequiredView(source, R.id.rl_commodity_kf, "field 'RlCommodityKf'");
    target.RlCommodityKf = finder.<RelativeLayout>castView(view, R.id.rl_commodity_kf, "field 'RlCommodityKf'");
    view = finder.findRequiredView(source, R.id.rl_commodity_dp, "field 'RlCommodityDp'");
    target.RlCommodityDp = finder.<RelativeLayout>castView(view, R.id.rl_commodity_dp, "field 'RlCommodityDp'");
    view = finder.findRequiredView(source, R.id.rl_commodity_action, "field 'rlCommodityAction'");
    target.rlCommodityAction = finder.<RelativeLayout>castView(view, R.id.rl_commodity_action, "field 'rlCommodityAction'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mWvContent = null;
    target.mIvBuyLock = null;
    target.mLlGoBuy = null;
    target.mTvGoBuy = null;
    target.mLlDiplomaKf = null;
    target.mTvDiplomaGoBuy = null;
    target.mLlDiplomaBuyContainer = null;
    target.mTvDiplomaPrice = null;
    target.RlCommodityKf = null;
    target.RlCommodityDp = null;
    target.rlCommodityAction = null;
  }
}
