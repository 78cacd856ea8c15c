/*
 * Shows a daily vote reminder as a banner carousel and closes itself when there is nothing to
 * show. init asks the presenter for banners of type EVALUATE_VOTE and sets up how banner items are
 * drawn and what a tap does. The presenter answers through setCommonBannerV2 or setErrorData. A
 * non-empty list reveals the root layout and fills the carousel, while an empty list, a null list
 * or an error calls finish. The screen records the time it was last shown twice, once in init and
 * again when banners arrive, for the shared first-use helper.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.contract.commonnew.CommonActionContract;
import com.sh.iwantstudy.contract.commonnew.CommonActionModel;
import com.sh.iwantstudy.contract.commonnew.CommonActionPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VoteRemindingActivity extends SeniorBaseActivity<CommonActionPresenter, CommonActionModel> implements CommonActionContract.View {


    BGABanner bgaVoteRemindBanner;
    LinearLayout llVoteRemindClose;
    RelativeLayout rlVoteRemindRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_reminding;
    }


    @Override
    protected void init() {
        // The intent extra defaults to 0 when it is missing, and that value is still sent with the
        // banner request.
        long extId = getIntent().getLongExtra("extId", 0);
        mPresenter.getCommonBannerV2("EVALUATE_VOTE", extId);

        bgaVoteRemindBanner.setAutoPlayAble(true);
        // Each banner item is cast straight to ImageView, so the carousel's item views must be
        // ImageViews. Null models are skipped and their item is left unfilled.
        bgaVoteRemindBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                if (model != null) {
                    BannerBean bannerBean = (BannerBean) model;
                    ImageView imageView = (ImageView) itemView;
                    imageView.setBackgroundResource(R.color.white);
                    imageView.setAdjustViewBounds(true);
                    LayoutUtils.setCustomWHFitInImageView(VoteRemindingActivity.this, imageView,
                            bannerBean.getMediaUrl());
                }
            }
        });
        // A tap opens the ad detail for the tapped BannerBean. Taps on null models do nothing.
        bgaVoteRemindBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                if (model != null) {
                    BannerBean bannerBean = (BannerBean) model;
                    IntentUtil.getInstance().intentToAdDetail(VoteRemindingActivity.this, bannerBean);
                }
            }
        });
        //公共模块记录时间
        IsFirstUseHelper.getInstance(this).setEveryDayVoteRemind(Calendar.getInstance(Locale.CHINA)
                .getTimeInMillis() + "");
    }

    @Override
    public void setCommonBannerV2(List<BannerBean> bannerBeanList, String type) {
        // The root layout becomes visible only here, and only when the list has at least one item.
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            rlVoteRemindRoot.setVisibility(View.VISIBLE);
            // The second argument is null, so no text is set for each banner.
            bgaVoteRemindBanner.setData(bannerBeanList, null);
            // With one item, auto play is turned off so the carousel stays still. With two or more
            // items it rotates. This overrides the true set in init.
            if (bannerBeanList.size() > 1) {
                bgaVoteRemindBanner.setAutoPlayAble(true);
            } else {
                bgaVoteRemindBanner.setAutoPlayAble(false);
            }
            //公共模块记录时间
            IsFirstUseHelper.getInstance(this).setEveryDayVoteRemind(Calendar.getInstance(Locale.CHINA)
                    .getTimeInMillis() + "");
        } else {
            // A null or empty list closes the screen without showing the root.
            finish();
        }
    }

    /**
     * Bound to the close area, so tapping it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * This screen only needs the banner callbacks. Every contract callback from here through
     * setScoreToServer has an empty body and ignores its data.
     */
    @Override
    public void postTopicFollow(long id, long followId) {

    }

    @Override
    public void deleteTopicFollow(long id) {

    }

    @Override
    public void getTopicRecommend(List<TopicCommonBean> topicCommonBeanList) {

    }

    @Override
    public void getMineMatch(List<MatchNewBean> matchNewBeanList) {

    }

    @Override
    public void setWorkVoteInHomeList(Object contestWorkDetail) {

    }

    @Override
    public void setTagBanner(Object bannerList) {

    }

    @Override
    public void setHotBanner(Object bannerList) {

    }

    @Override
    public void setMineBanner(Object bannerList) {

    }

    @Override
    public void setHomePageHotData(Object matchWorkInfo) {

    }

    @Override
    public void setHomePageTagData(Object matchWorkInfo) {

    }

    @Override
    public void setHomePageMineData(Object matchWorkInfo) {

    }

    @Override
    public void setVoteResult(Object votePraiseInfo) {

    }

    @Override
    public void setContinuousPraise(Object praiseTimesInfo) {

    }

    @Override
    public void setVoteContent(Object matchWorkInfo) {

    }

    @Override
    public void setMatchProgress(List<MatchProgressBean> matchProgressBeanList) {

    }

    @Override
    public void setScoreToServer(Object scoreResult) {

    }

    /**
     * A failed request closes the screen, so the hidden root layout is never left up empty.
     */
    @Override
    public void setErrorData(int errorCode, Object msg) {
        finish();
    }

    @Override
    protected void onResume() {
        // The analytics calls are paired with the ones in onPause so that time on screen is
        // counted.
        super.onResume();
        MobclickAgent.onResume(this);          //友盟统计-勿删
        StatService.onResume(this);      //腾讯统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);          //友盟统计-勿删
        StatService.onPause(this);
    }
}
