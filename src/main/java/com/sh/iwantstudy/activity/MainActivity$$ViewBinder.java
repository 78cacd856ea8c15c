package com.sh.iwantstudy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * ButterKnife binder. It assigns the MainActivity views by id, and findRequiredView fails if any
 * id is missing from activity_main.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
    view = finder.findRequiredView(source, R.id.iv_menu_homepage, "field 'ivMenuHomepage'");
    target.ivMenuHomepage = finder.castView(view, R.id.iv_menu_homepage, "field 'ivMenuHomepage'");
    // Each tab and guide view routes to target.onClick through DebouncingOnClickListener. This
    // suppresses rapid repeat clicks, and it also applies to performClick calls made from
    // MainActivity.
    view = finder.findRequiredView(source, R.id.ll_menu_homepage, "field 'llMenuHomepage' and method 'onClick'");
    target.llMenuHomepage = finder.castView(view, R.id.ll_menu_homepage, "field 'llMenuHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu_find, "field 'ivMenuFind'");
    target.ivMenuFind = finder.castView(view, R.id.iv_menu_find, "field 'ivMenuFind'");
    view = finder.findRequiredView(source, R.id.ll_menu_find, "field 'llMenuFind' and method 'onClick'");
    target.llMenuFind = finder.castView(view, R.id.ll_menu_find, "field 'llMenuFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu_tongji, "field 'ivMenuTongji'");
    target.ivMenuTongji = finder.castView(view, R.id.iv_menu_tongji, "field 'ivMenuTongji'");
    view = finder.findRequiredView(source, R.id.ll_menu_tongji, "field 'llMenuTongji' and method 'onClick'");
    target.llMenuTongji = finder.castView(view, R.id.ll_menu_tongji, "field 'llMenuTongji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu_news, "field 'ivMenuNews'");
    target.ivMenuNews = finder.castView(view, R.id.iv_menu_news, "field 'ivMenuNews'");
    view = finder.findRequiredView(source, R.id.ll_menu_news, "field 'llMenuNews' and method 'onClick'");
    target.llMenuNews = finder.castView(view, R.id.ll_menu_news, "field 'llMenuNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu_mine, "field 'ivMenuMine'");
    target.ivMenuMine = finder.castView(view, R.id.iv_menu_mine, "field 'ivMenuMine'");
    view = finder.findRequiredView(source, R.id.ll_menu_mine, "field 'llMenuMine' and method 'onClick'");
    target.llMenuMine = finder.castView(view, R.id.ll_menu_mine, "field 'llMenuMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
    target.layoutMenu = finder.castView(view, R.id.layout_menu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.iv_find_guide, "field 'ivFindGuide' and method 'onClick'");
    target.ivFindGuide = finder.castView(view, R.id.iv_find_guide, "field 'ivFindGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_guide, "field 'ivMineGuide' and method 'onClick'");
    target.ivMineGuide = finder.castView(view, R.id.iv_mine_guide, "field 'ivMineGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tvMenuNews is the anchor for the total badge, set up in MainActivity.onResume.
    view = finder.findRequiredView(source, R.id.tv_menu_news, "field 'tvMenuNews'");
    target.tvMenuNews = finder.castView(view, R.id.tv_menu_news, "field 'tvMenuNews'");
  }

  /**
   * Called via ButterKnife.unbind in onDestroy. It nulls every bound view, so delayed callbacks
   * touching these fields afterwards would hit null.
   */
  @Override public void unbind(T target) {
    target.realtabcontent = null;
    target.ivMenuHomepage = null;
    target.llMenuHomepage = null;
    target.ivMenuFind = null;
    target.llMenuFind = null;
    target.ivMenuTongji = null;
    target.llMenuTongji = null;
    target.ivMenuNews = null;
    target.llMenuNews = null;
    target.ivMenuMine = null;
    target.llMenuMine = null;
    target.layoutMenu = null;
    target.ivFindGuide = null;
    target.ivMineGuide = null;
    target.tvMenuNews = null;
  }
}
