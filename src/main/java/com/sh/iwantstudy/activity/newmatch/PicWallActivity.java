/*
 * Shows a photo wall: an optional HTML body in a WebView above a three-column grid of pictures
 * taken from a JSON string in the launching intent. init reads the intent extras and sets up the
 * navigation bar, adding a share action only when a news id and title were passed. It then parses
 * the JSON once into totalData through getPicWallList. loadData copies 30-item slices of totalData
 * into mData, the list the adapter displays. The first slice is added at startup, and each later
 * slice is added when the outer NestedScrollView reaches its bottom. onResume and onPause forward
 * to the WebView and to two analytics services.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.PicWallAdapter;
import com.sh.iwantstudy.bean.PicWallDetailBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙
 */

public class PicWallActivity extends SeniorBaseActivity {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.xrv_common_list)
    XRecyclerView mXrvCommonList;
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.scroll_container)
    NestedScrollView mScrollContainer;
    /**
     * mContent is HTML shown in wvContent. mContentImg is the JSON array text that is parsed into
     * totalData.
     */
    private String mTitle, mMediaUrl, mContent, mContentImg;
    private long mNewsId;
    private PicWallAdapter mAdapter;
    /**
     * This is the instance handed to PicWallAdapter, so loadData must append to it rather than
     * replace it.
     */
    private List<PicWallDetailBean> mData = new ArrayList<>();
    /**
     * Holds every parsed picture. It is filled once by getPicWallList before the first loadData.
     */
    private List<PicWallDetailBean> totalData = new ArrayList<>();
    /**
     * Index of the next 30-item slice. loadData increments it on every call, even when it adds
     * nothing.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_wall;
    }

    @Override
    protected void init() {
        //设置透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mNavbar.setTitle("照片墙");
        mNavbar.setOnBackListener(new NavigationBar.onBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        mXrvCommonList.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid never scrolls by itself. Paging comes from the outer scroll view's listener,
        // because the list's own pull refresh and load-more are switched off below.
        mXrvCommonList.setNestedScrollingEnabled(false);
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new PicWallAdapter(this, mData);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setPullRefreshEnabled(false);
        mXrvCommonList.setLoadingMoreEnabled(false);
        mXrvCommonList.setNestedScrollingEnabled(false);
        mScrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height, e.g. 2400 - 1800 = 600. Only an exact match loads the next slice.
                    loadData(page);
                }
            }
        });
        mTitle = getIntent().getStringExtra("title");
        // -1 marks a missing newsId.
        mNewsId = getIntent().getLongExtra("newsId", -1);
        mMediaUrl = getIntent().getStringExtra("mediaUrl");
        mContent = getIntent().getStringExtra("content");
        mContentImg = getIntent().getStringExtra("contentImg");
        // Sharing is offered only when a newsId was passed and the title is non-empty.
        if (mNewsId != -1 && !TextUtils.isEmpty(mTitle)) {
            // The share passes the news id, the title, a fixed tagline and mediaUrl.
            mNavbar.setOnMatchListener(null, new NavigationBar.onMeRightCLickListener() {
                @Override
                public void onMeRightClick(View v) {
                    //Share
                    UMShareHelper.getInstance().sharePicWall(PicWallActivity.this, mNewsId, mTitle, "更多艺术学习商品，尽在我要学APP！【艺术兴趣学习神器】", mMediaUrl);
                }
            });
        }
        // An empty or missing body removes the web view from the layout with GONE instead of
        // loading blank HTML.
        if (!TextUtils.isEmpty(mContent)) {
            wvContent.getSettings().setDefaultTextEncodingName("UTF-8");
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.getSettings().setDomStorageEnabled(true);
            wvContent.setWebViewClient(new CommonJumpWebViewClient(PicWallActivity.this));
            // The body is loaded as an HTML string with no base URL. Link handling goes through
            // CommonJumpWebViewClient.
            wvContent.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
            wvContent.setVisibility(View.VISIBLE);
        } else {
            wvContent.setVisibility(View.GONE);
        }
        // Draws 2dp white gaps between grid cells.
        mXrvCommonList.addItemDecoration(new GridItemDecoration(this, DensityUtil.dip2px(this, 2), ContextCompat.getColor(this, R.color.white)));
        // totalData must be filled before loadData runs. With the order swapped, loadData(0) would
        // find nothing but still move page to 1, and items 0–29 would never be shown.
        getPicWallList();
        loadData(page);

    }

    /**
     * Appends slice i of totalData to mData. For example, with 70 items: i=0 takes 0–29 (70 > 30),
     * i=1 takes 30–59 (70 > 60), i=2 takes 60–69 through the second branch (70 is not > 90 but is
     * > 60), and i=3 adds nothing.
     */
    private void loadData(int i) {
        int totalSize = totalData.size();
        if (totalSize > (i + 1) * 30) {
            // subList is only a view of totalData. addAll copies its elements into mData.
            mData.addAll(totalData.subList(i * 30, (i + 1) * 30));
            mAdapter.notifyDataSetChanged();
        } else if (totalData.size() > i * 30) {
            mData.addAll(totalData.subList(i * 30, totalData.size()));
            mAdapter.notifyDataSetChanged();
        }
        // page advances whether or not anything was added, so scroll events past the end only move
        // it further.
        page++;
    }

    /**
     * Parses mContentImg as a JSON array of objects, then each object into a PicWallDetailBean
     * appended to totalData. A null or empty string leaves totalData empty. Malformed JSON makes
     * Gson throw, and nothing here catches it.
     */
    private void getPicWallList() {
        if (!TextUtils.isEmpty(mContentImg)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type ArrayList<JsonObject> at
            // runtime for Gson.
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjects = gson.fromJson(mContentImg, type);
            if (jsonObjects.size() > 0) {
                for (JsonObject jsonObject : jsonObjects) {
                    PicWallDetailBean detailBean = gson.fromJson(jsonObject, PicWallDetailBean.class);
                    totalData.add(detailBean);
                }
            }
            Log.d("5151STUDY", "getPicWallList: " + totalData.size());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView gets the same resume and pause calls as the activity.
        wvContent.onResume();
        MobclickAgent.onResume(this);          // 统计时长
        // StatService receives the same resume/pause pairing as MobclickAgent.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume, one call for each.
        wvContent.onPause();
        MobclickAgent.onPause(this);  // 统计时长
        StatService.onPause(this);
    }
}
