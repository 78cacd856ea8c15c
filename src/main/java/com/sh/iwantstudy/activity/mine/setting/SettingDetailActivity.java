/*
 * Chooses a fragment by comparing the TAG extra with fixed entries of
 * SettingActivity.SETTING_TITLES, and shows it in fl_setting_container.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.support.v4.app.Fragment;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * Host of one setting screen, chosen by the "TAG" extra
 * that SettingActivity sends (修改密码 / 意见反馈), which is also the bar title.
 */
public class SettingDetailActivity extends BaseActivity {

    NavigationBar mNavbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_detail;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        String tag = getIntent().getStringExtra("TAG");
        mNavbar.setTitle(tag);
        mNavbar.setOnBackListener(v -> finish());
        Fragment fragment = null;
        // Only entries 1 and 3 have a screen here. Any other tag, or a missing extra, leaves the
        // container empty under the title bar.
        if (SettingActivity.SETTING_TITLES[1].equals(tag)) {
            fragment = new ChangePwdFragment();
        } else if (SettingActivity.SETTING_TITLES[3].equals(tag)) {
            fragment = new FeedbackFragment();
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_setting_container, fragment).commit();
        }
    }
}
