/*
 * Fills a RecyclerView list of notification rows from HomeCommonBean items, and the string action
 * decides how each row is read. ACTION_BROAD rows show a sender, a time and either text or a
 * picture, and route taps by type or target. ACTION_ALL and ACTION_TEACHER rows show a user, text
 * and the first voice or picture attachment. Every row uses one layout whose optional content
 * views are removed and re-added inside llCommentCategory on each bind. Row taps reach the
 * holder's CommentClickEvent, which shifts the position by the header type before indexing list;
 * voice playback goes through MediaManager, with preViewAnim tracking the row whose icon is
 * animating.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.news.SysBroadDetailActivity;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Click listeners read context, list and action when tapped rather than at bind time, so values
 * replaced by refresh are the ones an old listener sees.
 */
public class NewsBroadCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types for the constructor's headerType: CommentClickEvent subtracts 0, 1 or 2
     * positions for them before indexing list.
     */
    public static final int WITH_NOHEADVIEW =0;
    public static final int WITH_HEADVIEW=1;
    public static final int WITH_HEAD_CUSTOMVIEW =2;
    private Context context;
    private List<HomeCommonBean> list;
    /**
     * Chooses the binding branch and click routing; only ACTION_BROAD, ACTION_ALL and
     * ACTION_TEACHER bind any data, and other values leave the holder as it was.
     */
    private String action;

    private int mHasHeaderView = WITH_NOHEADVIEW;

    /**
     * headerType should be one of the WITH_ constants; any other value behaves like
     * WITH_NOHEADVIEW because CommentClickEvent then subtracts nothing.
     */
    public NewsBroadCommentAdapter(Context context, List<HomeCommonBean> list, String act, int headerType){
        this.action=act;
        this.context=context;
        this.list=list;
        this.mHasHeaderView = headerType;
    }

    /**
     * Replaces the list reference and the action, then redraws every row; the header type set in
     * the constructor is kept.
     */
    public void refresh(Context context,List<HomeCommonBean> list,String act){
        this.action=act;
        this.context=context;
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row inflates the same layout; attachToRoot false
        // leaves attaching to the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_news_broadcomment,parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder){
            final CommentViewHolder viewHolder= (CommentViewHolder) holder;
            if (list!=null && list.get(position)!=null&&list.size()>0){
                    if (!TextUtils.isEmpty(action) && "ACTION_BROAD".equals(action)){
                        String url = "http://cdn.example/pic_avatar_{userid}.jpg";
                        // The avatar URL swaps {userid} for the item's avatar, then appends ? and
                        // the value from PersonalHelper's getUserRandom; avatar 42 gives
                        // .../pic_avatar_42.jpg?<random>. The 500x500 suffix added below begins
                        // with & because this ? already opens the query.
                        String imageUrl = url.replace("{userid}", list.get(position).getAvatar() + "") +
                                "?"+ PersonalHelper.getInstance(context).getUserRandom();
                        // Every type but SYS is treated as a user message; SYS rows instead get
                        // the app icon, a fixed name and a click routed by target.
                        if (!"SYS".equals(list.get(position).getType())){
                            // A tap on the root goes through the holder's CommentClickEvent, which
                            // opens the sender's homepage for rows that are not KEFU.
                            viewHolder.llBoradcomentRoot.setOnClickListener(v -> viewHolder.mItemClickListener.onItemClick(v, viewHolder.getPosition()));
                            // KEFU rows show the bundled app icon instead of a remote avatar.
                            if ("KEFU".equals(list.get(position).getType())){
                                PicassoUtil.loadUserIcon(R.mipmap.app_icon, "", viewHolder.civBoradcommentIcon);
                            }else {
                                //其他通知
                                PicassoUtil.loadUserIcon(imageUrl+"&imageView2/3/w/500/h/500","",viewHolder.civBoradcommentIcon);
                            }

                            if ("TEXT".equals(list.get(position).getShowType())){
                                viewHolder.tvBroadcommentName.setText(list.get(position).getName());
                                // Hidden explicitly because a recycled holder may still show them
                                // from an earlier IMG_TEXT row.
                                viewHolder.ivBroadcommentImg.setVisibility(View.GONE);
                                viewHolder.tvBroadCommentViewAll.setVisibility(View.GONE);
                            }else if ("IMG_TEXT".equals(list.get(position).getShowType())){
                                viewHolder.ivBroadcommentImg.setVisibility(View.VISIBLE);
                                viewHolder.tvBroadCommentViewAll.setVisibility(View.VISIBLE);
                                // The view-all label and the image both open
                                // SysBroadDetailActivity with the item's msg, and do nothing when
                                // msg is empty.
                                viewHolder.tvBroadCommentViewAll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(list.get(position).getMsg())){
                                            Intent allIntet = new Intent(context, SysBroadDetailActivity.class);
                                            allIntet.putExtra("msg", list.get(position).getMsg());
                                            context.startActivity(allIntet);
                                        }
                                    }
                                });
                                viewHolder.tvBroadcommentName.setText(list.get(position).getName());
                                String imgUrl = list.get(position).getUrl();
                                // The size is read only when _wh comes before the last dot, as in
                                // pic_wh640x480.jpg; any other URL loads without a resize.
                                if(imgUrl.contains("_wh") && imgUrl.lastIndexOf(".") > imgUrl.lastIndexOf("_wh")){
                                    //从文件名中的 _wh{宽}x{高} 解析图片尺寸
                                    String whStr = imgUrl.substring(imgUrl.lastIndexOf("_wh") + 3, imgUrl.lastIndexOf("."));
                                    // For pic_wh640x480.jpg the text between _wh and the dot is
                                    // 640x480, which splits into 640 and 480.
                                    String[] whArr = whStr.split("x");

                                    // 300 by 300 is used when the split does not give exactly two
                                    // parts, as for _wh640.jpg, or when the width fails to parse;
                                    // if only the height fails, the parsed width is kept with
                                    // height 300.
                                    int width = 300, height = 300;
                                    try{
                                        if(imgUrl.lastIndexOf("_wh")!=-1 && whArr.length==2){
                                            // An empty or literal null part becomes 0, which makes
                                            // the product below equal 0 and sends the load down
                                            // the unsized path.
                                            String wh = (TextUtils.isEmpty(whArr[0]) || "null".equals(whArr[0]) ) ? "0" : whArr[0] ;
                                            width = Integer.parseInt(wh);
                                            String hh = (TextUtils.isEmpty(whArr[1]) || "null".equals(whArr[1]) ) ? "0" : whArr[1] ;
                                            height = Integer.parseInt(hh);
                                        }
                                    }catch(Exception e){
                                        // A parse failure is only logged, and the width and height
                                        // reached so far are used.
                                        Log.d("DEMOAPP", "Exception: NumberFormatException" + whArr[0] + " | " + whArr[1]);
                                    }
                                    // A zero product means a side was unknown, so the image is
                                    // center-cropped without a target size; otherwise it is first
                                    // resized to the parsed width and height.
                                    if(width * height == 0){
                                        PicassoUtil.loadImageCenterCropDefaultPlaceholder(imgUrl, viewHolder.ivBroadcommentImg);
                                    }else{
                                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(imgUrl, width, height, viewHolder.ivBroadcommentImg);
                                    }
                                }else{
                                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(imgUrl, viewHolder.ivBroadcommentImg);
                                }
                                viewHolder.ivBroadcommentImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(list.get(position).getMsg())){
                                            Intent allIntet = new Intent(context, SysBroadDetailActivity.class);
                                            allIntet.putExtra("msg", list.get(position).getMsg());
                                            context.startActivity(allIntet);
                                        }
                                    }
                                });
                            }
                        }else {
                            //系统通知
                            PicassoUtil.loadUserIcon(R.mipmap.app_icon,"",viewHolder.civBoradcommentIcon);
                            // System rows always show the app icon and this fixed name, whatever
                            // the item holds.
                            viewHolder.tvBroadcommentName.setText("我要学");
                            final HomeCommonBean homeCommonBean = list.get(position);
                            // The bean is captured at bind time, so the tap uses this item even if
                            // list is replaced later. APPLY, BS, BLOG, HD and TP each open their
                            // own screen with targetId, and any other target does nothing.
                            viewHolder.llBoradcomentRoot.setOnClickListener(v ->  {
                                if(homeCommonBean != null){
                                    if ("APPLY".equals(homeCommonBean.getTarget())) {
                                        IntentUtil.getInstance().intentToGroupResult(context,homeCommonBean.getTargetId(),"SYS");
                                    } else if ("BS".equals(homeCommonBean.getTarget())){
                                        long id = homeCommonBean.getTargetId();
                                        Intent intent = new Intent(context, MatchDetailVersion2Activity.class);
                                        intent.putExtra("TAG", "系统通知");
                                        intent.putExtra("evaluateId",id);
                                        intent.putExtra("eType", "BiSai");
                                        context.startActivity(intent);
                                    } else if ("BLOG".equals(homeCommonBean.getTarget())){
                                        long id = homeCommonBean.getTargetId();
                                        Intent intent = new Intent(context, PostDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("type", "StudyEvaluate");
                                        context.startActivity(intent);
                                    } else if ("HD".equals(homeCommonBean.getTarget())) {
                                        long id = homeCommonBean.getTargetId();
                                        Intent intent = new Intent(context, PostDetailActivity.class);
                                        intent.putExtra("type", "adminactivity");
                                        intent.putExtra("extId", id);
                                        // Only HD and TP add NEW_TASK and CLEAR_TOP; the other
                                        // targets start with default flags.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                        context.startActivity(intent);
                                    } else if ("TP".equals(homeCommonBean.getTarget())) {
                                        long id = homeCommonBean.getTargetId();
                                        Intent intent = new Intent(context, VoteDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        }

                        // calTimeDifference can throw ParseException on a bad createdAt; the stack
                        // trace is printed and the time text keeps its old value.
                        try {
                            viewHolder.tvBroadcommentTime.setText(CalendarUtil.calTimeDifference(list.get(position).getCreatedAt())+"");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Both views are detached before anything is added back. addView throws
                        // for a view that still has a parent, and removeView does nothing for a
                        // view that is not a child.
                        viewHolder.llCommentCategory.removeView(viewHolder.tvBroadcommentContent);
                        viewHolder.llCommentCategory.removeView(viewHolder.llBroadcommentVoice);

                        // Message text is shown inline only for TEXT rows with a non-empty msg;
                        // IMG_TEXT rows reach it through the detail screen.
                        if ("TEXT".equals(list.get(position).getShowType())&&!TextUtils.isEmpty(list.get(position).getMsg())){
                            viewHolder.llCommentCategory.addView(viewHolder.tvBroadcommentContent);
                            viewHolder.tvBroadcommentContent.setText(list.get(position).getMsg());
                        }

                    }else if (action!=null&& "ACTION_ALL".equals(action) || "ACTION_TEACHER".equals(action)){
                    /*加载头像*/
                        PicassoUtil.loadUserIconDefaultM(UrlFactory.getUserIcon(context, list.get(position).getUser().getNumber()+"")+"&imageView2/3/w/500/h/500",
                                list.get(position).getUser().getGender(),
                                viewHolder.civBoradcommentIcon);

                        // Tapping the avatar opens the user's homepage, found by user type and
                        // number.
                        viewHolder.civBoradcommentIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtil.getInstance().intentToHomepage(context,  list.get(position).getUser().getType(), String.valueOf(list.get(position).getUser().getNumber()));
                            }
                        });

                        viewHolder.tvBroadcommentName.setText(list.get(position).getUser().getName());

                        try {
                            viewHolder.tvBroadcommentTime.setText(CalendarUtil.calTimeDifference(list.get(position).getCreatedAt())+"");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    /*加载对应通知的控件UI*/
                        viewHolder.llCommentCategory.removeView(viewHolder.tvBroadcommentContent);
                        // Unlike the broadcast branch, this branch also detaches the image, since
                        // a picture attachment adds it back below.
                        viewHolder.llCommentCategory.removeView(viewHolder.ivBroadcommentImg);
                        viewHolder.llCommentCategory.removeView(viewHolder.llBroadcommentVoice);
                        // Null and empty text both skip the text view.
                        if (list.get(position).getText()!=null && !"".equals(list.get(position).getText())) {
                            viewHolder.llCommentCategory.addView(viewHolder.tvBroadcommentContent);
                            viewHolder.tvBroadcommentContent.setText(list.get(position).getText());
                        }

                        // Only the first media item is shown. Its type picks voice or picture, and
                        // other types add nothing.
                        if (list.get(position).getMedias()!=null&&list.get(position).getMedias().size()>0){
                            if ("VOICE".equals(list.get(position).getMedias().get(0).getType())) {
                                // A voice attachment replaces the text just added, so the row
                                // shows the voice bar and not both.
                                viewHolder.llCommentCategory.removeView(viewHolder.tvBroadcommentContent);
                                viewHolder.llCommentCategory.addView(viewHolder.llBroadcommentVoice);
                                String url = list.get(position).getMedias().get(0).getUrl();
                                // The listener is set first: the length is reported to the one set
                                // when it was asked for, this row's.
                                MediaManager.getInstance().setVoiceListener(new MediaManager.IVoiceListener() {
                                    @Override
                                    public void getVoiceDuration(int duration) {
                                        viewHolder.tvVoiceleftTime.setText(duration + "″");
                                    }
                                });
                                MediaManager.getInstance().getVoiceDuration(url);

                                // Three cases, keyed on MediaManager's static player and path.
                                // With no player, this URL starts. If this URL is the loaded one,
                                // a tap toggles pause and resume. For another URL, the old row is
                                // reset and released before this one starts.
                                viewHolder.flVoiceleftRecorder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The animated background is set before it is read back,
                                        // because the cast to AnimationDrawable depends on that
                                        // drawable.
                                        if(MediaManager.mMediaPlayer == null){
                                            viewHolder.vVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.vVoiceleftRecorder.getBackground();
                                            animationDrawable.start();
                                            // preViewAnim now points at this row's icon, so the
                                            // completion callback and taps on other rows can reset
                                            // it.
                                            preViewAnim = viewHolder.vVoiceleftRecorder;
                                            MediaManager.playSound(list.get(position).getMedias().get(0).getUrl(),new MediaPlayer.OnCompletionListener() {

                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    // On completion the icon is reset and
                                                    // stopPreRecorder releases the player, so the next
                                                    // tap finds no player and starts over.
                                                    preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                                    stopPreRecorder(R.mipmap.icon_voice_left);
                                                }
                                            });
                                        }else if(MediaManager.mfilePath.equals(list.get(position).getMedias().get(0).getUrl())){
                                            // Pausing puts back the still icon, and resuming
                                            // restarts the animation on this row's view.
                                            if(MediaManager.mMediaPlayer.isPlaying()){
                                                preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                                MediaManager.pause();
                                            }else{
                                                viewHolder.vVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                                AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.vVoiceleftRecorder.getBackground();
                                                animationDrawable.start();
                                                preViewAnim = viewHolder.vVoiceleftRecorder;
                                                MediaManager.resume();
                                            }
                                        }else{
                                            // Resets whichever row was animating and releases the
                                            // player before this row's sound starts.
                                            stopPreRecorder(R.mipmap.icon_voice_left);
                                            viewHolder.vVoiceleftRecorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.vVoiceleftRecorder.getBackground();
                                            animationDrawable.start();
                                            preViewAnim = viewHolder.vVoiceleftRecorder;
                                            MediaManager.playSound(list.get(position).getMedias().get(0).getUrl(),new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                                    stopPreRecorder(R.mipmap.icon_voice_left);
                                                }
                                            });
                                        }

                                    }
                                });
                            }else if ("PIC".equals(list.get(position).getMedias().get(0).getType())) {
                                // The image view was detached above and is added back only for a
                                // picture attachment.
                                viewHolder.llCommentCategory.addView(viewHolder.ivBroadcommentImg);
                                PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(position).getMedias().get(0).getUrl(),viewHolder.ivBroadcommentImg);

                                viewHolder.ivBroadcommentImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The preview gets a one-element list holding the picture
                                        // URL under photo_list.
                                        ArrayList<String> urls = new ArrayList<>();
                                        urls.add(list.get(position).getMedias().get(0).getUrl());
                                        Intent photoIntent = new Intent(context, CustomPicPreViewActivity.class);
                                        photoIntent.putStringArrayListExtra("photo_list", urls);
                                        context.startActivity(photoIntent);
                                    }
                                });
                            }
                        }
                    }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Its view fields are filled by its ViewBinder through ButterKnife.bind in the constructor.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{
        RecyclerImageView civBoradcommentIcon;
        TextView tvBroadcommentName;
        TextView tvBroadCommentViewAll;
        TextView tvBroadcommentTime;
        TextView tvBroadcommentContent;
        RecyclerImageView ivBroadcommentImg;
        LinearLayout llBoradcomentRoot;
        View vVoiceleftRecorder;
        FrameLayout flVoiceleftRecorder;
        TextView tvVoiceleftTime;
        View vVoiceleftEmpty;
        LinearLayout llBroadcommentVoice;
        LinearLayout llCommentCategory;

        /**
         * Set to a CommentClickEvent in the constructor; the root-layout listener in
         * onBindViewHolder also calls it.
         */
        private IRecyclerItemListener mItemClickListener;

        public CommentViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

            // A tap on the whole row forwards the holder's position, and the null check lets the
            // listener be cleared.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** 如果设置了回调，则回调点击事件 */
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            // Each holder gets its own CommentClickEvent, which reads the adapter's current fields
            // at tap time.
            setOnRecyclerItemClickListener(new CommentClickEvent());
        }
        public void setOnRecyclerItemClickListener(IRecyclerItemListener itemClickListener){
            this.mItemClickListener=itemClickListener;
        }
    }

    /**
     * Turns a tapped adapter position into a list index and opens the matching screen.
     */
    class CommentClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            //减去头部视图占用的位置
            if(mHasHeaderView == WITH_HEADVIEW){
                // With one header, adapter position 1 becomes list index 0.
                position --;
            }else if(mHasHeaderView == WITH_HEAD_CUSTOMVIEW){
                // With a custom header two positions come first, so position 5 becomes index 3.
                position = position - 2;
            }

            //通知列表点击事件
            if(action!=null&& "ACTION_BROAD".equals(action)){
                // In the broadcast list only user messages open a homepage, using avatarType and
                // avatar; SYS and KEFU rows do nothing here.
                if (!"SYS".equals(list.get(position).getType())&&!"KEFU".equals(list.get(position).getType())){
                    IntentUtil.getInstance().intentToHomepage(context,list.get(position).getAvatarType(),list.get(position).getAvatar());
                }
            }else {
                // Outside ACTION_BROAD, AdminZhuanTi items open as an article by blogId, and all
                // other items open PostDetailActivity with blogId and the item type.
                if ("AdminZhuanTi".equals(list.get(position).getType())){
                    IntentUtil.getInstance().intentToArticle(context,list.get(position).getBlogId(),1L);
                }else {
                    Intent intent = new Intent(context, PostDetailActivity.class);
                    intent.putExtra("id", list.get(position).getBlogId());
                    intent.putExtra("type", list.get(position).getType());
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Shared by all rows, so one voice icon at a time is tracked as animating.
     */
    private  View preViewAnim;

    /**
     * Puts imgId on the tracked view, forgets that view, and releases MediaManager even when no
     * view was tracked.
     */
    public void stopPreRecorder(int imgId){
        if (preViewAnim!=null){
            preViewAnim.setBackgroundResource(imgId);
            preViewAnim=null;
        }
        MediaManager.release();
    }
}
