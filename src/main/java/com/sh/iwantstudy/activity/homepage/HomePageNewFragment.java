/*
 * Drives the app's home screen: a navigation bar, a daily sign-in button, and a scrollable tab
 * strip bound to a ViewPager whose pages are CommonActionFragment instances keyed by tag id.
 * initData sets up the views, then asks the presenter for tags, sign-in state, the first-use award
 * list, the follow feed and a "BOOT" banner; the presenter answers through the set* callbacks
 * below. When a token is stored, the user-detail callback rebuilds the tab list and then requests
 * common tags, which are appended after it and cached as JSON. Data that child pages need is
 * posted as SyncDataEvent on the EventBus, which this fragment joins in initData and leaves in
 * onDestroyView.
 */
package com.sh.iwantstudy.activity.homepage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.common.AwardRemindingActivity;
import com.sh.iwantstudy.activity.common.CommonActionFragment;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.AwardRemindingBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.upload.SyncDataEvent;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonModel;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonPresenter;
import com.sh.iwantstudy.contract.commonnew.YYTagCommonBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ACache;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.transitionseverywhere.Rotate;
import com.transitionseverywhere.TransitionManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomePageNewFragment extends SeniorBaseFragment<HomePageCommonPresenter, HomePageCommonModel> implements HomePageCommonContract.View {
    NavigationBar navbar;
    RecyclerImageView ivHomesignupSign;
    LinearLayout llHomesignupSign;
    RelativeLayout rlHomepageTitle;
    ScrollIndicatorView sivMoretabIndicator;
    RecyclerImageView ivHomepegeMore;
    RelativeLayout rlHomepageIndicator;
    ViewPager vpHomepagePager;

    /**
     * Tab list shared by reference with tagAdapter, so edits here show up in the pager after a
     * notify or a setAdapter. With a token, order is "热门"(-2), "我的"(-1), the user's interest tags,
     * then the common tags. Without a token it is "热门" plus the common tags.
     */
    private List<TagsBean> mTagList = new ArrayList<>();
    /**
     * The user's interest tags, copied from the last user-detail response; they are appended to
     * mTagList and passed to EditColumnActivity as the current selection.
     */
    private List<TagsBean> mChooseList = new ArrayList<>();
    /**
     * Built once in initAction over the mTagList reference, so later list edits reach it without a
     * new adapter.
     */
    private MyAdapter tagAdapter;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Request code for EditColumnActivity, matched in onActivityResult.
     */
    private static final int EDITCOLUM = 1;
    /**
     * Set from the server's sign-in state or after a successful sign-in; while true, tapping the
     * sign button only shows a toast instead of posting again.
     */
    private boolean isIfQianDaoToday = false;
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing when the view goes away.
     */
    private ScoreDialog mScoreDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_new;
    }

    @Override
    protected void initData() {
        // initAction creates tagAdapter and indicatorViewPager before any tag request is made, so
        // the tag callbacks that arrive later can rebuild the pages.
        initAction();
        getTagData();

        // Stores the current time in milliseconds, as a string, as the user random value.
        PersonalHelper.getInstance(getActivity()).setUserRandom(System.currentTimeMillis() + "");
        // The sign-in state is requested only when a user id is stored and the stored token is not
        // the literal "ORG".
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserId())&&!"ORG".equals(PersonalHelper.getInstance(getContext()).getUserToken())) {
            mPresenter.getSignState(PersonalHelper.getInstance(getActivity()).getUserId());
        }
        // An empty award value means the first-use award has not been viewed yet, so the list is
        // fetched and shown by setAwardRemingingList.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserAward())) {//用户未查看新手礼
            mPresenter.getAwardRemingingList(PersonalHelper.getInstance(getActivity()).getUserToken());
        }

        // Requests the first page of ten follow-feed items from offset 0; the answer in
        // setHomePageMineData is only logged.
        mPresenter.getHomePageMineData("https://api.learnapp.example/index/blog/follow", 0, 10, PersonalHelper.getInstance(getActivity()).getUserToken());

        // Must pair with the unregister in onDestroyView, or onEvent keeps being delivered to a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
    }

    /**
     * With no token only the common tags are loaded; with one the user detail comes first, and
     * setUserDetailData chains on to the common tags.
     */
    private void getTagData() {
        if (TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
            mPresenter.getCommonTagData();
        } else {
            mPresenter.getUserDetailTagData(PersonalHelper.getInstance(getActivity()).getUserId());
        }
    }


    /**
     * Sets the title, adds the scan button for organisation users, wires the indicator to the
     * pager, resets the daily ad counter if due, requests the boot banner and registers the
     * home-finish callback on MainActivity.
     */
    private void initAction() {
        navbar.setTitle("我要学");
        if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
            // The scan button exists only for user type "ORG"; once camera permission is granted,
            // forSupportFragment makes the scan result come back to this fragment's
            // onActivityResult.
            navbar.setScanEnable(v -> {
                PermissionUtil.getInstance().requestPermission(getActivity(),
                        () -> {
                            IntentIntegrator.forSupportFragment(this)
                                    .setCaptureActivity(ScanCaptureActivity.class)
                                    .setPrompt("")
                                    .setOrientationLocked(false)
                                    .setBeepEnabled(false)
                                    .addExtra("URL", "org.learnapp.example")
                                    .initiateScan();
                        }, null, Manifest.permission.CAMERA
                );
            });
        }
        sivMoretabIndicator.setScrollBar(new DrawableBar(getActivity(), R.mipmap.icon_home_title));
        sivMoretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.main_selected, R.color.main_notselected));
        sivMoretabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                return false;
            }
        });
        indicatorViewPager = new IndicatorViewPager(sivMoretabIndicator, vpHomepagePager);
        // ViewPager raises an offscreen limit below 1 to 1, so neighbouring pages are still
        // created.
        indicatorViewPager.setPageOffscreenLimit(0);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
            }
        });
        // The adapter keeps the same list object as mTagList, which is why the tag callbacks edit
        // mTagList in place.
        tagAdapter = new MyAdapter(mTagList, getChildFragmentManager());
        indicatorViewPager.setAdapter(tagAdapter);
        // 如果是每日一次模式看下是否恢复每日提示次数
        if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent()))
            if (CalendarUtil.calIsShowAd(Long.parseLong(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent())))
                IsFirstUseHelper.getInstance(getActivity()).setEveryDayAdverShowCount("0");
        // The answer arrives in setCommonBannerV2, which decides whether to open the full-screen
        // advertisement.
        mPresenter.getCommonBannerV2("BOOT", 0L);
        ((MainActivity) getActivity()).setHomeFinish(new IActionFinish() {
            @Override
            public void doAction(String type, int extra) {
                // A "topic" action on tab 0 refetches the recommended topics; getTopicRecommend
                // relays them on the EventBus, and the method returns without posting anything
                // else.
                if ("topic".equals(type)) {
                    if (indicatorViewPager.getCurrentItem() == 0) {
                        mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken());
                        return;
                    }
                }
                Log.e("HomeFinish", "HomeFinish" + indicatorViewPager.getCurrentItem());
                // Example: on tab 3 the event carries mTagList.get(3).getId(); on tab 0 it carries
                // null; on tab 1 nothing is posted.
                if (indicatorViewPager.getCurrentItem() != 1) {
                    if (indicatorViewPager.getCurrentItem() > 1)
                        EventBus.getDefault().post(new SyncDataEvent("setHomeFinish", mTagList.get(indicatorViewPager.getCurrentItem()).getId()));
                    else
                        EventBus.getDefault().post(new SyncDataEvent("setHomeFinish", null));
                }
            }
        });
    }

    private void loadMineData() {
        // Posts a "loadData" SyncDataEvent with id 1, null data and a true flag to EventBus
        // subscribers.
        EventBus.getDefault().post(new SyncDataEvent(1, "loadData", null, true));
    }

    @Override
    public void setErrorData(int code, Object data) {
        dismissDialog();
        // The error payload is expected to be a String message; only a non-empty message leads to
        // any action.
        String errorMsg = (String) data;
        if (!TextUtils.isEmpty(errorMsg)) {
            if (Config.CODE_TOKEN_INVALID == code)
                showTokenInvalid();
            // The server's already-signed-in message is treated as a sign-in state: the icon
            // switches to the signed-in image and the message is shown.
            if ("今日已完成签到！".equals(errorMsg)) {
                ivHomesignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
                ToastMgr.show(errorMsg);
            }
        }
    }

    @Override
    public void setHomePageHotData(Object data) {
        // The hot, tag and mine feed callbacks only log the size of the returned list.
        List hotData = (List) data;
        if (hotData != null)
            Log.e("hotlist", hotData.size() + "");
    }

    @Override
    public void setHomePageTagData(Object data) {
        List tagData = (List) data;
        if (tagData != null)
            Log.e("taglist", tagData.size() + "");
    }

    @Override
    public void setHomePageMineData(Object data) {
        List mineData = (List) data;
        if (mineData != null)
            Log.e("minelist", mineData.size() + "");
    }

    @Override
    public void setHotBanner(Object data) {
    }

    @Override
    public void setTagBanner(Object data) {
    }

    @Override
    public void setMineBanner(Object data) {
    }

    @Override
    public void setCommonTagData(Object data) {
        // Each item's getTag() is read without a null check, so every item must carry a tag.
        List<YYTagCommonBean> tagData = (List<YYTagCommonBean>) data;
        if (tagData != null) {
            // With a token, mTagList already holds the head tabs and the interest tags from
            // setUserDetailData, so common tags are only appended when no entry has the same name.
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                for (YYTagCommonBean tagsBean : tagData) {
                    TagsBean homeTag = new TagsBean();
                    homeTag.setId(tagsBean.getTag().getId());
                    homeTag.setName(tagsBean.getTag().getName());
                    boolean isExist = false;
                    for (TagsBean tb : mTagList) {
                        // Matching is by name, not id. Example: list [热门, 我的, A] and common tags
                        // [A, B] give [热门, 我的, A, B], and A keeps its place among the interest
                        // tags.
                        if (homeTag.getName().equals(tb.getName())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist)
                        mTagList.add(homeTag);
                }
                // setAdapter, not just a notify, so the indicator and pager rebuild their tabs and
                // pages for the longer list.
                if (tagAdapter != null && indicatorViewPager != null)
                    indicatorViewPager.setAdapter(tagAdapter);
            } else {
                // Without a token, "热门" and every common tag are appended to whatever mTagList
                // already holds, with no clearing or duplicate check.
                TagsBean tagsBean = new TagsBean();
                tagsBean.setId(-2);
                tagsBean.setName("热门");
                mTagList.add(tagsBean);
                for (YYTagCommonBean commonTag : tagData) {
                    TagsBean homeTag = new TagsBean();
                    homeTag.setId(commonTag.getTag().getId());
                    homeTag.setName(commonTag.getTag().getName());
                    mTagList.add(homeTag);
                }
                if (tagAdapter != null && indicatorViewPager != null)
                    indicatorViewPager.setAdapter(tagAdapter);
                Log.e("info", "未登陆并未设置标签，使用默认标签");
            }
            // The finished tab list is stored as JSON under HOME_TAGJSON, replacing any earlier
            // entry.
            ACache aCache = ACache.get(getActivity());
            aCache.remove("HOME_TAGJSON");
            String cacheTagData = new Gson().toJson(mTagList);
            aCache.put("HOME_TAGJSON", cacheTagData);//存储首页标签列表
        }
    }

    @Override
    public void setUserDetailData(Object data) {
        // Rebuilds the tab list from scratch: head tabs first, then the interest tags, and then
        // the common tags via the request at the end.
        dismissDialog();
        UserDetailBean userData = (UserDetailBean) data;
        mTagList.clear();
        mChooseList.clear();
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
            TagsBean tag = new TagsBean();
            tag.setId(-2);
            tag.setName("热门");
            TagsBean mine = new TagsBean();
            mine.setId(-1);
            mine.setName("我的");
            mTagList.add(tag);
            mTagList.add(mine);
            Log.e("info", "已经登陆已经设置标签，使用设置和默认标签");
        } else {
            TagsBean tag = new TagsBean();
            tag.setId(-2);
            tag.setName("热门");
            mTagList.add(tag);
            Log.e("info", "已经登陆已经设置标签，使用默认标签");
        }
        // A null response or null interest list leaves mChooseList empty, so only the head tabs
        // are shown until the common tags arrive.
        if (userData != null && userData.getInterestTags() != null) {
            for (TagsBean mTag : userData.getInterestTags()) {
                TagsBean tagsBean = new TagsBean();
                tagsBean.setId(mTag.getId());
                tagsBean.setName(mTag.getName());
                mChooseList.add(tagsBean);
            }
        }
        // The interest tags go in before getCommonTagData is called, so setCommonTagData can skip
        // common tags that share a name with them.
        mTagList.addAll(mChooseList);
        if (tagAdapter != null)
            tagAdapter.notifyDataSetChanged();
        mPresenter.getCommonTagData();
    }

    /**
     * Click handler for the "more" arrow and the sign-in button, matched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_homepege_more:
                TransitionManager.beginDelayedTransition(rlHomepageIndicator, new Rotate());
                // Turns the arrow by 180 degrees each tap: a rotation of 180 becomes 360, while 0
                // or less is set to 180.
                if (ivHomepegeMore.getRotation() > 0)
                    ivHomepegeMore.setRotation(ivHomepegeMore.getRotation() + 180);
                else
                    ivHomepegeMore.setRotation(180);
                // The 200 ms delay lets the rotation play before the next screen opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                            Intent intent = new Intent(getActivity(), EditColumnActivity.class);
                            // mChooseList is an ArrayList, which is what makes the Serializable
                            // cast work; the editor's answer returns under EDITCOLUM.
                            intent.putExtra("interestTags", (Serializable) mChooseList);
                            startActivityForResult(intent, EDITCOLUM);
                        } else {
                            Intent intent = new Intent(getActivity(), UnloginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 200);
                break;
            case R.id.ll_homesignup_sign:
                // Signed-out users are sent to UnloginActivity; signed-in users post a sign-in
                // only if today's sign-in is not yet recorded.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(getActivity()).getUserToken())) {
                    if (!isIfQianDaoToday) {
                        showLoadingDialog(getActivity(), "签到中...");
                        mPresenter.postSignInHomePage(PersonalHelper.getInstance(getActivity()).getUserToken());
                    } else
                        ToastMgr.show("今日已完成签到！");
                } else {
                    Intent intent = new Intent(getActivity(), UnloginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("5151STUDY", "code:" + requestCode + " |" + resultCode);
        // Every result is parsed as a possible scan first; parseActivityResult returns null for
        // request codes other than the scanner's, so other results fall through to the switch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(scanResult != null) {
            // handle scan result
            if (scanResult.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned" + scanResult.getContents());
                // A scanned code is sent with the user's token for organisation back-end login;
                // success arrives in scanLogin.
                mPresenter.scanLogin(scanResult.getContents(), PersonalHelper.getInstance(getContext()).getUserToken());
            }
        }
        switch (requestCode) {
            case EDITCOLUM:
                // RESULT_OK is the static Activity constant, reached through the instance.
                if (getActivity().RESULT_OK == resultCode) {
                    //退出完成加载数据，标签重设为默认，选择标签默认选择
                    showLoadingDialog(getActivity(), "数据加载中...   ");
                    // After a one-second delay the tabs are reloaded. chooseId defaults to -3 when
                    // absent, and any chosen id of 0 or more moves the pager to tab 0.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTagData();
                            if (data != null) {
                                int chooseId = data.getIntExtra("chooseId", -3);
                                String chooseName = data.getStringExtra("chooseName");
                                if (chooseId >= 0) {
                                    Log.e("choose", chooseId + "|" + chooseName + "|");
                                    indicatorViewPager.setCurrentItem(0, true);

                                }
                            }
                        }
                    }, 1000);


                }
                break;
        }
    }

    // 签到数据回来
    @Override
    public void setSignInHomePage(AddScoreBean addScoreBean) {
        // Marks today as signed, so later taps only toast, and shows the points dialog when the
        // response has a score.
        recycleDialog();
        isIfQianDaoToday = true;
        ivHomesignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
        if (addScoreBean != null) {
            mScoreDialog = new ScoreDialog(getContext());
            // The dialog's action opens AgreementActivity on its points-exchange page and then
            // closes the dialog.
            mScoreDialog.showDialog(addScoreBean.getKide(), addScoreBean.getDetail(), addScoreBean.getType(), addScoreBean.getOperatePoint(), v -> {
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "积分兑换");
                startActivity(intent);
                mScoreDialog.dismiss();
            }, null);
        }

    }

    // 查询是否签到
    @Override
    public void setSignState(SigninBean signinBean) {
        // A null response changes nothing; otherwise the flag and icon both follow
        // isIfQianDaoToday, with the icon view null-checked first.
        if (signinBean != null) {
            isIfQianDaoToday = signinBean.isIfQianDaoToday();
            if (signinBean.isIfQianDaoToday()) {
                if (ivHomesignupSign != null)
                    ivHomesignupSign.setBackgroundResource(R.mipmap.icon_homesignup_on);
            } else {
                if (ivHomesignupSign != null)
                    ivHomesignupSign.setBackgroundResource(R.mipmap.icon_homesignup_off);
            }
        }
    }

    @Override
    public void getTopicRecommend(List<TopicCommonBean> list) {
        // Topic, match and match-progress results are not shown here; they are relayed as
        // SyncDataEvent named after the callback, for subscribers such as the tab pages.
        EventBus.getDefault().post(new SyncDataEvent("getTopicRecommend", list));
    }

    @Override
    public void getMineMatch(List<MatchNewBean> list) {
        EventBus.getDefault().post(new SyncDataEvent("getMineMatch", list));
    }

    @Override
    public void scanLogin() {
        // Called after a successful scan login; opens MineDetailActivity on its organisation
        // back-end login page.
        Intent intent = new Intent(getContext(), MineDetailActivity.class);
        intent.putExtra("TAG", "机构后台登录");
        startActivity(intent);

    }

    @Override
    public void setHomeAdvertisement(Object obj) {
        // Only the first banner is used; its media URL and the bean itself go to
        // HomeAdvertisementActivity.
        List<BannerBean> bannerData = (List<BannerBean>) obj;
        if (bannerData != null && bannerData.size() > 0) {
            String path = bannerData.get(0).getMediaUrl();
            Intent intent = new Intent(getActivity(), HomeAdvertisementActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("banner", (Serializable) bannerData.get(0));

            startActivity(intent);
        }
    }

    @Override
    public void setMatchProgress(List<MatchProgressBean> obj) {
        EventBus.getDefault().post(new SyncDataEvent("setMatchProgress", obj));
    }

    @Override
    public void setAwardRemingingList(List<AwardRemindingBean> awardRemindingBeans) {
        // An empty or null list means nothing is left to remind the user of, so no screen opens.
        if (awardRemindingBeans != null && awardRemindingBeans.size() > 0) {
            Intent intent = new Intent(getActivity(), AwardRemindingActivity.class);
            intent.putExtra("data", (Serializable) awardRemindingBeans);
            startActivity(intent);
        }

    }

    @Override
    public void setCommonBannerV2(List<BannerBean> bannerData, String position) {
        // Two gates can stop the boot advertisement: a daily show-count cap and a one-hour gap
        // since the last showing.
        if (bannerData != null && bannerData.size() > 0) {
            if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdverShowCount())) {
                int showCount = Integer.parseInt(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdverShowCount());
                // The cap applies only when the banner's showCount is set and positive. Example:
                // stored count "2" and showCount 2 gives 2 >= 2, so nothing is shown.
                if (bannerData.get(0) != null && bannerData.get(0).getShowCount() != null && bannerData.get(0).getShowCount() > 0) {
                    if (showCount >= bannerData.get(0).getShowCount()) {
                        return;
                    }
                }
            }
            if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent())) {
                Long lastTime = Long.parseLong(IsFirstUseHelper.getInstance(getActivity()).getEveryDayAdvertiseMent());
                long currentTime = Calendar.getInstance(Locale.CHINA).getTimeInMillis();
                Log.e("5151STUDY", "lastTime:" + lastTime + " currentTime:" + currentTime + " currentTime-lastTime:" + (currentTime - lastTime) + " ");
                // Example: last shown 30 minutes ago gives 1,800,000 ms, under the 3,600,000 ms
                // limit, so nothing is shown.
                if ((currentTime - lastTime) < 1000 * 60 * 60) {
                    return;
                }
            }
            String path = bannerData.get(0).getMediaUrl();
            Intent intent = new Intent(getActivity(), HomeAdvertisementActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("banner", bannerData.get(0));
            startActivity(intent);
        }
    }

    /**
     * Pager adapter over a tab list; each tab shows a tag name and each page is a
     * CommonActionFragment for that tag.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<TagsBean> list;

        public MyAdapter(List<TagsBean> tagTile, FragmentManager fragmentManager) {
            super(fragmentManager);
            list = tagTile;
        }

        public void refresh(List<TagsBean> strings) {
            // Swaps in a different list object, after which edits to mTagList no longer reach this
            // adapter.
            this.list = strings;
            notifyDataSetChanged();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Recycled tab views are reused; the root of tab_top must be a TextView for the
                // cast below.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getName());
            // Padding is in pixels, 20 on each side.
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new page fragment is built on each call, and its tag id and name arrive through
            // arguments such as the -2 and -1 head tabs.
            CommonActionFragment newFragment = new CommonActionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tagId", list.get(position).getId());
            bundle.putString("tagName", list.get(position).getName());
            newFragment.setArguments(bundle);
            return newFragment;
        }

        @Override
        public Fragment getExitFragment(int position) {
            return super.getExitFragment(position);
        }

        @Override
        public int getCount() {
            // Every position used by the methods above must be below this size, which follows
            // mTagList while the two share the reference.
            return list.size();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed if still showing and then dropped, so its click lambda holds no
        // reference to the dead view.
        if (mScoreDialog != null) {
            if (mScoreDialog.isShowing())
                mScoreDialog.dismiss();
            mScoreDialog = null;
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for MsgListEvent. Only an upload-finished event named "fromHomepage" is
     * handled.
     */
    public void onEvent(MsgListEvent event) {
        if (event.getWhat() == MsgListEvent.UPLOAD_FINISH) {
            if (event.getName().equals("fromHomepage")) {
                if (indicatorViewPager.getCurrentItem() == 1) {
                    // Whichever tab is current, the list is refilled with the same entries, the
                    // adapter is reset to rebuild the pages, and tab 1 is selected.
                    List<TagsBean> testList = new ArrayList<>();
                    testList.addAll(mTagList);
                    mTagList.clear();
                    mTagList.addAll(testList);
                    indicatorViewPager.setAdapter(tagAdapter);
                    indicatorViewPager.setCurrentItem(1, true);
                } else {
                    List<TagsBean> testList = new ArrayList<>();
                    testList.addAll(mTagList);
                    mTagList.clear();
                    mTagList.addAll(testList);
                    indicatorViewPager.setAdapter(tagAdapter);
                    indicatorViewPager.setCurrentItem(1, true);
                }
                // When the event carries score data, teachers get a short score toast and students
                // get a dialog linking to their points page; other user types get neither.
                if (event.getData() != null)
                    if ("TEACHER".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                        new ScoreToast().showScoreToast(getContext().getApplicationContext(), event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint());

                    } else if ("STUDY".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                        mScoreDialog = new ScoreDialog(getContext());
                        mScoreDialog.showDialog(event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint(), v -> {
                            Intent intent = new Intent(getContext(), MineDetailActivity.class);
                            intent.putExtra("TAG", "我的积分");
                            startActivity(intent);
                            mScoreDialog.dismiss();
                        }, null);
                    }
            }
        }
    }


}
