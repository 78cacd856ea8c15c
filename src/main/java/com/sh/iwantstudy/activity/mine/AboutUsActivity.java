/*
 * Static about screen: sets the title, makes the back button close the activity, and shows the
 * app's version name.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.view.NavigationBar;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.tv_aboutus_versioncode)
    TextView mTvAboutusVersioncode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("关于我们");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version name gets a "v" prefix, so a version name of 2.1 is shown as v2.1.
        mTvAboutusVersioncode.setText(String.format("v%s", ContanctParamsUtil.getAppVersionName(this)));
    }
}
