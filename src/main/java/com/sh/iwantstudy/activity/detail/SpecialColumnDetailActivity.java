/*
 * Shows one column, chosen by the contentId intent extra, as a list whose header holds a cover,
 * counts, a gift button and a two-tab strip. init builds the header from a separate layout, asks
 * the presenter for the details, and wires the tabs so that each switch clears the list and
 * requests either the details or the catalog. The presenter answers through setSpecialFindById and
 * setSpecialSonBlogByBlogId, which both refill the one shared SpecialColumnAdapter. The gift
 * button starts a flow with request code 100, and onActivityResult confirms success with a toast.
 */
package com.sh.iwantstudy.activity.detail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.column.ColumnCatalogFragment;
import com.sh.iwantstudy.activity.column.ColumnDetailFragment;
import com.sh.iwantstudy.adpater.column.SpecialColumnAdapter;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.contract.column.ColumnDetailContract;
import com.sh.iwantstudy.contract.column.ColumnDetailModel;
import com.sh.iwantstudy.contract.column.ColumnDetailPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏详情页
 */
public class SpecialColumnDetailActivity<T> extends SeniorBaseActivity<ColumnDetailPresenter, ColumnDetailModel> implements ColumnDetailContract.View {

    /**
     * Only navbar and xrvColumnFlipdata come from the view binder; the other widget fields are
     * filled in init.
     */
    NavigationBar navbar;
    NavigationTabStrip navigationTabStrip;
    ImageView ivColumnCoverUrl;
    TextView tvColumnCoverTitle;
    TextView tvColumnCoverCount;
    TextView tvColumnCoverSubscribe;
    ImageView ivColumnCoverGift;
    XRecyclerView xrvColumnFlipdata;
    private List<String> mTagList = new ArrayList<>();

    private List<Fragment> mFragmentList = new ArrayList<>();
    private ColumnCatalogFragment columnCatalogFragment;
    private ColumnDetailFragment columnDetailFragment;

    private List<String> dataList = new ArrayList<>();

    private SpecialColumnAdapter specialColumnAdapter;
    private long contentId;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_special_column;
    }

    @Override
    protected void init() {
        // The header is inflated with no parent and searched by hand, because its views are not in
        // the activity layout. It is attached to the list further down.
        View view = LayoutInflater.from(this).inflate(R.layout.headview_special_column, null);
        this.navigationTabStrip = (NavigationTabStrip) view.findViewById(R.id.nav_column_tab);
        this.ivColumnCoverUrl = (ImageView) view.findViewById(R.id.iv_column_cover_url);
        this.tvColumnCoverTitle = (TextView) view.findViewById(R.id.tv_column_cover_title);
        this.tvColumnCoverCount = (TextView) view.findViewById(R.id.tv_column_cover_count);
        this.tvColumnCoverSubscribe = (TextView) view.findViewById(R.id.tv_column_cover_subscribe);
        this.ivColumnCoverGift = (ImageView) view.findViewById(R.id.iv_column_cover_gift);

        navbar.setOnBackListener(view1 -> {
            finish();
        });
        navbar.setTitle("专栏");
        // A missing extra gives 0, which is still sent to the presenter.
        contentId = getIntent().getLongExtra("contentId", 0);
        // Details load at start without waiting for a tab event.
        mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(this).getUserToken());
        navigationTabStrip.setTitles("详情", "目录");
        navigationTabStrip.setTabIndex(0, true);
        navigationTabStrip.setInactiveColor(getResources().getColor(R.color.color_9B9B9B));
        navigationTabStrip.setActiveColor(getResources().getColor(R.color.color_ff6121));
        navigationTabStrip.setStripType(NavigationTabStrip.StripType.LINE);
        navigationTabStrip.setStripGravity(NavigationTabStrip.StripGravity.BOTTOM);
        navigationTabStrip.setStripColor(getResources().getColor(R.color.color_ff6121));
        navigationTabStrip.setStripWeight(4f);
        navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {

            }

            @Override
            public void onEndTabSelected(String title, int index) {
                // Clearing first leaves the list empty until the new response arrives. Tabs are
                // matched by their display text, so renaming a tab in setTitles must be mirrored
                // here.
                clearData();
                if (title.equals("目录")) {
                    // Requests the catalog, passing contentId as a string together with the
                    // arguments 0 and 10.
                    mPresenter.getSpecialSonBlogByBlogId(contentId + "", 0, 10, PersonalHelper.getInstance(SpecialColumnDetailActivity.this).getUserToken());
                } else if (title.equals("详情")) {
                    mPresenter.getSpecialFindById(contentId, PersonalHelper.getInstance(SpecialColumnDetailActivity.this).getUserToken());
                }

            }
        });
        this.specialColumnAdapter = new SpecialColumnAdapter(this, dataList);
        // The header is added before setAdapter, and both pull refresh and load more are off. The
        // list therefore changes only through the two presenter callbacks.
        xrvColumnFlipdata.addHeaderView(view);
        xrvColumnFlipdata.setLayoutManager(new LinearLayoutManager(this));
        xrvColumnFlipdata.setAdapter(specialColumnAdapter);
        xrvColumnFlipdata.setPullRefreshEnabled(false);
        xrvColumnFlipdata.setLoadingMoreEnabled(false);

    }

    private int page = 0;

    /**
     * Resets page and empties the adapter. It runs on every tab switch, before the new request.
     */
    private void clearData() {
        page = 0;
        specialColumnAdapter.clear(this);
    }

    @Override
    public void setSpecialFindById(SpecialPayBean specialPayBean) {
        // Any response of another type is ignored, so the header and list stay as they were.
        if ("UserSpecial".equals(specialPayBean.getType())) {
            if (!TextUtils.isEmpty(specialPayBean.getVideoCoverUrl())) {
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(specialPayBean.getVideoCoverUrl(), ivColumnCoverUrl);
            }
            if (!TextUtils.isEmpty(specialPayBean.getTitle())) {

                tvColumnCoverTitle.setText(specialPayBean.getTitle());
            }

            // Count and subscriber lines are always updated, even when an empty title or cover is
            // skipped.
            tvColumnCoverCount.setText("已有" + specialPayBean.getCount() + "篇内容");
            tvColumnCoverSubscribe.setText(specialPayBean.getBuyCount() + "人订阅");
            // The listener is replaced on each details response and captures that response's title
            // and price. Request code 100 matches the check in onActivityResult.
            ivColumnCoverGift.setOnClickListener(view -> {
                IntentUtil.getInstance().intentToCommonGive(SpecialColumnDetailActivity.this, contentId,
                        specialPayBean.getTitle(), specialPayBean.getPrice(), 100);
            });
            // dataList holds only the latest details text, and the adapter is given the whole
            // list.
            dataList.clear();
            dataList.add(specialPayBean.getText());
            specialColumnAdapter.refresh(this, dataList);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a RESULT_OK reply to the gift request shows a toast; other results are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ToastMgr.show("赠送成功");
        }

    }

    @Override
    public void setSpecialSonBlogByBlogId(List<ColumnCatalogBean> columnCatalogBeans) {
        // A null or empty catalog leaves the list as clearData left it, which is empty.
        if (columnCatalogBeans != null && columnCatalogBeans.size() > 0) {
            // Cleared again before the refresh, so the adapter holds only this catalog and no
            // earlier details text.
            specialColumnAdapter.clear(this);
            specialColumnAdapter.refresh(this, columnCatalogBeans);

        }
    }

    @Override
    public void setErrorData(int code, Object o) {

    }





    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, and each pause below, is reported to both analytics services as a matching
        // pair.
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
