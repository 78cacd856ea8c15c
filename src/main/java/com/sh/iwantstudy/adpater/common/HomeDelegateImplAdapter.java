/*
 * Binds each row of a home feed RecyclerView from the HomeCommonBean at its position, one method
 * per holder type that the superclass creates: posts, topic and event cards, teacher cards, polls,
 * banners, single ads, embedded images, match cards and a horizontal list of the user's matches.
 * Post rows are built in three steps: fillAndShowNormalViewHolder fills the header and counters,
 * initAndShowAddition fills the text and media, and initAndShowComment fills one featured comment.
 * Most actions are not carried out here but passed to listener fields of the superclass, such as
 * vote, score, like, topic and continuous-praise listeners. Fast taps on the like button are
 * counted in adapter-wide fields and reported once, through a Timer and a main-thread Handler, 500
 * ms after the last tap. Three LayoutParams objects are shared by every row and resized whenever a
 * single picture or a video is bound.
 */
package com.sh.iwantstudy.adpater.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.VoteQuestionAdapter;
import com.sh.iwantstudy.adpater.find.FindNewMatchAdapter;
import com.sh.iwantstudy.adpater.topic.TopicAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.VoteQuestionBean;
import com.sh.iwantstudy.bean.VoteQuestionItemBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Concrete binder for HomeDelegateRecyclerAdapter. The superclass decides which fillAndShow method
 * runs for a position and which holder class it gets. This class fills that holder's views and
 * attaches click handlers. Click handlers capture the bind-time position and read
 * list.get(position) again when they fire, so they see later changes to the bean at that index.
 */
public class HomeDelegateImplAdapter extends HomeDelegateRecyclerAdapter {

    /**
     * Same reference as super.list, set in the constructor. Changes made here, such as the
     * optimistic heart count, are therefore seen by the superclass and by every later bind.
     */
    private List<HomeCommonBean> list;
    private Activity context;
    /**
     * Width in pixels available for post media: the window width minus 81 dp. With a 1080 px wide
     * window at density 3, that is 1080 - 243 = 837 px. Single pictures and video covers are sized
     * as fractions of this value.
     */
    private int mediaWidth;
    private boolean canInTopic = true; // 是否可以进入话题
    /**
     * delayTimer and timeTask hold the one pending report for the current burst of like taps.
     * delay() cancels the old task and replaces both fields on every tap.
     */
    private Timer delayTimer;
    private TimerTask timeTask;
    /**
     * The three display switches are set through the public setters further down. They affect only
     * rows bound after the change, because the setters do not notify the adapter.
     */
    private boolean showTitleTime = false;
    private boolean showRank = false;
    /**
     * -1 matches none of the Config.RANK_TYPE_* constants, so scores and vote counts are shown
     * without a week or month prefix.
     */
    private int rankType = -1;
    /**
     * Shared by every row, never created per bind. lpWidth only ever has its width set, lpHeight
     * only its height, and lpLongHeight both. The untouched dimension stays WRAP_CONTENT.
     */
    private LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /* 双击喜欢控件 */
    private long mLastTime = 0;
    /**
     * mCurTime is the time of the latest like tap and mLastTime the time of the tap before it. A
     * gap below DELAY counts as the same burst.
     */
    private long mCurTime = 0;
    /**
     * Used twice in milliseconds: as the longest gap between taps that still counts as one burst,
     * and as the wait before the burst is reported.
     */
    private final int DELAY = 500;
    /**
     * Number of taps in the current like burst. It is read by the Handler when the delayed report
     * fires, not when the report is scheduled.
     */
    private int mClickCount = 0;

    /**
     * mHasHeaderView goes only to the superclass. list and context are copied from the superclass
     * fields it has just set, so this constructor must not assign them before calling super.
     */
    public HomeDelegateImplAdapter(Activity context, List<HomeCommonBean> list, int mHasHeaderView) {
        super(context, list, mHasHeaderView);
        this.list = super.list;
        this.context = super.context;
        // dip2px turns the 81 dp margin into pixels for this screen before it is subtracted from
        // the window width.
        this.mediaWidth = DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(context, 81);
    }

    /**
     * Fills the header of a post row: user, rank, age, gender, teacher tag, time and city. It then
     * fills the like, vote, score and comment counters and their click handlers, and finally hands
     * off to initAndShowAddition and initAndShowComment. Nothing is bound when the list is null or
     * empty or the bean at position is null.
     */
    @Override
    public void fillAndShowNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormalViewHolder normalHolder = (NormalViewHolder) holder;

        if (list != null && list.size() > 0 && list.get(position) != null) {

            // Stays null for posts with no user. loadUserIcon then receives a null URL and an
            // empty gender string.
            String user_icon_url = null;
            if (list.get(position).getUser() != null) {
                user_icon_url = UrlFactory.getUserIcon(context, String.valueOf(list.get(position).getUser().getNumber()));
            }
            // The exact timestamp comes from modifiedAt. The relative time below is computed from
            // createdAt.
            if (showTitleTime) {
                normalHolder.mTvHomepageTitleTime.setText(CalendarUtil.getDateWithTime(list.get(position).getModifiedAt()));
                normalHolder.mTvHomepageTitleTime.setVisibility(View.VISIBLE);
            } else {
                normalHolder.mTvHomepageTitleTime.setVisibility(View.GONE);
            }
            PicassoUtil.loadUserIcon(user_icon_url, list.get(position).getUser() != null ? list.get(position).getUser().getGender() : "", normalHolder.mCivHomepageUsericon);
            // Opens the author's home page from the user's type and number. If the post has no
            // user, the tap does nothing.
            normalHolder.mCivHomepageUsericon.setOnClickListener(v -> {
                if (list.get(position).getUser() != null) {
                    IntentUtil.getInstance().intentToHomepage(context, list.get(position).getUser().getType(), String.valueOf(list.get(position).getUser().getNumber()));
                }
            });
            // A server rank (topNumber) is used when it is present and not zero. Otherwise the
            // rank is position + 1. Ranks 1-9 get a leading zero: topNumber 7 gives "No.07", and
            // position 8 gives "No.09". Ranks 10-99 are printed as is: position 9 gives "No.10".
            // Ranks of 100 and above hide the badge.
            if (showRank) {
                if (list.get(position).getTopNumber() != null && list.get(position).getTopNumber() != 0) {

                    if (list.get(position).getTopNumber() <= 9) {
                        normalHolder.mTvHomepageRank.setText(String.format("No.0%d", list.get(position).getTopNumber()));
                        normalHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                    } else if (list.get(position).getTopNumber() <= 99 && list.get(position).getTopNumber() > 9) {
                        normalHolder.mTvHomepageRank.setText(String.format("No.%d", list.get(position).getTopNumber()));
                        normalHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                    } else {
                        normalHolder.mTvHomepageRank.setVisibility(View.GONE);
                    }
                } else {
                    if (position < 9) {
                        normalHolder.mTvHomepageRank.setText(String.format("No.0%d", position + 1));
                        normalHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                    } else if (position < 99 && position > 8) {
                        normalHolder.mTvHomepageRank.setText(String.format("No.%d", position + 1));
                        normalHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                    } else {
                        normalHolder.mTvHomepageRank.setVisibility(View.GONE);
                    }
                }
            } else {
                normalHolder.mTvHomepageRank.setVisibility(View.GONE);
            }
            if (list.get(position).getUser() != null) {
                if (list.get(position).getUser().getName() != null) normalHolder.mTvHomepageName.setText(list.get(position).getUser().getName());
                if (!TextUtils.isEmpty(list.get(position).getUser().getBirthYear())) {
                    // Age is the current calendar year minus the birth year, parsed as an int.
                    // When the birth year string is empty, the age badge is hidden.
                    int myyear = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(list.get(position).getUser().getBirthYear());
                    normalHolder.mTvHomepageAge.setText(myyear + "岁");
                    normalHolder.mTvHomepageAge.setVisibility(View.VISIBLE);

                } else {

                    normalHolder.mTvHomepageAge.setVisibility(View.GONE);

                }
                // The gender string chooses both the age badge background and the sex icon. Any
                // value other than the two known ones hides the icon but still uses the second
                // badge background.
                if ("男".equals(list.get(position).getUser().getGender())) {
                    normalHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                    normalHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                    normalHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);
                } else if ("女".equals(list.get(position).getUser().getGender())) {

                    normalHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                    normalHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                    normalHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                } else {
                    normalHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                    normalHolder.mIvHomepageSex.setVisibility(View.GONE);
                }
                if (list.get(position).getUser().getType().equals("TEACHER")) {
                    normalHolder.mTvHomepageTeacherTag.setVisibility(View.VISIBLE);
                } else {
                    normalHolder.mTvHomepageTeacherTag.setVisibility(View.GONE);
                }
                // calTimeDifference turns createdAt into relative text. If it throws
                // ParseException, only the stack trace is printed and the time view keeps whatever
                // text it already had.
                try {
                    normalHolder.mTvHomepageTime.setText(CalendarUtil.calTimeDifference(list.get(position).getCreatedAt()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The city is shown with a fixed prefix. An empty city hides the view.
                if (!TextUtils.isEmpty(list.get(position).getUser().getAddressCity())) {
                    normalHolder.mTvHomepageLocation.setText(String.format("来自%s", list.get(position).getUser().getAddressCity()));
                    normalHolder.mTvHomepageLocation.setVisibility(View.VISIBLE);
                } else {
                    normalHolder.mTvHomepageLocation.setVisibility(View.GONE);
                }
            }
            // A non-zero myHearted means the current user has already liked the post and selects
            // the filled icon. The like count text is the same in both cases.
            if (list.get(position).getMyHearted() != 0) {

                normalHolder.tv_homepage_likecount.setText(list.get(position).getHearted() + "个赞");
                normalHolder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like_yes);
            } else {
                normalHolder.tv_homepage_likecount.setText(list.get(position).getHearted() + "个赞");
                normalHolder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like);
            }
            // Without a user token, the tap opens UnloginActivity and nothing else happens. With a
            // token, the icon pulses 0.9 → 1.1 → 1 over 500 ms, a heart is added to the
            // gll_homepage_like view, and the tap is counted toward the current burst.
            normalHolder.mRlHomepageLike.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                    ObjectAnimator AnimaOX = ObjectAnimator.ofFloat(normalHolder.mIvHomepageLike, View.SCALE_X, 0.9f, 1.1f, 1f);
                    ObjectAnimator AnimaOY = ObjectAnimator.ofFloat(normalHolder.mIvHomepageLike, View.SCALE_Y, 0.9f, 1.1f, 1f);
                    AnimatorSet mScaleAnimationSet = new AnimatorSet();
                    mScaleAnimationSet.setDuration(500);
                    mScaleAnimationSet.playTogether(AnimaOX, AnimaOY);
                    mScaleAnimationSet.start();
                    normalHolder.gll_homepage_like.addHeart();
                    mCurTime = System.currentTimeMillis();

                    // Taps less than DELAY apart extend the burst. For example, taps at 0, 300 and
                    // 700 ms give counts 1, 2 and 3, and a further tap at 1300 ms resets the count
                    // to 1. mLastTime and mClickCount belong to the adapter, so fast taps on
                    // different rows are counted together.
                    if (mCurTime - mLastTime < DELAY) {
                        ++mClickCount;
                    } else {
                        mClickCount = 1;
                    }

                    // Users of type ORG see the animation, but the local heart count is not
                    // raised. For everyone else the count goes up by one and the whole list is
                    // rebound.
                    if (!"ORG".equals(PersonalHelper.getInstance(context).getUserType())) {

                        list.get(position).setHearted(list.get(position).getHearted() + 1);
                        notifyDataSetChanged();

                    }
                    // Each tap replaces the pending report, so only the last tap of a burst sends
                    // a request, and it sends the full count. mLastTime is updated after
                    // scheduling so the next tap measures its gap from this one.
                    delay(position);
                    mLastTime = mCurTime;

                } else {
                    Intent newIntent = new Intent(context, UnloginActivity.class);
                    context.startActivity(newIntent);
                }
            });
            // The vote button appears only on StudyEvaluate posts whose ifNewEvaluate is true. The
            // icon is chosen only when both ifCurrent and ifInTime are non-null: ifVote 0 gives
            // the vote icon, a paid vote gives the charge icon, and anything else gives the voted
            // icon.
            if ("StudyEvaluate".equals(list.get(position).getType())) {
                if (list.get(position).getIfNewEvaluate() != null && list.get(position).getIfNewEvaluate() == true) {
                    normalHolder.rl_homepage_vote.setVisibility(View.VISIBLE);
                    normalHolder.mIvHomepageVote.setVisibility(View.VISIBLE);
                    if ((list.get(position).isIfCurrent() != null) && (list.get(position).isIfInTime() != null)) {
                        if (list.get(position).getIfVote() != null && list.get(position).getIfVote() == 0) {
                            normalHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote);
                        } else if (list.get(position).getIfPayVote() != null && list.get(position).getIfPayVote()) {
                            normalHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.list_votecharge);
                        } else {
                            normalHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote_yes);
                        }

                    }
                    // The click first checks the login token, then requires ifCurrent and ifInTime
                    // both true; otherwise a toast is shown. ifVote 0 sends doVoteRequest with the
                    // post id. A paid vote splits payVoteStr on commas, so "1,5,10" becomes
                    // {"1","5","10"}, and passes the parts to the vote-charge screen. Any other
                    // case sends doDisVoteRequest with the current ifVote value.
                    normalHolder.mIvHomepageVote.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                            if ((list.get(position).isIfCurrent() && list.get(position).isIfInTime())) {
                                if (list.get(position).getIfVote() == 0) {
                                    if (workVoteListener != null)
                                        workVoteListener.doVoteRequest(position, list.get(position).getId(), PersonalHelper.getInstance(context).getUserToken());
                                } else {
                                    if (list.get(position).getIfPayVote() != null && list.get(position).getIfPayVote()) {
                                        String[] stocks = list.get(position).getPayVoteStr().split("\\,");
                                        IntentUtil.getInstance().intentToVoteCharge(context, position, list.get(position).getId(), stocks);
                                    } else {
                                        if (workVoteListener != null)
                                            workVoteListener.doDisVoteRequest(position, list.get(position).getIfVote(), PersonalHelper.getInstance(context).getUserToken());
                                    }
                                }
                            } else {
                                ToastMgr.show("当前作品无法投票...");
                            }
                        } else {
                            Intent newIntent = new Intent(context, UnloginActivity.class);
                            context.startActivity(newIntent);
                        }
                    });
                } else {
                    normalHolder.rl_homepage_vote.setVisibility(View.GONE);
                    normalHolder.mIvHomepageVote.setVisibility(View.GONE);
                }

            } else {
                normalHolder.rl_homepage_vote.setVisibility(View.GONE);
                normalHolder.mIvHomepageVote.setVisibility(View.GONE);
            }
            // The average score row is shown only when gradedStr is not empty. A week or month
            // rank type adds a one-character label, and the number shown is gradedStr after
            // NumberUtil.subZeroAndDot.
            if (!TextUtils.isEmpty(list.get(position).getGradedStr())) {  //平均分
                if (rankType == Config.RANK_TYPE_WEEK_GRADE) {
                    normalHolder.mTvRankType.setText("周");
                    normalHolder.mTvRankType.setVisibility(View.VISIBLE);
                } else if (rankType == Config.RANK_TYPE_MONTH_GRADE) {
                    normalHolder.mTvRankType.setText("月");
                    normalHolder.mTvRankType.setVisibility(View.VISIBLE);
                } else {

                    normalHolder.mTvRankType.setVisibility(View.GONE);
                }
                Log.e("subZeroAndDot", list.get(position).getGradedStr() + "|" + NumberUtil.subZeroAndDot(list.get(position).getGradedStr()));
                normalHolder.mTvHomepagePoint.setText(NumberUtil.subZeroAndDot(list.get(position).getGradedStr()));
                normalHolder.mLlHomepagePoint.setVisibility(View.VISIBLE);
            } else {
                normalHolder.mLlHomepagePoint.setVisibility(View.GONE);
            }
            normalHolder.rl_homepage_score.setVisibility(View.VISIBLE);
            if (list.get(position).getVoteNum() != null) {
                normalHolder.tv_homepage_votecount.setVisibility(View.VISIBLE);
                // Week and month vote ranks prefix the count with the same labels used for the
                // score. Any other rankType, including the default -1, shows the bare count.
                if (rankType == Config.RANK_TYPE_WEEK_VOTE) {

                    normalHolder.tv_homepage_votecount.setText("周" + list.get(position).getVoteNum() + "人投票");
                } else if (rankType == Config.RANK_TYPE_MONTH_VOTE) {
                    normalHolder.tv_homepage_votecount.setText("月" + list.get(position).getVoteNum() + "人投票");

                } else {
                    normalHolder.tv_homepage_votecount.setText(list.get(position).getVoteNum() + "人投票");
                }
            }
            if (list.get(position).getGraded() != null) {   //多少人打分
                normalHolder.tv_homepage_scorecount.setVisibility(View.VISIBLE);
                normalHolder.tv_homepage_scorecount.setText(list.get(position).getGraded() + "人打分");
            }


            // The icon and the click handler both depend on whether the current user has already
            // scored this post. Only when they have not does the tap reach scoreListener. The
            // listener receives the jury flag, the tapped view, the post id and the position.
            if (list.get(position).getIfCurrentUserGrade()) {
                normalHolder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score_yes);
                normalHolder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastMgr.show("您已经打过分了");

                    }
                });
            } else {
                normalHolder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score);
                normalHolder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (scoreListener != null) {
                            scoreListener.sendScoreResult(list.get(position).getIfCurrentUserGrade(), list.get(position).getIfCurrentUserIsThisEvaluateJury(), v, list.get(position).getId(), position);
                        }

                    }
                });
            }


            normalHolder.tv_homepage_commentcount.setText(list.get(position).getCommited() + "个评论"); // 评论数量


            // The addition must be bound before the comment, because the comment block is
            // re-attached to its own container separately.
            initAndShowAddition(normalHolder, position);
            initAndShowComment(normalHolder, position);

        }


    }

    /**
     * Fills a topic or event card. The layout depends on the row type (AdminZhuanTi, AdminActivity
     * or AdminEvaluate) and, for topics, on extId and whether a header image exists. The title is
     * kept in a local variable so the dot-style layout can reuse it.
     */
    @Override
    public void fillAndShowSpecialViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SpecialViewHolder specialHolder = (SpecialViewHolder) holder;
        String title = "";
        if (this.list != null && this.list.get(position) != null && this.list.size() > 0) {
            if (list.get(position).getTitle() != null) {
                title = list.get(position).getTitle();
                specialHolder.tvSpecialTitle.setText(list.get(position).getTitle());
            }

            if (showTitleTime) {
                specialHolder.mTvSpecialTime.setText(CalendarUtil.getDateWithTime(list.get(position).getModifiedAt()));
                specialHolder.mTvSpecialTime.setVisibility(View.VISIBLE);
            } else {
                specialHolder.mTvSpecialTime.setVisibility(View.GONE);
            }
            // Topic cards: when media exists, the header frame shows only the first item, and only
            // if it is a picture, sized 1100×500. extId 1 or 4 then removes the title's compound
            // drawables.
            if (list.get(position).getType().equals("AdminZhuanTi")) {
                specialHolder.flSpecialTitleimg.setVisibility(View.VISIBLE);
                if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0) {
                    specialHolder.ivSpecialMa.setVisibility(View.GONE);
                    specialHolder.tvSpecialDots.setVisibility(View.GONE);
                    specialHolder.tvSpecialTitle.setVisibility(View.VISIBLE); // 标题
                    specialHolder.ivSpecialZhuantiicon.setVisibility(View.VISIBLE); // 图标
                    if (list.get(position).getMedias().get(0).getType().equals("PIC")) {  // 专题只显示第一张图片
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(list.get(position).getMedias().get(0).getUrl(), 1100, 500, specialHolder.ivSpecialTitleimg);
                    }
                    specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.black));

                    if (list.get(position).getExtId() != null && (list.get(position).getExtId() == 1 || list.get(position).getExtId() == 4)) {
                        specialHolder.tvSpecialTitle.setCompoundDrawables(null, null, null, null);
                    }

                } else {
                    specialHolder.ivSpecialMa.setVisibility(View.GONE);
                    specialHolder.flSpecialTitleimg.setVisibility(View.GONE);// 专题类型标题图片
                    specialHolder.ivSpecialType.setVisibility(View.GONE);
                    specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.black));
                    specialHolder.ivSpecialZhuantiicon.setVisibility(View.VISIBLE); // 图标
                    specialHolder.tvSpecialDots.setVisibility(View.GONE);

                    if (list.get(position).getExtId() != null) {
                        if (list.get(position).getExtId() == 1 || list.get(position).getExtId() == 4) { // 只显示圆点和文字
                            specialHolder.tvSpecialDots.setVisibility(View.VISIBLE);
                            specialHolder.tvSpecialDots.setText(title);

                            specialHolder.tvSpecialTitle.setVisibility(View.GONE); // 标题
                            specialHolder.ivSpecialZhuantiicon.setVisibility(View.GONE); // 图标
                        } else {
                            specialHolder.tvSpecialDots.setVisibility(View.GONE);
                            specialHolder.tvSpecialTitle.setVisibility(View.VISIBLE); // 标题
                            specialHolder.tvSpecialTitle.setCompoundDrawables(null, null, null, null);
                            specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.font_blackbg));

                        }
                    }
                }


                // Runs after the layout branches, so the icon and any color set here override the
                // black set earlier. For example, extId 2 with a header image first sets black,
                // then ends with color_f08098. extId 5 and values above 6 change nothing here.
                if (list.get(position).getExtId() != null) {
                    if (list.get(position).getExtId() == 1 || list.get(position).getExtId() == 4) {
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_cur, specialHolder.ivSpecialZhuantiicon);
                    } else if (list.get(position).getExtId() == 2) {
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_tips, specialHolder.ivSpecialZhuantiicon);
                        specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.color_f08098));

                    } else if (list.get(position).getExtId() == 3) {
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_topics, specialHolder.ivSpecialZhuantiicon);
                        specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.color_6088B8));

                    } else if (list.get(position).getExtId() == 6) { //投票图标
                        PicassoUtil.loadImage(R.mipmap.icon_votelogo, specialHolder.ivSpecialZhuantiicon);
                        specialHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.font_blackbg));

                    }
                }

            } else if (list.get(position).getType().equals("AdminActivity")) { // 活动
                specialHolder.ivSpecialMa.setVisibility(View.GONE);
                PicassoUtil.loadImage(R.mipmap.icon_special_activity, specialHolder.ivSpecialZhuantiicon); // 专题活动icon

                if (list.get(position).getActivity() != null) {
                    try {
                        if (CalendarUtil.calTimeisEnd(list.get(position).getActivity().getApplyEndTime())) {
                            specialHolder.ivSpecialType.setVisibility(View.VISIBLE);
                        } else {
                            specialHolder.ivSpecialType.setVisibility(View.GONE);
                        }
                        specialHolder.rlSpecialFlag.setVisibility(View.VISIBLE);
                        specialHolder.tvSpecialLocation.setText(list.get(position).getActivity().getRegion());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Event headers are resized to 1100×300, shorter than the 1100×500 used for topic
                // and evaluate headers.
                if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0) {
                    if (list.get(position).getMedias().get(0).getType().equals("PIC"))
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(list.get(position).getMedias().get(0)
                                .getUrl(), 1100, 300, specialHolder.ivSpecialTitleimg);
                }
            } else if (list.get(position).getType().equals("AdminEvaluate")) {
                specialHolder.ivSpecialMa.setVisibility(View.GONE);

                // The icon depends on the evaluate type: PingJi and BiSai each have their own
                // icon, and any other type keeps the previous icon. The sign-up end time and area
                // are then handled the same way as the event card's apply time and region.
                if (list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("PingJi")) {
                    PicassoUtil.loadImage(R.mipmap.icon_special_kaoji, specialHolder.ivSpecialZhuantiicon);
                } else if (list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("BiSai")) {
                    PicassoUtil.loadImage(R.mipmap.icon_special_match, specialHolder.ivSpecialZhuantiicon);
                }
                if (list.get(position).getEvaluate() != null) {
                    try {
                        if (CalendarUtil.calTimeisEnd(list.get(position).getEvaluate().getSignupEndAt())) {
                            specialHolder.ivSpecialType.setVisibility(View.VISIBLE);
                        } else {
                            specialHolder.ivSpecialType.setVisibility(View.GONE);
                        }
                        specialHolder.rlSpecialFlag.setVisibility(View.VISIBLE);
                        specialHolder.tvSpecialLocation.setText(list.get(position).getEvaluate().getArea());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0)
                    if (list.get(position).getMedias().get(0).getType().equals("PIC"))
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(list.get(position).getMedias().get(0).getUrl(), 1100, 500, specialHolder.ivSpecialTitleimg);

            }
        }


    } // 专题

    /**
     * Fills a recommended-teacher card with name, signature, avatar, one teaching-direction tag
     * and the post text. Nothing is bound unless the bean is non-null.
     */
    @Override
    public void fillAndShowRecommendTeacherViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendTeacherViewHolder recommendHolder = (RecommendTeacherViewHolder) holder;
        if (this.list != null && this.list.get(position) != null && this.list.size() > 0) {

            HomeCommonBean bean = list.get(position);
            if (bean.getTeacher() != null) {

                recommendHolder.tvHomerecommendTeachername.setText(bean.getTeacher().name);// 老师名字
                recommendHolder.tvHomerecommendAutograph.setText(bean.getTeacher().autograph);// 老师签名

                // The avatar URL comes from UrlFactory with a fixed image query suffix appended.
                // icon_teacher_default serves as both the placeholder and the error image.
                PicassoUtil.loadImageCenterCropWithPlaceholder(UrlFactory.getUserIcon(context, "" + list.get(position).getTeacher().number) + "&imageView2/3/w/500/h/500", R.mipmap.icon_teacher_default, R.mipmap.icon_teacher_default, recommendHolder.rivHomerecommendHeadicon);
                // Only the first entry of teachingTexts is shown. A new FindTagAdapter is set on
                // every bind, so old tags are not carried over.
                if (bean.getTeacher().teachingTexts != null && bean.getTeacher().teachingTexts.length > 0) {
                    String[] types = new String[]{bean.getTeacher().teachingTexts[0]};
                    List<String> infolist = Arrays.asList(types);
                    //教学方向
                    FindTagAdapter tagAdapter;
                    tagAdapter = new FindTagAdapter<>(context, FindTagAdapter.Type.TESE);
                    recommendHolder.flHomerecommendTeacherflag.setAdapter(tagAdapter);
                    tagAdapter.onlyAddAll(infolist);
                }
            }


            if (bean.getText() != null)
                recommendHolder.tvHomerecommendAddition.setText(bean.getText());// 老师简介
        }

    } // 普通老师

    /**
     * Fills a poll card: the question list, a link to the full poll and a submit button that is
     * shown only while ifVoted is not "YES". The card assumes getVote() is non-null once the row
     * reaches this method.
     */
    @Override
    public void fillAndShowVoteViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoteViewHolder voteHolder = (VoteViewHolder) holder;
        if (list != null && list.get(position) != null && list.size() > 0) {
            HomeCommonBean homeCommonBean = this.list.get(position);
            if (homeCommonBean.getVote().getQuestions() != null) {
                // The question adapter receives the questions, the voted flag, the literal
                // "recyclerView" and the post id. A new adapter and layout manager are set on
                // every bind.
                VoteQuestionAdapter adapter = new VoteQuestionAdapter(context, homeCommonBean.getVote().getQuestions(), homeCommonBean.getVote().getIfVoted(), "recyclerView", this.list.get(position).getId());
                voteHolder.nfVoteQuestion.setLayoutManager(new LinearLayoutManager(context));
                voteHolder.nfVoteQuestion.setAdapter(adapter);
                voteHolder.tvVoteViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent detailIntent;
                        detailIntent = new Intent(context, VoteDetailActivity.class);
                        detailIntent.putExtra("id", list.get(position).getId());
                        detailIntent.putExtra("extId", list.get(position).getExtId());
                        context.startActivity(detailIntent);
                        // Any comment voice that is playing is stopped when the user leaves for
                        // the poll detail screen.
                        stopPreRecorder(R.mipmap.icon_voice_left);
                    }
                });
                if (homeCommonBean.getVote().getIfVoted().equals("YES")) {
                    voteHolder.btnVoteSubmit.setVisibility(View.GONE);
                } else {
                    voteHolder.btnVoteSubmit.setVisibility(View.VISIBLE);
                    voteHolder.btnVoteSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeCommonBean.getVote() != null) {
                                // Collects the ids of every option, across all questions, whose
                                // ifSelected is "YES". For example, Q1 with items {11: YES, 12:
                                // NO} and Q2 with {21: YES} gives [11, 21]. The selection is read
                                // from the same beans passed to VoteQuestionAdapter, and the list
                                // goes to votelistener with the post id, poll id and row position.
                                List<VoteQuestionBean> mQuestionBeans = homeCommonBean.getVote().getQuestions();
                                List<Long> selectlist = new ArrayList<>();
                                for (VoteQuestionBean voteQuestionBean : mQuestionBeans) {
                                    for (VoteQuestionItemBean voteQuestionItemBean : voteQuestionBean.getItems()) {
                                        Log.e("voteQuestionItemBean", voteQuestionItemBean.getIfSelected());
                                        if (voteQuestionItemBean.getIfSelected().equals("YES")) {
                                            selectlist.add(voteQuestionItemBean.getId());
                                        }
                                    }

                                }


                                if (votelistener != null)
                                    votelistener.sendVoteResult(list.get(position).getId(), homeCommonBean.getVote().getId(), selectlist, position);
                            }
                        }
                    });
                }

            }
        }

    } // 普通投票

    /**
     * Fills the banner row and the recommended-topic block under it. Each has its own null and
     * size checks.
     */
    @Override
    public void fillAndShowAdvertisementViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvertisementViewHolder adHolder = (AdvertisementViewHolder) holder;

// 横向滚动
        if (list.get(position).getCustomAdlist() != null && list.get(position).getCustomAdlist().size() > 1) {
            adHolder.bannerHomepage.setAutoPlayAble(true);

        } else {

            adHolder.bannerHomepage.setAutoPlayAble(false);
        }

        // Every banner page is cast to BannerBean and loaded center-cropped at 1440×448. Tapping a
        // page passes the bean to adGotoDetail.
        adHolder.bannerHomepage.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                if (model != null) {
                    BannerBean bannerBean = (BannerBean) model;
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setAdjustViewBounds(true);

                    PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(bannerBean.getMediaUrl(), 1440, 448, imageView);
                }
            }
        });

        if (list.get(position).getCustomAdlist() != null)
            adHolder.bannerHomepage.setData(list.get(position).getCustomAdlist(), null);

        adHolder.bannerHomepage.setDelegate((BGABanner.Delegate<View, Object>) (banner, view, model, position1) -> {
            if (model != null) {
                BannerBean mAdBean = (BannerBean) model;
                adGotoDetail(mAdBean);
            }
        });//广告

        if ((list.get(position).getType().equals("AdvertisementAndGuide"))) {
            new ArrayList<>();
        }

        // The layout manager and item decoration are added only the first time, while the
        // RecyclerView has no layout manager. Adding them on every rebind would stack decorations
        // and multiply the spacing.
        if ((null != list.get(position)) && (null != list.get(position).getTopicRecommend())
                && (list.get(position).getTopicRecommend().size() > 0)) {
            adHolder.mLlTopicContainer.setVisibility(View.VISIBLE);
            if (adHolder.mRvTopicRecommend.getLayoutManager() == null) {
                adHolder.mRvTopicRecommend.setLayoutManager(new NoScrollVerticalLinearLayoutManager(context));
                adHolder.mRvTopicRecommend.addItemDecoration(new CommonDecoration(context, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10)));
            }
            TopicAdapter adapter = new TopicAdapter(context, list.get(position).getTopicRecommend());
            adHolder.mRvTopicRecommend.setAdapter(adapter);
            // Two callbacks: a topic tap is forwarded to onTopicClickListener, and a follow tap is
            // forwarded to onTopicFollowListener unless the user type is ORG, which only gets a
            // toast.
            adapter.setTopicListener((id, name) -> {
                if (onTopicClickListener != null) {
                    onTopicClickListener.onTopicClick(id, name);
                }
            }, (id, name, commentId, currentPosition) -> {
                if ("ORG".equals(PersonalHelper.getInstance(context).getUserType())) {
                    ToastMgr.show("机构身份不能参与话题关注");
                    return;
                }
                if (onTopicFollowListener != null) {
                    onTopicFollowListener.onTopicFollow(id, name, commentId, currentPosition);
                }

            });
        } else {
            adHolder.mLlTopicContainer.setVisibility(View.GONE);
        }

    } // 展示广告数据   走马灯广告和话题栏

    /**
     * A single ad with target LIVE_LIST shows the live layout with its title and a 1440×448 image.
     * Any other target hides that layout and loads the media into the plain ad image. A null title
     * becomes the text "null" through string concatenation.
     */
    @Override
    public void fillAndShowSingleAdViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleAdViewHolder singleAdHolder = (SingleAdViewHolder) holder;
        if (this.list != null && this.list.get(position) != null && this.list.get(position).getAd() != null) {
            BannerBean mAdBean = this.list.get(position).getAd();
            if ("LIVE_LIST".equals(mAdBean.getTarget())) {
                singleAdHolder.llHomeListLiveRoot.setVisibility(View.VISIBLE);
                singleAdHolder.tvHomeListLiveTitle.setText(mAdBean.getTitle() + "");
                PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(mAdBean.getMediaUrl(), 1440, 448, singleAdHolder.ivHomeListLiveImg);
            } else {
                singleAdHolder.llHomeListLiveRoot.setVisibility(View.GONE);
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(mAdBean.getMediaUrl(), singleAdHolder.ivSingleAd);
            }
        }
    } // 广告

    /**
     * Fills an embedded image row: the title, plus the first media resized to 1100×500 when that
     * media is a picture.
     */
    @Override
    public void fillAndShowEmbeddedViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EmbeddedViewHolder embeddedHolder = (EmbeddedViewHolder) holder;

        if (this.list != null && this.list.get(position) != null) {
            if (list.get(position).getTitle() != null) {
                String title = list.get(position).getTitle();
                embeddedHolder.tvEmbeddedTitle.setText(title);
            }
            if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(list.get(position).getMedias().get(0).getUrl(), 1100, 500, embeddedHolder.ivEmbeddedTitleImg);
            }
        }
    } // 嵌入的图片

    /**
     * Fills a match card. The poster height is set to 14/10 of its current layout width using
     * integer math, so a width of 500 px gives 700 px. It is loaded at 800×1120, which has the
     * same 10:14 ratio.
     */
    @Override
    public void fillAndShowNewMatchViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMatchViewHolder matchHolder = (NewMatchViewHolder) holder;

        if ((list.get(position).getMedias() != null) && (list.get(position).getMedias().size() > 0)
                && ("PIC".equals(list.get(position).getMedias().get(0).getType()))) {

            ViewGroup.LayoutParams matchPostParams = matchHolder.mIvMatchPost.getLayoutParams();
            matchPostParams.height = matchPostParams.width * 14 / 10;
            matchHolder.mIvMatchPost.setLayoutParams(matchPostParams);

            PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(list.get(position).getMedias().get(0).getUrl(), R.mipmap.icon_match_default, R.mipmap.icon_match_default, 800, 1120, matchHolder.mIvMatchPost);
        }
        // A match whose end time is earlier than the current time in milliseconds gets the ended
        // icon; otherwise it gets the running icon.
        if ((System.currentTimeMillis() - list.get(position).getEvaluate().getEndAt()) > 0) {
            matchHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
        } else {
            matchHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
        }
        matchHolder.mTvMatchTitle.setText(TextUtils.isEmpty(list.get(position).getEvaluate().getTitle()) ? "" : list.get(position).getEvaluate().getTitle());
        matchHolder.mTvMatchPosition.setText(TextUtils.isEmpty(list.get(position).getEvaluate().getArea()) ? "" : list.get(position).getEvaluate().getArea());
        // A non-empty showTime is shown as given. Otherwise beginAt is formatted by
        // CalendarUtil.getYYYYMMDDHHMM.
        matchHolder.mTvMatchTime.setText(TextUtils.isEmpty(list.get(position).getEvaluate().getShowTime()) ? CalendarUtil.getYYYYMMDDHHMM(list.get(position).getEvaluate().getBeginAt()) : list.get(position).getEvaluate().getShowTime());
        if (list.get(position).isIfHasOrg()) {
            matchHolder.mTvMatchHost.setText(TextUtils.isEmpty(list.get(position).getOrgName()) ? "" : list.get(position).getOrgName());
            matchHolder.mTvHostTag.setVisibility(View.VISIBLE);
            matchHolder.mTvMatchHost.setVisibility(View.VISIBLE);
        } else {
            matchHolder.mTvMatchHost.setVisibility(View.GONE);
            matchHolder.mTvHostTag.setVisibility(View.GONE);
        }

        // The fee is the numeric charge when payment is needed, otherwise a fixed free label. A
        // non-empty original price is drawn with the strike-through paint flag.
        matchHolder.mTvMatchFee.setText(list.get(position).isIfNeedPay() ? String.valueOf(list.get(position).getCharge()) : "免费");
        if (TextUtils.isEmpty(list.get(position).getEvaluate().getOriginalPrice())) {
            matchHolder.mTvMatchOrigin.setVisibility(View.GONE);
        } else {
            matchHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            matchHolder.mTvMatchOrigin.setText(list.get(position).getEvaluate().getOriginalPrice());
            matchHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);
        }

    } // 匹配赛新模块  NewMatchViewHolder

    /**
     * Same card as the match card, but read from evaluateGroup. The host is shown whenever orgName
     * is not empty, rather than by an ifHasOrg flag, and the fee is the group's charge string as
     * given.
     */
    @Override
    public void fillAndShowMatchGroupViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchGroupViewHolder matchGroupHolder = (MatchGroupViewHolder) holder;

        if ((null != list.get(position).getEvaluateGroup()) && (null != list.get(position).getEvaluateGroup().getMedia())
                && "PIC".equals(list.get(position).getEvaluateGroup().getMedia().getType())) {

            ViewGroup.LayoutParams matchPostParams = matchGroupHolder.mIvMatchPost.getLayoutParams();
            matchPostParams.height = matchPostParams.width * 14 / 10;
            matchGroupHolder.mIvMatchPost.setLayoutParams(matchPostParams);

            PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(list.get(position).getEvaluateGroup().getMedia().getUrl(), 800, 1120, matchGroupHolder.mIvMatchPost);
        }
        if ((System.currentTimeMillis() - list.get(position).getEvaluateGroup().getEndAt()) > 0) {
            matchGroupHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
        } else {
            matchGroupHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
        }
        matchGroupHolder.mTvMatchTitle.setText(TextUtils.isEmpty(list.get(position).getEvaluateGroup().getTitle()) ? "" : list.get(position).getEvaluateGroup().getTitle());
        matchGroupHolder.mTvMatchPosition.setText(TextUtils.isEmpty(list.get(position).getEvaluateGroup().getArea()) ? "" : list.get(position).getEvaluateGroup().getArea());
        matchGroupHolder.mTvMatchTime.setText(TextUtils.isEmpty(list.get(position).getEvaluateGroup().getShowTime()) ? CalendarUtil.getYYYYMMDDHHMM(list.get(position).getEvaluateGroup().getBeginAt()) : list.get(position).getEvaluateGroup().getShowTime());
        if (!TextUtils.isEmpty(list.get(position).getEvaluateGroup().getOrgName())) {
            matchGroupHolder.mTvMatchHost.setText(TextUtils.isEmpty(list.get(position).getEvaluateGroup().getOrgName()) ? "" : list.get(position).getEvaluateGroup().getOrgName());
            matchGroupHolder.mTvHostTag.setVisibility(View.VISIBLE);
            matchGroupHolder.mTvMatchHost.setVisibility(View.VISIBLE);
        } else {
            matchGroupHolder.mTvMatchHost.setVisibility(View.GONE);
            matchGroupHolder.mTvHostTag.setVisibility(View.GONE);
        }
        matchGroupHolder.mTvMatchFee.setText(list.get(position).getEvaluateGroup().getCharge());
        if (TextUtils.isEmpty(list.get(position).getEvaluateGroup().getOriginalPrice())) {
            matchGroupHolder.mTvMatchOrigin.setVisibility(View.GONE);
        } else {
            matchGroupHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            matchGroupHolder.mTvMatchOrigin.setText(list.get(position).getEvaluateGroup().getOriginalPrice());
            matchGroupHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);
        }
    } // 匹配赛分享模块 MatchGroupViewHolder

    /**
     * Shows the user's match list as a horizontal carousel under a header with a "more" link. The
     * whole section is hidden when the list is null or empty.
     */
    @Override
    public void fillAndShowMineMatchViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineMatchViewHolder mineHolder = (MineMatchViewHolder) holder;
        if (list.get(position).getCustomMineMatchList() != null && list.get(position).getCustomMineMatchList().size() > 0) {
            // The beans are copied into a new untyped list before being passed to
            // FindNewMatchAdapter. A tap passes the match id and type to
            // intentToEvaluateOrEvaluateGroup.
            List matchNewBeanList = new ArrayList<>();
            mineHolder.llHomepageMine.setVisibility(View.VISIBLE);
            mineHolder.rvHomepageMine.setVisibility(View.VISIBLE);

            matchNewBeanList.addAll(list.get(position).getCustomMineMatchList());
            Log.e("matchNewBeanList", "" + matchNewBeanList.size());
            FindNewMatchAdapter adapter = new FindNewMatchAdapter(context, matchNewBeanList, true);
            mineHolder.rvHomepageMine.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mineHolder.rvHomepageMine.setAdapter(adapter);
            adapter.setOnMatchClickListener((id, type) -> {
                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, id, type);
            });//跳转

            // Starts the carousel at the fixed position 350000 instead of 0. Where it lands
            // depends on the item count FindNewMatchAdapter reports.
            mineHolder.rvHomepageMine.scrollToPosition(350000);

            mineHolder.tvHomepageMineMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.getInstance().intentToMyMatch(context);
                }
            });
        } else {
            mineHolder.rvHomepageMine.setVisibility(View.GONE);
            mineHolder.llHomepageMine.setVisibility(View.GONE);
        }
    } // 我的评评

    /**
     * Rebuilds the body of a post row. The text, picture and video views are created once in the
     * holder and added to ll_addition_all only when needed, so their order in the layout is the
     * order of the addView calls below.
     */
    private void initAndShowAddition(final NormalViewHolder holder, final int position) {

        // All five optional views are removed first, so a recycled holder starts empty. This also
        // lets each view be added again, since addView throws if the child already has a parent.
        holder.ll_addition_all.removeView(holder.tv_homepage_addition);
        holder.ll_addition_all.removeView(holder.ngv_addition_img);
        holder.ll_addition_all.removeView(holder.vpb_addition_video);
        holder.ll_addition_all.removeView(holder.vpb_addition_video_vertical);
        holder.ll_addition_all.removeView(holder.ll_addition_onepic);
        if (list.get(position).getText() != null && !list.get(position).getText().equals("")) {

            holder.ll_addition_all.addView(holder.tv_homepage_addition);
            // All topic names are joined with no separator and wrapped in '#'. For example, topics
            // "A" and "B" give "#AB#", which is appended to the text. Tapping that span opens only
            // the first topic, and only when isCanInTopic() allows it.
            if (list.get(position).getTopics() != null && list.get(position).getTopics().size() > 0) {
                StringBuffer topicName = new StringBuffer();
                for (TopicLabelCommonBean topic : list.get(position).getTopics()) {
                    topicName.append(topic.getName());
                }

                String topic_name = "#" + topicName.toString() + "#";
                SpannableString msp = new SpannableString(topic_name + list.get(position));

                String topic = "#" + topicName.toString() + "#";
                holder.tv_homepage_addition.setText(list.get(position).getText() + topic);
                Link link = new Link(topic)
                        .setTextColor(Color.parseColor("#89A4BD"))
                        .setHighlightAlpha(0.4f)
                        .setUnderlined(false)
                        .setBold(false)
                        .setOnClickListener(new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                if (isCanInTopic()) {
                                    HomeCommonBean homeCommonBean = list.get(position);
                                    if (homeCommonBean != null && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                                        IntentUtil.getInstance().intentToTopic(context, homeCommonBean.getTopics().get(0).getId());
                                    }
                                }
                            }
                        });
                LinkBuilder.on(holder.tv_homepage_addition).addLink(link).build();
            } else {
                holder.tv_homepage_addition.setText(list.get(position).getText());
                holder.tv_homepage_addition.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goToPostDetail(position);
                        stopPreRecorder(R.mipmap.icon_voice_left);
                    }
                });
            }

        } else if (null != list.get(position).getEvaluateApply() && (null != list.get(position).getEvaluateApply().evaluate) && !TextUtils.isEmpty(list.get(position).getEvaluateApply().evaluate.getTitle())) {
            holder.ll_addition_all.addView(holder.tv_homepage_addition);

            String topic = "#" + list.get(position).getEvaluateApply().evaluate.getTitle() + "#";
            holder.tv_homepage_addition.setText(topic);
            Link link = new Link(topic)
                    .setTextColor(Color.parseColor("#89A4BD"))
                    .setHighlightAlpha(0.4f)
                    .setUnderlined(false)
                    .setBold(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, list.get(position).getEvaluateApply().evaluate.getId(), "AdminEvaluate");
                        }
                    });
            LinkBuilder.on(holder.tv_homepage_addition).addLink(link).build();
        }
        // Tags, labels and pictures are shown only for these four post types. Videos further down
        // are handled for every type.
        if (list.get(position).getType().equals("StudyNomal") || list.get(position).getType().equals("StudyEvaluate") || list.get(position).getType().equals("TeacherZuoPinJi") || list.get(position).getType().equals("TeacherDongTai")) {

            // For StudyEvaluate posts with a titled evaluate, the text is rewritten as the text
            // (or "") plus "#title#", with a link to the evaluate. This replaces any text set
            // above, including a topic suffix.
            if (list.get(position).getType().equals("StudyEvaluate")) { //如果是匹配赛  添加话题
                if (null != list.get(position).getEvaluateApply() && (null != list.get(position).getEvaluateApply().evaluate)
                        && !TextUtils.isEmpty(list.get(position).getEvaluateApply().evaluate.getTitle())) {
                    String topic = "#" + list.get(position).getEvaluateApply().evaluate.getTitle() + "#";
                    holder.tv_homepage_addition.setText((list.get(position).getText() != null ? list.get(position).getText() : "") + topic);
                    Link link = new Link(topic)
                            .setTextColor(Color.parseColor("#89A4BD"))
                            .setHighlightAlpha(0.4f)
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, list.get(position).getEvaluateApply().evaluate.getId(), "AdminEvaluate");
                                }
                            });
                    LinkBuilder.on(holder.tv_homepage_addition).addLink(link).build();
                }


            }
            holder.mTvHomepageFrom.setVisibility(View.GONE);

            // 数据列表
            List<HomeTagsBean> allTags = new ArrayList<>();
            // Tags and labels are merged into one list, tags first, each wrapped in a HomeTagsBean
            // marked "TAG" or "LABEL" and carrying the author's gender.
            if ((list.get(position).getTags() != null) && (list.get(position).getTags().size() > 0)) {
                for (TagsBean mTagsBean : list.get(position).getTags()) {
                    allTags.add(new HomeTagsBean("TAG", list.get(position).getUser().getGender(), mTagsBean, null));
                }
            }
            if ((list.get(position).getLabels() != null) && (list.get(position).getLabels().size() > 0)) {
                for (TopicLabelCommonBean mLabelBean : list.get(position).getLabels()) {
                    allTags.add(new HomeTagsBean("LABEL", list.get(position).getUser().getGender(), null, mLabelBean));
                }
            }

            if (allTags.size() > 0) {
                TagNewAdapter tagNewAdapter = new TagNewAdapter(context, TagNewAdapter.TagType.HOME_TAG);
                // A label tap opens the label page unless its name equals getCurrentLable(), so a
                // list that is already showing that label does not open itself again.
                tagNewAdapter.setOnLabelClickListener(new TagNewAdapter.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TopicLabelCommonBean topicLabelCommonBean) {
                        // 跳转标签详情
                        if (!topicLabelCommonBean.getName().equals(getCurrentLable())) {
                            IntentUtil.getInstance().intentToLabel(context, topicLabelCommonBean);
                        }
                    }
                });
                holder.mFtlHomepageLabel.setAdapter(tagNewAdapter);
                tagNewAdapter.clearAndAddAll(allTags);
                holder.mFtlHomepageLabel.setVisibility(View.VISIBLE);
            } else {
                holder.mFtlHomepageLabel.setVisibility(View.GONE);
            }
            // Pictures are shown only when the first media item is a picture. After that, every
            // media URL is collected, whatever its type.
            if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0)
                if (list.get(position).getMedias().get(0).getType().equals("PIC")) { // 添加图片
                    final List<String> imgList = new ArrayList<>();
                    for (MediasBean mMediaBean : list.get(position).getMedias()) {
                        imgList.add(mMediaBean.getUrl());
                    }
                    // One picture gets a single-image layout sized from the "_wh" part of the URL.
                    // For ".../a_wh720x1280.jpg", the text between "_wh" and the last '.' is
                    // "720x1280", which gives width 720 and height 1280. An empty or "null" part
                    // counts as 0.
                    if (imgList.size() == 1) {


                        holder.ll_addition_all.addView(holder.ll_addition_onepic);

                        String picUrl = list.get(position).getMedias().get(0).getUrl();
                        String[] split;
                        int width = 1080;
                        int height = 1080;
                        if (picUrl.contains("_wh") && picUrl.lastIndexOf(".") > picUrl.lastIndexOf("_wh")) {
                            split = picUrl.substring(picUrl.lastIndexOf("_wh") + 3, picUrl.lastIndexOf(".")).split("x");
                            try {
                                if (-1 == picUrl.lastIndexOf("_wh") || split.length != 2) {
                                    width = 1080;
                                    height = 1080;
                                } else {
                                    width = Integer.parseInt(!TextUtils.isEmpty(split[0]) && !"null".equals(split[0]) ? split[0] : "0");
                                    height = Integer.parseInt(!TextUtils.isEmpty(split[1]) && !"null".equals(split[1]) ? split[1] : "0");
                                }

                            } catch (Exception e) {
                                Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                                height = 1080;
                            }
                            // Portrait pictures are split by the integer ratio height / width. For
                            // 400×1000 the ratio is 2, which only sets the height to
                            // mediaWidth*4/5. For 300×1000 the ratio is 3, which uses a narrow
                            // box: with mediaWidth 837, that is 279 wide and 669 high.
                            if (width < height && (width * height) != 0) {  // 高大于宽
                                if ((height / width) > 2) {
                                    lpLongHeight.width = mediaWidth / 3;
                                    lpLongHeight.height = mediaWidth * 4 / 5;
                                    holder.iv_addition_onepic.setLayoutParams(lpLongHeight);
                                } else {
                                    lpHeight.height = mediaWidth * 4 / 5;
                                    holder.iv_addition_onepic.setLayoutParams(lpHeight);
                                }

                            } else {
                                if (width * height == 0) {
                                    height = 1080;
                                    width = 1080;
                                }
                                lpWidth.width = mediaWidth * 4 / 5;
                                holder.iv_addition_onepic.setLayoutParams(lpWidth);
                            }
                        } else {
                            width = 1080;
                        }

                        // A fixed thumbnail query is appended to the URL. The resize target comes
                        // from DensityUtil.getWidthAndHeight on the parsed size.
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(imgList.get(0) + "?imageView2/0/w/400", DensityUtil.getWidthAndHeight(width, height)[0], DensityUtil.getWidthAndHeight(width, height)[1], holder.iv_addition_onepic);

                        holder.iv_addition_onepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imgList != null && imgList.size() > 0) {
                                    Intent bigPicIntent = new Intent(context, CustomPicPreViewActivity.class);
                                    bigPicIntent.putStringArrayListExtra("photo_list", (ArrayList<String>) imgList);
                                    bigPicIntent.putExtra("CurPosition", position);
                                    context.startActivity(bigPicIntent);
                                }
                            }
                        });
                        // The overlay view (v_addition_onepic) opens the post detail, while the
                        // image itself opens the full-screen preview.
                        holder.v_addition_onepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToPostDetail(position);
                                stopPreRecorder(R.mipmap.icon_voice_left);
                            }
                        });

                    } else {
                        holder.ll_addition_all.addView(holder.ngv_addition_img);
                        NineSquareAdapter imageAdapter = new NineSquareAdapter(context, imgList);
                        holder.ngv_addition_img.setNumColumns(3);
                        if (imgList.size() == 4) {
                            imgList.add(2, null);
                            imageAdapter = new NineSquareAdapter(context, imgList);
                        }
                        holder.ngv_addition_img.setAdapter(imageAdapter);
                        holder.ngv_addition_img.setTag(position);
                        if (list.get(position).getMedias() != null && list.get(position).getMedias().size() != 4)
                            holder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                        else {
                            // Four-picture click mapping: the blank cell (pos 2) opens the post
                            // detail, and cells after it shift back by one. For example, pos 3
                            // opens the preview at image 2 (c) and pos 4 at image 3 (d). The URLs
                            // are rebuilt from the beans, so the null cell is not among them.
                            holder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                    int gridPosition = (int) ((NoScrollingGridView) parent).getTag();
                                    if (pos == 2) {
                                        goToPostDetail(gridPosition);
                                    } else {
                                        List<String> mPhotoPathLists = new ArrayList<>();
                                        for (MediasBean mediaBean : list.get(gridPosition).getMedias()) {
                                            mPhotoPathLists.add(mediaBean.getUrl());
                                        }
                                        if (mPhotoPathLists.size() > 0) {
                                            Intent bigPicIntent = new Intent(context, CustomPicPreViewActivity.class);
                                            bigPicIntent.putStringArrayListExtra("photo_list", (ArrayList<String>) mPhotoPathLists);
                                            if (pos > 2) {
                                                bigPicIntent.putExtra("CurPosition", pos - 1);
                                            } else {
                                                bigPicIntent.putExtra("CurPosition", pos);
                                            }
                                            context.startActivity(bigPicIntent);
                                        }
                                    }
                                    stopPreRecorder(R.mipmap.icon_voice_left);
                                }
                            });
                        }
                        // Touches on empty grid space open the post detail. The listener returns
                        // false.
                        holder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {

                            @Override
                            public boolean onTouchInvalidPosition(int motionEvent) {
                                goToPostDetail(position);
                                stopPreRecorder(R.mipmap.icon_voice_left);
                                return false;
                            }
                        });
                    }
                }
        }
        // Video posts use the same "_wh" size parsing as single pictures, but a portrait video
        // only gets the height mediaWidth*4/5. The video view is added after the text, so it
        // appears below it.
        if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0) {
            if (list.get(position).getMedias().get(0).getType().equals("VIDEO")) { //添加视频
                // 默认宽高为1080
                String[] split;
                int width = 1080;
                int height = 1080;
                String path = list.get(position).getMedias().get(0).getUrl();

                if (path.contains("_wh") && path.lastIndexOf(".") > path.lastIndexOf("_wh")) {
                    split = path.substring(path.lastIndexOf("_wh") + 3, path.lastIndexOf(".")).split("x");
                    try {


                        if (-1 == path.lastIndexOf("_wh") || split.length != 2) {
                            width = 1080;
                            height = 1080;
                        } else {
                            width = Integer.parseInt(!TextUtils.isEmpty(split[0]) && !"null".equals(split[0]) ? split[0] : "0");
                            height = Integer.parseInt(!TextUtils.isEmpty(split[1]) && !"null".equals(split[1]) ? split[1] : "0");
                        }
                    } catch (Exception e) {
                        Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                        height = 1080;
                    }
                    if (width < height && (width * height) != 0) {
                        if (width < height) {

                            lpHeight.height = mediaWidth * 4 / 5;
                            holder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpHeight);
                        }
                    } else {
                        if (width * height == 0) {
                            height = 1080;
                            width = 1080;
                        }
                        lpWidth.width = mediaWidth * 4 / 5;
                        holder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpWidth);
                    }
                } else {
                    width = 1080;
                }

                holder.ll_addition_all.addView(holder.vpb_addition_video);
                holder.vpb_addition_video.getIvCommonBg().setTag(path);
                // Builds the cover URL by filling the {width} and {height} placeholders of a fixed
                // frame-grab query with the sizes from getWidthAndHeight, then appends it to the
                // video path.
                String p = path + "?vframe/jpg/offset/1/w/{width}/h/{height}".replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(width, height)[0])).replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(width, height)[1]));
                PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(p, DensityUtil.getWidthAndHeight(width, height)[0], DensityUtil.getWidthAndHeight(width, height)[1], holder.vpb_addition_video.getIvCommonBg());
                // The cover shows no player inline. Tapping play starts PlayVideoActivity with the
                // raw video path, and the cover view is tagged with that path.
                holder.vpb_addition_video.setIsShow(false);
                holder.vpb_addition_video.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlayVideoActivity.class);
                        intent.putExtra("path", path);
                        context.startActivity(intent);
                    }
                });
            }
        }


    } // 添加副标题

    /**
     * Shows one featured comment under a post: avatar, name, time, like state, a teacher badge and
     * its content, which is text, a picture or a playable voice clip. The block is detached first
     * and re-attached only when the bean has a featured comment (getDianpingshowinlist());
     * otherwise only the divider is hidden. Inside the block, the comment and its user are assumed
     * to be non-null.
     */
    private void initAndShowComment(final NormalViewHolder holder, final int position) {
        holder.ll_homepage_line8.removeView(holder.ll_homecomment_all);
        if (list.get(position).getDianpingshowinlist() != null) {   // 评论展示

            holder.v_homepage_comment.setVisibility(View.VISIBLE);
            holder.ll_homepage_line8.addView(holder.ll_homecomment_all);
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, list.get(position).getDianpingshowinlist().getComment().getUser().getNumber() + ""), "", holder.civ_homecomment_usericon); // 评论用户头像
            holder.tv_homecomment_name.setText(list.get(position).getDianpingshowinlist().getComment().getUser().getName()); // 评论用户名字

            try {
                holder.tv_homecomment_time.setText(CalendarUtil.calTimeDifference(list.get(position).getDianpingshowinlist().getComment().getCreatedAt()) + ""); // 评论用户时间
            } catch (ParseException e) {
                e.printStackTrace();
            }


            if (list.get(position).getDianpingshowinlist().getComment().getLikes() != null)

                holder.tv_homecomment_isgood.setText(list.get(position).getDianpingshowinlist().getComment().getLikes().size() + ""); // 评论用户点赞

            // A non-zero ifMyLiked selects the active thumb and color. Bounds are set from the
            // drawable's minimum size because setCompoundDrawables draws nothing for a drawable
            // without bounds.
            if (list.get(position).getDianpingshowinlist().getComment().getIfMyLiked() != 0) {
                Drawable leftDraw;
                leftDraw = context.getResources().getDrawable(R.mipmap.icon_detail_newgood);
                leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                holder.tv_homecomment_isgood.setCompoundDrawables(leftDraw, null, null, null);
                holder.tv_homecomment_isgood.setTextColor(context.getResources().getColor(R.color.color_6088B8));
            } else {
                Drawable leftDraw;
                leftDraw = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                holder.tv_homecomment_isgood.setCompoundDrawables(leftDraw, null, null, null);
                holder.tv_homecomment_isgood.setTextColor(context.getResources().getColor(R.color.color_B9B9B9));

            }

            // Without a token, the tap opens UnloginActivity. ifMyLiked 0 sends doLikeRequest with
            // the comment id; otherwise doDisLikeRequest receives the current ifMyLiked value.
            holder.tv_homecomment_isgood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                        if (list.get(position).getDianpingshowinlist().getComment().getIfMyLiked() == 0) {

                            if (addtionGoodListener != null)
                                addtionGoodListener.doLikeRequest(position, list.get(position).getDianpingshowinlist().getComment().getId(), PersonalHelper.getInstance(context).getUserToken());
                        } else {
                            if (addtionGoodListener != null)
                                addtionGoodListener.doDisLikeRequest(position, list.get(position).getDianpingshowinlist().getComment().getIfMyLiked(), PersonalHelper.getInstance(context).getUserToken());
                        }
                    } else {
                        Intent unloginIntent = new Intent(context, UnloginActivity.class);
                        context.startActivity(unloginIntent);
                    }
                }
            });

            if (list.get(position).getDianpingshowinlist().getComment().getUser().getType().equals("TEACHER")) {
                holder.iv_homepagecomment_isteacher.setVisibility(View.VISIBLE);
            } else {
                holder.iv_homepagecomment_isteacher.setVisibility(View.GONE);
            }
            // 评论详情
            if ((list.get(position).getDianpingshowinlist().getComment().getText() != null) && !(list.get(position).getDianpingshowinlist().getComment().getText().equals(""))) {
                holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                holder.tv_homepagecomment_content.setText(list.get(position).getDianpingshowinlist().getComment().getText());
                holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                holder.iv_homepagecomment_img.setVisibility(View.GONE);
            } else

                holder.tv_homepagecomment_content.setVisibility(View.GONE);
            if ((list.get(position).getDianpingshowinlist().getComment() != null) && (list.get(position).getDianpingshowinlist().getComment().getMedias() != null)) {
                if (list.get(position).getDianpingshowinlist().getComment().getMedias().size() > 0) {
                    if (list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("VOICE")) {
                        holder.ll_homepagecomment_voice.setVisibility(View.VISIBLE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        final String voice_path = list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl();
                        // When no duration is cached, it is requested through getVoiceDuration,
                        // and the callback stores it as "N″" before rebinding the whole list.
                        // setVoiceListener keeps one listener, so the latest bind replaces earlier
                        // ones; the callback uses the position it is given, not the captured one.
                        if (TextUtils.isEmpty(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getCustomDuration())) {
                            getVoiceDuration(context, position, voice_path);
                            setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                                @Override
                                public void getVoiceDuration(int position, int duraction) {
                                    Log.e("TAG_VOICEINFO comment", duraction + "");
                                    list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).setCustomDuration(duraction + "″");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                        holder.tv_voiceleft_time.setText(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getCustomDuration() + "");
                        holder.ll_homepagecomment_voice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Playback goes through the static MediaManager player. With no
                                // player, any animation still running is stopped, this row's
                                // animation starts, and preViewAnim is set to this row so the
                                // completion callback can reset it.
                                if (MediaManager.mMediaPlayer == null) {
                                    stopPreRecorder(R.mipmap.icon_voice_left);
                                    holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                    AnimationDrawable ad = (AnimationDrawable) holder.v_voiceleft_recorder.getBackground();
                                    ad.start();
                                    preViewAnim = holder.v_voiceleft_recorder;
                                    MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {

                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                            stopPreRecorder(R.mipmap.icon_voice_left);
                                        }
                                    });
                                } else {
                                    // When a player exists and the clip tapped is the one loaded,
                                    // the tap toggles between pause and resume. A different clip
                                    // stops the previous animation and starts a new playback.
                                    if (MediaManager.mfilePath.equals(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl())) {
                                        if (MediaManager.mMediaPlayer.isPlaying()) {
                                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                            MediaManager.pause();
                                        } else {
                                            holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                            AnimationDrawable ad = (AnimationDrawable) holder.v_voiceleft_recorder.getBackground();
                                            ad.start();
                                            preViewAnim = holder.v_voiceleft_recorder;
                                            MediaManager.resume();
                                        }
                                    } else {
                                        stopPreRecorder(R.mipmap.icon_voice_left);
                                        holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                        AnimationDrawable ad = (AnimationDrawable) holder.v_voiceleft_recorder.getBackground();
                                        ad.start();
                                        preViewAnim = holder.v_voiceleft_recorder;
                                        MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {

                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                                stopPreRecorder(R.mipmap.icon_voice_left);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else if (list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("PIC")) {
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.VISIBLE);
                        if ((list.get(position).getDianpingshowinlist().getComment().getText() != null) && !(list.get(position).getDianpingshowinlist().getComment().getText().equals("")))
                            holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                        else
                            holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl(), holder.iv_homepagecomment_img);
                    } else {
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.iv_homepagecomment_img.setVisibility(View.GONE);
                }

            }
        } else {
            holder.v_homepage_comment.setVisibility(View.GONE);

        }


    }  // 添加评论副标题

    /**
     * Must be called before the rows are bound, or followed by a notify call, for the change to
     * show.
     */
    public void setShowTitleTime(boolean showTitleTime) {
        this.showTitleTime = showTitleTime;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    /**
     * Compared with the Config.RANK_TYPE_* constants for the week or month labels on scores and
     * vote counts.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Schedules the report for the like burst DELAY ms after this tap. The previous task is
     * cancelled first, so only the last tap of a burst reports. A new Timer is created each time,
     * and its background thread posts to mHandler instead of calling the listener directly.
     */
    private void delay(final int position) {
        if (timeTask != null) {
            timeTask.cancel();
        }
        timeTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        };

        delayTimer = new Timer();
        delayTimer.schedule(timeTask, DELAY);
    }

    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the adapter, so
     * handleMessage runs on that thread. msg.arg1 carries the row position.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Reads mClickCount when the message arrives, not when it was scheduled. For example,
            // taps at 0, 200 and 400 ms lead to one report at about 900 ms with count 3.
            // Cancelling delayTimer then ends the most recent timer's thread.
            addLiveLick(mClickCount, msg.arg1);
            delayTimer.cancel();
            super.handleMessage(msg);
        }
    };


    /**
     * Sends the row position, post id, tap count and current token to continuousPraiseListener.
     * Nothing is sent when no listener is set.
     */
    private void addLiveLick(int clickCount, int position) {

        if (continuousPraiseListener != null) {
            continuousPraiseListener.doContinuousPraise(position, list.get(position).getId(), clickCount, PersonalHelper.getInstance(context).getUserToken());
        }
    }
}
