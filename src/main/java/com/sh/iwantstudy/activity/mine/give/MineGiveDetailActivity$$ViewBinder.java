/*
 * Connects MineGiveDetailActivity's widget fields to views found by id in source, and clears them
 * again in unbind. ButterKnife's findRequiredView throws when an id is missing from the layout,
 * and the quoted field name appears in that error. castView converts the found View to the field's
 * declared type. bind has to run before the activity reads any of these fields.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineGiveDetailActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.give.MineGiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: look up the view by id, then cast it to the field's type under
    // the same id and description.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.iv_mine_give_detail_icon, "field 'ivMineGiveDetailIcon'");
    target.ivMineGiveDetailIcon = finder.castView(view, R.id.iv_mine_give_detail_icon, "field 'ivMineGiveDetailIcon'");
    view = finder.findRequiredView(source, R.id.tv_mine_give_detail_description, "field 'tvMineGiveDetailDescription'");
    target.tvMineGiveDetailDescription = finder.castView(view, R.id.tv_mine_give_detail_description, "field 'tvMineGiveDetailDescription'");
    view = finder.findRequiredView(source, R.id.cb_mine_give_detail_share, "field 'cbMineGiveDetailShare'");
    target.cbMineGiveDetailShare = finder.castView(view, R.id.cb_mine_give_detail_share, "field 'cbMineGiveDetailShare'");
    view = finder.findRequiredView(source, R.id.tv_mine_give_detail_title, "field 'tvMineGiveDetailTitle'");
    target.tvMineGiveDetailTitle = finder.castView(view, R.id.tv_mine_give_detail_title, "field 'tvMineGiveDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_mine_give_detail_price, "field 'tvMineGiveDetailPrice'");
    target.tvMineGiveDetailPrice = finder.castView(view, R.id.tv_mine_give_detail_price, "field 'tvMineGiveDetailPrice'");
    view = finder.findRequiredView(source, R.id.iv_mine_give_receive_icon, "field 'ivMineGiveReceiveIcon'");
    target.ivMineGiveReceiveIcon = finder.castView(view, R.id.iv_mine_give_receive_icon, "field 'ivMineGiveReceiveIcon'");
    view = finder.findRequiredView(source, R.id.tv_mine_give_receive_name, "field 'tvMineGiveReceiveName'");
    target.tvMineGiveReceiveName = finder.castView(view, R.id.tv_mine_give_receive_name, "field 'tvMineGiveReceiveName'");
    view = finder.findRequiredView(source, R.id.ll_mine_give_receive_from, "field 'llMineGiveReceiveFrom'");
    target.llMineGiveReceiveFrom = finder.castView(view, R.id.ll_mine_give_receive_from, "field 'llMineGiveReceiveFrom'");
    // This field is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.tvmine_give_detail_cut, "field 'tvmineGiveDetailCut'");
    target.tvmineGiveDetailCut = view;
    view = finder.findRequiredView(source, R.id.tv_mine_give_receive_start, "field 'tvMineGiveReceiveStart'");
    target.tvMineGiveReceiveStart = finder.castView(view, R.id.tv_mine_give_receive_start, "field 'tvMineGiveReceiveStart'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field keeps the target from holding views after unbind. From then on the
    // activity must not touch them.
    target.navbar = null;
    target.ivMineGiveDetailIcon = null;
    target.tvMineGiveDetailDescription = null;
    target.cbMineGiveDetailShare = null;
    target.tvMineGiveDetailTitle = null;
    target.tvMineGiveDetailPrice = null;
    target.ivMineGiveReceiveIcon = null;
    target.tvMineGiveReceiveName = null;
    target.llMineGiveReceiveFrom = null;
    target.tvmineGiveDetailCut = null;
    target.tvMineGiveReceiveStart = null;
  }
}
