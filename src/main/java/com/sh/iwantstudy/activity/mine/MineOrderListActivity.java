/*
 * Builds the "my orders" screen. `init` sets the title and back action, finds the pager fragment
 * declared in the layout, and gives it four tab titles with four list fragments. Each list
 * fragment receives a `payState` argument: empty for all orders, `YZF` for paid, `DZF` for pending
 * and `ZFSB` for unpaid. The titles and fragments are matched by their positions in the two lists,
 * so their orders must agree.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonViewPagerFragment;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineOrderListActivity extends SeniorBaseActivity {

    NavigationBar navbar;

    CommonViewPagerFragment fragment ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_orderlist;
    }

    @Override
    protected void init() {
        navbar.setTitle("我的订单");
        navbar.setOnBackListener(v -> finish());

        // The layout must contain a `CommonViewPagerFragment` with this id. A missing one leaves
        // `fragment` null, and the unguarded `setTagList` call below then throws.
        fragment = (CommonViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.fg_mine_commmon);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已支付");
        titles.add("待支付");
        titles.add("未支付");


        List<Fragment> fragments = new ArrayList<>();
        // 全部
        MineOrderListFragment mineOrderListFragment = new MineOrderListFragment();
        Bundle bundle = new Bundle();
        // The empty string is handed to the list fragment unchanged and becomes the `payState` it
        // sends with each request for the "all" tab.
        bundle.putString("payState","");
        mineOrderListFragment.setArguments(bundle);
        // 已支付
        MineOrderListFragment mineOrderListFragment1 = new MineOrderListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("payState","YZF");
        mineOrderListFragment1.setArguments(bundle1);
        // 待支付
        MineOrderListFragment mineOrderListFragment2 = new MineOrderListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("payState","DZF");
        mineOrderListFragment2.setArguments(bundle2);
        // 未支付
        MineOrderListFragment mineOrderListFragment3 = new MineOrderListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("payState","ZFSB");
        mineOrderListFragment3.setArguments(bundle3);

        // These must be added in the same order as `titles`, because the tab at position i shows
        // fragment i under title i.
        fragments.add(mineOrderListFragment);
        fragments.add(mineOrderListFragment1);
        fragments.add(mineOrderListFragment2);
        fragments.add(mineOrderListFragment3);

        // Passes both lists to the pager fragment, which builds the tabs from them.
        fragment.setTagList(titles,fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics `onResume` call is paired with the matching `onPause` call in `onPause`.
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
