/*
 * Shows a two-page image guide in a ViewPager and leaves it for the main screen or the user screen
 * once the user taps the last image or flings left on it. init builds one full-screen image view
 * per resource and hands that list to a pager adapter, which reuses those same view objects as its
 * pages. A page listener records the selected page in currentItem. Every touch first passes
 * through a gesture detector whose fling handler reads currentItem to decide whether to leave.
 * When the activity is destroyed, the bitmaps behind the image views are recycled and the list is
 * dropped.
 */
package com.sh.iwantstudy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件描述：引导页界面
 */

public class GuideActivity extends BaseActivity {

    private static final String TAG = "GuideActivity";
    /**
     * Filled from the vp_guide view by GuideActivity$$ViewBinder.
     */
    ViewPager mVpGuide;

    private GestureDetector gestureDetector;
    /**
     * Minimum leftward finger travel, in pixels, for a fling on the last page to leave; one eighth
     * of the window width, e.g. 1080 / 8 = 135.
     */
    private int flaggingWidth;
    /**
     * Index of the page last selected, written by the page listener and read by the fling handler;
     * it starts at 0.
     */
    private int currentItem;

    private List<Integer> mImgIds = Arrays.asList(
            R.mipmap.pic_guide_first,
            R.mipmap.pic_guide_second
    );
    /**
     * Image views in page order; the adapter adds and removes these same objects rather than
     * creating new ones.
     */
    private List<RecyclerImageView> mImgViews = new ArrayList<>();

    // 最小缩放比例
    private static final float MIN_SCALE = 0.85f;
    // 最小透明值
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        gestureDetector = new GestureDetector(new GuideViewTouch()); //手势监听器
        flaggingWidth = DensityUtil.getWindowWidth(this) / 8; //手指滑动距离
        //准备引导页图片资源
        getImageViewList();
        GuideAdapter mAdapter = new GuideAdapter();
        mVpGuide.setAdapter(mAdapter);
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化iv，加入到list中
     */
    private void getImageViewList() {
        // Each resource gets its own view up front, so every page is built before any of them is
        // shown.
        for (int i = 0; i < mImgIds.size(); i++) {
            RecyclerImageView mGuideItem = new RecyclerImageView(this);
            mGuideItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            mGuideItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtil.loadImageCenterInside(mImgIds.get(i), mGuideItem);
            // Only the last page reacts to a tap, so a tap on an earlier page does nothing.
            if (i == mImgIds.size() - 1) {
                mGuideItem.setOnClickListener(v -> goToMain());
            }
            mImgViews.add(mGuideItem);
        }
    }

    /**
     * 根据需要跳转主界面或登录界面
     */
    private synchronized void goToMain() {
        // Stored as the string false, and cleared the same way whether the guide was left by tap
        // or by fling.
        IsFirstUseHelper.getInstance(this).setIsFirst("false");
        finish();
        // A non-empty stored user id leads to MainActivity; an empty or null one leads to the user
        // screen.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserId())) {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(GuideActivity.this, UserInterfaceActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled after super.onDestroy, walking the list by index and skipping null
        // entries.
        for (int i = 0; i < mImgViews.size(); i++) {
            RecyclerImageView imageView = mImgViews.get(i);
            if (imageView != null) {
                recycleImageViewBitMap(imageView);
            }
        }
        mImgViews = null;
        System.gc();
    }

    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Acts only while the second page is selected. The fling must be more horizontal than
            // vertical, and e1.x - e2.x must reach flaggingWidth, which means a leftward swipe.
            // With a threshold of 135, down at x 900 and up at x 700 gives 200 and leaves, while a
            // rightward swipe gives a negative value and returns false.
            if (currentItem == 1) {
                // 在最后一页向左横向滑动超过阈值时进入主界面
                if ((Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()))) {
                    if (e1.getX() - e2.getX() <= -flaggingWidth || e1.getX() - e2.getX() >= flaggingWidth) {
                        if (e1.getX() - e2.getX() >= flaggingWidth) {
                            goToMain();
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the fling handler reports that it left the guide, the event is changed to
        // ACTION_CANCEL before the normal dispatch, so the views below see a cancelled gesture
        // instead of a release.
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    private static void recycleImageViewBitMap(ImageView imageView) {
        if (imageView != null) {
            // The drawable is cast to BitmapDrawable; a null drawable ends the chain without
            // recycling anything.
            rceycleBitmapDrawable((BitmapDrawable) imageView.getDrawable());
        }
    }

    private static void rceycleBitmapDrawable(BitmapDrawable bd) {
        if (bd != null) {
            Bitmap bm = bd.getBitmap();
            rceycleBitmap(bm);
        }
    }

    private static void rceycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so a second call on the same bitmap does
        // nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports 0 once onDestroy has set the list to null.
            return null != mImgViews ? mImgViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the image views themselves, so an identity check matches what
            // instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager pViewPager = ((ViewPager) container);
            // The view is only detached from the pager. It stays in mImgViews and is added back
            // when that page is needed again.
            pViewPager.removeView(mImgViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewPager pViewPager = ((ViewPager) container);
            pViewPager.addView(mImgViews.get(position), 0);
            return mImgViews.get(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are consumed, so the back button cannot leave the guide; other keys get
        // the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics services hear of the resume here and of the pause in onPause, so each
        // call is paired with its counterpart.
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
