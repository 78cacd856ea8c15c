/*
 * Binds the eight views of one fee row onto the fee holder's fields, and releases them again. bind
 * looks up each id in the source, casts the view to the field's type and assigns it; unbind nulls
 * the same fields. The adapter reads these fields while binding rows, so bind has to run first,
 * and the holder's constructor triggers it through ButterKnife.bind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

public class NewMatchFeeAdapter$NewMatchFeeViewHolder$$ViewBinder<T extends NewMatchFeeAdapter.NewMatchFeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_newmatch_feename, "field 'tvNewmatchFeename'");
    target.tvNewmatchFeename = finder.castView(view, R.id.tv_newmatch_feename, "field 'tvNewmatchFeename'");
    view = finder.findRequiredView(source, R.id.et_newmatch_feeprice, "field 'etNewmatchFeeprice'");
    target.etNewmatchFeeprice = finder.castView(view, R.id.et_newmatch_feeprice, "field 'etNewmatchFeeprice'");
    view = finder.findRequiredView(source, R.id.iv_newmatch_feechoose, "field 'ivNewmatchFeechoose'");
    target.ivNewmatchFeechoose = finder.castView(view, R.id.iv_newmatch_feechoose, "field 'ivNewmatchFeechoose'");
    view = finder.findRequiredView(source, R.id.et_newmatch_feeprice2, "field 'etNewmatchFeeprice2'");
    target.etNewmatchFeeprice2 = finder.castView(view, R.id.et_newmatch_feeprice2, "field 'etNewmatchFeeprice2'");
    view = finder.findRequiredView(source, R.id.tv_newmatch_description, "field 'tvNewMatchDescription'");
    target.tvNewMatchDescription = finder.castView(view, R.id.tv_newmatch_description, "field 'tvNewMatchDescription'");
    view = finder.findRequiredView(source, R.id.iv_newmatch_down, "field 'ivNewMatchDown'");
    target.ivNewMatchDown = finder.castView(view, R.id.iv_newmatch_down, "field 'ivNewMatchDown'");
    view = finder.findRequiredView(source, R.id.ll_newmatch_expand, "field 'llNewMatchExpand'");
    target.llNewMatchExpand = finder.castView(view, R.id.ll_newmatch_expand, "field 'llNewMatchExpand'");
    view = finder.findRequiredView(source, R.id.wv_newmatch_htmltext, "field 'wvNewMatchHtmlText'");
    target.wvNewMatchHtmlText = finder.castView(view, R.id.wv_newmatch_htmltext, "field 'wvNewMatchHtmlText'");
  }

  @Override
  public void unbind(T target) {
    target.tvNewmatchFeename = null;
    target.etNewmatchFeeprice = null;
    target.ivNewmatchFeechoose = null;
    target.etNewmatchFeeprice2 = null;
    target.tvNewMatchDescription = null;
    target.ivNewMatchDown = null;
    target.llNewMatchExpand = null;
    target.wvNewMatchHtmlText = null;
  }
}
