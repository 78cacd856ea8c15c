/*
 * Connects the views of the personal-info screen to the fields of a GamePersonalInfoActivity and
 * sends clicks on four of them to its onViewClicked. bind runs once per layout. It finds each view
 * in source by its resource id, casts it to the field's type and stores it on target. The follow,
 * gift, report and close views also get a click listener, and each of these calls the same
 * onViewClicked, which then branches on the view id. unbind sets to null every field that bind
 * filled, while the click listeners stay attached to the views.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RTextView;
import com.sh.iwantstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound T lets this binder fill the inherited fields of GamePersonalInfoActivity or
 * any subclass of it.
 */
public class GamePersonalInfoActivity$$ViewBinder<T extends GamePersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each click listener below is attached to it before
    // it is reassigned to the next view.
    View view;
    // If the id is absent from source, findRequiredView throws an exception that names the quoted
    // field, and castView does the same when the view has another type, so binding stops at the
    // first view the layout lacks.
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_name, "field 'tvGamePersonName'");
    target.tvGamePersonName = (TextView) finder.castView(view, R.id.tv_game_person_name, "field 'tvGamePersonName'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_address, "field 'tvGamePersonAddress'");
    target.tvGamePersonAddress = (TextView) finder.castView(view, R.id.tv_game_person_address, "field 'tvGamePersonAddress'");
    view = (View) finder.findRequiredView(source, R.id.rl_game_person_container, "field 'rlGamePersonContainer'");
    target.rlGamePersonContainer = (RelativeLayout) finder.castView(view, R.id.rl_game_person_container, "field 'rlGamePersonContainer'");
    view = (View) finder.findRequiredView(source, R.id.civ_game_person_icon, "field 'civGamePersonIcon'");
    target.civGamePersonIcon = (CircleImageView) finder.castView(view, R.id.civ_game_person_icon, "field 'civGamePersonIcon'");
    view = (View) finder.findRequiredView(source, R.id.rtv_game_person_sex_age, "field 'rtvGamePersonSexAge'");
    target.rtvGamePersonSexAge = (RTextView) finder.castView(view, R.id.rtv_game_person_sex_age, "field 'rtvGamePersonSexAge'");
    view = (View) finder.findRequiredView(source, R.id.rtv_game_person_constellation, "field 'rtvGamePersonConstellation'");
    target.rtvGamePersonConstellation = (RTextView) finder.castView(view, R.id.rtv_game_person_constellation, "field 'rtvGamePersonConstellation'");
    view = (View) finder.findRequiredView(source, R.id.ll_game_person_info, "field 'llGamePersonInfo'");
    target.llGamePersonInfo = (LinearLayout) finder.castView(view, R.id.ll_game_person_info, "field 'llGamePersonInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_fans, "field 'tvGamePersonFans'");
    target.tvGamePersonFans = (TextView) finder.castView(view, R.id.tv_game_person_fans, "field 'tvGamePersonFans'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_follow, "field 'tvGamePersonFollow'");
    target.tvGamePersonFollow = (TextView) finder.castView(view, R.id.tv_game_person_follow, "field 'tvGamePersonFollow'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_rob, "field 'tvGamePersonRob'");
    target.tvGamePersonRob = (TextView) finder.castView(view, R.id.tv_game_person_rob, "field 'tvGamePersonRob'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_person_right, "field 'tvGamePersonRight'");
    target.tvGamePersonRight = (TextView) finder.castView(view, R.id.tv_game_person_right, "field 'tvGamePersonRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_game_person_info2, "field 'llGamePersonInfo2'");
    target.llGamePersonInfo2 = (LinearLayout) finder.castView(view, R.id.ll_game_person_info2, "field 'llGamePersonInfo2'");
    // The description names both the field and onViewClicked because this one view fills
    // ivGamePersonFollow and also carries the click handler.
    view = (View) finder.findRequiredView(source, R.id.iv_game_person_follow, "field 'ivGamePersonFollow' and method 'onViewClicked'");
    target.ivGamePersonFollow = (ImageView) finder.castView(view, R.id.iv_game_person_follow, "field 'ivGamePersonFollow'");
    // DebouncingOnClickListener drops further clicks until its reset, posted to the main thread
    // after a handled click, has run, so a quick double tap reaches onViewClicked once; target is
    // final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gift icon follows the same pattern as the follow icon: it fills its field and passes
    // clicks to the shared onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.iv_game_person_gift, "field 'ivGamePersonGift' and method 'onViewClicked'");
    target.ivGamePersonGift = (ImageView) finder.castView(view, R.id.iv_game_person_gift, "field 'ivGamePersonGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_game_person_info3, "field 'rlGamePersonInfo3'");
    target.rlGamePersonInfo3 = (RelativeLayout) finder.castView(view, R.id.rl_game_person_info3, "field 'rlGamePersonInfo3'");
    // The clickable view here is the whole report LinearLayout, so a tap anywhere in the row
    // reaches onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.ll_game_person_report, "field 'llGamePersonReport' and method 'onViewClicked'");
    target.llGamePersonReport = (LinearLayout) finder.castView(view, R.id.ll_game_person_report, "field 'llGamePersonReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this view reach onViewClicked, where its id closes the screen.
    view = (View) finder.findRequiredView(source, R.id.iv_game_person_blank, "field 'ivGamePersonBlank' and method 'onViewClicked'");
    target.ivGamePersonBlank = (ImageView) finder.castView(view, R.id.iv_game_person_blank, "field 'ivGamePersonBlank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them, and they stay null until bind runs
    // again.
    target.tvGamePersonName = null;
    target.tvGamePersonAddress = null;
    target.rlGamePersonContainer = null;
    target.civGamePersonIcon = null;
    target.rtvGamePersonSexAge = null;
    target.rtvGamePersonConstellation = null;
    target.llGamePersonInfo = null;
    target.tvGamePersonFans = null;
    target.tvGamePersonFollow = null;
    target.tvGamePersonRob = null;
    target.tvGamePersonRight = null;
    target.llGamePersonInfo2 = null;
    target.ivGamePersonFollow = null;
    target.ivGamePersonGift = null;
    target.rlGamePersonInfo3 = null;
    target.llGamePersonReport = null;
    target.ivGamePersonBlank = null;
  }
}
