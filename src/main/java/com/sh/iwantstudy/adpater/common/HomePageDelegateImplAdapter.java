/*
 * Fills the rows of a home-page RecyclerView feed, with one override for each row kind that
 * BaseHomePageRecyclerAdapter declares: ordinary posts, advertisement banners, single ads,
 * matches, teacher recommendations, embedded and special entries, in-list votes, the user's own
 * matches and match-progress reminders. Each fill method reads the HomePageCommonBean at the given
 * position from the shared data list. It then sets text, images, visibility and click handlers on
 * the cast holder. Clicks either open screens through IntentUtil or go to listener fields of the
 * base class. An ordinary post is filled in three passes: the header and action bar, then
 * initAndShowAddition for text and media, then initAndShowComment for the first comment. Handlers
 * that change a bean or the list redraw everything with notifyDataSetChanged.
 */
package com.sh.iwantstudy.adpater.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.game.GameH5MainEntranceActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.VoteQuestionInListAdapter;
import com.sh.iwantstudy.adpater.find.FindNewMatchAdapter;
import com.sh.iwantstudy.adpater.topic.TopicAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.VoteQuestionInListBean;
import com.sh.iwantstudy.bean.VoteQuestionItemInListBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommentBean;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HomePageDelegateImplAdapter extends BaseHomePageRecyclerAdapter{

    /**
     * Read on every bind of normal and special rows. When true, the creation time is shown through
     * CalendarUtil.getDateWithTime; otherwise the time view is hidden. Rows already on screen
     * change only after a rebind, such as notifyDataSetChanged.
     */
    private boolean showTitleTime = false;
    /**
     * Turns on the rank label of normal rows; when false, the label is hidden.
     */
    private boolean showRank = false;
    /**
     * Compared with the Config week and month grade and vote rank constants. A match adds a week
     * or month prefix to the score badge or the vote count; a value that matches none of them
     * shows no prefix.
     */
    private int rankType = -1;
    /**
     * Height ratio for the advertisement banner, computed by LayoutUtils.getPicMaxRate only when
     * the advertisement row sits at position 0. Every later resize of that banner reuses it,
     * including resizes on page change. An advertisement row at another position uses whatever
     * value was stored last.
     */
    private double maxHeight = 0;

    /**
     * The last page holder the match-progress banner created. Each createHolder call replaces it,
     * so it refers to one page at a time.
     */
    private MatchCBProgressItemViewHolder matchCBProgressItemViewHolder = null;

    /**
     * Copies of the base-class references, taken when the field initializers run. Java runs these
     * right after super(...) returns, so they hold what the base constructor stored. The list
     * object is shared, so removals made here are seen by the base class as well.
     */
    private List<HomePageCommonBean> data = super.data;
    private Activity context =  super.context;

    public void setShowTitleTime(boolean b){
        this.showTitleTime = b;
    }


    public void setShowRank(boolean b) {
        this.showRank = b;
    }

    public void setRankType(int type){
        this.rankType = type;
    }


    /**
     * hasHeader is passed to the base class unchanged.
     */
    public HomePageDelegateImplAdapter(Activity context, List<HomePageCommonBean> data, int hasHeader) {
        super(context,data,hasHeader);
        // mediaWidth, a base-class field, is the window width minus 27 + 54 dp converted to
        // pixels. Single pictures and video covers below are sized as fractions of it: four
        // fifths, or one third for very tall pictures.
        this.mediaWidth = DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(context, 27 + 54);

    }

    @Override
    public void fillAndShowNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type makes this cast throw ClassCastException.
        NormalViewHolder viewHolder = (NormalViewHolder)holder;
        //TO DO每个Holder刷新完内容之后，如果有需要隐藏或者显示的都放在这下面
        if(data!=null&&data.size()>0){
            // An empty list or a null entry skips the whole bind, so a recycled holder keeps the
            // content of the row it showed last.
            if(data.get(position)!=null){

                final HomePageCommonBean homePageCommonBean = data.get(position);

                if(showTitleTime){
                    viewHolder.mTvHomepageTitleTime.setText(CalendarUtil.getDateWithTime(homePageCommonBean.getCreatedAt()));
                    viewHolder.mTvHomepageTitleTime.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mTvHomepageTitleTime.setVisibility(View.GONE);
                }

                // The rank comes from the bean's topNumber when it is present and non-zero, and
                // from position + 1 otherwise. Numbers up to 9 get a leading zero. For example,
                // topNumber 7 gives No.07 and topNumber 12 gives No.12. With no topNumber,
                // position 0 gives No.01 and position 9 gives No.10.
                if(showRank){
                    if(homePageCommonBean.getTopNumber()!=null&&homePageCommonBean.getTopNumber()!=0){
                        if (homePageCommonBean.getTopNumber() <= 9) {
                            viewHolder.mTvHomepageRank.setText(String.format("No.0%d", homePageCommonBean.getTopNumber()));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        } else if (homePageCommonBean.getTopNumber() <= 99 && homePageCommonBean.getTopNumber() > 9) {
                            viewHolder.mTvHomepageRank.setText(String.format("No.%d", homePageCommonBean.getTopNumber()));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mTvHomepageRank.setText(String.format("No.%d", homePageCommonBean.getTopNumber()));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (position < 9) {
                            viewHolder.mTvHomepageRank.setText(String.format("No.0%d", position + 1));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        } else if (position < 99 && position > 8){
                            viewHolder.mTvHomepageRank.setText(String.format("No.%d", position + 1));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mTvHomepageRank.setText(String.format("No.%d", position + 1));
                            viewHolder.mTvHomepageRank.setVisibility(View.VISIBLE);
                        }
                    }

                }else{
                    viewHolder.mTvHomepageRank.setVisibility(View.GONE);
                }

                // Every user-dependent view is set only inside this block, so with a null user
                // these views keep what the recycled holder showed before.
                if(homePageCommonBean.getUser()!=null){
                    //用户头像

                    PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, homePageCommonBean.getUser().getNumber()+""),
                            homePageCommonBean.getUser().getGender(), viewHolder.mCivHomepageUsericon);

                    // The lambda captures the bean from this bind and opens the author's home page
                    // by user type and number. The next bind of this holder replaces the listener.
                    viewHolder.mCivHomepageUsericon.setOnClickListener(view -> {
                        //确定跳转
                        IntentUtil.getInstance().intentToHomepage(context, homePageCommonBean.getUser().getType(),
                                homePageCommonBean.getUser().getNumber()+"");
                    });


                    //用户名字
                    if(homePageCommonBean.getUser().getName()!=null){
                        viewHolder.mTvHomepageName.setText(homePageCommonBean.getUser().getName());
                    }

                    //年龄
                    if(!TextUtils.isEmpty(homePageCommonBean.getUser().getBirthYear())){
                        // Age is the current calendar year minus the birth year, so a birth year
                        // 20 years back shows 20. A non-numeric birth year makes Integer.parseInt
                        // throw NumberFormatException, and nothing here catches it.
                        int age = Calendar.getInstance().get(Calendar.YEAR)-Integer.parseInt(homePageCommonBean.getUser().getBirthYear());
                        viewHolder.mTvHomepageAge.setText(age+"岁");
                        viewHolder.mTvHomepageAge.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.mTvHomepageAge.setVisibility(View.GONE);
                    }

                    //年龄背景及性别
                    if("男".equals(homePageCommonBean.getUser().getGender())){
                        // The gender text picks the age-badge background and the sex icon. Any
                        // value other than the two checked ones keeps the female background and
                        // hides the icon.
                        viewHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                        viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                        viewHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);


                    }else if("女".equals(homePageCommonBean.getUser().getGender())){
                        viewHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                        viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                        viewHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                    }else{
                        viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                        viewHolder.mIvHomepageSex.setVisibility(View.GONE);
                    }

                    //老师标签
                    if (homePageCommonBean.getUser().getType().equals("TEACHER")) {
                        // The user's getType() must not be null, because equals is called on it.
                        // Only the exact value TEACHER shows the teacher tag.
                        viewHolder.mTvHomepageTeacherTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mTvHomepageTeacherTag.setVisibility(View.GONE);
                    }

                    if (homePageCommonBean.getUser().getMember() > 0) {
                        // Any positive member value shows the VIP tag; zero or a negative value
                        // hides it.
                        viewHolder.ivHomepageVipTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivHomepageVipTag.setVisibility(View.GONE);
                    }


                    //时间
                    try {

                        // If CalendarUtil cannot parse createdAt, the ParseException is only
                        // printed and the relative-time view keeps its previous text.
                        viewHolder.mTvHomepageTime.setText(CalendarUtil.calTimeDifference(homePageCommonBean.getCreatedAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    //地点
                    if(!TextUtils.isEmpty(homePageCommonBean.getUser().getAddressCity())){
                        // A non-empty city is shown with a prefix added by String.format; an empty
                        // or null city hides the location view.
                        viewHolder.mTvHomepageLocation.setText(String.format("来自%s",homePageCommonBean.getUser().getAddressCity()));
                        viewHolder.mTvHomepageLocation.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.mTvHomepageLocation.setVisibility(View.GONE);
                    }

                }

                //点赞(有动画)
                if(homePageCommonBean.isIsLike()){
                    // Both branches write the same like count; isIsLike only chooses the filled or
                    // the outline heart icon.
                    viewHolder.tv_homepage_likecount.setText(homePageCommonBean.getLikeCount() + "个赞");
                    viewHolder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like_yes);
                }else{
                    viewHolder.tv_homepage_likecount.setText(homePageCommonBean.getLikeCount() + "个赞");
                    viewHolder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like);
                }
                // A non-empty user token counts as logged in. Without one, the tap opens
                // UnloginActivity and does nothing else.
                viewHolder.mRlHomepageLike.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                        // Both axes scale from 0.9 to 1.1 and back to 1 together over 500 ms. This
                        // gives a short pulse on the heart icon before the floating heart is
                        // added.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewHolder.mIvHomepageLike, ImageView.SCALE_X,
                                new float[]{0.9f, 1.1f, 1f});
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewHolder.mIvHomepageLike, ImageView.SCALE_Y,
                                new float[]{0.9f, 1.1f, 1f});
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(500);
                        animatorSet.playTogether(animator1, animator2);
                        animatorSet.start();
                        //点赞动画（添加个爱心动画）
                        viewHolder.gll_homepage_like.addHeart();
                        //计算点击次数
                        mCurTime = System.currentTimeMillis();
                        // mCurTime, mLastTime and mClickCount are adapter-level fields, so taps on
                        // any row share one counter. A tap within 500 ms of the previous one
                        // increments it; otherwise it restarts at 1. For taps at 0, 300 and 900 ms
                        // the count goes 1, 2, 1.
                        if (mCurTime - mLastTime < 500) {
                            mClickCount++;
                        } else {
                            mClickCount = 1;
                        }
                        // For ORG users the animation plays but the local count does not change.
                        // For other users the count rises by one and the whole list is redrawn at
                        // once, before delay(position) runs.
                        if("ORG".equals(PersonalHelper.getInstance(context).getUserType())){}else{
                            homePageCommonBean.setLikeCount(homePageCommonBean.getLikeCount()+1);
                            notifyDataSetChanged();
                        }
                        // mLastTime is set only after delay(position), so anything that reads it
                        // during that call still sees the previous tap's time.
                        delay(position);
                        mLastTime = mCurTime;
                    } else {
                        //去登陆
                        Intent intent = new Intent(context, UnloginActivity.class);
                        context.startActivity(intent);
                    }
                });


                //投票 是否已经投过票 是否已结束
                if("StudyEvaluate".equals(homePageCommonBean.getType())){
                    // Voting applies only to StudyEvaluate rows, and two flags choose the icon. A
                    // paid vote already cast shows the charge icon, a free vote already cast shows
                    // the voted icon, and a vote not yet cast shows the plain vote icon in both
                    // cases.
                    viewHolder.rl_homepage_vote.setVisibility(View.VISIBLE);
                    viewHolder.mIvHomepageVote.setVisibility(View.VISIBLE);
                    if(homePageCommonBean.isIfPayVote()){
                        if(homePageCommonBean.isIsVote()){
                            viewHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.list_votecharge);
                        }else{
                            viewHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote);
                        }
                    }else{
                        if(homePageCommonBean.isIsVote()){
                            viewHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote_yes);
                        }else{
                            viewHolder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote);
                        }
                    }

                    // The voted flags and the time window are read at tap time, not bind time, so
                    // a bean updated after the bind is honoured without a rebind.
                    viewHolder.mIvHomepageVote.setOnClickListener(v -> {

                        if(!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                            // The vote window is open from voteBeginAt up to, but not including,
                            // voteEndAt. A null bound leaves that side open. A tap at exactly
                            // voteEndAt already counts as ended.
                            if (homePageCommonBean.getVoteBeginAt()!=null&&System.currentTimeMillis() -
                                    homePageCommonBean.getVoteBeginAt() < 0) {
                                ToastMgr.show("投票暂未开启");
                            } else if (homePageCommonBean.getVoteEndAt()!=null&&System.currentTimeMillis() - homePageCommonBean.getVoteEndAt()
                                    >= 0) {
                                ToastMgr.show("投票已结束");
                            } else {
                                if (homePageCommonBean.isIfPayVote()) {
                                    // A paid vote already cast opens the charge screen, with
                                    // options taken from payVoteStr split on commas; a,b,c gives
                                    // three options. getPayVoteStr() must not be null here.
                                    if (homePageCommonBean.isIsVote()) {//已经投过票
                                        String[] options;
                                        options = homePageCommonBean.getPayVoteStr().split("\\,");
                                        IntentUtil.getInstance().intentToVoteCharge( context, position, homePageCommonBean.getId(), options);
                                    } else {//还没投票
                                        // A paid vote not yet cast goes to workVoteListener; when
                                        // no listener is set, the tap does nothing.
                                        if (workVoteListener != null) {
                                            workVoteListener.doVoteRequest(position, homePageCommonBean.getId(), PersonalHelper.getInstance(context).getUserToken());
                                        }
                                    }
                                } else {
                                    //显示投票注意
                                    if (!homePageCommonBean.isIsVote()) {
                                        // Before a first free vote, the reminder screen opens when
                                        // no reminder timestamp is stored, or when
                                        // CalendarUtil.calIsShowAd accepts the stored one. A
                                        // stored value must parse as a long.
                                        if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(context).getEveryDayVoteRemind())) {
                                            if ( CalendarUtil.calIsShowAd(Long.parseLong(IsFirstUseHelper.getInstance(context).getEveryDayVoteRemind()))) {
                                                IntentUtil.getInstance().intentToVoteReminding(context, homePageCommonBean.getEvaluateId());
                                            }
                                        } else {
                                            IntentUtil.getInstance().intentToVoteReminding(context, homePageCommonBean.getEvaluateId());
                                        }
                                    }
                                    // A free vote is always passed to workVoteListener after the
                                    // reminder check, whether or not isIsVote is already true.
                                    if (workVoteListener != null) {
                                        workVoteListener.doVoteRequest(position, homePageCommonBean.getId(), PersonalHelper.getInstance(context).getUserToken());
                                    }
                                }
                            }
                        }else {
                            //去登陆
                            Intent intent = new Intent(context, UnloginActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    viewHolder.rl_homepage_vote.setVisibility(View.GONE);
                    viewHolder.mIvHomepageVote.setVisibility(View.GONE);
                }


                //平均分 去掉平均分为0的情况
                if (homePageCommonBean.getAvgGradePoint()!=0) {
                    // A zero average hides the score badge. Otherwise the badge is shown, and
                    // rankType decides whether it gets a week or month marker.
                    if (rankType == Config.RANK_TYPE_WEEK_GRADE) {
                        viewHolder.mTvRankType.setText("周");
                        viewHolder.mTvRankType.setVisibility(View.VISIBLE);
                    } else if (rankType == Config.RANK_TYPE_MONTH_GRADE) {
                        viewHolder.mTvRankType.setText("月");
                        viewHolder.mTvRankType.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mTvRankType.setVisibility(View.GONE);
                    }

                    // The average is turned into a string by concatenation and passed through
                    // NumberUtil.subZeroAndDot before display.
                    viewHolder.mTvHomepagePoint.setText(NumberUtil.subZeroAndDot(homePageCommonBean.getAvgGradePoint()+""));
                    viewHolder.mLlHomepagePoint.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mLlHomepagePoint.setVisibility(View.GONE);
                }


                //打分 (是否已经打过分)
                viewHolder.rl_homepage_score.setVisibility(View.VISIBLE);
                //投票人数   打分人数
                if("StudyEvaluate".equals(homePageCommonBean.getType())){
                    // For StudyEvaluate rows, a null vote count leaves the count view as it was.
                    // The week or month prefix follows rankType, as for the score badge. Other row
                    // types hide the count.
                    if(homePageCommonBean.getVoteCount()!=null){
                        viewHolder.tv_homepage_votecount.setVisibility(View.VISIBLE);
                        if (rankType == Config.RANK_TYPE_WEEK_VOTE) {
                            viewHolder.tv_homepage_votecount.setText("周"+homePageCommonBean.getVoteCount() + "人投票");
                        } else if (rankType == Config.RANK_TYPE_MONTH_VOTE) {
                            viewHolder.tv_homepage_votecount.setText("月"+homePageCommonBean.getVoteCount() + "人投票");
                        } else {
                            viewHolder.tv_homepage_votecount.setText(homePageCommonBean.getVoteCount() + "人投票");
                        }
                    }
                }else{
                    viewHolder.tv_homepage_votecount.setVisibility(View.GONE);
                }


                // A null grade count leaves the view untouched, so it may still show a value from
                // a recycled row.
                if(homePageCommonBean.getGradeCount()!=null){
                    viewHolder.tv_homepage_scorecount.setVisibility(View.VISIBLE);
                    viewHolder.tv_homepage_scorecount.setText(homePageCommonBean.getGradeCount() + "人打分");
                }

                //打分
                if(homePageCommonBean.isIsGrade()){
                    // An already graded post only shows a toast. Otherwise the tap goes to
                    // scoreListener with the grade flag read at tap time, the jury flag, the
                    // tapped view, the post id and the bound position.
                    viewHolder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score_yes);
                    //已经打过分了，点击只提示
                    viewHolder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastMgr.show("您已经打过分了");
                        }
                    });

                }else{
                    viewHolder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score);
                    //未打过分
                    viewHolder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (scoreListener != null) {
                                scoreListener.sendScoreResult(homePageCommonBean.isIsGrade(),homePageCommonBean.isJury(), v, homePageCommonBean.getId(), position);
                            }
                        }
                    });
                }


                //评论数
                if(homePageCommonBean.getCommentCount()!=null){
                    // A null comment count leaves the previous text in place.
                    viewHolder.tv_homepage_commentcount.setText(homePageCommonBean.getCommentCount() + "个评论");
                }


                //加载补充内容
                initAndShowAddition(viewHolder, position);

                //评论
                initAndShowComment(viewHolder, position);
            }
        }

    }

    @Override
    public void fillAndShowAdvertisementViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean's customAdlist drives the banner, and its type decides whether the entrance row
        // below is shown.
        AdvertisementViewHolder viewHolder = (AdvertisementViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);

        // maxHeight is refreshed only here, at position 0.
        if (position == 0) {
            maxHeight = LayoutUtils.getPicMaxRate(homePageCommonBean.getCustomAdlist());
        }
        // With two or more ads the banner auto-plays and reapplies maxHeight on each page change.
        // With exactly one ad it does not play and is sized once here. With no list, or an empty
        // one, neither setting is touched.
        if(homePageCommonBean.getCustomAdlist()!=null&&homePageCommonBean.getCustomAdlist().size()>1){
            viewHolder.bannerHomepage.setAutoPlayAble(true);
            viewHolder.bannerHomepage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LayoutUtils.setViewWHInLinerLayoutParamsRate(context, viewHolder.bannerHomepage, maxHeight);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else if (homePageCommonBean.getCustomAdlist()!=null&&homePageCommonBean.getCustomAdlist().size() == 1){
            viewHolder.bannerHomepage.setAutoPlayAble(false);
            //自由设置长宽
            LayoutUtils.setViewWHInLinerLayoutParamsRate(context, viewHolder.bannerHomepage, maxHeight);
        }


        // A new BGABanner adapter is set on every bind. Each page is an ImageView on a white
        // background, loaded at the width and height that LayoutUtils reads from the ad's media
        // URL.
        viewHolder.bannerHomepage.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                if(model!=null){
                    BannerBean customBannerBean = (BannerBean) model;
                    ImageView imageView = (ImageView) itemView;
                    imageView.setBackgroundResource(R.color.white);
                    imageView.setAdjustViewBounds(true);
                    int[] wh = LayoutUtils.getPicWidthAndHeight(customBannerBean.getMediaUrl());
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(customBannerBean.getMediaUrl(), wh[0],wh[1],imageView);
                }
            }
        });

        // setData runs only for a non-empty list; otherwise the banner keeps the data from an
        // earlier bind.
        if (homePageCommonBean.getCustomAdlist()!=null&&homePageCommonBean.getCustomAdlist().size() > 0) {
            viewHolder.bannerHomepage.setData(homePageCommonBean.getCustomAdlist(), null);
        }

        // A click whose bannerBean is null is ignored.
        viewHolder.bannerHomepage.setDelegate(new BGABanner.Delegate<ImageView, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner bgaBanner, ImageView imageView, BannerBean bannerBean, int i) {
                //跳转到广告详情页面
                if (bannerBean != null) {
                    IntentUtil.getInstance().intentToAdDetail(context, bannerBean);
                }
            }
        });

        //广告下面的入口
        if(homePageCommonBean.getType().equals("AdvertisementAndGuide")){
            // Only AdvertisementAndGuide rows show the four entrance buttons, and getType() must
            // not be null here. The shop entrance opens a fixed shop address through IntentUtil.
            viewHolder.rlHomepageNewEntrances.setVisibility(View.VISIBLE);

            viewHolder.ivHomeGameEntrance.setOnClickListener(v -> {
                //小游戏入口
                Intent intent = new Intent(context, GameH5MainEntranceActivity.class);
                context.startActivity(intent);
            });

            viewHolder.ivHomeMatchEntrance.setOnClickListener(v -> {
                //比赛入口
                IntentUtil.getInstance().intentToFindDetail(context,"比赛");
            });

            viewHolder.ivHomeTopicEntrance.setOnClickListener(v -> {
                //话题广场入口
                IntentUtil.getInstance().intentToTopicSquare(context);
            });

            viewHolder.ivHomeShopEntrance.setOnClickListener(v -> {
                //有赞商城入口
                IntentUtil.getInstance().intentToYouzanShop(context,"https://shop.example/store");
            });
        }else{
            viewHolder.rlHomepageNewEntrances.setVisibility(View.GONE);
        }

        //广告下面话题推荐
        if (homePageCommonBean.getTopicRecommend() != null && homePageCommonBean.getTopicRecommend().size() > 0) {

            viewHolder.mLlTopicContainer.setVisibility(View.VISIBLE);

            // The layout manager and item decoration are added only while no layout manager is
            // set, so rebinding the same RecyclerView does not stack another decoration. The
            // decoration gets 10 dp for both of its spacing values.
            if(viewHolder.mRvTopicRecommend.getLayoutManager() == null){
                viewHolder.mRvTopicRecommend.setLayoutManager(new NoScrollVerticalLinearLayoutManager(context));
                viewHolder.mRvTopicRecommend.addItemDecoration(new CommonDecoration(context,
                        DensityUtil.dip2px(context, 10),
                        DensityUtil.dip2px(context, 10)));
            }
            // A new TopicAdapter is built on each bind. Topic clicks go to onTopicClickListener
            // when one is set.
            TopicAdapter topicAdapter = new TopicAdapter(context,homePageCommonBean.getTopicRecommend());
            viewHolder.mRvTopicRecommend.setAdapter(topicAdapter);
            topicAdapter.setTopicListener((topicId, topicName) -> {
                if (null != onTopicClickListener)
                    onTopicClickListener.onTopicClick(topicId, topicName);
            }, (currentTopicId, topicName, followState, itemPosition) -> {

                // ORG users are refused topic follows with a toast. For everyone else, the topic
                // id, name, follow state and item position go to onTopicFollowListener when it is
                // set.
                String userType = PersonalHelper.getInstance(context).getUserType();
                if ("ORG".equals(userType)) {
                    ToastMgr.show("机构身份不能参与话题关注");
                    return;
                }
                if (null != onTopicFollowListener) {
                    onTopicFollowListener.onTopicFollow(currentTopicId, topicName, followState, itemPosition);
                }
            });

        } else {
            // A null or empty recommendation list hides the topic container.
            viewHolder.mLlTopicContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void fillAndShowSingleAdViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleAdViewHolder viewHolder = (SingleAdViewHolder)holder;

        // When the entry or its adv is null, nothing changes and the recycled holder stays as it
        // was.
        if(data!=null&&data.get(position)!=null){
            if(data.get(position).getAdv()!=null){
                BannerBean bannerBean = data.get(position).getAdv();
                //只判断现场直播广告的
                if ("LIVE_LIST".equals(bannerBean.getTarget())) {
                    // A LIVE_LIST target shows the live block with its title and image; string
                    // concatenation turns a null title into the text null. Any other target hides
                    // the live block and sizes the plain ad image from its media URL instead.
                    viewHolder.llHomeListLiveRoot.setVisibility(View.VISIBLE);
                    viewHolder.tvHomeListLiveTitle.setText(bannerBean.getTitle() + "");
                    LayoutUtils.setCustomWHFitInImageView(context, viewHolder.ivHomeListLiveImg,bannerBean.getMediaUrl());
                } else {
                    viewHolder.llHomeListLiveRoot.setVisibility(View.GONE);
                    LayoutUtils.setCustomWHFitInImageView(context, viewHolder.ivSingleAd,bannerBean.getMediaUrl());

                }

            }
        }

    }

    @Override
    public void fillAndShowNewMatchViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMatchViewHolder viewHolder = (NewMatchViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);

        if (homePageCommonBean.getMedias() != null && homePageCommonBean.getMedias().size() > 0) {
            // The poster is loaded only when the first media is a picture.
            if ("PIC".equals(homePageCommonBean.getMedias().get(0).getType())) {
                //动态改变宽高
                ViewGroup.LayoutParams lp = viewHolder.mIvMatchPost.getLayoutParams();
                // The height comes from the current layout width using integer arithmetic. A width
                // of 540 gives 762, and a width of 300 gives 423 (228600 / 540, truncated). This
                // scales only when the width holds a pixel size rather than a layout constant.
                lp.height = lp.width * 762 / 540;
                viewHolder.mIvMatchPost.setLayoutParams(lp);

                // The image is requested at 800 x 1120, with the default match icon as both
                // placeholder and error image.
                PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(homePageCommonBean.getMedias().get(0).getUrl(),
                        R.mipmap.icon_match_default, R.mipmap.icon_match_default, 800, 1120, viewHolder.mIvMatchPost);
            }
        }

        // A match counts as ended once the current time is past endAt. At exactly endAt it still
        // shows the running state.
        if (System.currentTimeMillis() - homePageCommonBean.getEndAt() > 0) {
            viewHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
        } else {
            viewHolder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
        }

        viewHolder.mTvMatchTitle.setText(TextUtils.isEmpty(homePageCommonBean.getTitle()) ? "" : homePageCommonBean.getTitle());
        viewHolder.mTvMatchPosition.setText (TextUtils.isEmpty(homePageCommonBean.getArea()) ? "" : homePageCommonBean.getArea());

        // An empty or null title or area shows as empty text. An empty timeInList falls back to
        // createdAt, formatted by CalendarUtil.getYYYYMMDDHHMM.
        viewHolder.mTvMatchTime.setText(TextUtils.isEmpty(homePageCommonBean.getTimeInList()) ?
                CalendarUtil.getYYYYMMDDHHMM(homePageCommonBean.getCreatedAt()) : homePageCommonBean.getTimeInList());

        // The host label and the name are shown only together, and only when the organiser name is
        // not empty.
        if (!TextUtils.isEmpty(homePageCommonBean.getOrgUserName())) {
            viewHolder.mTvMatchHost.setText(TextUtils.isEmpty(homePageCommonBean.getOrgUserName()) ? "" : homePageCommonBean.getOrgUserName());
            viewHolder.mTvHostTag.setVisibility(View.VISIBLE);
            viewHolder.mTvMatchHost.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvMatchHost.setVisibility(View.GONE);
            viewHolder.mTvHostTag.setVisibility(View.GONE);
        }

        // The fee is shown by concatenating getCharge() with an empty string.
        viewHolder.mTvMatchFee.setText(homePageCommonBean.getCharge() + "");

        if (!TextUtils.isEmpty(homePageCommonBean.getOriginalPrice())) {

            // Paint.setFlags replaces the paint's whole flag set with the strike-through flag; it
            // does not add it to the existing flags.
            viewHolder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mTvMatchOrigin.setText(homePageCommonBean.getOriginalPrice());
            viewHolder.mTvMatchOrigin.setVisibility(View.VISIBLE);

        } else {
            viewHolder.mTvMatchOrigin.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillAndShowRecommendTeacherViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendTeacherViewHolder viewHolder = (RecommendTeacherViewHolder)holder;
        // A null entry skips the bind.
        HomePageCommonBean homePageCommonBean = data.get(position);
        if(homePageCommonBean!=null){
            // String concatenation shows a null nickname or a null text as the text null. The
            // autograph is passed as is.
            viewHolder.tvHomerecommendTeachername.setText(homePageCommonBean.getNickName()+"");
            viewHolder.tvHomerecommendAutograph.setText(homePageCommonBean.getAutograph());
            // The avatar URL gets a fixed image-processing suffix appended. The teacher icon
            // serves as both placeholder and error image.
            PicassoUtil.loadImageCenterCropWithPlaceholder(UrlFactory.getUserIcon(context, homePageCommonBean.getExtId()+"")+"&imageView2/3/w/500/h/500",
                    R.mipmap.icon_teacher_default, R.mipmap.icon_teacher_default, viewHolder.rivHomerecommendHeadicon);

            // Only the first teaching is shown as a tag, through a new FindTagAdapter. With no
            // teachings, the tag layout keeps its previous adapter.
            if(homePageCommonBean.getTeachings()!=null&&homePageCommonBean.getTeachings().size()>0){
                List<String> list =  new ArrayList<>();
                list.add(homePageCommonBean.getTeachings().get(0).getName());
                FindTagAdapter<String > tagAdapter = new FindTagAdapter<>(context,FindTagAdapter.Type.TESE);
                viewHolder.flHomerecommendTeacherflag.setAdapter(tagAdapter);
                tagAdapter.onlyAddAll(list);
            }

            viewHolder.tvHomerecommendAddition.setText(homePageCommonBean.getText()+"");

        }

    }

    @Override
    public void fillAndShowEmbeddedViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmbeddedViewHolder viewHolder = (EmbeddedViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);
        if(homePageCommonBean!=null){
            // The title and image are set only when present; otherwise the recycled holder's
            // values remain. The first media must have a non-null type, and a picture is loaded at
            // 1100 x 500.
            if(homePageCommonBean.getTitle()!=null){
                viewHolder.tvEmbeddedTitle.setText(homePageCommonBean.getTitle());
            }

            if(homePageCommonBean.getMedias()!=null&&homePageCommonBean.getMedias().size()>0){
                if(homePageCommonBean.getMedias().get(0).getType().equals("PIC")){
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(
                            homePageCommonBean.getMedias().get(0).getUrl(), 1100, 500,viewHolder.ivEmbeddedTitleImg);
                }
            }

        }

    }

    @Override
    public void fillAndShowSpecialViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Two types are handled, AdminZhuanTi and AdminActivity. Any other type gets only the
        // title and the time.
        SpecialViewHolder viewHolder = (SpecialViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);
        if(homePageCommonBean!=null){
            if(homePageCommonBean.getTitle()!=null){
                viewHolder.tvSpecialTitle.setText(homePageCommonBean.getTitle());
            }

            if(showTitleTime){
                viewHolder.mTvSpecialTime.setText(CalendarUtil.getDateWithTime(homePageCommonBean.getCreatedAt()));
                viewHolder.mTvSpecialTime.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mTvSpecialTime.setVisibility(View.GONE);
            }

            // getType() must not be null here.
            if(homePageCommonBean.getType().equals("AdminZhuanTi")){

                viewHolder.flSpecialTitleimg.setVisibility(View.VISIBLE);
                // With media, the image frame, title and icon are shown and the dotted text is
                // hidden. extId 1 or 4 also removes the title's compound drawables.
                if(homePageCommonBean.getMedias()!=null&&homePageCommonBean.getMedias().size()>0){
                    viewHolder.ivSpecialMa.setVisibility(View.GONE);
                    viewHolder.tvSpecialDots.setVisibility(View.GONE);
                    viewHolder.tvSpecialTitle.setVisibility(View.VISIBLE);
                    viewHolder.ivSpecialZhuantiicon.setVisibility(View.VISIBLE);
                    if(homePageCommonBean.getMedias().get(0).getType().equals("PIC")){
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(
                                homePageCommonBean.getMedias().get(0).getUrl(), 1100, 500,viewHolder.ivSpecialTitleimg);
                    }
                    viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.black));

                    if(homePageCommonBean.getExtId()!=null&&(homePageCommonBean.getExtId()==1||homePageCommonBean.getExtId()==4)){
                        viewHolder.tvSpecialTitle.setCompoundDrawables(null, null, null, null);
                    }

                }else{
                    // Without media, the image frame and the type marker are hidden. extId 1 or 4
                    // moves the title into the dotted text view and hides the title and icon.
                    // Other extIds keep the title, with no drawables and the font_blackbg colour.
                    // A null extId leaves the black title.
                    viewHolder.ivSpecialMa.setVisibility(View.GONE);
                    viewHolder.flSpecialTitleimg.setVisibility(View.GONE);

                    viewHolder.ivSpecialType.setVisibility(View.GONE);
                    viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.ivSpecialZhuantiicon.setVisibility(View.VISIBLE);

                    viewHolder.tvSpecialDots.setVisibility(View.GONE);

                    if(homePageCommonBean.getExtId()!=null){
                        if(homePageCommonBean.getExtId()==1||homePageCommonBean.getExtId()==4){
                            viewHolder.tvSpecialDots.setVisibility(View.VISIBLE);
                            viewHolder.tvSpecialDots.setText(homePageCommonBean.getTitle());
                            viewHolder.tvSpecialTitle.setVisibility(View.GONE);
                            viewHolder.ivSpecialZhuantiicon.setVisibility(View.GONE);
                        }else{
                            viewHolder.tvSpecialDots.setVisibility(View.GONE);
                            viewHolder.tvSpecialTitle.setVisibility(View.VISIBLE);
                            viewHolder.tvSpecialTitle.setCompoundDrawables(null,null,null,null);
                            viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.font_blackbg));
                        }
                    }
                }

                //专题的图标根据extId调整
                if(homePageCommonBean.getExtId()!=null){
                    // This runs after the colour choices above, so it wins: extId 2, 3 and 6
                    // overwrite the title colour, while 1, 4, 8 and 9 change only the icon. Any
                    // other extId leaves the icon from the previous bind. For extId 1 or 4 without
                    // media, the icon is still loaded but stays hidden.
                    if(homePageCommonBean.getExtId()==1||homePageCommonBean.getExtId()==4||homePageCommonBean.getExtId()==8||homePageCommonBean.getExtId()==9){
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_cur,viewHolder.ivSpecialZhuantiicon);

                    }else if(homePageCommonBean.getExtId()==2){
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_tips,viewHolder.ivSpecialZhuantiicon);
                        viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.color_f08098));
                    }else if(homePageCommonBean.getExtId()==3){
                        PicassoUtil.loadImage(R.mipmap.icon_zhuanti_topics,viewHolder.ivSpecialZhuantiicon);
                        viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.color_6088B8));
                    }else if(homePageCommonBean.getExtId()==6){
                        PicassoUtil.loadImage(R.mipmap.icon_votelogo,viewHolder.ivSpecialZhuantiicon);
                        viewHolder.tvSpecialTitle.setTextColor(context.getResources().getColor(R.color.font_blackbg));
                    }
                }

            }else if(homePageCommonBean.getType().equals("AdminActivity")){
                //主办方活动
                viewHolder.ivSpecialMa.setVisibility(View.GONE);
                // Organiser activities always show the title, the image frame and the activity
                // icon. The ended marker shows only when CalendarUtil.calTimeisEnd reports endAt
                // as passed.
                viewHolder.tvSpecialTitle.setVisibility(View.VISIBLE);
                viewHolder.tvSpecialDots.setVisibility(View.GONE);
                viewHolder.flSpecialTitleimg.setVisibility(View.VISIBLE);
                viewHolder.ivSpecialZhuantiicon.setVisibility(View.VISIBLE);

                PicassoUtil.loadImage(R.mipmap.icon_special_activity,viewHolder.ivSpecialZhuantiicon);
                try {
                    if(CalendarUtil.calTimeisEnd(homePageCommonBean.getEndAt())){
                        viewHolder.ivSpecialType.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.ivSpecialType.setVisibility(View.GONE);

                    }
                    // If parsing endAt throws, the ended marker and rlSpecialFlag both keep their
                    // previous visibility, because these calls sit inside the try after the check.
                    viewHolder.rlSpecialFlag.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if(homePageCommonBean.getMedias()!=null&&homePageCommonBean.getMedias().size()>0){
                    if(homePageCommonBean.getMedias().get(0).getType().equals("PIC")){
                        // Activity images are requested at 1100 x 300, flatter than the 1100 x 500
                        // used for special topics.
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(
                                homePageCommonBean.getMedias().get(0).getUrl(), 
                                1100, 300,viewHolder.ivSpecialTitleimg);
                    }
                }

            }
        }

    }

    @Override
    public void fillAndShowVoteViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoteViewHolder viewHolder = (VoteViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);

        // Nothing is bound when the vote or its question list is null.
        if (homePageCommonBean.getVote() != null ) {//渲染数据
            if(homePageCommonBean.getVote().getVqList()!=null){
                // A new adapter and a new LinearLayoutManager are set on each bind. The adapter
                // gets the questions, the voted flag and the post id.
                VoteQuestionInListAdapter voteQuestionInListAdapter = new VoteQuestionInListAdapter(context, homePageCommonBean.getVote().getVqList(),
                        homePageCommonBean.getVote().isVote(), homePageCommonBean.getId());

                viewHolder.nfVoteQuestion.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.nfVoteQuestion.setAdapter(voteQuestionInListAdapter);

                viewHolder.tvVoteViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the full vote detail also calls the base stopPreRecorder with
                        // the left-voice icon.
                        IntentUtil.getInstance().intentToVoteDetail(context, homePageCommonBean.getId());
                        stopPreRecorder(R.mipmap.icon_voice_left);
                    }
                });
                // The submit button is hidden once the vote has been cast.
                if(homePageCommonBean.getVote().isVote()){
                    viewHolder.btnVoteSubmit.setVisibility(View.GONE);
                }else{
                    viewHolder.btnVoteSubmit.setVisibility(View.VISIBLE);
                    viewHolder.btnVoteSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homePageCommonBean.getVote()!=null) {
                                //投票
                                List<VoteQuestionInListBean> vqList = homePageCommonBean.getVote()
                                        .getVqList();
                                // The chosen ids are gathered at tap time from every question's
                                // items whose isIsVote flag is set, in question order and then
                                // item order. An empty selection is still sent, as an empty list,
                                // and each item's flag is logged.
                                List<Long> items = new ArrayList<>();
                                for (VoteQuestionInListBean voteQuestionInListBean : vqList) {
                                    for (VoteQuestionItemInListBean voteQuestionItemBean :
                                            voteQuestionInListBean.getItems()) {
                                        Log.e("voteQuestionItemBean", "" + voteQuestionItemBean.isIsVote());
                                        if (voteQuestionItemBean.isIsVote()) {
                                            items.add(voteQuestionItemBean.getId());
                                        }
                                    }
                                }
                                // Nothing is sent when votelistener is not set.
                                if (votelistener != null) {
                                    votelistener.sendVoteResult(homePageCommonBean.getId(), homePageCommonBean.getVote().getId(), items, position);
                                }
                            }
                        }
                    });
                }
            }
        }

    }

    @Override
    public void fillAndShowMineMatchViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineMatchViewHolder viewHolder = (MineMatchViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);
        // A null or empty list hides both the header row and the list.
        if (homePageCommonBean.getCustomMineMatchList() != null && homePageCommonBean.getCustomMineMatchList().size() > 0) {

            // The items are copied into a new list, so FindNewMatchAdapter gets that list rather
            // than the bean's own.
            List matchNewBeanList = new ArrayList<>();

            viewHolder.llHomepageMine.setVisibility(View.VISIBLE);
            viewHolder.rvHomepageMine.setVisibility(View.VISIBLE);
            matchNewBeanList.addAll(homePageCommonBean.getCustomMineMatchList());
            Log.e("matchNewBeanList", matchNewBeanList.size() + "");
            // A new adapter and a new horizontal layout manager are set on each bind. Tapping a
            // match opens the evaluate screen with the match id and the organiser type.
            FindNewMatchAdapter adapter = new FindNewMatchAdapter(context, matchNewBeanList, true);
            viewHolder.rvHomepageMine.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rvHomepageMine.setAdapter(adapter);
            adapter.setOnMatchClickListener((matchId, orgType) ->
                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, matchId, orgType));

            // Scrolls the new list to item index 350000. Where that lands depends on the item
            // count FindNewMatchAdapter reports.
            viewHolder.rvHomepageMine.scrollToPosition(350000);
            viewHolder.tvHomepageMineMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //我的比赛列表
                    IntentUtil.getInstance().intentToMyMatch(context);
                }
            });

        } else {
            viewHolder.rvHomepageMine.setVisibility(View.GONE);
            viewHolder.llHomepageMine.setVisibility(View.GONE);
        }

    }

    @Override
    public void fillAndShowMatchProgressViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchProgressViewHolder viewHolder = (MatchProgressViewHolder)holder;
        HomePageCommonBean homePageCommonBean = data.get(position);

        // Only MatchProgress rows are bound; other rows leave the holder untouched.
        if ("MatchProgress".equals(homePageCommonBean.getType())) {
            // LitePal's DataSupport.findAll reads every locally saved MatchProgressBean, which are
            // the items saved from the close dialog below.
            List<MatchProgressBean> progressBeanList = DataSupport.findAll(MatchProgressBean.class);
            //过滤掉已保存（不再提醒）的比赛进度
            List<MatchProgressBean> customProgressList = homePageCommonBean.getCustomMatchProgressList();
            // Removes from the bean's progress list each entry whose title equals a saved title.
            // The i-- after a removal keeps the next entry from being skipped, and break stops at
            // the first match. Example: with [A, B, C] and B saved, B is removed at i = 1, i drops
            // to 0, the loop raises it to 1 again, and C is checked next. Titles and the list
            // itself must not be null.
            for (int i = 0; i < customProgressList.size(); i++) {
                for (int j = 0; j < progressBeanList.size(); j++) {
                    Log.e("isSave", customProgressList.get(i).getTitle() + " " + progressBeanList.get(j).getTitle());

                    if (customProgressList.get(i).getTitle().equals(progressBeanList.get(j).getTitle())) {
                        customProgressList.remove(i);
                        i--;
                        break;
                    }
                }
            }

            // ConvenientBanner asks this creator for holders. Each new holder is stored in
            // matchCBProgressItemViewHolder and given the close handler. Each creation also starts
            // turning every 3000 ms when the list has more than one item, and stops it otherwise.
            viewHolder.bannerMatchProgress.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    matchCBProgressItemViewHolder = new MatchCBProgressItemViewHolder(itemView);
                    matchCBProgressItemViewHolder.setOnCloseClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning stops while the dialog is open, so the current item cannot
                            // change before the user chooses.
                            viewHolder.bannerMatchProgress.stopTurning();
                            CommonDialog commonDialog = new CommonDialog(context,
                                    "提示", "确定不再提醒该比赛进度?");
                            commonDialog.show();
                            commonDialog.setOnNativeClickListenr("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //保存当前position中的数据
                                    MatchProgressBean beanFilter =
                                            homePageCommonBean.getCustomMatchProgressList().get(viewHolder.bannerMatchProgress.getCurrentItem());
                                    // The item at the banner's current index is saved to the local
                                    // database, so later binds filter it out, and is then removed
                                    // from the list. When the list becomes empty, the whole row is
                                    // removed from data at the position captured at bind time.
                                    boolean isSave = beanFilter.save();
                                    Log.e("isSave", beanFilter.getTitle() + " delete" + isSave);
                                    if (customProgressList != null) {
                                        customProgressList.remove(viewHolder.bannerMatchProgress.getCurrentItem());
                                    }
                                    if (customProgressList.size() == 0) {
                                        if (data != null) {
                                            data.remove(position);
                                        }
                                    }


                                    // After the redraw, turning resumes only if the bean's
                                    // progress list still has more than one item. Cancelling
                                    // follows the same rule.
                                    notifyDataSetChanged();
                                    commonDialog.dismiss();
                                    if (homePageCommonBean.getCustomMatchProgressList().size() > 1) {
                                        viewHolder.bannerMatchProgress.startTurning(3000);
                                    } else {
                                        viewHolder.bannerMatchProgress.stopTurning();
                                    }
                                }
                            });
                            commonDialog.setOnPositiveClickListr("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonDialog.dismiss();
                                    if (homePageCommonBean.getCustomMatchProgressList().size() > 1) {
                                        viewHolder.bannerMatchProgress.startTurning(3000);
                                    } else {
                                        viewHolder.bannerMatchProgress.stopTurning();
                                    }
                                }
                            });
                        }
                    });

                    if (homePageCommonBean.getCustomMatchProgressList().size() > 1) {
                        viewHolder.bannerMatchProgress.startTurning(3000);
                    } else {
                        viewHolder.bannerMatchProgress.stopTurning();
                    }
                    return matchCBProgressItemViewHolder;
                }

                @Override
                public int getLayoutId() {
                    return R.layout.layout_progress_template;
                }

            }, customProgressList)  //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.bga_progress_select_off_small, R.drawable.bga_progress_select_on_small})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setCanLoop(true);

            //判断是否显示整个布局
            if (homePageCommonBean.getCustomMatchProgressList().size() > 0) {
                // The whole block is hidden once every item has been filtered out or closed.
                viewHolder.llBannerMatchProgress.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llBannerMatchProgress.setVisibility(View.GONE);
            }

            // Tapping a page opens the evaluate screen for that page's id, with the AdminEvaluate
            // type.
            viewHolder.bannerMatchProgress.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, homePageCommonBean.getCustomMatchProgressList().get(position).getId(), "AdminEvaluate");
                }
            });


        }

    }

    /**
     * Rebuilds the content area of a normal post. All five optional views are first detached from
     * ll_addition_all, then only the needed ones are added back, so a recycled holder never shows
     * stale media. The add order sets the vertical order: text first, then pictures or video.
     * vpb_addition_video_vertical is detached here but never added back.
     */
    private void initAndShowAddition(NormalViewHolder viewHolder, final int position) {
        viewHolder.ll_addition_all.removeView(viewHolder.tv_homepage_addition);
        viewHolder.ll_addition_all.removeView(viewHolder.ngv_addition_img);
        viewHolder.ll_addition_all.removeView(viewHolder.vpb_addition_video);
        viewHolder.ll_addition_all.removeView(viewHolder.vpb_addition_video_vertical);
        viewHolder.ll_addition_all.removeView(viewHolder.ll_addition_onepic);
        final HomePageCommonBean homePageCommonBean = data.get(position);

        //文字内容
        if (!TextUtils.isEmpty(homePageCommonBean.getText())) {
            // A post with text shows that text. When it has a topic, a #name# suffix is appended
            // and made a link in colour #89A4BD; the link opens the topic only while
            // isCanInTopic() allows it.
            viewHolder.ll_addition_all.addView(viewHolder.tv_homepage_addition);
            if (homePageCommonBean.getTopic() != null) {
                String topicText = "#" + homePageCommonBean.getTopic().getName() + "#";
                viewHolder.tv_homepage_addition.setText(homePageCommonBean.getText() + topicText);
                Link link = new Link(topicText)
                        .setTextColor(Color.parseColor("#89A4BD"))
                        .setHighlightAlpha(.4f)
                        .setUnderlined(false)
                        .setBold(false)
                        .setOnClickListener(new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                if (isCanInTopic() && homePageCommonBean.getTopic() != null) {
                                    IntentUtil.getInstance().intentToTopic(context, homePageCommonBean.getTopic().getId());
                                }
                            }
                        });
                LinkBuilder.on(viewHolder.tv_homepage_addition).addLink(link).build();
            } else {
                // Without a topic, tapping the whole text opens the post detail and stops the
                // recorder.
                viewHolder.tv_homepage_addition.setText(homePageCommonBean.getText());
                viewHolder.tv_homepage_addition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getInstance().intentToPostDetail(context, homePageCommonBean.getId(),
                                homePageCommonBean.getType(), homePageCommonBean.getLabels(), position);
                        stopPreRecorder(R.mipmap.icon_voice_left);
                    }
                });
            }
        } else if (!TextUtils.isEmpty(homePageCommonBean.getEvaluateTitle())) {
            // When there is no text, an evaluate title alone shows as #title#, linking to the
            // evaluate screen.
            viewHolder.ll_addition_all.addView(viewHolder.tv_homepage_addition);
            String evaluateText = "#" + homePageCommonBean.getEvaluateTitle() + "#";
            viewHolder.tv_homepage_addition.setText(evaluateText);
            Link link = new Link(evaluateText)
                    .setTextColor(Color.parseColor("#89A4BD"))
                    .setHighlightAlpha(.4f)
                    .setUnderlined(false)
                    .setBold(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context,
                                    homePageCommonBean.getEvaluateId(), "AdminEvaluate");
                        }
                    });
            LinkBuilder.on(viewHolder.tv_homepage_addition).addLink(link).build();
        }

        // The tag list, the pictures and the evaluate-suffix rewrite apply only to these four
        // types, and getType() must not be null.
        if (homePageCommonBean.getType().equals("StudyNomal") || homePageCommonBean.getType().equals("StudyEvaluate")
                || homePageCommonBean.getType().equals("TeacherZuoPinJi")
                || homePageCommonBean.getType().equals("TeacherDongTai")) {
            // For StudyEvaluate rows with an evaluate title, the text is rewritten as the text
            // plus #title#. This replaces any topic suffix set above, so only the evaluate link
            // remains.
            if (homePageCommonBean.getType().equals("StudyEvaluate")
                    && !TextUtils.isEmpty(homePageCommonBean.getEvaluateTitle())) {
                String evaluateText = "#" + homePageCommonBean.getEvaluateTitle() + "#";
                viewHolder.tv_homepage_addition.setText(homePageCommonBean.getText() + evaluateText);
                Link link = new Link(evaluateText)
                        .setTextColor(Color.parseColor("#89A4BD"))
                        .setHighlightAlpha(.4f)
                        .setUnderlined(false)
                        .setBold(false)
                        .setOnClickListener(new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context,
                                        homePageCommonBean.getEvaluateId(), "AdminEvaluate");
                            }
                        });
                LinkBuilder.on(viewHolder.tv_homepage_addition).addLink(link).build();
            }
            // The source label is hidden for these types.
            viewHolder.mTvHomepageFrom.setVisibility(View.GONE);

            //标签
            List<HomeTagsBean> tagList = new ArrayList<>();
            // The post's tag comes first in the list, then each label in order. getUser() must not
            // be null when either is present, because its gender is read.
            if (homePageCommonBean.getTag() != null) {
                tagList.add(new HomeTagsBean("TAG", homePageCommonBean.getUser().getGender(), homePageCommonBean.getTag(), null));
            }
            if (homePageCommonBean.getLabels() != null && homePageCommonBean.getLabels().size() > 0) {
                for (TopicLabelCommonBean labelBean : homePageCommonBean.getLabels()) {
                    tagList.add(new HomeTagsBean("LABEL", homePageCommonBean.getUser().getGender(), null, labelBean));
                }
            }
            if (tagList.size() > 0) {
                TagNewAdapter<HomeTagsBean> tagAdapter = new TagNewAdapter<>(context, TagNewAdapter.TagType.HOME_TAG);
                tagAdapter.setOnLabelClickListener(new TagNewAdapter.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TopicLabelCommonBean bean) {
                        // Tapping the label the page already shows, as returned by
                        // getCurrentLable(), does nothing.
                        if (!bean.getName().equals(getCurrentLable())) {
                            IntentUtil.getInstance().intentToLabel(context, bean);
                        }
                    }
                });
                viewHolder.mFtlHomepageLabel.setAdapter(tagAdapter);
                tagAdapter.clearAndAddAll(tagList);
                viewHolder.mFtlHomepageLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mFtlHomepageLabel.setVisibility(View.GONE);
            }

            //图片
            if (homePageCommonBean.getMedias() != null && homePageCommonBean.getMedias().size() > 0
                    && homePageCommonBean.getMedias().get(0).getType().equals("PIC")) {
                // Pictures are shown only when the first media is a picture. All media URLs are
                // then collected, whatever their type.
                final List<String> imgList = new ArrayList<>();
                for (MediasBean mediasBean : homePageCommonBean.getMedias()) {
                    imgList.add(mediasBean.getUrl());
                }
                if (imgList.size() == 1) {
                    viewHolder.ll_addition_all.addView(viewHolder.ll_addition_onepic);
                    String url = homePageCommonBean.getMedias().get(0).getUrl();
                    // With exactly one picture, its size is read from an _wh<width>x<height> part
                    // that ends before the last dot; for a_wh600x1500.jpg the substring is
                    // 600x1500, giving 600 by 1500. Empty or null parts parse as 0. A failed parse
                    // keeps width 1080, or the width already parsed, and sets the height to 1080.
                    // A URL without that part keeps 1080 x 1080 and leaves the image's layout
                    // params as they were.
                    int picWidth;
                    int picHeight;
                    //地址中带有 _wh宽x高 时按比例设置尺寸
                    if (url.contains("_wh") && url.lastIndexOf(".") > url.lastIndexOf("_wh")) {
                        String[] wh = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf(".")).split("x");
                        picWidth = 1080;
                        try {
                            if (url.lastIndexOf("_wh") != -1 && wh.length == 2) {
                                picWidth = Integer.parseInt(!TextUtils.isEmpty(wh[0]) && !"null".equals(wh[0]) ? wh[0] : "0");
                                picHeight = Integer.parseInt(!TextUtils.isEmpty(wh[1]) && !"null".equals(wh[1]) ? wh[1] : "0");
                            } else {
                                picWidth = 1080;
                                picHeight = 1080;
                            }
                        } catch (Exception e) {
                            Log.d("5151STUDY", "Exception: NumberFormatException" + wh[0] + " | " + wh[1]);
                            picHeight = 1080;
                        }
                        // Portrait pictures compare height to width by integer division. 600 x
                        // 1500 gives 2, which is not above 2, so lpHeight gets a height of four
                        // fifths of mediaWidth. 400 x 1300 gives 3, so lpLongHeight gets a width
                        // of one third and a height of four fifths. Landscape or square pictures
                        // get lpWidth, with a width of four fifths; a zero side resets both to
                        // 1080. These params objects are base-class fields, so changing one
                        // affects every view that uses it.
                        if (picWidth < picHeight && picWidth * picHeight != 0) {
                            if (picHeight / picWidth > 2) {
                                lpLongHeight.width = mediaWidth / 3;
                                lpLongHeight.height = mediaWidth * 4 / 5;
                                viewHolder.iv_addition_onepic.setLayoutParams(lpLongHeight);
                            } else {
                                lpHeight.height = mediaWidth * 4 / 5;
                                viewHolder.iv_addition_onepic.setLayoutParams(lpHeight);
                            }
                        } else {
                            if (picWidth * picHeight == 0) {
                                picWidth = 1080;
                                picHeight = 1080;
                            }
                            lpWidth.width = mediaWidth * 4 / 5;
                            viewHolder.iv_addition_onepic.setLayoutParams(lpWidth);
                        }
                    } else {
                        picWidth = 1080;
                        picHeight = 1080;
                    }
                    // The load size comes from DensityUtil.getWidthAndHeight applied to the
                    // picture size, and a fixed processing suffix is appended to the URL.
                    PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(imgList.get(0) + "?imageView2/0/w/400",
                            DensityUtil.getWidthAndHeight(picWidth, picHeight)[0],
                            DensityUtil.getWidthAndHeight(picWidth, picHeight)[1], viewHolder.iv_addition_onepic);
                    // Tapping the picture opens the previewer at index 0; the overlay view
                    // v_addition_onepic opens the post detail instead.
                    viewHolder.iv_addition_onepic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imgList != null && imgList.size() > 0) {
                                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imgList);
                                intent.putExtra("CurPosition", 0);
                                context.startActivity(intent);
                            }
                        }
                    });
                    viewHolder.v_addition_onepic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.getInstance().intentToPostDetail(context, homePageCommonBean.getId(),
                                    homePageCommonBean.getType(), homePageCommonBean.getLabels(), position);
                            stopPreRecorder(R.mipmap.icon_voice_left);
                        }
                    });
                } else {
                    // Two or more pictures go into a three-column grid.
                    viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                    NineSquareAdapter nineSquareAdapter = new NineSquareAdapter(context, imgList);
                    viewHolder.ngv_addition_img.setNumColumns(3);
                    //四张图时在第三格插入空位
                    if (imgList.size() == 4) {
                        // With four pictures, a null is inserted at index 2, so [a, b, c, d]
                        // becomes [a, b, null, c, d]. The grid then shows two rows of two with a
                        // blank third cell, and the adapter is rebuilt on the changed list.
                        imgList.add(2, null);
                        nineSquareAdapter = new NineSquareAdapter(context, imgList);
                    }
                    viewHolder.ngv_addition_img.setAdapter(nineSquareAdapter);
                    // The grid's tag holds the row position for the click handlers.
                    viewHolder.ngv_addition_img.setTag(position);
                    // Other picture counts use the base OnGridViewClickEvent. The four-picture
                    // case needs its own index mapping because of the inserted blank.
                    if (homePageCommonBean.getMedias() != null && homePageCommonBean.getMedias().size() != 4) {
                        viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                    } else {
                        viewHolder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                int itemPosition = (Integer) ((NoScrollingGridView) parent).getTag();
                                // Cell 2 is the blank and opens the post detail. Other cells map
                                // back to picture indexes by skipping the blank, so cell 3 opens
                                // picture 2 and cell 4 opens picture 3. The photo list is rebuilt
                                // from data at the tagged position, not from imgList with its
                                // null.
                                if (i == 2) {
                                    IntentUtil.getInstance().intentToPostDetail(context, homePageCommonBean.getId(),
                                            homePageCommonBean.getType(), homePageCommonBean.getLabels(), itemPosition);
                                } else {
                                    List<String> photoList = new ArrayList<>();
                                    for (MediasBean mediasBean : data.get(itemPosition).getMedias()) {
                                        photoList.add(mediasBean.getUrl());
                                    }
                                    if (photoList.size() > 0) {
                                        Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) photoList);
                                        if (i > 2) {
                                            intent.putExtra("CurPosition", i - 1);
                                        } else {
                                            intent.putExtra("CurPosition", i);
                                        }
                                        context.startActivity(intent);
                                    }
                                }
                                stopPreRecorder(R.mipmap.icon_voice_left);
                            }
                        });
                    }
                    // A touch outside every cell opens the post detail and stops the recorder; the
                    // listener returns false.
                    viewHolder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            IntentUtil.getInstance().intentToPostDetail(context, homePageCommonBean.getId(),
                                    homePageCommonBean.getType(), homePageCommonBean.getLabels(), position);
                            stopPreRecorder(R.mipmap.icon_voice_left);
                            return false;
                        }
                    });
                }
            }
        }

        //视频
        if (homePageCommonBean.getMedias() != null && homePageCommonBean.getMedias().size() > 0
                && homePageCommonBean.getMedias().get(0).getType().equals("VIDEO")) {
            // Video is checked for every post type, unlike pictures. Only the first media counts,
            // and only when it is a video. Its size is parsed from the URL in the same way as for
            // a single picture.
            final String path = homePageCommonBean.getMedias().get(0).getUrl();
            int videoWidth;
            int videoHeight;
            if (path.contains("_wh") && path.lastIndexOf(".") > path.lastIndexOf("_wh")) {
                String[] wh = path.substring(path.lastIndexOf("_wh") + 3, path.lastIndexOf(".")).split("x");
                videoWidth = 1080;
                try {
                    if (path.lastIndexOf("_wh") != -1 && wh.length == 2) {
                        videoWidth = Integer.parseInt(!TextUtils.isEmpty(wh[0]) && !"null".equals(wh[0]) ? wh[0] : "0");
                        videoHeight = Integer.parseInt(!TextUtils.isEmpty(wh[1]) && !"null".equals(wh[1]) ? wh[1] : "0");
                    } else {
                        videoHeight = 1080;
                        videoWidth = 1080;
                    }
                } catch (Exception e) {
                    Log.d("5151STUDY", "Exception: NumberFormatException" + wh[0] + " | " + wh[1]);
                    videoHeight = 1080;
                }
                // Portrait video sets lpHeight on the cover image. Landscape, square or zero-sized
                // video sets lpWidth, with zero sides reset to 1080. A URL without a size keeps
                // 1080 x 1080 and leaves the cover's layout params unchanged.
                if (videoWidth < videoHeight && videoWidth * videoHeight != 0) {
                    if (videoWidth < videoHeight) {
                        lpHeight.height = mediaWidth * 4 / 5;
                        viewHolder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpHeight);
                    }
                } else {
                    if (videoWidth * videoHeight == 0) {
                        videoWidth = 1080;
                        videoHeight = 1080;
                    }
                    lpWidth.width = mediaWidth * 4 / 5;
                    viewHolder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpWidth);
                }
            } else {
                videoHeight = 1080;
                videoWidth = 1080;
            }
            viewHolder.ll_addition_all.addView(viewHolder.vpb_addition_video);
            // The cover carries the video URL as its tag. The cover image is loaded from the video
            // URL plus a query whose {width} and {height} placeholders are replaced by the
            // computed load size.
            viewHolder.vpb_addition_video.getIvCommonBg().setTag(path);
            //视频首帧作为封面
            PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(path + "?vframe/jpg/offset/1/w/{width}/h/{height}"
                            .replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(videoWidth, videoHeight)[0]))
                            .replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(videoWidth, videoHeight)[1])),
                    DensityUtil.getWidthAndHeight(videoWidth, videoHeight)[0],
                    DensityUtil.getWidthAndHeight(videoWidth, videoHeight)[1],
                    viewHolder.vpb_addition_video.getIvCommonBg());
            viewHolder.vpb_addition_video.setIsShow(false);
            // Tapping play opens PlayVideoActivity, with the video URL in the path extra.
            viewHolder.vpb_addition_video.setPlay(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayVideoActivity.class);
                    intent.putExtra("path", path);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Detaches the comment block and adds it back only when the post has comments. Only the first
     * comment in bcList is shown.
     */
    private void initAndShowComment(NormalViewHolder viewHolder, final int position) {
        viewHolder.ll_homepage_line8.removeView(viewHolder.ll_homecomment_all);
        final HomePageCommonBean homePageCommonBean = data.get(position);
        if (homePageCommonBean.getBcList() != null && homePageCommonBean.getBcList().size() > 0) {
            viewHolder.v_homepage_comment.setVisibility(View.VISIBLE);
            viewHolder.ll_homepage_line8.addView(viewHolder.ll_homecomment_all);
            HomePageCommentBean commentBean = homePageCommonBean.getBcList().get(0);
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, commentBean.getUserNumber() + ""),
                    commentBean.getGender(), viewHolder.civ_homecomment_usericon);
            viewHolder.tv_homecomment_name.setText(commentBean.getUserName());
            // The comment's getUserType() must not be null, and only TEACHER shows the badge.
            if (commentBean.getUserType().equals("TEACHER")) {
                viewHolder.iv_homepagecomment_isteacher.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_homepagecomment_isteacher.setVisibility(View.GONE);
            }

            // Text comments first hide the voice and image views. The media checks below can then
            // override that visibility.
            if (!TextUtils.isEmpty(commentBean.getText())) {
                viewHolder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                viewHolder.tv_homepagecomment_content.setText(commentBean.getText());
                viewHolder.ll_homepagecomment_voice.setVisibility(View.GONE);
                viewHolder.iv_homepagecomment_img.setVisibility(View.GONE);
            } else {
                viewHolder.tv_homepagecomment_content.setVisibility(View.GONE);
            }

            if (commentBean.getMedias() != null && commentBean.getMedias().size() > 0) {
                // The first media's getType() must not be null. Voice comments hide the text view
                // even when the comment has text.
                if (commentBean.getMedias().get(0).getType().equals("VOICE")) {
                    //语音评论
                    viewHolder.ll_homepagecomment_voice.setVisibility(View.VISIBLE);
                    viewHolder.iv_homepagecomment_img.setVisibility(View.GONE);
                    viewHolder.tv_homepagecomment_content.setVisibility(View.GONE);
                    final String voice_path = commentBean.getMedias().get(0).getUrl();
                    // Without a stored duration, the base getVoiceDuration(context, position,
                    // path) is asked for one, and a listener is registered for the result. The
                    // listener stores the duration with a ″ suffix on this comment's first media
                    // and redraws the list, ignoring the voicePosition it receives. Until then 0″
                    // is shown.
                    if (TextUtils.isEmpty(commentBean.getMedias().get(0).getCustomDuration())) {
                        getVoiceDuration(context, position, voice_path);
                        setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int voicePosition, int duration) {
                                Log.e("TAG_VOICEINFO comment", "" + duration);
                                homePageCommonBean.getBcList().get(0).getMedias().get(0).setCustomDuration(duration + "″");
                                notifyDataSetChanged();
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(commentBean.getMedias().get(0).getCustomDuration())) {
                        viewHolder.tv_voiceleft_time.setText(commentBean.getMedias().get(0).getCustomDuration() + "");
                    } else {
                        viewHolder.tv_voiceleft_time.setText("0″");
                    }
                    // Playback goes to voiceActionListener with the position, the commenter's name
                    // and the voice URL.
                    viewHolder.ll_homepagecomment_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("voice_path", "" + voice_path);
                            if (voiceActionListener != null) {
                                voiceActionListener.performProgress(position,
                                        homePageCommonBean.getBcList().get(0).getUserName(), voice_path);
                            }
                        }
                    });
                } else if (commentBean.getMedias().get(0).getType().equals("PIC")) {
                    //图片评论
                    viewHolder.ll_homepagecomment_voice.setVisibility(View.GONE);
                    // Picture comments show the image, plus the text only when there is some. The
                    // thumbnail URL carries a processing suffix, while a tap previews the plain
                    // URL.
                    viewHolder.iv_homepagecomment_img.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(commentBean.getText())) {
                        viewHolder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_homepagecomment_content.setVisibility(View.GONE);
                    }
                    String imgUrl = commentBean.getMedias().get(0).getUrl() + "?imageView2/0/w/400";
                    viewHolder.iv_homepagecomment_img.setOnClickListener(v -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(homePageCommonBean.getBcList().get(0).getMedias().get(0).getUrl());
                        IntentUtil.getInstance().intentToArrListMediaPreview(context, list);
                    });
                    PicassoUtil.loadImageCenterInsideDefaultPlaceholder(imgUrl, viewHolder.iv_homepagecomment_img);
                } else {
                    // Any other media type shows the text view, even when the text is empty.
                    viewHolder.ll_homepagecomment_voice.setVisibility(View.GONE);
                    viewHolder.iv_homepagecomment_img.setVisibility(View.GONE);
                    viewHolder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without comments only the divider needs hiding, because the block was already
            // detached above.
            viewHolder.v_homepage_comment.setVisibility(View.GONE);
        }
    }


    /**
     * Page holder for the match-progress banner. initView binds its views through ButterKnife, and
     * updateUI fills a page from its bean.
     */
    public class MatchCBProgressItemViewHolder extends Holder<MatchProgressBean> {

        ImageView ivProgressIcon;
        TextView tvProgressMatchName;
        TextView tvProgressStatus;
        ImageView ivProgressClose;
        RelativeLayout rlProgressClose;

        /**
         * createHolder calls setOnCloseClickListener right after this constructor, and that call
         * needs rlProgressClose to be bound already.
         */
        public MatchCBProgressItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void updateUI(MatchProgressBean matchProgressBean) {
            //动态改变宽高
            ViewGroup.LayoutParams lp = ivProgressIcon.getLayoutParams();
            // Same resize as the match poster: a width of 540 gives a height of 762, by integer
            // arithmetic.
            lp.height = lp.width * 762 / 540;

            ivProgressIcon.setLayoutParams(lp);

            //封面图
            PicassoUtil.loadImageCenterInsideWithPlaceholder(matchProgressBean.getCoverUrl(), R.mipmap.icon_match_default,
                    R.mipmap.icon_match_default, ivProgressIcon);

            //比赛名字
            tvProgressMatchName.setText(matchProgressBean.getTitle() + "");

            //进度状态
            if ("BM".equals(matchProgressBean.getType())) {
                // BM and JJ pick the status text; any other type leaves the text from the page
                // shown before.
                tvProgressStatus.setText("上传作品");
            } else if ("JJ".equals(matchProgressBean.getType())) {
                tvProgressStatus.setText("恭喜您已晋级，请尽快报名下阶段比赛");
            }
        }

        public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
            // The listener goes on the surrounding close area, not on the close icon itself.
            rlProgressClose.setOnClickListener(onCloseClickListener);
        }


    }

}
