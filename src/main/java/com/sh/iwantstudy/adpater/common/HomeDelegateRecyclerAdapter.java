/*
 * Maps a list of HomeCommonBean feed items to RecyclerView rows. getItemViewType turns each item's
 * type string, and for some types its vote, extId or new-evaluate flag, into an int view type.
 * onCreateViewHolder inflates a layout and holder for that type, and onBindViewHolder attaches a
 * click handler and passes data binding to an abstract fillAndShow method that a subclass
 * supplies. Click handlers shift the reported position by the header count held in mHasHeaderView
 * before reading the list, start a detail activity and then stop voice playback through
 * stopPreRecorder, which clears the shared preViewAnim and MediaManager state.
 */
package com.sh.iwantstudy.adpater.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.detail.SpecialDetailProActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.listener.OnTopicClickListener;
import com.sh.iwantstudy.listener.OnTopicFollowListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NoScrollingGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class only picks layouts, wires row clicks and routes navigation; each concrete
 * subclass must implement every fillAndShow method to put item data into its holder.
 */
public abstract class HomeDelegateRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Header modes given to the constructor, telling the click handlers how many leading rows to
     * subtract before indexing the list: none, one or two.
     */
    public static final int WITH_NOHEADVIEW = 0;
    public static final int WITH_HEADVIEW = 1;
    public static final int WITH_HEAD_CUSTOMVIEW = 2;
    /**
     * View type codes returned by getItemViewType; they share numbers with the header constants
     * but form a separate set.
     */
    public static final int NORMAL = 0;
    public static final int SPECIAL = 1;
    public static final int TEACHER_DYNMIC = 2;
    public static final int TEACHER_WORKS = 3;
    public static final int TEACHER = 4;
    public static final int ADMINACTIVITY = 5;
    public static final int MATCH = 6;
    public static final int STUDY_EVALUATE = 7;
    public static final int ADMINTEACHER = 8;
    public static final int VOTE = 9;
    public static final int EMBEDDED_VOTE = 10;
    public static final int SINGLE_AD = 11;
    public static final int NEW_MATCH = 12;
    public static final int EVALUATE_GROUP = 13;
    /**
     * Returned for any type string getItemViewType does not recognise; onCreateViewHolder renders
     * such rows with the normal layout.
     */
    public static final int ERROR = -1;
    public static final int ADVERTISEMENT = 100;
    public static final int MINE_MATCH = 101;

    /**
     * Used to inflate layouts, start activities and check the network; refresh replaces it.
     */
    protected Activity context;
    /**
     * Held by reference, not copied; header-adjusted click positions index straight into it, and a
     * null list makes the adapter report zero rows.
     */
    protected List<HomeCommonBean> list;
    /**
     * One of the WITH_* constants; it changes only the index the click handlers read, while
     * getItemViewType and the fillAndShow methods receive the unadjusted position.
     */
    protected int mHasHeaderView = WITH_NOHEADVIEW;

    /**
     * 点赞
     */
    protected IGoodListener goodListener;
    /**
     * The callback fields are only stored by the setters below; this class never invokes them
     * itself.
     */
    protected IWorkVoteListener workVoteListener;
    protected IAddtionGoodListener addtionGoodListener;
    protected IVoteListener votelistener;
    protected OnTopicClickListener onTopicClickListener;
    protected OnTopicFollowListener onTopicFollowListener;
    /**
     * Defaults to true and is only stored and returned here, through isCanInTopic and
     * setCanInTopic.
     */
    protected boolean canInTopic = true;
    /**
     * Stays null until setCurrentLable is called; this class only stores it.
     */
    protected String currentLable;
    protected IScoreListener scoreListener;

    /**
     * 连续赞
     */
    protected IContinuousPraiseListener continuousPraiseListener;
    /**
     * 语音播放，记录前一次播放记录
     */
    protected View preViewAnim;

    /**
     * The header mode is fixed here; refresh swaps the context and list but keeps the mode.
     */
    public HomeDelegateRecyclerAdapter(Activity context, List<HomeCommonBean> list, int mHasHeaderView) {
        this.context = context;
        this.list = list;
        this.mHasHeaderView = mHasHeaderView;
    }

    /**
     * The list passed in becomes the backing list itself, and every row is rebound through
     * notifyDataSetChanged.
     */
    public void refresh(Activity context, List<HomeCommonBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ADMINACTIVITY, SPECIAL and MATCH share layout_special and SpecialViewHolder, so they get
        // the same click handler, and SpecialJump tells them apart by view type at click time.
        FatherViewHolder viewHolder;
        if (viewType == NORMAL) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the layout params resolve.
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_category_new, parent, false);
            viewHolder = new NormalViewHolder(view);
        } else if (viewType == ADMINACTIVITY) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special, parent, false);
            viewHolder = new SpecialViewHolder(view);
        } else if (viewType == SPECIAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special, parent, false);
            viewHolder = new SpecialViewHolder(view);
        } else if (viewType == MATCH) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special, parent, false);
            viewHolder = new SpecialViewHolder(view);
        } else if (viewType == NEW_MATCH) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_match, parent, false);
            viewHolder = new NewMatchViewHolder(view);
        } else if (viewType == EVALUATE_GROUP) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_match_group, parent, false);
            viewHolder = new MatchGroupViewHolder(view);
        } else if (viewType == ADMINTEACHER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_teacher, parent, false);
            viewHolder = new RecommendTeacherViewHolder(view);
        } else if (viewType == VOTE) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_votequestion, parent, false);
            viewHolder = new VoteViewHolder(view);
        } else if (viewType == ADVERTISEMENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.headview_homepage, parent, false);
            viewHolder = new AdvertisementViewHolder(view);
        } else if (viewType == SINGLE_AD) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_singlead, parent, false);
            viewHolder = new SingleAdViewHolder(view);
        } else if (viewType == EMBEDDED_VOTE) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_embedded, parent, false);
            viewHolder = new EmbeddedViewHolder(view);
        } else if (viewType == MINE_MATCH) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_minematch, parent, false);
            viewHolder = new MineMatchViewHolder(view);
        } else {
            // Any other code, including TEACHER_DYNMIC, TEACHER_WORKS, STUDY_EVALUATE and ERROR,
            // gets the normal row, so its clicks go through goToPostDetail rather than
            // SpecialJump.
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_category_new, parent, false);
            viewHolder = new NormalViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so all types that share a holder class
        // share a click handler; a new listener object is created on every bind.
        if (holder instanceof NormalViewHolder) {
            //通过接口回调item的点击事件
            ((NormalViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position handed to the listener counts header rows: a click reported at
                    // 5 reads list item 3 under WITH_HEAD_CUSTOMVIEW and item 4 under
                    // WITH_HEADVIEW.
                    if (mHasHeaderView == WITH_HEADVIEW) {
                        position = position - 1;
                    } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                        //有两个头部
                        position = position - 2;
                    }
                    // Navigation starts first; playback is then stopped and the animated voice
                    // view reset to the left voice icon.
                    goToPostDetail(position);
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }

            });
            // Binding receives the raw adapter position, without the header offset.
            fillAndShowNormalViewHolder(holder, position);
        } else if (holder instanceof SpecialViewHolder) {
            ((SpecialViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // SpecialJump subtracts the header offset itself, so the raw position is
                    // passed here.
                    SpecialJump(position);
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowSpecialViewHolder(holder, position);
        } else if (holder instanceof RecommendTeacherViewHolder) {
            ((RecommendTeacherViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHasHeaderView == WITH_HEADVIEW) {
                        position = position - 1;
                    } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                        //有两个头部
                        position = position - 2;
                    }
                    Log.e("position", position + "");
                    // Only ADMINTEACHER items reach this holder; each needs a non-null getTeacher,
                    // whose number goes to the homepage as a string.
                    IntentUtil.getInstance().intentToHomepage(context, "TEACHER", String.valueOf(list.get(position).getTeacher().number));
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }

            });
            fillAndShowRecommendTeacherViewHolder(holder, position);
        } else if (holder instanceof VoteViewHolder) {
            ((VoteViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHasHeaderView == WITH_HEADVIEW) {
                        position = position - 1;
                    } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                        //有两个头部
                        position = position - 2;
                    }
                    Log.e("position", position + "");
                    // Vote rows open the vote detail screen by item id without the network check
                    // that goToPostDetail and SpecialJump make.
                    Intent intent = new Intent(context, VoteDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }

            });
            fillAndShowVoteViewHolder(holder, position);
        } else if (holder instanceof AdvertisementViewHolder) {
            // Advertisement rows get no item click listener from this class.
            fillAndShowAdvertisementViewHolder(holder, position);
        } else if (holder instanceof SingleAdViewHolder) {
            ((SingleAdViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHasHeaderView == WITH_HEADVIEW) {
                        position = position - 1;
                    } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                        //有两个头部
                        position = position - 2;
                    }
                    // With a null ad the click navigates nowhere, but playback is still stopped.
                    BannerBean bean = list.get(position).getAd();
                    if (bean != null) {
                        adGotoDetail(bean);
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }

            });
            fillAndShowSingleAdViewHolder(holder, position);
        } else if (holder instanceof EmbeddedViewHolder) {
            ((EmbeddedViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mHasHeaderView == WITH_HEADVIEW) {
                        position = position - 1;
                    } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
                        //有两个头部
                        position = position - 2;
                    }
                    Log.e("position", position + "");
                    // Embedded votes open the same vote detail screen as VOTE rows, keyed by item
                    // id.
                    Intent intent = new Intent(context, VoteDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                    stopPreRecorder(R.mipmap.icon_voice_left);

                }

            });
            fillAndShowEmbeddedViewHolder(holder, position);
        } else if (holder instanceof NewMatchViewHolder) {
            ((NewMatchViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Routed like special rows, and SpecialJump sends NEW_MATCH to the version 2
                    // match screen.
                    SpecialJump(position);
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowNewMatchViewHolder(holder, position);
        } else if (holder instanceof MatchGroupViewHolder) {
            ((MatchGroupViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // SpecialJump sends EVALUATE_GROUP items to the match group screen, keyed by
                    // the group id.
                    SpecialJump(position);
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowMatchGroupViewHolder(holder, position);
        } else if (holder instanceof MineMatchViewHolder) {
            // MineMatch rows get no click listener from this class.
            fillAndShowMineMatchViewHolder(holder, position);
        }
    }

    /**
     * 建议填充与展示方法在fillAndShow(holder, position)
     *
     * @param holder
     * @param position
     */
    public abstract void fillAndShowNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowSpecialViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowRecommendTeacherViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowVoteViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowAdvertisementViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowSingleAdViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowEmbeddedViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowNewMatchViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowMatchGroupViewHolder(RecyclerView.ViewHolder holder, int position);
    public abstract void fillAndShowMineMatchViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The position indexes list directly, with no header offset, and every item must have a
     * non-null type because equals is called on it; only "AdminEvaluateArea" is compared the
     * null-tolerant way round.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getType().equals("StudyNomal")) {
            return NORMAL;
        } else if (list.get(position).getType().equals("AdminZhuanTi")) {
            // AdminZhuanTi checks run in order: an attached vote wins, then extId 6 gives
            // EMBEDDED_VOTE and extId 7 gives SINGLE_AD; a null or any other extId falls to
            // SPECIAL.
            if (list.get(position).getVote() != null) {
                return VOTE;
            } else if (list.get(position).getExtId() != null && list.get(position).getExtId() == 6) {
                return EMBEDDED_VOTE;
            } else if (list.get(position).getExtId() != null && list.get(position).getExtId() == 7) {
                //单张广告
                return SINGLE_AD;
            }else {
                //默认专题
                return SPECIAL;
            }
        } else if (list.get(position).getType().equals("TeacherDongTai")) {
            return TEACHER_DYNMIC;
        } else if (list.get(position).getType().equals("TeacherZuoPinJi")) {
            return TEACHER_WORKS;
        } else if (list.get(position).getType().equals("AdminActivity")) {
            return ADMINACTIVITY;
        } else if (list.get(position).getType().equals("AdminEvaluate") || "AdminEvaluateArea".equals(list.get(position).getType())) {
            // The flag is a Boolean, so null and false both give the older MATCH row and only true
            // gives NEW_MATCH.
            if (list.get(position).getIfNewEvaluate() != null && list.get(position).getIfNewEvaluate()) {
                return NEW_MATCH;
            } else {
                return MATCH;
            }
        }else if (list.get(position).getType().equals("AdminEvaluateGroup")) {
            return EVALUATE_GROUP;
        } else if (list.get(position).getType().equals("StudyEvaluate")) {
            return STUDY_EVALUATE;
        } else if (list.get(position).getType().equals("AdminTeacher")) {
            return ADMINTEACHER;
        } else if (list.get(position).getType().equals("Advertisement") || list.get(position).getType().equals("AdvertisementAndGuide")) {
            // Both advertisement type strings share one row type and the homepage header layout.
            return ADVERTISEMENT;
        }else if (list.get(position).getType().equals("MineMatch")) {
            return MINE_MATCH;
        }else {
            return ERROR;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no types or holders in that case.
        return list != null ? list.size() : 0;
    }

    /**
     * Each setter stores its callback, replacing the previous one; passing null clears it.
     */
    public void setContinuousPraiseListener(IContinuousPraiseListener continuousPraiseListener) {
        this.continuousPraiseListener = continuousPraiseListener;
    }

    public void setScoreListener(IScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void setGoodListener(IGoodListener goodListener) {
        this.goodListener = goodListener;
    }

    public void setWorkVoteListener(IWorkVoteListener workVoteListener) {
        this.workVoteListener = workVoteListener;
    }

    public void setAddtionGoodListener(IAddtionGoodListener addtionGoodListener) {
        this.addtionGoodListener = addtionGoodListener;
    }

    public void setVoteListener(IVoteListener votelistener) {
        this.votelistener = votelistener;
    }

    /**
     * Topic click and follow callbacks are set together in one call.
     */
    public void setOnTopicListener(OnTopicClickListener onTopicClickListener, OnTopicFollowListener onTopicFollowListener) {
        this.onTopicClickListener = onTopicClickListener;
        this.onTopicFollowListener = onTopicFollowListener;
    }

    /**
     * A return above zero from isNetworkAvailable counts as connected; otherwise a toast is shown
     * and nothing starts. getLabels is cast to Serializable, so it must return a Serializable list
     * or the cast throws, and the position extra is the header-adjusted list index.
     */
    protected void goToPostDetail(int position) {
        if (NetWorkUtil.isNetworkAvailable(context) > 0) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("type", list.get(position).getType());
            intent.putExtra("Labels", (Serializable) list.get(position).getLabels());
            intent.putExtra("position", position);
            intent.putExtra("source", "HOMEPAGE_LIST");
            context.startActivity(intent);
        } else {
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }

    /**
     * All ad routing goes through IntentUtil; the method is protected, so subclasses can send
     * banner clicks the same way.
     */
    protected void adGotoDetail(BannerBean bean) {
        IntentUtil.getInstance().intentToAdDetail(context, bean);
    }

    /**
     * 根据条目类型跳转到对应的详情页
     *
     * @param position
     */
    private void SpecialJump(int position) {
        // Same header offset as the other click handlers, so callers pass the raw position.
        if (mHasHeaderView == WITH_HEADVIEW) {
            position = position - 1;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            //有两个头部
            position = position - 2;
        }
        Log.e("position", position + "");
        // Checks run in order: network, then a non-empty list, then the item's view type; the
        // first two failures only show a toast.
        if (NetWorkUtil.isNetworkAvailable(context) > 0) {
            if (list != null && list.size() > 0) {
                // getItemViewType is recomputed for each branch against the adjusted index.
                if (getItemViewType(position) == EMBEDDED_VOTE) {
                    Intent intent = new Intent(context, VoteDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                } else {
                    // The default target is the post detail screen with the id; ADMINACTIVITY and
                    // STUDY_EVALUATE add a type extra, SPECIAL replaces the intent, and the three
                    // match kinds start their own activity and return.
                    Intent intent = new Intent(context, PostDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    if (getItemViewType(position) == ADMINACTIVITY) {
                        //活动
                        intent.putExtra("type", "adminactivity");
                        intent.putExtra("extId", list.get(position).getExtId());
                    } else if (getItemViewType(position) == SPECIAL) {
                        //专题跳转的详情数据和咱们的不太一样
                        intent = new Intent(context, SpecialDetailProActivity.class);
                        // Special topics send the id as contentId, together with extId, to
                        // SpecialDetailProActivity.
                        intent.putExtra("contentId", list.get(position).getId());
                        intent.putExtra("extId", list.get(position).getExtId());
                    } else if (getItemViewType(position) == MATCH) {
                        intent.putExtra("type", "AdminEvaluate");
                        intent.putExtra("extId", list.get(position).getExtId());
                        // MATCH items open MatchADetailActivity with extId as evaluateId, and
                        // getEvaluate must be non-null for them.
                        Intent intent2 = new Intent(context, MatchADetailActivity.class);
                        intent2.putExtra("evaluateId", list.get(position).getExtId());
                        intent2.putExtra("shareUrl", list.get(position).getShareUrl());
                        intent2.putExtra("eType", list.get(position).getEvaluate().getType());
                        context.startActivity(intent2);
                        return;
                    } else if (getItemViewType(position) == STUDY_EVALUATE) {
                        intent.putExtra("type", "StudyEvaluate");
                    } else if (getItemViewType(position) == NEW_MATCH) {
                        // New-style evaluations open the version 2 match screen with the same
                        // evaluateId and shareUrl keys.
                        Intent intentStartMatch = new Intent(context, MatchDetailVersion2Activity.class);
                        intentStartMatch.putExtra("evaluateId", list.get(position).getExtId());
                        intentStartMatch.putExtra("shareUrl", list.get(position).getShareUrl());
                        context.startActivity(intentStartMatch);
                        return;
                    }else if (getItemViewType(position) == EVALUATE_GROUP) {
                        Intent intentStartMatch = new Intent(context, MatchGroupActivity.class);
                        // getEvaluateGroup must be non-null, because its id keys the group screen.
                        intentStartMatch.putExtra("evaluateGroupId", list.get(position).getEvaluateGroup().getId());
                        intentStartMatch.putExtra("shareUrl", list.get(position).getShareUrl());
                        context.startActivity(intentStartMatch);
                        return;
                    }
                    // Reached for ADMINACTIVITY, SPECIAL, STUDY_EVALUATE and any other type that
                    // does not return early.
                    context.startActivity(intent);
                }
            } else {
                ToastMgr.show("获取列表有误");
            }
        } else {
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }

    public boolean isCanInTopic() {
        return canInTopic;
    }

    public void setCanInTopic(boolean canInTopic) {
        this.canInTopic = canInTopic;
    }

    public String getCurrentLable() {
        return currentLable;
    }

    public void setCurrentLable(String currentLable) {
        this.currentLable = currentLable;
    }

    /**
     * Resets the view that animates during voice playback to the given drawable and forgets it;
     * MediaManager.release runs on every call, even when no view was recorded.
     */
    public void stopPreRecorder(int res) {
        //清除语音播放动画
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(res);
            preViewAnim = null;
        }
        MediaManager.release();

    }

    /**
     * 明星达人点赞接口回调
     */
    public interface IGoodListener {
        /**
         * 添加点赞
         *
         * @param position
         * @param speaktype
         * @param dateid    说说Id号
         */
        public void doLikeRequest(int position, long dateid, String speaktype);

        /**
         * 取消点赞
         *
         * @param position
         * @param speaktype
         * @param likeId    点赞Id号
         */
        public void doDisLikeRequest(int position, long likeId, String speaktype);
    }

    /**
     * 作品投票接口
     */
    public interface IWorkVoteListener {
        /**
         * 点赞
         *
         * @param position
         * @param token
         * @param dateid    说说Id号
         */
        public void doVoteRequest(int position, long dateid, String token);

        /**
         * 取消点赞
         *
         * @param position
         * @param token
         * @param voteId    投票Id号
         */
        public void doDisVoteRequest(int position, long voteId, String token);
    }

    /**
     * 互动投票接口
     */
    public interface IVoteListener {
        /**
         * 提交投票
         *
         * @param postId
         * @param voteId
         * @param votedidList 选中项id
         */
        public void sendVoteResult(long postId, long voteId, List<Long> votedidList, int position);
    }

    /**
     * 评分接口
     */
    public interface IScoreListener {
        /**
         * 提交评分结果
         *
         * @param isSuccess
         * @param isLike
         * @param tv
         * @param score
         * @param size
         */
        public void sendScoreResult(boolean isSuccess, boolean isLike, View tv, long score, int size);
    }

    /**
     * 点赞接口回调
     */
    public interface IAddtionGoodListener {
        /**
         * 添加点赞
         *
         * @param position
         * @param token
         * @param dateid    说说Id号
         */
        public void doLikeRequest(int position, long dateid, String token);

        /**
         * 取消点赞
         *
         * @param position
         * @param token
         * @param likeId    点赞Id号
         */
        public void doDisLikeRequest(int position, long likeId, String token);
    }

    /**
     * 连续点赞接口
     */
    public interface IContinuousPraiseListener {
        /**
         * 添加点赞,数量，投票号
         *
         * @param position
         * @param id       说说Id号
         * @param count
         */
        public void doContinuousPraise(int position, long id, int count, String token);
    }

    /**
     * Opens the full-screen image preview for a tapped grid cell of a list item.
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid's tag must hold the list index as an Integer; a null tag makes the unboxing
            // throw, and no header offset is applied to it.
            int postion = (int) ((NoScrollingGridView) parent).getTag();
            // getMedias must be non-null; an empty media list leaves imgUrls empty, and no preview
            // opens.
            List<String> imgUrls = new ArrayList<>();
            //拿到所有的原图路径
            for (MediasBean bean : list.get(postion).getMedias()) {
                imgUrls.add(bean.getUrl());
            }
            if (imgUrls.size() > 0) {
                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imgUrls);
                // CurPosition is the tapped cell's index within the grid, which picks the first
                // image shown.
                intent.putExtra("CurPosition", position);
                context.startActivity(intent);
            }
        }
    }

}
