/*
 * Base adapter for a mixed home-page feed that turns each item's type string into a row layout and
 * routes taps on that row to the matching screen. getItemViewType maps an item's type string to an
 * int code, and onCreateViewHolder inflates the layout and holder for that code, falling back to
 * an error row. onBindViewHolder attaches a click handler for the holder kind and hands the
 * filling of views to an abstract fillAndShow… method that subclasses implement. Each click
 * handler shifts the adapter position past any header, opens the item's screen through IntentUtil
 * and then calls stopPreRecorder. For repeated praise taps, delay restarts a 500 ms timer; when it
 * fires, mHandler passes mClickCount and the position to addLiveLick.
 */
package com.sh.iwantstudy.adpater.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.listener.OnTopicClickListener;
import com.sh.iwantstudy.listener.OnTopicFollowListener;
import com.sh.iwantstudy.listener.listaction.IContinuousPraiseListener;
import com.sh.iwantstudy.listener.listaction.IScoreListener;
import com.sh.iwantstudy.listener.listaction.IVoteListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NoScrollingGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseHomePageRecyclerAdapter extends BaseRecyclerAdapter {


    /**
     * Header modes. getRealPosition subtracts 1 for WITH_HEADVIEW, 2 for WITH_HEAD_CUSTOMVIEW and
     * nothing for WITH_NOHEADVIEW.
     */
    public static final int WITH_HEADVIEW = 1;
    public static final int WITH_NOHEADVIEW = 0;
    public static final int WITH_HEAD_CUSTOMVIEW = 2;


    /**
     * View type codes returned by getItemViewType. ERROR (-1) covers an unknown type string and an
     * empty or null list. ShareZhuanTi has no branch of its own in onCreateViewHolder, so it falls
     * into the error layout.
     */
    public static final int ShareZhuanTi = 7;
    public static final int TeacherDongTai = 1;
    public static final int TeacherZuoPinJi = 2;
    public static final int AdminZhuanTi = 3;
    public static final int AdminTeacher = 8;
    public static final int AdminActivity = 4;
    public static final int AdminEvaluate = 5;
    public static final int StudyEvaluate = 6;
    public static final int AdminEvaluateGroup = 9;
    public static final int StudyNomal = 0;
    public static final int Vote = 10;
    public static final int InVote = 11;
    public static final int Adv = 12;
    public static final int ADVERTISEMENT = 100;
    public static final int MINE_MATCH = 101;
    public static final int MATCH_PROGRESS = 102;
    public static final int ThirdAd = 103;
    public static final int ERROR = -1;
    /**
     * Set once by the constructor and read only by getRealPosition, so it must match how many
     * header rows sit ahead of the list items.
     */
    protected int mHasHeaderView = WITH_NOHEADVIEW;
    protected boolean canInTopic = true;
    protected Activity context;
    protected List<HomePageCommonBean> data;
    protected String currentLable;
    /**
     * View that shows the voice playback animation. stopPreRecorder resets its background and
     * drops the reference.
     */
    protected View preViewAnim;
    protected IVoteListener votelistener;
    protected IContinuousPraiseListener continuousPraiseListener;
    protected OnTopicClickListener onTopicClickListener;
    protected IWorkVoteListener workVoteListener;
    protected OnTopicFollowListener onTopicFollowListener;
    protected IScoreListener scoreListener;
    /**
     * All three start as WRAP_CONTENT in both directions; this class never changes them.
     */
    protected LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    protected LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    protected LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    protected int mediaWidth;
    /**
     * Pending praise task and its timer; each delay call cancels the previous task and makes a new
     * Timer.
     */
    protected TimerTask timeTask;
    protected Timer delayTimer;
    //防连击
    protected   long mLastTime = 0;
    protected  long mCurTime = 0;
    /**
     * Wait in milliseconds after the latest tap before the praise is sent.
     */
    protected  final  int DELAY = 500;
    protected  int mClickCount = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. Messages
     * posted from the Timer thread therefore run addLiveLick on that thread.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the position that delay put into the message.
            addLiveLick(mClickCount,msg.arg1);
            // Ends the timer after its single scheduled run.
            delayTimer.cancel();
            super.handleMessage(msg);
        }
    };

    /**
     * The list is kept by reference, not copied. hasHeader should be one of the WITH_ constants,
     * since getRealPosition only recognises those.
     */
    public BaseHomePageRecyclerAdapter(Activity context, List<HomePageCommonBean> data, int hasHeader) {
        super();
        this.context = context;
        this.data = data;
        mHasHeaderView = hasHeader;
    }
    /**
     * Swaps in a new context and list, then redraws every row.
     */
    public void refresh(Activity context, List<HomePageCommonBean> data) {
        this.context = context;
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Four post types share one layout and holder; their differences are left to
        // fillAndShowNormalViewHolder.
        if (viewType == StudyNomal || viewType == TeacherDongTai || viewType == TeacherZuoPinJi || viewType == StudyEvaluate) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_category_new, parent, false);
            holder = new NormalViewHolder(view);
        } else if (viewType == AdminZhuanTi) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special, parent, false);
            holder = new SpecialViewHolder(view);
        } else if (viewType == AdminActivity) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special, parent, false);
            holder = new SpecialViewHolder(view);
        } else if (viewType == AdminEvaluate || viewType ==AdminEvaluateGroup) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_match, parent, false);
            holder = new NewMatchViewHolder(view);
        } else if (viewType == AdminTeacher) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_teacher, parent, false);
            holder = new RecommendTeacherViewHolder(view);
        } else if(viewType==Vote) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_votequestion, parent, false);
            holder = new VoteViewHolder(view);
        }else if(viewType==ADVERTISEMENT){
            View view = LayoutInflater.from(context).inflate(R.layout.headview_homepage, parent, false);
            holder = new AdvertisementViewHolder(view);
        }else if(viewType==Adv){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_singlead, parent, false);
            holder = new SingleAdViewHolder(view);
        }else if(viewType==InVote){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_embedded, parent, false);
            holder = new EmbeddedViewHolder(view);
        }else if(viewType==MINE_MATCH){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_minematch, parent, false);
            holder = new MineMatchViewHolder(view);
        }else if(viewType==MATCH_PROGRESS){
            View view = LayoutInflater.from(context).inflate(R.layout.headview_match_progress, parent, false);
            holder = new MatchProgressViewHolder(view);
        }else if(viewType==ThirdAd){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_list_thirdad, parent, false);
            // Unlike the other holders, this one also receives the Activity.
            holder = new ThirdAdViewHolder(context,view);
        }else {
            // Reached for ERROR, ShareZhuanTi and any other unmatched code.
            View view = LayoutInflater.from(context).inflate(R.layout.item_error, parent, false);
            holder = new ErrorViewHolder(view);
        }
        return holder;
    }

    /**
     * Converts an adapter position into an index in data. For example, adapter position 3 gives 2
     * with WITH_HEADVIEW, 1 with WITH_HEAD_CUSTOMVIEW and 3 with no header. Any other mode value
     * leaves the position unchanged.
     */
    private int getRealPosition(int position){
        if (mHasHeaderView == WITH_HEADVIEW) {
            position--;
        } else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW) {
            position = position - 2;
        }
        return position;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The holder reports an adapter position, so it must be shifted before
                    // indexing data.
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        IntentUtil.getInstance().intentToPostDetail(context, common.getId(), common.getType(), common.getLabels(), position);
                    }
                    // Stops any playing voice clip after navigation has been started.
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowNormalViewHolder(holder, position);
        } else if(holder instanceof AdvertisementViewHolder){
            fillAndShowAdvertisementViewHolder(holder,position);
        }else if(holder instanceof  SingleAdViewHolder){
            ((SingleAdViewHolder)holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        IntentUtil.getInstance().intentToAdDetail(context,common.getAdv());
                    }
                     stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowSingleAdViewHolder(holder,position);
        } else if (holder instanceof NewMatchViewHolder) {
            ((NewMatchViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        // One holder serves four type strings, and the type picks the target
                        // screen. The two section screens are opened with 0L as their last
                        // argument.
                        if (common.getType().equals("AdminEvaluate")) {
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, common.getExtId(), "AdminEvaluate");
                        }else if(common.getType().equals("AdminEvaluateGroup")){
                            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(context, common.getExtId(), "AdminEvaluateGroup");
                        } else if("AdminEvaluateArea".equals(common.getType())){
                            IntentUtil.getInstance().intentToEvaluateSection(context,common.getExtId(),0L);
                        } else if("SpecialArea".equals(common.getType())){
                            IntentUtil.getInstance().intentToSpecialSection(context,common.getExtId(),0L);
                        }
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowNewMatchViewHolder(holder, position);
        } else if (holder instanceof RecommendTeacherViewHolder) {
            ((RecommendTeacherViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        // extId is turned into a String by concatenating it with "".
                        IntentUtil.getInstance().intentToHomepage(context,"TEACHER", common.getExtId() + "");
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowRecommendTeacherViewHolder(holder, position);
        }else if(holder instanceof EmbeddedViewHolder){
            ((EmbeddedViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        IntentUtil.getInstance().intentToVoteDetail(context,common.getId());
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowEmbeddedViewHolder(holder,position);
        } else if (holder instanceof SpecialViewHolder) {
            ((SpecialViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    //recyclerView跳转统一处理
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        // AdminZhuanTi and AdminActivity pass id and extId to their screens in
                        // opposite order.
                        if (common.getType().equals("AdminZhuanTi")) {
                            IntentUtil.getInstance().intentToArticle(context,common.getId(),common.getExtId());
                        } else if (common.getType().equals("AdminActivity")) {
                            IntentUtil.getInstance().intentToActivity(context,common.getExtId(),common.getId());
                        }
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowSpecialViewHolder(holder, position);
        }else if (holder instanceof VoteViewHolder){
            ((VoteViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    position = getRealPosition(position);
                    HomePageCommonBean common = data.get(position);
                    if (common != null) {
                        IntentUtil.getInstance().intentToVoteDetail(context,common.getId());
                    }
                    stopPreRecorder(R.mipmap.icon_voice_left);
                }
            });
            fillAndShowVoteViewHolder(holder,position);
        }else if (holder instanceof MineMatchViewHolder){
            // Mine-match and match-progress rows get no click handler here; any tap handling is up
            // to the fill method.
            fillAndShowMineMatchViewHolder(holder,position);
        }else if (holder instanceof MatchProgressViewHolder){
            fillAndShowMatchProgressViewHolder(holder,position);
        }else if(holder instanceof ThirdAdViewHolder){
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes data with the raw position, without a header offset. Calling equals on the
        // constant means a null type string falls through to ERROR rather than throwing.
        if (data != null && data.size() > 0) {
            if("StudyNomal".equals(data.get(position).getType())) {
                return  StudyNomal;
            }else if("AdminZhuanTi".equals(data.get(position).getType())) {
                return AdminZhuanTi;
            } else if("ShareZhuanTi".equals(data.get(position).getType())) {
                return ShareZhuanTi;
            } else if("TeacherDongTai".equals(data.get(position).getType())) {
                return TeacherDongTai;
            } else if("TeacherZuoPinJi".equals(data.get(position).getType())) {
                return TeacherZuoPinJi;
            }else if("AdminActivity".equals(data.get(position).getType())) {
                return AdminActivity;
            }else if("AdminEvaluate".equals(data.get(position).getType())||"AdminEvaluateArea".equals(data.get(position).getType())||"SpecialArea".equals(data.get(position).getType())) {
                return AdminEvaluate;
            }else if("AdminEvaluateGroup".equals(data.get(position).getType())){
                return AdminEvaluateGroup;
            } else if("StudyEvaluate".equals(data.get(position).getType())) {
                return StudyEvaluate;
            }else if("AdminTeacher".equals(data.get(position).getType())){
                return AdminTeacher;
            }else if("Vote".equals(data.get(position).getType())){
                return Vote;
            }else if("InVote".equals(data.get(position).getType())){
                return InVote;
            }else if("Adv".equals(data.get(position).getType())){
                return Adv;
            }else if("Advertisement".equals(data.get(position).getType())||"AdvertisementAndGuide".equals(data.get(position).getType())){
                return ADVERTISEMENT;
            }else if ("MineMatch".equals(data.get(position).getType())){
                return MINE_MATCH;
            }else if ("MatchProgress".equals(data.get(position).getType())){
                return MATCH_PROGRESS;
            }else if ("ThirdAd".equals(data.get(position).getType())){
                return ThirdAd;
            }
            return ERROR;
        }
        return  ERROR;
    }

    /**
     * Subclasses fill each holder kind; each receives the holder created for that kind in
     * onCreateViewHolder and the raw adapter position.
     */
    public abstract void fillAndShowNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowAdvertisementViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowSingleAdViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowEmbeddedViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowRecommendTeacherViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowNewMatchViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowSpecialViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowVoteViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowMineMatchViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void fillAndShowMatchProgressViewHolder(RecyclerView.ViewHolder holder, int position);


    /**
     * Resets the animated view to resId and clears it, so a second call skips that step.
     * MediaManager.release runs on every call, even when no view was animating.
     */
    public void stopPreRecorder(int resId) {
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(resId);
            preViewAnim = null;
        }
        MediaManager.release();
    }

    public String getCurrentLable() {
        return currentLable;
    }

    public boolean isCanInTopic() {
        return canInTopic;
    }
    public void setCanInTopic(boolean canInTopic) {
        this.canInTopic = canInTopic;
    }

    public void setCurrentLable(String currentLable) {
        this.currentLable = currentLable;
    }

    public void setVotelistener(IVoteListener votelistener) {
        this.votelistener = votelistener;
    }

    /**
     * Sets both topic listeners in one call; passing null clears either one.
     */
    public void setOnTopicListener(OnTopicClickListener l, OnTopicFollowListener l2) {
        onTopicClickListener = l;
        onTopicFollowListener = l2;
    }

    public void setContinuousPraiseListener(IContinuousPraiseListener continuousPraiseListener) {
        this.continuousPraiseListener = continuousPraiseListener;
    }
    public void setWorkVoteListener(IWorkVoteListener l){
        this.workVoteListener=l;
    }

    public void setScoreListener(IScoreListener l){
        this.scoreListener=l;
    }

    /**
     * 组图点击后进入图片预览
     *
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The grid's tag must hold the Integer index of its item in data; it is unboxed here.
            // The position parameter is the picture's index within the grid and is forwarded as
            // CurPosition.
            int curPostion = (int) ((NoScrollingGridView) parent).getTag();
            /* 设置预览组图的照片List */
            List<String> photoList = new ArrayList<String>();
            // Collects the URL of each media entry of that item, in order.
            for (MediasBean mediasBean : data.get(curPostion).getMedias()) {
                photoList.add(mediasBean.getUrl());
            }
            /* 进行组图预览操作 */
            if (photoList != null && photoList.size() > 0) {
                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                // The cast holds because the list was built as an ArrayList above.
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) photoList);
                intent.putExtra("CurPosition", position);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Restarts the wait on each tap. For example, taps at 0, 200 and 400 ms each cancel the
     * pending task, so only the task from the last tap runs, at about 900 ms.
     */
    protected void delay(int position){
        if (timeTask!=null){
            timeTask.cancel();
        }
        timeTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the position is handed to mHandler
                // instead of calling addLiveLick directly.
                Message msg = new Message();
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        };
        delayTimer = new Timer();
        delayTimer.schedule(timeTask,DELAY);
    }

    /**
     * The position indexes data directly. It sends the item id, the tap count and the user token,
     * and does nothing when no listener is set.
     */
    protected void addLiveLick(int clickCount,int position) {
        if(continuousPraiseListener!=null){
            continuousPraiseListener.doContinuousPraise(position,data.get(position).getId(),clickCount, PersonalHelper.getInstance(context).getUserToken());
        }

    }
}
