/*
 * Binds the views of a HomePageFragment layout to the fragment's fields after inflation, and
 * releases those fields on teardown. bind finds each required view by resource id through the
 * ButterKnife Finder and casts it into the matching target field. For three of the views (the more
 * icon, the see-toggle icon and the sign-in row) it also attaches a debouncing click listener that
 * forwards every click to target.onClick. unbind sets the same eleven fields back to null, so the
 * target fields must not be private.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HomePageFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.homepage.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks this id; the quoted text names the
    // field in that error, so a renamed layout id shows up at startup rather than later.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    // castView checks the found view against the declared field type and reports the same field
    // description if it does not match.
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.vp_homepage_pager, "field 'vpHomepagePager'");
    target.vpHomepagePager = finder.castView(view, R.id.vp_homepage_pager, "field 'vpHomepagePager'");
    view = finder.findRequiredView(source, R.id.siv_moretab_indicator, "field 'sivMoretabIndicator'");
    target.sivMoretabIndicator = finder.castView(view, R.id.siv_moretab_indicator, "field 'sivMoretabIndicator'");
    view = finder.findRequiredView(source, R.id.iv_homepege_more, "field 'ivHomepegeMore' and method 'onClick'");
    target.ivHomepegeMore = finder.castView(view, R.id.iv_homepege_more, "field 'ivHomepegeMore'");
    // A single listener class serves all three clickable views, because target.onClick switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_homepage_indicator, "field 'rlHomepageIndicator'");
    target.rlHomepageIndicator = finder.castView(view, R.id.rl_homepage_indicator, "field 'rlHomepageIndicator'");
    view = finder.findRequiredView(source, R.id.iv_homecategory_see, "field 'ivHomecategorysee' and method 'onClick'");
    target.ivHomecategorysee = finder.castView(view, R.id.iv_homecategory_see, "field 'ivHomecategorysee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_homesignup_sign, "field 'ivHomeSignupSign'");
    target.ivHomeSignupSign = finder.castView(view, R.id.iv_homesignup_sign, "field 'ivHomeSignupSign'");
    view = finder.findRequiredView(source, R.id.ll_homesignup_sign, "field 'llHomeSignupSign' and method 'onClick'");
    target.llHomeSignupSign = finder.castView(view, R.id.ll_homesignup_sign, "field 'llHomeSignupSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plv_homecategorys, "field 'plvHomecategorys'");
    target.plvHomecategorys = finder.castView(view, R.id.plv_homecategorys, "field 'plvHomecategorys'");
    view = finder.findRequiredView(source, R.id.rl_homepage_content, "field 'rlHomepageContent'");
    target.rlHomepageContent = finder.castView(view, R.id.rl_homepage_content, "field 'rlHomepageContent'");
    view = finder.findRequiredView(source, R.id.trl_homepage, "field 'trlHomePage'");
    target.trlHomePage = finder.castView(view, R.id.trl_homepage, "field 'trlHomePage'");
  }

  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.vpHomepagePager = null;
    target.sivMoretabIndicator = null;
    target.ivHomepegeMore = null;
    target.rlHomepageIndicator = null;
    target.ivHomecategorysee = null;
    target.ivHomeSignupSign = null;
    target.llHomeSignupSign = null;
    target.plvHomecategorys = null;
    target.rlHomepageContent = null;
    target.trlHomePage = null;
  }
}
