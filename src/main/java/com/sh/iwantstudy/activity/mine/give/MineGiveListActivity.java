/*
 * Shows a tabbed screen of gift lists: three MineGiveFragment pages, each given its own state
 * code, sit in a ViewPager tied to a scrolling tab strip. init sets up the title bar and styles
 * the strip. It fills tagList and fragmentList in matching order, then hands both lists to
 * TagCommonIndicatorPagerAdapter through an IndicatorViewPager. onResume and onPause forward
 * lifecycle events to two analytics services.
 */
package com.sh.iwantstudy.activity.mine.give;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.TagCommonIndicatorPagerAdapter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.view.NavigationBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineGiveListActivity extends SeniorBaseActivity {
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.siv_give_indicator)
    ScrollIndicatorView sivGiveIndicator;
    @Bind(R.id.vp_give_indicator)
    ViewPager vpGiveIndicator;
    private IndicatorViewPager indicatorViewPager;
    private TagCommonIndicatorPagerAdapter tagCommonIndicatorPagerAdapter;
    /**
     * Tab titles. The title at index i labels the fragment at index i in fragmentList.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Pages in tab order; the adapter pairs them with tagList by position.
     */
    private List<SeniorLazyBaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void init() {
        //标题栏
        navbar.setTitle("我的赠送");
        // The back button closes this screen.
        navbar.setOnBackListener(v -> finish());
        //TagIndicator滑块颜色
        sivGiveIndicator.setScrollBar(new ColorBar(this, Color.rgb(0xff, 0x61, 0x21), 5));
        sivGiveIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.color_ff6121, R.color.color_9B9B9B));//文字选择和未选中的颜色
        //数据
        tagList.add("未送出");
        tagList.add("已送出");
        tagList.add("已领取");
        // Each fragment gets its state code before the adapter receives it. The order of the adds
        // below decides which tab shows which state.
        MineGiveFragment mineGiveFragment1 = new MineGiveFragment();
        mineGiveFragment1.setState("WZS");
        MineGiveFragment mineGiveFragment2 = new MineGiveFragment();
        mineGiveFragment2.setState("WLQ");
        MineGiveFragment mineGiveFragment3 = new MineGiveFragment();
        mineGiveFragment3.setState("YLQ");
        fragmentList.add(mineGiveFragment1);
        fragmentList.add(mineGiveFragment2);
        fragmentList.add(mineGiveFragment3);

        // The adapter reads both lists by index, so adding or reordering a tab means changing
        // tagList and fragmentList together.
        tagCommonIndicatorPagerAdapter = new TagCommonIndicatorPagerAdapter(this, tagList, fragmentList, getSupportFragmentManager());
        //适配数据
        indicatorViewPager = new IndicatorViewPager(sivGiveIndicator, vpGiveIndicator);
        indicatorViewPager.setAdapter(tagCommonIndicatorPagerAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_give_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics onResume here is paired with an onPause call in onPause, so both services
        // see matching resume and pause events.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
