/*
 * Full-screen pager preview for one of three image lists passed in the intent: photo strings,
 * PicWallDetailBean items or MediasBean items. The first non-empty list in that order picks the
 * adapter. The pager opens at CurPosition, and the hint shows the page as "n/total", refreshed
 * while scrolling. Tapping the left container closes the screen through onClick.
 */
package com.sh.iwantstudy.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.PreViewPagerAdapter;
import com.sh.iwantstudy.adpater.PreviewMediasAdapter;
import com.sh.iwantstudy.adpater.PreviewPicWallAdapter;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.PicWallDetailBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.ViewPagerFixed;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CustomPicPreViewActivity extends SeniorBaseActivity implements ViewPager.OnPageChangeListener {

    TextView tvPicpreviewHint;
    ViewPagerFixed vpPicpreviewFixed;
    ImageView ivPicpreviewLeft;
    LinearLayout llPicpreviewLeft;
    private ArrayList<String> mPhotoList;
    private PreViewPagerAdapter adapter;
    private ArrayList<PicWallDetailBean> mMediaList;
    private ArrayList<MediasBean> mMediasList;
    private PreviewPicWallAdapter mMediaAdapter;
    private PreviewMediasAdapter mAlbumAdapter;
    /**
     * Zero-based start page from the CurPosition extra, defaulting to 0.
     */
    private int mPosition;

    /**
     * Intent keys a caller uses to pass one of the three lists.
     */
    public static final String PHOTO_LIST = "photo_list";
    public static final String MEDIA_LIST = "media_list";
    public static final String MEDIAS_LIST = "medias_list";

    @Override
    protected void init() {
        mPhotoList = getIntent().getStringArrayListExtra(PHOTO_LIST);
        // These casts are unchecked, so the caller must store the matching list type under each
        // key.
        mMediaList = (ArrayList<PicWallDetailBean>) getIntent().getSerializableExtra(MEDIA_LIST);
        mMediasList = (ArrayList<MediasBean>) getIntent().getSerializableExtra(MEDIAS_LIST);
        mPosition = getIntent().getIntExtra("CurPosition", 0);
        // Only the first non-empty list is shown; if all three are null or empty, the pager gets
        // no adapter and no page listener.
        if (mPhotoList != null && mPhotoList.size() > 0) {
            adapter = new PreViewPagerAdapter(this, mPhotoList);
            vpPicpreviewFixed.setAdapter(adapter);
            vpPicpreviewFixed.setCurrentItem(mPosition);
            // The hint counts from one, so a start position of 2 in five photos reads "3/5".
            tvPicpreviewHint.setText((mPosition + 1) + "/" + mPhotoList.size());
            vpPicpreviewFixed.addOnPageChangeListener(this);
        } else if (mMediaList != null && mMediaList.size() > 0) {
            mMediaAdapter = new PreviewPicWallAdapter(this, mMediaList);
            vpPicpreviewFixed.setAdapter(mMediaAdapter);
            vpPicpreviewFixed.setCurrentItem(mPosition);
            tvPicpreviewHint.setText((mPosition + 1) + "/" + mMediaList.size());
            vpPicpreviewFixed.addOnPageChangeListener(this);
        } else if (mMediasList != null && mMediasList.size() > 0) {
            mAlbumAdapter = new PreviewMediasAdapter(this, mMediasList);
            vpPicpreviewFixed.setAdapter(mAlbumAdapter);
            vpPicpreviewFixed.setCurrentItem(mPosition);
            tvPicpreviewHint.setText((mPosition + 1) + "/" + mMediasList.size());
            vpPicpreviewFixed.addOnPageChangeListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custompicpreview;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The same priority order as init keeps the total matching the adapter shown; while
        // dragging, the position passed in is the leftmost visible page.
        if (mPhotoList != null && mPhotoList.size() > 0) {
            tvPicpreviewHint.setText((position + 1) + "/" + mPhotoList.size());
        } else if (mMediaList != null && mMediaList.size() > 0) {
            tvPicpreviewHint.setText((position + 1) + "/" + mMediaList.size());
        } else if (mMediasList != null && mMediasList.size() > 0) {
            tvPicpreviewHint.setText((position + 1) + "/" + mMediasList.size());
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics SDKs record the screen's resume and pause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * Invoked by the bound click on the left container and simply closes the preview.
     */
    public void onClick() {
        finish();
    }
}
