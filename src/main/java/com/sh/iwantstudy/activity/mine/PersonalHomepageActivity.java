/*
 * Shows a user's profile page. It includes a blurred avatar background, name, signature, view and
 * fan counts, teaching tags, and a follow button, with a STUDY or TEACHER fragment filling the
 * lower container. init reads userId and type from the intent and fires requests on three
 * presenters. The results come back through the view-interface callbacks, which fill the header
 * and keep isFollow and fan in step with the follow button. Those callbacks can arrive after
 * onDestroy has unbound the views, so most of them check their views for null first.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.adpater.RoundTagAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IIfFollowView;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.iview.IPersonalHomepageView;
import com.sh.iwantstudy.listener.AppBarStateChangeListener;
import com.sh.iwantstudy.presenter.IfFollowPresenter;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.presenter.PersonalHomepagePresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.SocialShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Acts as the view for three presenters at once; each presenter calls back into the interface
 * methods implemented below.
 */
public class PersonalHomepageActivity extends AppCompatActivity implements IPersonalHomepageView, IIfFollowView, IMineDetailView {

    private static final String TAG = "PHA";
    @Bind(R.id.iv_php_icon)
    CircleImageView mIvPhpIcon;
    @Bind(R.id.tv_php_name)
    TextView mTvPhpName;
    @Bind(R.id.tv_php_info)
    TextView mTvPhpInfo;
    @Bind(R.id.tv_php_scancount)
    TextView mTvPhpScancount;
    @Bind(R.id.tv_php_fancount)
    TextView mTvPhpFancount;
    @Bind(R.id.ll_php_container)
    RelativeLayout mLlPhpContainer;
    @Bind(R.id.fr_php_container)
    FrameLayout mFrPhpContainer;
    @Bind(R.id.iv_php_focus)
    RecyclerImageView mIvPhpFocus;
    @Bind(R.id.tv_php_focus)
    TextView mTvPhpFocus;
    @Bind(R.id.rl_php_container)
    RelativeLayout mRlPhpContainer;
    @Bind(R.id.ll_php_focus)
    LinearLayout mLlPhpFocus;
    @Bind(R.id.iv_php_background)
    ImageView mIvPhpBackground;
    @Bind(R.id.iv_php_tag)
    ImageView mIvPhpTag;
    @Bind(R.id.fl_php_background)
    FrameLayout flPhpBackground;
    @Bind(R.id.ftl_php_tags)
    FlowTagLayout mFtlPhpTags;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar_layouts)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.layout_appbar)
    AppBarLayout mLayoutAppbar;
    @Bind(R.id.fl_homepage_sexandage)
    FrameLayout mFlHomepageSexandage;
    @Bind(R.id.iv_homepage_sex)
    ImageView mIvHomepageSex;
    @Bind(R.id.tv_homepage_age)
    TextView mTvHomepageAge;
    @Bind(R.id.ll_ftl_container)
    LinearLayout mLlFtlContainer;
    /**
     * mPresenter loads the profile and counts, mFollowPresenter asks whether the viewer already
     * follows this user, and mDetailPresenter sends follow and unfollow actions.
     */
    private PersonalHomepagePresenter mPresenter;
    private String mUserId;
    private IfFollowPresenter mFollowPresenter;

    /**
     * Follow state currently shown on the button. setIfFollow sets it from the server, and setData
     * flips it after each follow or unfollow response.
     */
    private boolean isFollow = false;
    private MineDetailPresenter mDetailPresenter;
    /**
     * Fan count as a decimal string, normalised to "0" when empty. It stays null until
     * onGetRelationshipMeNum runs, and the follow click only adjusts it once it is set.
     */
    private String fan;
    private RoundTagAdapter<TagsBean> mAdapter;
    /**
     * mData and iconPath are filled by onGetUserDetail and read by the share menu item; before
     * that callback both are null.
     */
    private UserDetailBean mData;
    private String iconPath;
    /**
     * "STUDY" or "TEACHER" selects the fragment, the name source, the tag row and whether the
     * share menu exists. Any other value, or none, gets none of these.
     */
    private String mType;

    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in that layout.
     * bind must come before init, which uses the bound fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.mipmap.icon_homepage_back);
        // The back arrow finishes with RESULT_CANCELED, so a caller waiting for a result gets no
        // change reported.
        mToolbar.setNavigationOnClickListener(new View .OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // The expanded title is hidden here; the offset listener shows the title in black only
        // once the bar is fully collapsed.
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        mLayoutAppbar.addOnOffsetChangedListener(new MyAppBarLayoutStateChangeListener());

        mFollowPresenter = new IfFollowPresenter(this);
        mDetailPresenter = new MineDetailPresenter(this);
        mPresenter = new PersonalHomepagePresenter(this);

        mUserId = getIntent().getStringExtra("userId");
        mType = getIntent().getStringExtra("type");
        // With no userId no request is sent, but a fragment is still created below from mType,
        // with a null id.
        if (mUserId != null) {
            // On one's own page the follow button is hidden.
            if (mUserId.equals(PersonalHelper.getInstance(this).getUserId())) {
                mLlPhpFocus.setVisibility(View.GONE);
            } else {
                // A logged-in viewer first asks the server for the follow state. The click handler
                // is attached only when setIfFollow answers.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    mFollowPresenter.setFriendId(mUserId);
                    mFollowPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    mFollowPresenter.performAction();
                } else {
                    mIvPhpFocus.setImageResource(R.mipmap.icon_focus);
                    mTvPhpFocus.setText("关注");
                    mLlPhpFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PersonalHomepageActivity.this, UnloginActivity.class));
                        }
                    });
                }
            }
            // Three separate requests share one presenter and userId; their results arrive
            // independently through the callbacks below, in no fixed order.
            mPresenter.setUserId(mUserId);
            mPresenter.performAction();
            mPresenter.performAction("looks");
            mPresenter.performAction("relationshipMe");
        }

        // The chosen fragment replaces whatever is in fr_php_container; for any other type the
        // container is left empty.
        if ("STUDY".equals(mType)) {
            MineHomepageFragment mineHomepageFragment = new MineHomepageFragment();
            mineHomepageFragment.newInstance(mUserId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_php_container, mineHomepageFragment).commit();
        } else if ("TEACHER".equals(mType)) {
            TeacherHomepageFragment teacherHomepageFragment = new TeacherHomepageFragment();
            teacherHomepageFragment.newInstance(mUserId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_php_container, teacherHomepageFragment).commit();
        }
    }


    /**
     * Builds the avatar URL once and loads it twice: a small copy blurred into the header
     * background and a larger copy for the round icon. It then fills the name, age and sex,
     * signature and tags according to mType.
     */
    @Override
    public void onGetUserDetail(final UserDetailBean data) {
        mData = data;
        // The user number goes into the URL template, and "?" plus the stored random value is
        // appended. The later "&imageView2/…" size suffixes therefore extend the same query
        // string, and changing the random value gives a new URL.
        iconPath = "http://avatars.example/pic_avatar_{userid}.jpg".replace("{userid}", String.valueOf(data.getUserNumber())) + "?" + PersonalHelper.getInstance(PersonalHomepageActivity.this).getUserRandom();

        Log.d(TAG, "onGetUserDetail: " + iconPath + "&imageView2/3/w/150/h/150");
        ImageLoader.getInstance().loadImage(iconPath + "&imageView2/3/w/150/h/150", new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            // If the avatar cannot be loaded, the bundled background image is blurred in its
            // place, so the header never stays blank.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (mIvPhpBackground != null) {
                    mIvPhpBackground.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.blur_bg_small));
                    // Blurry captures what the view currently shows: radius 30, every second pixel
                    // sampled, done off the main thread and faded in over 500 ms. It writes the
                    // result back into the same view, so the bitmap must be set just before.
                    Blurry.with(PersonalHomepageActivity.this).radius(30).sampling(2).async().animate(500).capture(mIvPhpBackground).into(mIvPhpBackground);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                if (mIvPhpBackground != null) {
                    mIvPhpBackground.setImageBitmap(loadedImage);
                    Blurry.with(PersonalHomepageActivity.this).radius(30).sampling(2).async().animate(500).capture(mIvPhpBackground).into(mIvPhpBackground);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // The 500×500 copy is resized to Config.RESIZE_PIC_AVATAR square, centre-cropped and cut
        // to an oval; the default head is shown while loading and on error.
        Picasso.get().load(iconPath + "&imageView2/3/w/500/h/500").resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR).centerCrop().placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head).transform(new RoundedTransformationBuilder().oval(true).build()).into(mIvPhpIcon);

        if ("STUDY".equals(mType)) {
            mTvPhpName.setText(TextUtils.isEmpty(data.getShowName()) ? data.getNickName() : data.getShowName());

            // The sex-and-age badge needs both values; if either is empty the whole badge is
            // hidden.
            if (TextUtils.isEmpty(data.getGender()) || TextUtils.isEmpty(data.getBirthYear())) {
                mFlHomepageSexandage.setVisibility(View.GONE);
            } else {
                mFlHomepageSexandage.setVisibility(View.VISIBLE);
                // Only the exact value "男" selects the male icon; any other non-empty gender shows
                // the female icon.
                if (data.getGender().equals("男")) {
                    mIvHomepageSex.setImageResource(R.mipmap.icon_sex_male);
                } else {
                    mIvHomepageSex.setImageResource(R.mipmap.icon_sex_female);
                }
                // Age is the current year minus the birth year, so a birth year 20 years back
                // shows 20. A birthYear that is not a whole number makes parseInt throw
                // NumberFormatException.
                int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(data.getBirthYear());
                mTvHomepageAge.setText(String.format("%d", age));
            }
        } else if ("TEACHER".equals(mType)) {
            mTvPhpName.setText(TextUtils.isEmpty(data.getShowName()) ? data.getRealName() : data.getShowName());
        }
        // The collapsed title copies whatever the name view now holds; for a type other than STUDY
        // or TEACHER that is the layout's initial text.
        mCollapsingToolbarLayout.setTitle(mTvPhpName.getText().toString());
        // An empty signature shows the "未设置签名" placeholder.
        mTvPhpInfo.setText(TextUtils.isEmpty(data.getAutograph()) ? "未设置签名" : data.getAutograph());
        // The teacher badge follows the type in the returned data, not the type passed in the
        // intent.
        mIvPhpTag.setVisibility("TEACHER".equals(data.getType()) ? View.VISIBLE : View.GONE);
        // A new adapter replaces the previous one on every call, so repeated calls do not stack
        // tags.
        mAdapter = new RoundTagAdapter<>(this);
        mFtlPhpTags.setAdapter(mAdapter);
        if ("STUDY".equals(mType)) {
            mLlFtlContainer.setVisibility(View.GONE);
        } else if ("TEACHER".equals(mType)) {
            // Tags are shown only for a non-null, non-empty list; otherwise the whole tag row is
            // hidden.
            if (data.getTeachingTags() != null && data.getTeachingTags().size() > 0) {
                mAdapter.clearAndAddAll(data.getTeachingTags());
            } else {
                mLlFtlContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On one's own page the stored count is shown unchanged, with empty shown as 0. On someone
     * else's page one is added for the current visit, so "7" shows 浏览8 and empty shows 浏览1. The
     * visit is then reported through "look". A non-numeric count makes parseInt throw.
     */
    @Override
    public void onGetLookNum(String data) {
        if (mTvPhpScancount != null) {
            if (PersonalHelper.getInstance(this).getUserId().equals(mUserId)) {
                mTvPhpScancount.setText(String.format("浏览%s", TextUtils.isEmpty(data) ? "0" : data));
            } else {
                mTvPhpScancount.setText(String.format("浏览%d", !TextUtils.isEmpty(data) ? Integer.parseInt(data) + 1 : 1));
                mPresenter.performAction("look");
            }
        }

    }

    @Override
    public void onGetRelationshipMeNum(String data) {
        // fan is stored even when the view has already been unbound, so the follow click always
        // starts from the last known count.
        fan = TextUtils.isEmpty(data) ? "0" : data;
        if (mTvPhpFancount != null) {
            mTvPhpFancount.setText(String.format("粉丝%s", TextUtils.isEmpty(data) ? "0" : data));
        }
    }

    /**
     * This screen renders none of these lists, so the list callbacks do nothing.
     */
    @Override
    public void onGetListDongTai(MineDataBean data) {

    }

    @Override
    public void onGetListZuoPinJi(MineDataBean data) {

    }

    @Override
    public void onGetListTieZi(MineDataBean data) {

    }

    @Override
    public void onGetDianPing(List<HomeCommonBean> data) {

    }

    /**
     * Called after a follow or unfollow request succeeds. The response is cast to ResultBean, but
     * only isFollow decides the outcome: each call flips the icon, the label and the flag. The fan
     * count was already changed when the button was tapped.
     */
    @Override
    public void setData(Object data) {
        if (mTvPhpFocus != null && mIvPhpFocus != null) {
            ResultBean bean = (ResultBean) data;
            if (isFollow) {//已经关注
                mIvPhpFocus.setImageResource(R.mipmap.icon_focus);
                mTvPhpFocus.setText("关注");
                isFollow = false;
            } else {//未关注
                mIvPhpFocus.setImageResource(R.mipmap.icon_focused);
                mTvPhpFocus.setText("已关注");
                isFollow = true;
            }
        }
    }

    /**
     * "Token失效" opens a dialog whose confirm button clears the stored login and finishes every
     * activity held by AppManager. Any other non-empty message is shown as a toast, and an empty
     * one is ignored.
     */
    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            if ("Token失效".equals(msg)) {//登录失效，清除登录信息并关闭所有页面
                CommonDialog commonDialog = new CommonDialog(this, "提示", getString(R.string.loginvalid_hint));
                commonDialog.show();
                commonDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHelper.getInstance(PersonalHomepageActivity.this).clear();
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    /**
     * MobclickAgent.onResume and onPause bracket each visit so the analytics session counts time
     * spent on this page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Views are unbound before the presenters are destroyed. Any response still in flight then
     * finds null views, which the callbacks above check for. The share helper and ShareSDK are
     * stopped, and the activity is removed from AppManager's list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null)
            mPresenter.destroy();
        if (mFollowPresenter != null)
            mFollowPresenter.destroy();
        if (mDetailPresenter != null)
            mDetailPresenter.destroy();
        SocialShareHelper.getInstance().destroy();
        ShareSDK.stopSDK(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Runs only for a logged-in viewer on someone else's page. It sets the button to the server's
     * answer and then attaches the click handler, so taps before the answer arrives do nothing.
     */
    @Override
    public void setIfFollow(boolean ifFollow) {
        if (ifFollow) {//已经关注
            mIvPhpFocus.setImageResource(R.mipmap.icon_focused);
            mTvPhpFocus.setText("已关注");
            isFollow = true;
        } else {//未关注
            mIvPhpFocus.setImageResource(R.mipmap.icon_focus);
            mTvPhpFocus.setText("关注");
            isFollow = false;
        }
        mLlPhpFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the current token are set again on every tap, so a token refreshed
                // since the page opened is used.
                mDetailPresenter.setUserId(mUserId);
                mDetailPresenter.setToken(PersonalHelper.getInstance(PersonalHomepageActivity.this).getUserToken());
                // The fan count changes on screen right away, before the server answers. While fan
                // is still null because the count has not arrived yet, the count is left alone.
                if (isFollow) {//点击按钮为取消关注
                    // isFollow is not changed here; setData flips it once the server confirms.
                    mDetailPresenter.performAction("followDelete");
                    if (fan != null) {
                        // Unfollowing takes one off the shown count, so "5" becomes 粉丝4.
                        fan = String.format("%d", Integer.parseInt(fan) - 1);
                        mTvPhpFancount.setText(String.format("粉丝%s", fan));
                    }
                } else {//点击按钮为关注
                    mDetailPresenter.performAction("follows");
                    if (fan != null) {
                        // Following adds one, so "5" becomes 粉丝6.
                        fan = String.format("%d", Integer.parseInt(fan) + 1);
                        mTvPhpFancount.setText(String.format("粉丝%s", fan));
                    }
                }

            }
        });
    }

    /**
     * Only the TEACHER page inflates the share menu; other types fall back to the default menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("TEACHER".equals(mType)) {
            getMenuInflater().inflate(R.menu.menu_homepage, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Sharing passes iconPath and mData, which stay null until onGetUserDetail has run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ("TEACHER".equals(mType) && item.getItemId() == R.id.share) {
            SocialShareHelper.getInstance().shareHomepage(getApplicationContext(), iconPath, mData);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Recolours the toolbar as the app bar moves. When fully collapsed, the title shows in black
     * and the icon_com_back arrow replaces icon_homepage_back. When expanded or anywhere in
     * between, the title is transparent and icon_homepage_back is shown.
     */
    public class MyAppBarLayoutStateChangeListener extends AppBarStateChangeListener {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.COLLAPSED) {//关闭状态
                // Offset changes can arrive after unbind, so each view is checked for null before
                // use.
                if (mCollapsingToolbarLayout != null) {
                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
                }
                if (mToolbar != null){
                    mToolbar.setNavigationIcon(R.mipmap.icon_com_back);
                }
            } else if (state == State.EXPANDED) {//展开状态
                if (mCollapsingToolbarLayout != null) {
                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                }
                if (mToolbar != null){
                    mToolbar.setNavigationIcon(R.mipmap.icon_homepage_back);
                }
            } else {//中间状态
                if (mCollapsingToolbarLayout != null) {
                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                }
                if (mToolbar != null){
                    mToolbar.setNavigationIcon(R.mipmap.icon_homepage_back);
                }
            }

        }
    }
}
