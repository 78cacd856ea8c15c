/*
 * Fills the views of a RecyclerView whose rows are posts, news, notices, picture-wall and ZT
 * cards, and left or right chat messages. Subclasses call the protected initAndShow methods from
 * their own binding code and implement the abstract delegate methods, which the nested view
 * holders call when a row is tapped. A post row is built in three parts: initAndShowHeader for the
 * author, like, vote and score controls, initAndShowAddition for the body text, tags and media,
 * and initAndShowComment for one featured comment. Taps that need the server go out through
 * listener fields the host sets, and taps that open a screen start an Activity on the stored
 * context. Several pieces of state span rows: list is indexed by row position, one set of
 * LayoutParams is reused by every media row, preViewAnim marks the single animated voice view
 * while MediaManager holds the player, and one tap counter, Timer task and Handler group rapid
 * likes into one call sent DELAY milliseconds after the last tap.
 */
package com.sh.iwantstudy.adpater.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.bean.MatchContentBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.PicWallBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.ZTNewsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.listener.listaction.IAddtionGoodListener;
import com.sh.iwantstudy.listener.listaction.IContinuousPraiseListener;
import com.sh.iwantstudy.listener.listaction.IGoodListener;
import com.sh.iwantstudy.listener.listaction.IScoreListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply the concrete adapter and the five delegate click hooks; everything here is
 * helper binding code and shared state. Bind methods that read context, list or mediaWidth need
 * the two-argument constructor to have run.
 */
public abstract class DelegateRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * 申明打分操作的接口
     */
    protected IScoreListener scoreListener;
    protected IGoodListener goodListener;
    /**
     * Receives like and unlike requests for the featured comment shown by initAndShowComment. This
     * class has no setter for it, so a subclass assigns it directly; while it is null those taps
     * send nothing.
     */
    protected IAddtionGoodListener addtionGoodListener;
    /**
     * 申明投票操作的接口
     */
    protected IWorkVoteListener workVoteListener;
    /**
     * 连续点赞的接口
     */
    protected IContinuousPraiseListener continuousPraiseListener;
    /**
     * Used to start every Activity, to read resources and colours, and to reach PersonalHelper for
     * the token, the user type and the random value. Because it is an Activity, startActivity
     * works without FLAG_ACTIVITY_NEW_TASK.
     */
    private Activity context;
    /**
     * Rows are addressed by adapter position: goToPostDetail, OnGridViewClickEvent and addLiveLick
     * all call list.get(position).getWork(), so every position passed in must index this list and
     * each entry used must carry a work.
     */
    private List<MatchContentBean> list;
    /**
     * 宽
     */
    private LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * 高
     */
    private LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * 长图
     */
    private LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * 图片视频的宽度
     */
    private int mediaWidth;
    /**
     * 连续点赞两次点赞的时间差
     */
    private long mLastTime = 0;
    /**
     * Time of the current like tap in milliseconds. It is compared with mLastTime before mLastTime
     * is overwritten, and that comparison decides whether the tap continues a burst.
     */
    private long mCurTime = 0;
    /**
     * 点击延时时间
     */
    private final int DELAY = 500;
    /**
     * 正在播放动画的语音视图
     */
    View preViewAnim;
    private int preViewRes;
    /**
     * Label name of the screen hosting this adapter, set through setCurrentLable. A tag chip whose
     * label has this name does not open the label screen again.
     */
    private String currentLable;

    /**
     * Leaves context and list null and mediaWidth at zero.
     */
    public DelegateRecyclerAdapter() {
    }

    /**
     * @param context 上下文Context
     * @param list    填充的数据Bean
     */
    public DelegateRecyclerAdapter(Activity context, List<MatchContentBean> list) {
        // The list is held by reference, so changes the caller makes to it are what later position
        // lookups see.
        this.context = context;
        this.list = list;
        // Width available to post media: the window width minus the pixel value for 81. For
        // example, if getWindowWidth returns 1080 and dip2px returns 243, mediaWidth is 837, and
        // the 4/5 used by the media branches is 669.
        mediaWidth = DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(context, 81);
    }

    /**
     * @param position 位置
     */
    protected void goToPostDetail(int position) {
        Log.e("father list size", "" + list.size());
        // isNetworkAvailable returns an int, and any value above zero counts as connected. With no
        // connection the user only sees a toast.
        if (NetWorkUtil.isNetworkAvailable(context) > 0) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            // position must be a valid index into list. The detail screen receives the work's id,
            // type and labels under the keys id, type and Labels.
            intent.putExtra("id", list.get(position).getWork().getId());
            intent.putExtra("type", list.get(position).getWork().getType());
            // The cast selects the Serializable overload of putExtra. It throws ClassCastException
            // at run time if getLabels returns a list type that is not Serializable.
            intent.putExtra("Labels", (Serializable) list.get(position).getWork().getLabels());
            context.startActivity(intent);
        } else {
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }

    /**
     * 右边头部
     */
    @SuppressLint("RestrictedApi")
    protected void initAndShowHeader(final NormalViewHolder holder, final HomeCommonBean homeCommonBean, final int position) {
        /**设置头像*/
        String pic_head = homeCommonBean.getUser() != null ? ("http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", "" + homeCommonBean.getUser().getNumber())) + "?" + PersonalHelper.getInstance(context).getUserRandom() : null;
        // When the post has a user, the avatar URL is built from the user's number with the user
        // random value as its query, so a new random value gives Picasso a new URL and a new cache
        // entry; a fixed suffix is then appended after an ampersand. The placeholder and the error
        // drawable both pick the male default head only when the post's gender is 男, and the
        // female one otherwise.
        Picasso.get()
                .load(pic_head + "&imageView2/3/w/500/h/500")
                .resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR)
                .centerCrop()
                .placeholder("男".equals(homeCommonBean.getGender()) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f)
                .error(!"男".equals(homeCommonBean.getGender()) ? R.mipmap.icon_defaulthead_f : R.mipmap.icon_defaulthead_m)
                .transform(new RoundedTransformationBuilder().oval(true).build())
                .config(Bitmap.Config.RGB_565)
                .into(holder.mCivHomepageUsericon);
        PicassoUtil.loadUserIcon(pic_head + "&imageView2/3/w/500/h/500", homeCommonBean.getGender(), holder.mCivHomepageUsericon);
        /**设置用户头像点击事件*/
        holder.mCivHomepageUsericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post that has no user does nothing when its avatar is tapped.
                if (homeCommonBean.getUser() == null) {
                    return;
                }
                Log.e("mUserId", "" + homeCommonBean.getUser().getNumber() + " mType:" + homeCommonBean.getType());
                // The user's type and number, passed as a string, decide which homepage IntentUtil
                // opens. Both are read at tap time from the bean captured for this row.
                IntentUtil.getInstance().intentToHomepage(context, homeCommonBean.getUser().getType(), String.valueOf(homeCommonBean.getUser().getNumber()));
            }
        });
        // Name, age, gender badge, time and city are set only when the post has a user.
        if (homeCommonBean.getUser() != null) {
            //header-姓名
            if (homeCommonBean.getUser().getName() != null) {
                holder.mTvHomepageName.setText(homeCommonBean.getUser().getName());
            }
            //header-年龄
            if (!TextUtils.isEmpty(homeCommonBean.getUser().getBirthYear())) {
                // Age is the current calendar year minus the birth year, so a birth year fifteen
                // below the current one shows 15岁. A birth year that is not an integer throws
                // NumberFormatException out of this method.
                holder.mTvHomepageAge.setText(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(homeCommonBean.getUser().getBirthYear()) + "岁");
                holder.mTvHomepageAge.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHomepageAge.setVisibility(View.GONE);
            }
            //header-年龄
            if (!TextUtils.isEmpty(homeCommonBean.getUser().getBirthYear())) {
                holder.mTvHomepageAge.setText(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(homeCommonBean.getUser().getBirthYear()) + "岁");
                holder.mTvHomepageAge.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHomepageAge.setVisibility(View.GONE);
            }
            //header-头像边上男女标志
            if ("男".equals(homeCommonBean.getUser().getGender())) {
                holder.mIvHomepageSex.setVisibility(View.VISIBLE);
                holder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                holder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);
            } else if ("女".equals(homeCommonBean.getUser().getGender())) {
                holder.mIvHomepageSex.setVisibility(View.VISIBLE);
                holder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                holder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
            } else {
                holder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                holder.mIvHomepageSex.setVisibility(View.GONE);
            }
            //header-时间
            try {
                // calTimeDifference turns the creation time into relative text. A ParseException
                // is only logged, so the view keeps its earlier text.
                holder.mTvHomepageTime.setText(CalendarUtil.calTimeDifference(homeCommonBean.getCreatedAt()) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //header-来自
            if (!TextUtils.isEmpty(homeCommonBean.getUser().getAddressCity())) {
                // Shown as 来自 followed by the city, and hidden when the city is null or empty.
                holder.mTvHomepageLocation.setText(String.format("来自%s", homeCommonBean.getUser().getAddressCity()));
                holder.mTvHomepageLocation.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHomepageLocation.setVisibility(View.GONE);
            }

        }

        //点赞相关
        if (homeCommonBean.getMyHearted() != 0) {
            // The count text is the same in both branches; only the icon depends on whether
            // getMyHearted is non-zero.
            holder.tv_homepage_likecount.setText(homeCommonBean.getHearted() + "个赞");
            holder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like_yes);
        } else {
            holder.tv_homepage_likecount.setText(homeCommonBean.getHearted() + "个赞");
            holder.mIvHomepageLike.setImageResource(R.mipmap.icon_hpf_like);
        }
        //连续点赞
        holder.mRlHomepageLike.setOnClickListener(v -> {
            // A non-empty token counts as logged in. Without one, the tap opens UnloginActivity
            // and nothing is counted.
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                //执行点赞动画
                ObjectAnimator imageScaleX = ObjectAnimator.ofFloat(holder.mIvHomepageLike, View.SCALE_X, new float[]{0.9f, 1.1f, 1.0f});
                // As tap feedback, both axes scale from 0.9 to 1.1 and back to 1.0 together over
                // 500 ms.
                ObjectAnimator imageScaleY = ObjectAnimator.ofFloat(holder.mIvHomepageLike, View.SCALE_Y, new float[]{0.9f, 1.1f, 1.0f});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                animatorSet.playTogether(imageScaleX, imageScaleY);
                animatorSet.start();
                //点赞加动画
                holder.gll_homepage_like.addHeart();
                // 两次点击间隔小于DELAY时累计点击次数
                mCurTime = System.currentTimeMillis();
                // A tap less than DELAY (500 ms) after the previous one extends the burst. Taps at
                // 0, 300 and 700 ms count 1, 2 and 3; a tap 600 ms after the last one starts again
                // at 1. mClickCount and mLastTime are single fields, so taps on different rows
                // share one burst.
                if (mCurTime - mLastTime < DELAY) {
                    mClickCount++;
                } else {
                    mClickCount = 1;
                }
                // The heart count rises locally on each tap, and notifyDataSetChanged rebinds
                // every row so the new count appears. The server is told only once, by the delayed
                // send.
                homeCommonBean.setHearted(homeCommonBean.getHearted() + 1);
                notifyDataSetChanged();
                // Restarts the delayed send for this position, so only the task from the last tap
                // in a burst runs.
                delay(position);
                // Set after the comparison above. If it were set first, every interval would be
                // zero and every tap would count as part of a burst.
                mLastTime = mCurTime;
            } else {
                Intent intent = new Intent(context, UnloginActivity.class);
                context.startActivity(intent);
            }
        });
        //投票图标——————————————————————————————————————————————————
        if ("StudyEvaluate".equals(homeCommonBean.getType()) &&
                homeCommonBean.getIfNewEvaluate() != null && homeCommonBean.getIfNewEvaluate()) {
            // Vote controls appear only for StudyEvaluate posts whose ifNewEvaluate is true. The
            // null check comes first because the Boolean is unboxed.
            holder.rl_homepage_vote.setVisibility(View.VISIBLE);
            holder.mIvHomepageVote.setVisibility(View.VISIBLE);
            // The icon is chosen only when both ifCurrent and ifInTime are non-null. An ifVote of
            // 0 gives the plain vote icon; otherwise a pay vote gives the charge icon, and
            // anything else gives the voted icon.
            if (homeCommonBean.isIfCurrent() != null && homeCommonBean.isIfInTime() != null) {
                if (homeCommonBean.getIfVote() != null && homeCommonBean.getIfVote() == 0) {
                    holder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote);
                } else if (homeCommonBean.getIfPayVote()) {
                    holder.mIvHomepageVote.setBackgroundResource(R.mipmap.list_votecharge);
                } else {
                    holder.mIvHomepageVote.setBackgroundResource(R.mipmap.icon_hpf_vote_yes);
                }
            }
            /*监听用户的投票响应*/
            holder.mIvHomepageVote.setOnClickListener(v -> {
                // Same login check as the like button: with no token the tap opens
                // UnloginActivity.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                    // token不为空
                    if ("ORG".equals(PersonalHelper.getInstance(context).getUserType())) {
                        // A user whose type is ORG gets this toast, and no request is sent.
                        ToastMgr.show("机构身份无法参与投票...");
                    } else {
                        // A null isIfCurrent or isIfInTime counts as false here.
                        if (Boolean.TRUE.equals(homeCommonBean.isIfCurrent()) && Boolean.TRUE.equals(homeCommonBean.isIfInTime())) {
                            // Inside an open vote, an ifVote of 0 asks workVoteListener to vote
                            // with the post id, and a pay vote opens the charge screen. Otherwise
                            // workVoteListener is asked to withdraw and receives the ifVote value
                            // itself.
                            if (homeCommonBean.getIfVote() == 0) {

                                if (workVoteListener != null) {
                                    workVoteListener.doVoteRequest(position, homeCommonBean.getId(), PersonalHelper.getInstance(context).getUserToken());
                                }
                            } else if (homeCommonBean.getIfPayVote()) {

                                // The pattern \\, matches a literal comma, so a payVoteStr of
                                // 1,5,10 becomes the three strings 1, 5 and 10. These go to the
                                // charge screen together with the row position and the post id.
                                String[] votearr = homeCommonBean.getPayVoteStr().split("\\,");

                                IntentUtil.getInstance().intentToVoteCharge(context, position, homeCommonBean.getId(), votearr);

                            } else {
                                if (workVoteListener != null) {
                                    workVoteListener.doDisVoteRequest(position, homeCommonBean.getIfVote(), PersonalHelper.getInstance(context).getUserToken());
                                }
                            }
                        } else {
                            // Reached when ifCurrent or ifInTime is null or false.
                            ToastMgr.show("当前作品无法投票...");
                        }
                    }
                } else {
                    Intent intent = new Intent(context, UnloginActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.rl_homepage_vote.setVisibility(View.GONE);
            holder.mIvHomepageVote.setVisibility(View.GONE);
        }

        /*更新成绩———————————————————————————————*/
        if (!TextUtils.isEmpty(homeCommonBean.getGradedStr())) {
            // The graded text goes through NumberUtil.subZeroAndDot before display. The point row
            // is hidden when the text is null or empty.
            holder.mTvHomepagePoint.setText(NumberUtil.subZeroAndDot(homeCommonBean.getGradedStr()));
            holder.mLlHomepagePoint.setVisibility(View.VISIBLE);
        } else {
            holder.mLlHomepagePoint.setVisibility(View.GONE);
        }
        /*更新header-score标签个数*/
        holder.rl_homepage_score.setVisibility(View.VISIBLE);
        // The vote and score counts are shown only when non-null, followed by 人投票 and 人打分.
        if (homeCommonBean.getVoteNum() != null) {
            holder.tv_homepage_votecount.setVisibility(View.VISIBLE);
            holder.tv_homepage_votecount.setText(homeCommonBean.getVoteNum() + "人投票");
        }
        if (homeCommonBean.getGraded() != null) {
            holder.tv_homepage_scorecount.setVisibility(View.VISIBLE);
            holder.tv_homepage_scorecount.setText(homeCommonBean.getGraded() + "人打分");
        }
        // getIfCurrentUserGrade chooses both the icon and the click action here. In the else
        // branch it is read again at tap time and passed on.
        if (homeCommonBean.getIfCurrentUserGrade()) {
            //header-score按钮
            holder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score_yes);
            holder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastMgr.show("您已经打过分了");
                }
            });
        } else {
            holder.mIvHomepageScore.setBackgroundResource(R.mipmap.icon_hpf_score);
            holder.mIvHomepageScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scoreListener != null) {
                        // Passes scoring to the host with five values: whether the user already
                        // graded, whether the user is on this evaluation's jury, the tapped view,
                        // the post id and the row position. With no listener the tap does nothing.
                        scoreListener.sendScoreResult(
                                homeCommonBean.getIfCurrentUserGrade(), homeCommonBean.getIfCurrentUserIsThisEvaluateJury(), v, homeCommonBean.getId(), position);
                    }  //接口回调。
                }
            });
        }
        // getCommited supplies the comment count, shown followed by 个评论.
        holder.tv_homepage_commentcount.setText(homeCommonBean.getCommited() + "个评论");

    }

    /**
     * 作品正文、标签与多媒体内容
     */
    @SuppressLint("ResourceType")
    protected void initAndShowAddition(final NormalViewHolder holder, final HomeCommonBean homeCommonBean, final int position) {
        //正文+话题标签+标签列表
        holder.ll_addition_all.removeView(holder.tv_homepage_addition);
        //照片
        holder.ll_addition_all.removeView(holder.ngv_addition_img);
        // Every optional child is removed before any is added back, so a recycled holder never
        // keeps another post's text or media. The order of the later addView calls is the order in
        // which the children appear in ll_addition_all.
        holder.ll_addition_all.removeView(holder.vpb_addition_video);
        holder.ll_addition_all.removeView(holder.vpb_addition_video_vertical);
        holder.ll_addition_all.removeView(holder.ll_addition_onepic);


        // The text view is added only when the text is non-null and non-empty.
        if (homeCommonBean.getText() != null && !homeCommonBean.getText().equals("")) {
            holder.ll_addition_all.addView(holder.tv_homepage_addition);
            if (homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                // Topic names are joined with no separator inside one pair of #, so topics A and B
                // give #AB#.
                StringBuffer topicname = new StringBuffer();
                for (TopicLabelCommonBean topicname_bean : homeCommonBean.getTopics()) {
                    topicname.append(topicname_bean.getName());
                }
                final String topicTag = ("#" + topicname.toString() + "#");
                SpannableString spannableString_topic = new SpannableString(topicTag + list.get(position));
                // The colour span covers exactly the tag: for #AB# it runs from index 0 to 4, and
                // the body text after it keeps the default colour.
                SpannableStringBuilder builder1 = new SpannableStringBuilder(topicTag + homeCommonBean.getText());
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_6088B8));
                builder1.setSpan(foregroundColorSpan1, 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tv_homepage_addition.setText(builder1);
                // When there are topics, tapping the text opens the first topic, not the post.
                holder.tv_homepage_addition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (homeCommonBean != null && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                            IntentUtil.getInstance().intentToTopic(context, homeCommonBean.getTopics().get(0).getId());
                        }
                    }
                });
            } else {
                // Without topics the text is plain, and tapping it opens the post detail.
                holder.tv_homepage_addition.setText(homeCommonBean.getText());
                holder.tv_homepage_addition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPostDetail(position);
                    }
                });
            }

        }

        // Taken together, these tests pass only for a StudyEvaluate post whose evaluateApply has
        // an evaluate with a non-empty title. getType must not be null, since equals is called on
        // it.
        if ((homeCommonBean.getType().equals("StudyNomal")
                || homeCommonBean.getType().equals("StudyEvaluate")
                || homeCommonBean.getType().equals("TeacherZuoPinJi")
                || homeCommonBean.getType().equals("TeacherDongTai"))
                && !homeCommonBean.getType().equals("StudyNomal")
                && homeCommonBean.getType().equals("StudyEvaluate")
                && homeCommonBean.getEvaluateApply() != null
                && homeCommonBean.getEvaluateApply().evaluate != null
                && !TextUtils.isEmpty(homeCommonBean.getEvaluateApply().evaluate.getTitle())) {

            final String finalStrEvaluateTag = "#" + homeCommonBean.getEvaluateApply().evaluate.getTitle() + "#";

            // This text, the body followed by #title#, replaces the text set above, topic span
            // included.
            holder.tv_homepage_addition.setText(homeCommonBean.getText() + finalStrEvaluateTag);

            // The Link matches the #title# text inside the view. Tapping it opens the evaluate
            // screen with the evaluate id and the string AdminEvaluate.
            Link link = new Link(finalStrEvaluateTag)
                    .setTextColor(Color.parseColor("#89A4BD"))                  // optional, defaults to holo blue
                    .setHighlightAlpha(.4f)
                    .setUnderlined(false)
                    .setBold(false)
                    .setOnClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, homeCommonBean.getEvaluateApply().evaluate.getId(), "AdminEvaluate");

                        }
                    });

            // LinkBuilder applies the link to the text the view holds at this point, so it has to
            // run after setText.
            LinkBuilder.on(holder.tv_homepage_addition)
                    .addLink(link)
                    .build();


        }

        // The source line is always hidden here.
        holder.mTvHomepageFrom.setVisibility(View.GONE);
        // 标签
        final List<HomeTagsBean> mHomeTagsBean = new ArrayList<>();
        // Tags are added before labels, so in the chip list every TAG chip comes before every
        // LABEL chip. Each entry carries either the tag or the label, with the other slot null.
        if (homeCommonBean.getTags() != null && homeCommonBean.getTags().size() > 0) {
            for (TagsBean mTagsBean : homeCommonBean.getTags()) {
                // Both loops pass the user's gender on every tag, or null when there is no user.
                mHomeTagsBean.add(new HomeTagsBean("TAG", homeCommonBean.getUser() != null ? homeCommonBean.getUser().getGender() : null, mTagsBean, null));
            }
        }
        if (homeCommonBean.getLabels() != null && homeCommonBean.getLabels().size() > 0) {
            for (TopicLabelCommonBean mLabelBean : homeCommonBean.getLabels()) {

                mHomeTagsBean.add(new HomeTagsBean("LABEL", homeCommonBean.getUser() != null ? homeCommonBean.getUser().getGender() : null, null, mLabelBean));
            }
        }
        if (mHomeTagsBean.size() > 0) {
            // A new TagNewAdapter is built on every bind. It is attached to the layout first and
            // then filled with clearAndAddAll.
            TagNewAdapter tagAdapter = new TagNewAdapter(context, TagNewAdapter.TagType.HOME_TAG);
            tagAdapter.setOnLabelClickListener(new TagNewAdapter.OnLabelClickListener() {
                @Override
                public void onLabelClick(TopicLabelCommonBean label) {
                    // A label whose name equals getCurrentLable does not navigate, so tapping the
                    // current screen's own label does nothing. getName must not be null here.
                    if (!label.getName().equals(getCurrentLable())) {
                        IntentUtil.getInstance().intentToLabel(context, label);
                    }

                }
            });
            holder.mFtlHomepageLabel.setAdapter(tagAdapter);
            tagAdapter.clearAndAddAll(mHomeTagsBean);
            holder.mFtlHomepageLabel.setVisibility(View.VISIBLE);
        } else {
            // With no tags and no labels, the chip layout is hidden.
            holder.mFtlHomepageLabel.setVisibility(View.GONE);
        }

        // Only the first media item's type is checked. VIDEO builds a single video cover, PIC
        // builds a single image or a grid, and any other type adds no media view.
        if (homeCommonBean.getMedias() != null && homeCommonBean.getMedias().size() > 0) {
            if (homeCommonBean.getMedias().get(0).getType().equals("VIDEO")) {
                int commonWidth;
                int commonHeight;
                // The cover size comes from the URL: the text between the last _wh and the last
                // dot is split on x. For a path ending abc_wh720x1280.mp4 this gives 720 and 1280.
                final String path = homeCommonBean.getMedias().get(0).getUrl();
                if (path.contains("_wh")) {
                    //地址中 _wh 之后到后缀之前为 宽x高
                    String[] whArr = path.substring(path.lastIndexOf("_wh") + 3, path.lastIndexOf(".")).split("x");
                    // Width starts at 1080 so that the catch below, which sets only the height,
                    // still leaves a width.
                    commonWidth = 1080;
                    try {
                        // A split that does not give exactly two parts falls back to 1080 by 1080.
                        if (path.lastIndexOf("_wh") == -1 || whArr.length != 2) {
                            //默认
                            commonWidth = 1080;
                            commonHeight = 1080;
                        } else {
                            // An empty part, or the text null, counts as 0. The size test below
                            // turns a zero side into the square default.
                            commonWidth = Integer.parseInt(TextUtils.isEmpty(whArr[0]) || "null".equals(whArr[0]) ? "0" : whArr[0]);
                            commonHeight = Integer.parseInt(TextUtils.isEmpty(whArr[1]) || "null".equals(whArr[1]) ? "0" : whArr[1]);
                        }
                    } catch (Exception e) {
                        // A part that is not a number lands here: the height becomes 1080 and the
                        // width keeps what it had. So 720xabc gives 720 by 1080, and abcx1280
                        // gives 1080 by 1080.
                        Log.d("EDUAPP", "Exception: NumberFormatException" + whArr[0] + " | " + whArr[1]);
                        commonHeight = 1080;
                    }

                    // Portrait (width below height, both non-zero) fixes the cover height at 4/5
                    // of mediaWidth. Anything else, including a zero side, fixes the width at 4/5
                    // of mediaWidth, and a zero side resets both sizes to 1080. With mediaWidth
                    // 837 either case gives 669.
                    if (commonWidth < commonHeight && commonWidth * commonHeight != 0) {
                        //宽<高
                        if (commonWidth < commonHeight) {
                            lpHeight.height = mediaWidth * 4 / 5;
                            // lpHeight is one shared object whose height is the only field ever
                            // set, so its width stays WRAP_CONTENT for every row that uses it.
                            holder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpHeight);
                        }
                    } else {
                        //宽>=高
                        if (commonWidth * commonHeight == 0) {
                            commonHeight = 1080;
                            commonWidth = 1080;
                        }
                        lpWidth.width = mediaWidth * 4 / 5;
                        // lpWidth is also shared, and only its width is set.
                        holder.vpb_addition_video.getIvCommonBg().setLayoutParams(lpWidth);
                    }
                } else {
                    // A URL without _wh uses 1080 by 1080 and leaves the cover's layout params as
                    // they are.
                    commonHeight = 1080;
                    commonWidth = 1080;
                }
                holder.ll_addition_all.addView(holder.vpb_addition_video);
                // The video path is stored as the cover's tag.
                holder.vpb_addition_video.getIvCommonBg().setTag(path);
                //取视频第1秒的画面作为封面
                Picasso.get()
                        .load(path + "?vframe/jpg/offset/1/w/{width}/h/{height}"
                                .replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(commonWidth, commonHeight)[0]))
                                .replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(commonWidth, commonHeight)[1])))
                        .resize(DensityUtil.getWidthAndHeight(commonWidth, commonHeight)[0], DensityUtil.getWidthAndHeight(commonWidth, commonHeight)[1])
                        .centerCrop() //填充图片
                        .config(Bitmap.Config.RGB_565) //默认ARGB_8888
                        .into(holder.vpb_addition_video.getIvCommonBg());
                holder.vpb_addition_video.setIsShow(false);
                // The play control opens PlayVideoActivity with the video URL under the key path.
                holder.vpb_addition_video.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlayVideoActivity.class);
                        intent.putExtra("path", path);
                        context.startActivity(intent);
                    }
                });
            }
            // Once the first item is PIC, every media item's URL is collected, whatever its own
            // type.
            if (homeCommonBean.getMedias().get(0).getType().equals("PIC")) {
                final List<String> imgList = new ArrayList<String>();
                for (MediasBean mMediasBean : homeCommonBean.getMedias()) {
                    imgList.add(mMediasBean.getUrl());
                }

                // One image shows in ll_addition_onepic, with its size taken from the URL as for
                // video. More than one image uses the grid.
                if (imgList.size() == 1) {
                    holder.ll_addition_all.addView(holder.ll_addition_onepic);

                    String url = homeCommonBean.getMedias().get(0).getUrl();
                    int commonWidth1;
                    int commonHeight1;
                    if (url.contains("_wh")) {
                        String[] whArr1 = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf(".")).split("x");
                        commonWidth1 = 1080;
                        try {
                            if (url.lastIndexOf("_wh") == -1 || whArr1.length != 2) {
                                commonHeight1 = 1080;
                                commonWidth1 = 1080;
                            } else {
                                commonWidth1 = Integer.parseInt(TextUtils.isEmpty(whArr1[0]) || "null".equals(whArr1[0]) ? "0" : whArr1[0]);
                                commonHeight1 = Integer.parseInt(TextUtils.isEmpty(whArr1[1]) || "null".equals(whArr1[1]) ? "0" : whArr1[1]);
                            }
                        } catch (Exception e) {
                            Log.d("EDUAPP", "Exception: NumberFormatException" + whArr1[0] + " | " + whArr1[1]);
                            // As for video, a non-numeric part leaves the width as parsed (or
                            // 1080) and sets the height to 1080.
                            commonHeight1 = 1080;
                        }

                        if (commonWidth1 < commonHeight1 && commonWidth1 * commonHeight1 != 0) {
                            //宽<高
                            if (commonHeight1 / commonWidth1 > 2) {
                                // A portrait image more than twice as tall as it is wide, by
                                // integer division, is shown as a long image: width mediaWidth/3
                                // and height 4/5 of mediaWidth, which is 279 by 669 when
                                // mediaWidth is 837. 400 by 1000 divides to 2 and is not long; 300
                                // by 1000 divides to 3 and is.
                                lpLongHeight.width = mediaWidth / 3;
                                lpLongHeight.height = mediaWidth * 4 / 5;
                                holder.iv_addition_onepic.setLayoutParams(lpLongHeight);
                            } else {
                                // Other portrait images get only the fixed height.
                                lpHeight.height = mediaWidth * 4 / 5;
                                holder.iv_addition_onepic.setLayoutParams(lpHeight);
                            }

                        } else {
                            //宽>=高
                            if (commonWidth1 * commonHeight1 == 0) {
                                commonWidth1 = 1080;
                                commonHeight1 = 1080;
                            }
                            lpWidth.width = mediaWidth * 4 / 5;
                            holder.iv_addition_onepic.setLayoutParams(lpWidth);
                        }
                    } else {
                        commonHeight1 = 1080;
                        commonWidth1 = 1080;
                    }

                    // The first URL is loaded with a fixed query suffix and resized to the pair
                    // that DensityUtil.getWidthAndHeight returns for the parsed size.
                    Picasso.get()
                            .load(imgList.get(0) + "?imageView2/0/w/400")
                            .resize(DensityUtil.getWidthAndHeight(commonWidth1, commonHeight1)[0], DensityUtil.getWidthAndHeight(commonWidth1, commonHeight1)[1])
                            .centerCrop() //填充图片
                            .config(Bitmap.Config.RGB_565) //默认ARGB_8888
                            .into(holder.iv_addition_onepic);

                    // Tapping the image opens the preview with the list and passes the row
                    // position as CurPosition.
                    holder.iv_addition_onepic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imgList != null && imgList.size() > 0) {
                                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imgList);
                                intent.putExtra("CurPosition", position);
                                context.startActivity(intent);
                            }

                        }
                    });
                    // Tapping v_addition_onepic opens the post detail instead.
                    holder.v_addition_onepic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToPostDetail(position);
                        }
                    });


                } else {
                    // gridview 显示多张图片
                    holder.ll_addition_all.addView(holder.ngv_addition_img);
                    NineSquareAdapter mNineSquareAdapter = new NineSquareAdapter(context, imgList);
                    // The grid has three columns. With four images a null is inserted at index 2,
                    // so the cells read image, image, blank, image, image: two rows of two with
                    // the third column empty. The adapter built just above is replaced by one over
                    // the new list.
                    holder.ngv_addition_img.setNumColumns(3);
                    if (imgList.size() == 4) {
                        // 4张图片的特殊处理：第三格留空
                        imgList.add(2, null);
                        mNineSquareAdapter = new NineSquareAdapter(context, imgList);
                    }
                    holder.ngv_addition_img.setAdapter(mNineSquareAdapter);
                    // The row position is stored as the grid's tag because the item-click
                    // callback's own position parameter is the cell index, not the row.
                    holder.ngv_addition_img.setTag(position);
                    // Four images get a handler that accounts for the blank cell; every other
                    // count uses OnGridViewClickEvent.
                    if (homeCommonBean.getMedias() == null || homeCommonBean.getMedias().size() == 4) {//四张照片
                        holder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                int gridPosition = (int) ((NoScrollingGridView) parent).getTag();
                                // Cell 2 is the blank cell and opens the post detail for the row
                                // read from the tag.
                                if (position == 2) {
                                    goToPostDetail(gridPosition);
                                } else {
                                    List<String> list = new ArrayList<String>();
                                    for (MediasBean mMediasBean : homeCommonBean.getMedias()) {
                                        list.add(mMediasBean.getUrl());
                                    }
                                    if (list.size() > 0) {
                                        Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) list);
                                        // Cells after the blank shift back by one: tapping cell 4
                                        // previews index 3, the fourth of the four images.
                                        if (position > 2) {
                                            intent.putExtra("CurPosition", position - 1);
                                        } else {
                                            intent.putExtra("CurPosition", position);
                                        }

                                        context.startActivity(intent);
                                    }
                                }
                            }
                        });
                    } else {//不是四张照片
                        // OnGridViewClickEvent reads the images from list through the tag
                        // position, not from homeCommonBean, so the two must describe the same
                        // post.
                        holder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                    }
                    /*
                     * 解决gridview点击空白处，listview无效的方法
                     * 1. 重写GridView； 2. 监听OnTouchInvalidPosition()
                     * */
                    holder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                        // Touches that land on no cell of the grid open the post detail for this
                        // row.
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            /*
                             * 点击 gridview空白处跳转
                             * */
                            goToPostDetail(position);
                            return false;
                        }
                    });
                }
            }
        }


    }

    /*
     * 多图点击：打开图片预览
     * */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row comes from the grid's tag set in initAndShowAddition. The cell index maps
            // straight to the image index, because only the four-image case has a blank cell and
            // it uses its own handler.
            int gridPosition = (int) ((NoScrollingGridView) parent).getTag();
            List<String> list = new ArrayList<String>();
            for (MediasBean mMediasBean : DelegateRecyclerAdapter.this.list.get(gridPosition).getWork().getMedias()) {
                list.add(mMediasBean.getUrl());
            }
            if (list.size() > 0) {
                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) list);
                intent.putExtra("CurPosition", position);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 联动的评论和回复
     */
    protected void initAndShowComment(final NormalViewHolder holder, final HomeCommonBean homeCommonBean, final int position) {
        // The comment block is removed first and added back only when the post has a featured
        // comment (getDianpingshowinlist), so a recycled row without one shows no comment block.
        holder.ll_homepage_line8.removeView(holder.ll_homecomment_all);
        if (homeCommonBean.getDianpingshowinlist() != null) {
            holder.ll_homepage_line8.addView(holder.ll_homecomment_all);
            // The avatar URL is built from the comment author's number plus the user random value,
            // as in the header. getComment and getUser must not be null here.
            final String userId = "http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", "" + homeCommonBean.getDianpingshowinlist().getComment().getUser().getNumber());
            String pic_head = userId + "?" + PersonalHelper.getInstance(context).getUserRandom();
            Picasso.get()
                    .load(pic_head + "&imageView2/3/w/500/h/500")
                    .resize(100, 100)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.civ_homecomment_usericon);
            holder.tv_homecomment_name.setText(homeCommonBean.getDianpingshowinlist().getComment().getUser().getName());
            try {
                holder.tv_homecomment_time.setText(CalendarUtil.calTimeDifference(homeCommonBean.getDianpingshowinlist().getComment().getCreatedAt()) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (homeCommonBean.getDianpingshowinlist().getComment().getLikes() != null) {
                // The like count is the size of the likes list, and the text is left unchanged
                // when that list is null.
                holder.tv_homecomment_isgood.setText(homeCommonBean.getDianpingshowinlist().getComment().getLikes().size() + "");
            }
            // A non-zero getIfMyLiked gives the filled icon and blue text; zero gives the empty
            // icon and grey text. setBounds is needed because setCompoundDrawables draws each
            // drawable at its existing bounds and does not size it.
            if (homeCommonBean.getDianpingshowinlist().getComment().getIfMyLiked() != 0) {
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_detail_newgood);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_homecomment_isgood.setCompoundDrawables(nav_up, null, null, null);
                holder.tv_homecomment_isgood.setTextColor(context.getResources().getColor(R.color.color_6088B8));
            } else {
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.tv_homecomment_isgood.setCompoundDrawables(nav_up, null, null, null);
                holder.tv_homecomment_isgood.setTextColor(context.getResources().getColor(R.color.color_B9B9B9));
            }
            holder.tv_homecomment_isgood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like toggles on getIfMyLiked as read at tap time. Zero sends a like for
                    // the comment id; anything else sends an unlike carrying the getIfMyLiked
                    // value. With no token the tap opens UnloginActivity.
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                        //未点赞则点赞，已点赞则取消点赞
                        if (homeCommonBean.getDianpingshowinlist().getComment().getIfMyLiked() == 0) {
                            if (addtionGoodListener != null) {
                                addtionGoodListener.doLikeRequest(position, homeCommonBean.getDianpingshowinlist().getComment().getId(), PersonalHelper.getInstance(context).getUserToken());
                            }
                        } else {
                            if (addtionGoodListener != null) {
                                addtionGoodListener.doDisLikeRequest(position, homeCommonBean.getDianpingshowinlist().getComment().getIfMyLiked(), PersonalHelper.getInstance(context).getUserToken());
                            }
                        }
                    } else {
                        Intent intent = new Intent(context, UnloginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // An author of type TEACHER shows the teacher mark.
            if (homeCommonBean.getDianpingshowinlist().getComment().getUser().getType().equals("TEACHER")) {
                holder.iv_homepagecomment_isteacher.setVisibility(View.VISIBLE);
            } else {
                holder.iv_homepagecomment_isteacher.setVisibility(View.GONE);
            }
            if (homeCommonBean.getDianpingshowinlist().getComment().getText() != null && !homeCommonBean.getDianpingshowinlist().getComment().getText().equals("")) {
                holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                String commentStr = homeCommonBean.getDianpingshowinlist().getComment().getText();
                // A score comment contains 我的打分 and braces. The braces are removed and everything
                // after the first full-width colon is drawn red: 我的打分：{90} becomes 我的打分：90, the
                // colon sits at index 4, and the span covers index 5 to the end, which is the 90.
                if (commentStr.contains("我的打分") && commentStr.contains("{") && commentStr.contains("}")) {
                    commentStr = commentStr.replace("{", "");
                    commentStr = commentStr.replace("}", "");
                    SpannableString spannableString_topic = new SpannableString(commentStr);
                    int index = commentStr.indexOf("：");
                    if (index != -1) {
                        //冒号之后的分数标红
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F66A68"));
                        spannableString_topic.setSpan(foregroundColorSpan, index + 1, commentStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.tv_homepagecomment_content.setText(spannableString_topic);
                    } else {
                        holder.tv_homepagecomment_content.setText(commentStr);
                    }
                } else {
                    holder.tv_homepagecomment_content.setText(commentStr);
                }
            } else {
                holder.tv_homepagecomment_content.setVisibility(View.GONE);
            }
            // The first media item sets the comment layout. VOICE hides the image and the text;
            // PIC shows the image, and shows the text only when there is some; any other type
            // hides the voice row and the image and shows the text.
            if (homeCommonBean.getDianpingshowinlist().getComment() != null && homeCommonBean.getDianpingshowinlist().getComment().getMedias() != null) {
                if (homeCommonBean.getDianpingshowinlist().getComment().getMedias().size() > 0) {

                    //声音
                    if (homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("VOICE")) {
                        holder.ll_homepagecomment_voice.setVisibility(View.VISIBLE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.GONE);

                        final String voice_path = homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getUrl();

                        // Without a stored duration, getVoiceDuration is asked for it. The
                        // listener set here stores the duration on the media with ″ appended and
                        // rebinds all rows, and on that rebind this branch is skipped.
                        if (TextUtils.isEmpty(homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getCustomDuration())) {
                            getVoiceDuration(context, position, voice_path);
                            setVoiceListener(new IVoiceListener() {
                                @Override
                                public void getVoiceDuration(int position, int duration) {
                                    homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).setCustomDuration(duration + "″");
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        holder.tv_voiceleft_time.setText(homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getCustomDuration() + "″");

                        //点击语音播放
                        holder.ll_homepagecomment_voice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Voice taps have three cases. With no MediaManager player, any
                                // previous animation is stopped and this clip starts. With a
                                // player on this same URL, the tap pauses or resumes. With a
                                // player on another URL, the previous clip is stopped and this one
                                // starts.
                                if (MediaManager.mMediaPlayer == null) {
                                    //当前没有播放器，直接播放
                                    stopPreRecorder(R.mipmap.icon_voice_left);
                                    // The recorder background must be an AnimationDrawable for the
                                    // cast that follows. preViewAnim is then pointed at this view
                                    // so the next stop or completion can reset it.
                                    holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                    ((AnimationDrawable) holder.v_voiceleft_recorder.getBackground()).start();
                                    preViewAnim = holder.v_voiceleft_recorder;
                                    //开始播放
                                    MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // On completion, preViewAnim is whichever view is
                                            // animating at that moment, possibly on another row.
                                            // It is set back to the still icon, and
                                            // stopPreRecorder then clears the reference and calls
                                            // MediaManager.release().
                                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                            stopPreRecorder(R.mipmap.icon_voice_left);
                                        }
                                    });
                                } else {
                                    // MediaManager.mfilePath is compared with this comment's URL
                                    // to tell this clip apart from another.
                                    if (MediaManager.mfilePath.equals(homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getUrl())) {
                                        //正在播放的是同一个语音，
                                        if (MediaManager.mMediaPlayer.isPlaying()) {
                                            //暂停播放
                                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                            // Pausing sets the animated view back to the still
                                            // icon and calls MediaManager.pause(). Resume restarts
                                            // the animation on this row's view.
                                            MediaManager.pause();
                                        } else {
                                            //继续播放
                                            holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                            ((AnimationDrawable) holder.v_voiceleft_recorder.getBackground()).start();
                                            preViewAnim = holder.v_voiceleft_recorder;
                                            MediaManager.resume();
                                        }

                                    } else {
                                        // For a different clip, the previous view is reset and
                                        // MediaManager.release() is called before this clip
                                        // starts.
                                        stopPreRecorder(R.mipmap.icon_voice_left);

                                        //属于新的playsound。
                                        holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                        ((AnimationDrawable) holder.v_voiceleft_recorder.getBackground()).start();
                                        preViewAnim = holder.v_voiceleft_recorder;
                                        //开始播放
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
                        });//声音监听


                    } else if (homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("PIC")) {

                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.VISIBLE);

                        if (homeCommonBean.getDianpingshowinlist().getComment().getText() != null && !homeCommonBean.getDianpingshowinlist().getComment().getText().equals("")) {
                            holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        }

                        String picpath = homeCommonBean.getDianpingshowinlist().getComment().getMedias().get(0).getUrl();

                        // fit() sizes the request to the image view's measured size, so the view
                        // must get a size from its layout.
                        Picasso.get().load(picpath).fit()
                                .centerCrop() //填充图片
                                .config(Bitmap.Config.RGB_565) //默认ARGB_8888
                                .into(holder.iv_homepagecomment_img);
                    } else {
                        // Any other media type shows only the text view.
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty media list hides the image.
                    holder.iv_homepagecomment_img.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void initAndShowNews(Context context, final NewsViewHolder holder, MatchNewsBean mMatchNewsBean) {
        ViewGroup.LayoutParams params = holder.mIvNewsCover.getLayoutParams();
        // The cover height is set to two thirds of the width in the current layout params, so a
        // fixed width of 900 gives 600. The view's own params object is edited and set back so the
        // view lays out again.
        params.height = params.width * 2 / 3;
        holder.mIvNewsCover.setLayoutParams(params);
        // Without a picture the default image loads; with one, the same default serves as
        // placeholder and error image. In both cases the bitmap is scaled to fit inside 900 by
        // 600.
        if (TextUtils.isEmpty(mMatchNewsBean.getPic())) {
            Picasso.get()
                    .load(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        } else {
            Picasso.get()
                    .load(mMatchNewsBean.getPic())
                    .placeholder(R.mipmap.icon_videopic_default)
                    .error(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        }
        // The leading $ only holds a place: an ImageSpan over index 0 to 1 draws the news icon
        // there, and the space keeps the icon apart from the title.
        SpannableString ssb = new SpannableString("$ " + mMatchNewsBean.getTitle());
        //vertical alignment, either {@code ALIGN_BOTTOM} or {@code ALIGN_BASELINE}
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_match_news);
        // The icon is drawn 9/10 of the text size high and keeps its aspect ratio. A text size of
        // 40 gives 36, so a 48 by 48 icon is drawn 36 by 36 and a 96 by 48 icon 72 by 36; integer
        // arithmetic truncates the width.
        int dipWidth = (int) (holder.mTvNewsTitle.getTextSize() * 9F / 10);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * dipWidth / drawable.getIntrinsicHeight(), dipWidth);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ssb.setSpan(span, 0, "$".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvNewsTitle.setText(ssb);
        // The time is shown as CalendarUtil.getMMDDHHMM of the creation time.
        holder.mTvNewsTime.setText(CalendarUtil.getMMDDHHMM(mMatchNewsBean.getCreatedAt()));
    }

    protected void initAndShowNotices(NoticeViewHolder noticeViewHolder, MatchNewsBean mMatchNewsBean) {
        // Notices show only the time and the content; NoticeViewHolder registers no click.
        noticeViewHolder.mTvNoticeTime.setText(CalendarUtil.getMMDDHHMM(mMatchNewsBean.getCreatedAt()));
        noticeViewHolder.mTvNoticeContent.setText(mMatchNewsBean.getContent());
    }

    protected void initAndShowChatLeft(final Context context, ChatLeftHolder viewHolder, final MatchChatBean mMatchChatBean) {
        // The divider is always hidden here.
        viewHolder.mVChatleftDivider.setVisibility(View.GONE);
        // %d needs the user number to be an integer type; String.format throws
        // IllegalFormatConversionException for any other type. getUser must not be null.
        final String userId = "http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", String.format("%d", mMatchChatBean.getUser().getNumber()));
        String pic_head = userId + "?" + PersonalHelper.getInstance(context).getUserRandom();
        Picasso.get()
                .load(pic_head)
                .resize(120, 120)
                .centerCrop()
                .placeholder("男".equals(mMatchChatBean.getUser().getGender()) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f)
                .error(!"男".equals(mMatchChatBean.getUser().getGender()) ? R.mipmap.icon_defaulthead_f : R.mipmap.icon_defaulthead_m)
                .transform(new RoundedTransformationBuilder().oval(true).build())
                .into(viewHolder.mCivChatleftUsericon);
        // Tapping the avatar opens the author's homepage.
        viewHolder.mCivChatleftUsericon.setOnClickListener(v -> {
            IntentUtil.getInstance().intentToHomepage(context, mMatchChatBean.getUser().getType(), String.valueOf(mMatchChatBean.getUser().getNumber()));
        });
        viewHolder.mTvChatleftName.setText(mMatchChatBean.getUser().getName());
        try {
            viewHolder.mTvChatleftTime.setText(CalendarUtil.calTimeDifference(mMatchChatBean.getCreatedAt()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ("TEACHER".equals(mMatchChatBean.getUser().getType())) {
            viewHolder.mIvChatleftIsteacher.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvChatleftIsteacher.setVisibility(View.GONE);
        }
        // 女, and any value other than 男, gets the female bubble; 男 gets the male one. The bubble
        // is the text view's background, so it shows only for TEXT messages.
        if ("女".equals(mMatchChatBean.getUser().getGender())) {
            viewHolder.mTvChatleftText.setBackgroundResource(R.drawable.teacherdialog_female_bg);
        } else if ("男".equals(mMatchChatBean.getUser().getGender())) {
            viewHolder.mTvChatleftText.setBackgroundResource(R.drawable.teacherdialog_male_bg);
        } else {
            viewHolder.mTvChatleftText.setBackgroundResource(R.drawable.teacherdialog_female_bg);
        }
        viewHolder.mTvChatleftIsgood.setVisibility(View.GONE);

        // All three content views are removed and the one that matches the message type is added
        // back. A type other than TEXT, PIC or VOICE leaves the row with no content view.
        viewHolder.mLlChatleftRoot.removeView(viewHolder.mTvChatleftText);
        viewHolder.mLlChatleftRoot.removeView(viewHolder.mIvChatleftPic);
        viewHolder.mLlChatleftRoot.removeView(viewHolder.mLlChatleftVoice);
        if ("TEXT".equals(mMatchChatBean.getType())) {            //正文
            viewHolder.mLlChatleftRoot.addView(viewHolder.mTvChatleftText);
            viewHolder.mTvChatleftText.setText(mMatchChatBean.getContent());
        } else if ("PIC".equals(mMatchChatBean.getType())) {      //图片
            viewHolder.mLlChatleftRoot.addView(viewHolder.mIvChatleftPic);

            // getPicWidthAndHeight returns the width and height. When both are non-zero, the
            // thumbnail URL loads scaled to fit a tenth of that size, so 1080 by 1920 fits 108 by
            // 192. Otherwise the original URL with a fixed query suffix fits 300 by 200.
            int[] pw_arr = UploadUtil.getPicWidthAndHeight(mMatchChatBean.getUrl());
            int pic_w = pw_arr[0];
            int pic_h = pw_arr[1];
            if (pic_w != 0 && pic_h != 0) {
                String picThumb = UploadUtil.getPicThumb(mMatchChatBean.getUrl());
                Log.d("TAG", "initAndShowChatLeft: " + picThumb);
                Picasso.get()
                        .load(picThumb)
                        .placeholder(R.mipmap.icon_videopic_default)
                        .error(R.mipmap.icon_videopic_default)
                        .resize(pic_w / 10, pic_h / 10)
                        .centerInside()
                        .into(viewHolder.mIvChatleftPic);
            } else {
                Picasso.get()
                        .load(mMatchChatBean.getUrl() + "?&imageView2/3/w/500/h/500")
                        .placeholder(R.mipmap.icon_videopic_default)
                        .error(R.mipmap.icon_videopic_default)
                        .resize(300, 200)
                        .centerInside()
                        .into(viewHolder.mIvChatleftPic);
            }

            // Tapping the picture opens the preview with that one URL and no CurPosition.
            viewHolder.mIvChatleftPic.setOnClickListener(v -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(mMatchChatBean.getUrl());

                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                intent.putStringArrayListExtra("photo_list", list);
                context.startActivity(intent);
            });

        } else if ("VOICE".equals(mMatchChatBean.getType())) {    //音频
            viewHolder.mLlChatleftRoot.addView(viewHolder.mLlChatleftVoice);
            final String voice_path = mMatchChatBean.getUrl();
            // The duration text is set only when one is stored.
            if (!TextUtils.isEmpty(mMatchChatBean.getCustomDuration())) {
                viewHolder.mTvVoiceleftTime.setText(mMatchChatBean.getCustomDuration() + "");
            }

            // Same three cases as the comment voice, except that with no player nothing is stopped
            // before playback starts.
            viewHolder.mFlVoiceleftRecorder.setOnClickListener(v -> {
                //点击语音播放
                if (MediaManager.mMediaPlayer == null) {
                    //属于新的playsound。
                    viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                    ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                    preViewAnim = viewHolder.mVVoiceleftRecorder;
                    //开始播放
                    MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Completion resets whichever view preViewAnim points to at that
                            // moment.
                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                            stopPreRecorder(R.mipmap.icon_voice_left);
                        }
                    });
                } else {
                    if (MediaManager.mfilePath.equals(mMatchChatBean.getUrl())) {
                        //正在播放的是同一个语音，
                        if (MediaManager.mMediaPlayer.isPlaying()) {
                            //暂停播放
                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                            MediaManager.pause();
                        } else {
                            //继续播放
                            viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                            ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                            preViewAnim = viewHolder.mVVoiceleftRecorder;
                            MediaManager.resume();
                        }

                    } else {
                        stopPreRecorder(R.mipmap.icon_voice_left);

                        //属于新的playsound。
                        viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                        ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                        preViewAnim = viewHolder.mVVoiceleftRecorder;
                        //开始播放
                        MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                stopPreRecorder(R.mipmap.icon_voice_left);
                            }
                        });
                    }

                }
            });//声音监听
        }
    }

    protected void initAndShowChatRight(final Context context, ChatRightHolder viewHolder, final MatchChatBean mMatchChatBean) {
        // Same avatar rule as the left message, keyed by the sender's number; getUser must not be
        // null.
        String userId = "http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", String.format("%d", mMatchChatBean.getUser().getNumber()));
        String pic_head = userId + "?" + PersonalHelper.getInstance(context).getUserRandom();
        Picasso.get()
                .load(pic_head)
                .resize(120, 120)
                .centerCrop()
                .placeholder("男".equals(mMatchChatBean.getUser().getGender()) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f)
                .error(!"男".equals(mMatchChatBean.getUser().getGender()) ? R.mipmap.icon_defaulthead_f : R.mipmap.icon_defaulthead_m)
                .transform(new RoundedTransformationBuilder().oval(true).build())
                .into(viewHolder.mIvCrUsericon);
        viewHolder.mIvCrUsericon.setOnClickListener(v -> {
            IntentUtil.getInstance().intentToHomepage(context, mMatchChatBean.getUser().getType(), String.valueOf(mMatchChatBean.getUser().getNumber()));
        });
        // A sender of type TEACHER shows the teacher mark.
        if ("TEACHER".equals(mMatchChatBean.getUser().getType())) {
            viewHolder.mIvCrTeacher.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvCrTeacher.setVisibility(View.GONE);
        }

        viewHolder.mIvCrUsericon.setOnClickListener(v -> {
            IntentUtil.getInstance().intentToHomepage(context, mMatchChatBean.getUser().getType(), String.valueOf(mMatchChatBean.getUser().getNumber()));
        });

        // Same remove-then-add scheme as the left row, applied to mRlCrContainer.
        viewHolder.mRlCrContainer.removeView(viewHolder.mTvCrText);
        viewHolder.mRlCrContainer.removeView(viewHolder.mIvCrPic);
        viewHolder.mRlCrContainer.removeView(viewHolder.mLlCrVoice);
        if ("TEXT".equals(mMatchChatBean.getType())) {            //正文
            viewHolder.mRlCrContainer.addView(viewHolder.mTvCrText);
            viewHolder.mTvCrText.setText(mMatchChatBean.getContent());
        } else if ("PIC".equals(mMatchChatBean.getType())) {      //图片
            viewHolder.mRlCrContainer.addView(viewHolder.mIvCrPic);

            int[] pw_arr = UploadUtil.getPicWidthAndHeight(mMatchChatBean.getUrl());
            int pic_w = pw_arr[0];
            int pic_h = pw_arr[1];
            // Same size rule as the left row: a tenth of the parsed size, or 300 by 200.
            if (pic_w != 0 && pic_h != 0) {
                String picThumb = UploadUtil.getPicThumb(mMatchChatBean.getUrl());
                Log.d("TAG", "initAndShowChatRight: " + picThumb);
                Picasso.get()
                        .load(picThumb)
                        .placeholder(R.mipmap.icon_videopic_default)
                        .error(R.mipmap.icon_videopic_default)
                        .resize(pic_w / 10, pic_h / 10)
                        .centerInside()
                        .into(viewHolder.mIvCrPic);
            } else {
                Picasso.get()
                        .load(mMatchChatBean.getUrl() + "?&imageView2/3/w/500/h/500")
                        .resize(300, 200)
                        .placeholder(R.mipmap.icon_videopic_default)
                        .error(R.mipmap.icon_videopic_default)
                        .centerInside()
                        .into(viewHolder.mIvCrPic);
            }

            viewHolder.mIvCrPic.setOnClickListener(v -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(mMatchChatBean.getUrl());

                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                intent.putStringArrayListExtra("photo_list", list);
                context.startActivity(intent);
            });

        } else if ("VOICE".equals(mMatchChatBean.getType())) {    //音频
            viewHolder.mRlCrContainer.addView(viewHolder.mLlCrVoice);
            final String voice_path = mMatchChatBean.getUrl();
            if (!TextUtils.isEmpty(mMatchChatBean.getCustomDuration())) {
                // The right holder's voice views are bound under the same ids as the left
                // holder's, so the field names keep voiceleft.
                viewHolder.mTvVoiceleftTime.setText(mMatchChatBean.getCustomDuration() + "");
            }

            viewHolder.mFlVoiceleftRecorder.setOnClickListener(v -> {
                //点击语音播放
                if (MediaManager.mMediaPlayer == null) {
                    //属于新的playsound。
                    viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                    ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                    preViewAnim = viewHolder.mVVoiceleftRecorder;
                    //开始播放
                    MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On this side, completion and pause use icon_voice_right as the still
                            // icon, and stopPreRecorder gets the same icon so both resets match.
                            // Playback still starts the shared animation drawable.
                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_right);
                            stopPreRecorder(R.mipmap.icon_voice_right);
                        }
                    });
                } else {
                    if (MediaManager.mfilePath.equals(mMatchChatBean.getUrl())) {
                        //正在播放的是同一个语音，
                        if (MediaManager.mMediaPlayer.isPlaying()) {
                            //暂停播放
                            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_right);
                            MediaManager.pause();
                        } else {
                            //继续播放
                            viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                            ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                            preViewAnim = viewHolder.mVVoiceleftRecorder;
                            MediaManager.resume();
                        }

                    } else {
                        stopPreRecorder(R.mipmap.icon_voice_right);

                        //属于新的playsound。
                        viewHolder.mVVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                        ((AnimationDrawable) viewHolder.mVVoiceleftRecorder.getBackground()).start();
                        preViewAnim = viewHolder.mVVoiceleftRecorder;
                        //开始播放
                        MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                preViewAnim.setBackgroundResource(R.mipmap.icon_voice_right);
                                stopPreRecorder(R.mipmap.icon_voice_right);
                            }
                        });
                    }

                }
            });//声音监听
        }
    }

    protected void initAndShowPicWall(Context context, PicWallViewHolder holder, PicWallBean mBean) {
        // Same card as initAndShowNews, drawn with the picture-wall icon; here the time is set
        // before the cover.
        holder.mTvNewsTime.setText(CalendarUtil.getMMDDHHMM(mBean.getCreatedAt()));
        ViewGroup.LayoutParams params = holder.mIvNewsCover.getLayoutParams();
        params.height = params.width * 2 / 3;
        holder.mIvNewsCover.setLayoutParams(params);
        if (TextUtils.isEmpty(mBean.getPic())) {
            Picasso.get()
                    .load(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        } else {
            Picasso.get()
                    .load(mBean.getPic())
                    .placeholder(R.mipmap.icon_videopic_default)
                    .error(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        }
        SpannableString ssb = new SpannableString("$ " + mBean.getTitle());
        //vertical alignment, either {@code ALIGN_BOTTOM} or {@code ALIGN_BASELINE}
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_match_pic_wall);
        int dipWidth = (int) (holder.mTvNewsTitle.getTextSize() * 9F / 10);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * dipWidth / drawable.getIntrinsicHeight(), dipWidth);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ssb.setSpan(span, 0, "$".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvNewsTitle.setText(ssb);
    }

    protected void initAndShowZT(Context context, ZTViewHolder holder, ZTNewsBean mBean) {
        // Same card as initAndShowNews, filled from a ZTNewsBean and drawn with the news icon.
        ViewGroup.LayoutParams params = holder.mIvNewsCover.getLayoutParams();
        params.height = params.width * 2 / 3;
        holder.mIvNewsCover.setLayoutParams(params);
        if (TextUtils.isEmpty(mBean.getPic())) {
            Picasso.get()
                    .load(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        } else {
            Picasso.get()
                    .load(mBean.getPic())
                    .placeholder(R.mipmap.icon_videopic_default)
                    .error(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        }
        SpannableString ssb = new SpannableString("$ " + mBean.getTitle());
        //vertical alignment, either {@code ALIGN_BOTTOM} or {@code ALIGN_BASELINE}
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_match_news);
        int dipWidth = (int) (holder.mTvNewsTitle.getTextSize() * 9F / 10);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * dipWidth / drawable.getIntrinsicHeight(), dipWidth);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ssb.setSpan(span, 0, "$".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvNewsTitle.setText(ssb);
        holder.mTvNewsTime.setText(CalendarUtil.getMMDDHHMM(mBean.getCreatedAt()));
    }

    protected void initAndShowPicWall(Context context, PicWallViewHolder holder, MatchNewsBean mBean) {
        // Overload that draws a MatchNewsBean as a picture-wall card, using the picture-wall icon
        // instead of the news icon.
        holder.mTvNewsTime.setText(CalendarUtil.getMMDDHHMM(mBean.getCreatedAt()));
        ViewGroup.LayoutParams params = holder.mIvNewsCover.getLayoutParams();
        params.height = params.width * 2 / 3;
        holder.mIvNewsCover.setLayoutParams(params);
        if (TextUtils.isEmpty(mBean.getPic())) {
            Picasso.get()
                    .load(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        } else {
            Picasso.get()
                    .load(mBean.getPic())
                    .placeholder(R.mipmap.icon_videopic_default)
                    .error(R.mipmap.icon_videopic_default)
                    .resize(900, 600)
                    .centerInside()
                    .into(holder.mIvNewsCover);
        }
        SpannableString ssb = new SpannableString("$ " + mBean.getTitle());
        //vertical alignment, either {@code ALIGN_BOTTOM} or {@code ALIGN_BASELINE}
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_match_pic_wall);
        int dipWidth = (int) (holder.mTvNewsTitle.getTextSize() * 9F / 10);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * dipWidth / drawable.getIntrinsicHeight(), dipWidth);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ssb.setSpan(span, 0, "$".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvNewsTitle.setText(ssb);
    }

    /**
     * Called by OnChatLeftEvent with the view and position of a tapped ChatLeftViewHolder row.
     */
    public abstract void delegateOnChatLeftEvent(View view, int position);

    class OnChatLeftEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnChatLeftEvent(view, position);
        }
    }

    /**
     * Holder with its own click forwarding. initAndShowChatLeft binds ChatLeftHolder, not this
     * class.
     */
    public class ChatLeftViewHolder extends RecyclerView.ViewHolder {

        private IRecyclerItemListener mItemClickListener;

        @BindView(R.id.rl_chatleft_header)
        RelativeLayout rlChatleftHeader;
        @BindView(R.id.rl_chat_left_user_icon)
        RelativeLayout rlChatLeftUserIcon;
        @BindView(R.id.civ_chatleft_usericon)
        RecyclerImageView civChatleftUsericon;
        @BindView(R.id.iv_chatleft_isteacher)
        TextView ivChatleftIsteacher;
        @BindView(R.id.iv_chatleft_match_teacher)
        RecyclerImageView ivChatleftMatchTeacher;

        @BindView(R.id.ll_chatleft_root)
        LinearLayout llChatleftRoot;
        @BindView(R.id.tv_chatleft_name)
        TextView tvChatleftName;
        @BindView(R.id.tv_chatleft_time)
        TextView tvChatleftTime;
        @BindView(R.id.tv_chatleft_text)
        TextView tvChatleftText;
        @BindView(R.id.iv_chatleft_pic)
        RecyclerImageView ivChatleftPic;
        @BindView(R.id.ll_chatleft_voice)
        LinearLayout llChatleftVoice;
        @BindView(R.id.fl_voiceleft_recorder)
        FrameLayout flVoiceleftRecorder;
        @BindView(R.id.tv_voiceleft_time)
        TextView tvVoiceLeftTime;
        @BindView(R.id.v_voiceleft_recorder)
        View vVoiceleftRecorder;
        @BindView(R.id.iv_chatleft_isgood)
        TextView tvChatleftIsgood;
        @BindView(R.id.v_chatleft_divider)
        View vChatleftDivider;

        public ChatLeftViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Taps on the whole row are forwarded with getPosition(). The listener installed just
            // below sends them to delegateOnChatLeftEvent until setOnRecyclerItemClickListener
            // replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            setOnRecyclerItemClickListener(new OnChatLeftEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * Called by OnChatRightEvent for taps on a ChatRightViewHolder row.
     */
    public abstract void delegateOnChatRightEvent(View view, int position);

    class OnChatRightEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnChatRightEvent(view, position);
        }
    }

    /**
     * Binds only the text and author views; initAndShowChatRight uses ChatRightHolder instead.
     */
    public class ChatRightViewHolder extends RecyclerView.ViewHolder {

        private IRecyclerItemListener mItemClickListener;

        @BindView(R.id.tv_chatright_text)
        TextView tvChatrightText;
        @BindView(R.id.tv_chatright_author)
        TextView tvChatrightAuthor;


        public ChatRightViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Row taps go to delegateOnChatRightEvent through the listener set below, unless a
            // caller replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            setOnRecyclerItemClickListener(new OnChatRightEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * Called by OnNewsEvent for taps on a NewsViewHolder container.
     */
    public abstract void delegateOnNewsEvent(View view, int position);

    class OnNewsEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnNewsEvent(view, position);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        private IRecyclerItemListener mItemClickListener;

        @BindView(R.id.rl_news_container)
        RelativeLayout mRlNewsContainer;
        @BindView(R.id.iv_news_cover)
        ImageView mIvNewsCover;
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView mTvNewsTime;

        public NewsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            setOnRecyclerItemClickListener(new OnNewsEvent());
            // Only the container view forwards taps. Both the adapter position and the layout
            // position are logged, and getPosition() is passed on.
            mRlNewsContainer.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    Log.d("TAG", "NewsViewHolder: " + getAdapterPosition());
                    Log.d("TAG", "NewsViewHolder: " + getPosition());
                    mItemClickListener.onItemClick(v, getPosition());
                }
            });
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * Called by OnPicWallEvent for taps on a PicWallViewHolder container.
     */
    public abstract void delegateOnPicWallEvent(View view, int position);

    class OnPicWallEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnPicWallEvent(view, position);
        }
    }

    public class PicWallViewHolder extends RecyclerView.ViewHolder {

        private IRecyclerItemListener mItemClickListener;

        @BindView(R.id.rl_news_container)
        RelativeLayout mRlNewsContainer;
        @BindView(R.id.iv_news_cover)
        ImageView mIvNewsCover;
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView mTvNewsTime;

        public PicWallViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            setOnRecyclerItemClickListener(new OnPicWallEvent());
            // Same container-only forwarding as NewsViewHolder, sent to delegateOnPicWallEvent;
            // the log tag text is shared with the news holder.
            mRlNewsContainer.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    Log.d("TAG", "NewsViewHolder: " + getAdapterPosition());
                    Log.d("TAG", "NewsViewHolder: " + getPosition());
                    mItemClickListener.onItemClick(v, getPosition());
                }
            });
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * Called by OnZTEvent for taps on a ZTViewHolder container.
     */
    public abstract void delegateOnZTEvent(View view, int position);

    class OnZTEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnZTEvent(view, position);
        }
    }

    public class ZTViewHolder extends RecyclerView.ViewHolder {

        private IRecyclerItemListener mItemClickListener;

        @BindView(R.id.rl_news_container)
        RelativeLayout mRlNewsContainer;
        @BindView(R.id.iv_news_cover)
        ImageView mIvNewsCover;
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView mTvNewsTime;

        public ZTViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            setOnRecyclerItemClickListener(new OnZTEvent());
            // Same container-only forwarding as NewsViewHolder, sent to delegateOnZTEvent.
            mRlNewsContainer.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    Log.d("TAG", "NewsViewHolder: " + getAdapterPosition());
                    Log.d("TAG", "NewsViewHolder: " + getPosition());
                    mItemClickListener.onItemClick(v, getPosition());
                }
            });
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * The target of OnRecyclerItemClickEvent.
     */
    public abstract void delegateOnRecyclerItemClick(View view, int position);

    class OnRecyclerItemClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            delegateOnRecyclerItemClick(view, position);
        }
    }

    /**
     * Holder for initAndShowNotices; it registers no click handling.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_notice_container)
        LinearLayout mRlNoticeContainer;
        @BindView(R.id.tv_notice_time)
        TextView mTvNoticeTime;
        @BindView(R.id.tv_notice_content)
        TextView mTvNoticeContent;
        @BindView(R.id.iv_notice_cover)
        ImageView mIvNoticeCover;

        public NoticeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for initAndShowChatRight; the voice views reuse the voiceleft ids.
     */
    public class ChatRightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_cr_container)
        RelativeLayout mRlCrContainer;
        @BindView(R.id.iv_cr_usericon)
        ImageView mIvCrUsericon;

        @BindView(R.id.tv_cr_text)
        TextView mTvCrText;

        @BindView(R.id.iv_cr_pic)
        ImageView mIvCrPic;

        @BindView(R.id.ll_cr_voice)
        LinearLayout mLlCrVoice;
        @BindView(R.id.fl_voiceleft_recorder)
        FrameLayout mFlVoiceleftRecorder;
        @BindView(R.id.tv_voiceleft_time)
        TextView mTvVoiceleftTime;
        @BindView(R.id.v_voiceleft_recorder)
        View mVVoiceleftRecorder;
        @BindView(R.id.v_voiceleft_empty)
        View mVVoiceleftEmpty;
        @BindView(R.id.iv_cr_teacher)
        ImageView mIvCrTeacher;

        public ChatRightHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for initAndShowChatLeft. ButterKnife binds every annotated field in the constructor,
     * so each id must exist in the row layout.
     */
    public class ChatLeftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_chatleft_header)
        RelativeLayout mRlChatleftHeader;
        @BindView(R.id.iv_chatleft_mactteacher)
        RecyclerImageView mIvChatleftMatchteacher;
        @BindView(R.id.iv_chatleft_isteacher)
        TextView mIvChatleftIsteacher;
        @BindView(R.id.civ_chatleft_usericon)
        RecyclerImageView mCivChatleftUsericon;
        @BindView(R.id.rl_chatleft_usericon)
        RelativeLayout mRlChatleftUsericon;
        @BindView(R.id.fl_chatleft_usericon)
        FrameLayout mFlChatleftUsericon;
        @BindView(R.id.rl_chatleft_line1)
        LinearLayout mLlChatleftLine1;
        @BindView(R.id.tv_chatleft_name)
        TextView mTvChatleftName;
        @BindView(R.id.tv_chatleft_time)
        TextView mTvChatleftTime;
        @BindView(R.id.rl_chatleft_line2)
        LinearLayout mLlChatleftLine2;
        @BindView(R.id.tv_chatleft_text)
        TextView mTvChatleftText;
        @BindView(R.id.iv_chatleft_pic)
        RecyclerImageView mIvChatleftPic;
        @BindView(R.id.tv_voiceleft_time)
        TextView mTvVoiceleftTime;
        @BindView(R.id.v_voiceleft_recorder)
        View mVVoiceleftRecorder;
        @BindView(R.id.v_voiceleft_empty)
        View mVVoiceleftEmpty;
        @BindView(R.id.fl_voiceleft_recorder)
        FrameLayout mFlVoiceleftRecorder;
        @BindView(R.id.ll_chatleft_voice)
        LinearLayout mLlChatleftVoice;
        @BindView(R.id.iv_chatleft_isgood)
        TextView mTvChatleftIsgood;
        @BindView(R.id.v_chatleft_divider)
        View mVChatleftDivider;
        @BindView(R.id.ll_chatleft_root)
        LinearLayout mLlChatleftRoot;

        public ChatLeftHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an error row with a single text view.
     */
    public class OnErrorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_error_info)
        TextView tv_error_info;

        public OnErrorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * @param listener 设置打分接口
     */
    public void setScoreListener(IScoreListener listener) {
        this.scoreListener = listener;
    }

    /**
     * 连续赞
     */
    public void setContinuousPraiseListener(IContinuousPraiseListener listener) {
        this.continuousPraiseListener = listener;
    }

    protected String getCurrentLable() {
        return currentLable;
    }

    protected void setCurrentLable(String currentLable) {
        // Set by the host screen and read when a tag chip is tapped, so a change after binding
        // still takes effect.
        this.currentLable = currentLable;
    }

    /**
     * Sets the animated voice view back to the left still icon, drops the reference and calls
     * MediaManager.release(). The overload below does the same with an icon the caller chooses.
     */
    public void stopPreRecorder() {
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
            preViewAnim = null;
        }
        MediaManager.release();
    }

    /**
     * The voice handlers call this with icon_voice_left or icon_voice_right. preViewAnim is
     * cleared before MediaManager.release() is called.
     */
    public void stopPreRecorder(int res) {
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(res);
            preViewAnim = null;
        }
        MediaManager.release();
    }


    /*连续点赞的延时发送*/
    private Timer delayTimer;

    /**
     * Number of taps in the current burst. The like button sets it, and mHandler reads it when the
     * delayed send fires.
     */
    private int mClickCount = 0;

    private void delay(final int position) {
        // Cancelling the pending task stops the previous tap's send from ever running. Each call
        // then creates a new Timer for the new task.
        if (timeTask != null) {
            timeTask.cancel();
        }

        timeTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's thread, so it passes the position to mHandler in
                // arg1 instead of calling the listener itself.
                Message message = new Message();
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        };

        delayTimer = new Timer();
        // Fires DELAY (500 ms) after this tap. Taps at 0, 300 and 700 ms leave only the task from
        // the 700 ms tap, which runs at 1200 ms with a count of 3.
        delayTimer.schedule(timeTask, DELAY);
    }

    /**
     * The send waiting to run; null until the first like tap.
     */
    private TimerTask timeTask;

    /*handler对象创建。*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // mClickCount is read when the message is handled, not when it was sent, so it holds
            // the whole burst. The latest Timer is then cancelled, which ends its thread.
            addLiveLick(mClickCount, msg.arg1);
            delayTimer.cancel();
            super.handleMessage(msg);
        }
    };

    private void addLiveLick(int currentLikenum, int currentPosition) {
        // The position from the message picks the work id from list, and the burst size and the
        // token go to continuousPraiseListener; nothing is sent when it is null. mClickCount is
        // not reset here: the next tap after a gap of DELAY or more sets it back to 1.
        if (continuousPraiseListener != null) {
            continuousPraiseListener.doContinuousPraise(currentPosition, list.get(currentPosition).getWork().getId(), currentLikenum, PersonalHelper.getInstance(context).getUserToken());
        }
    }
}
