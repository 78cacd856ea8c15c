/*
 * Shows the coordinates from the "Latitude" and "Longitude" extras as text under a titled
 * navigation bar.
 */
package com.sh.iwantstudy.activity.common;

import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * The map of a competition venue at the "Latitude" /
 * "Longitude" extras. The AMap (Gaode) map SDK is not in the build (no registry serves it), so the
 * screen shows the place's coordinates instead of a map.
 */
public class GDMapActivity extends SeniorBaseCompatActivity {
    NavigationBar mNavbar;
    TextView mTvMapLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdmap;
    }

    @Override
    protected void init() {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mTvMapLocation = (TextView) findViewById(R.id.tv_map_location);
        mNavbar.setTitle("地图");
        mNavbar.setOnBackListener(view -> finish());
        // A missing extra reads as 0, so no extras shows "0.0,0.0"; latitude 31.2 and longitude
        // 121.5 shows "31.2,121.5".
        double latitude = getIntent().getDoubleExtra("Latitude", 0);
        double longitude = getIntent().getDoubleExtra("Longitude", 0);
        mTvMapLocation.setText(latitude + "," + longitude);
    }
}
