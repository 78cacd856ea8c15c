/*
 * Shows a discussion's comments in a RecyclerView, one inflated row per HomeCommonBean in the list
 * given to the constructor. onBindViewHolder fills each row from the bean at that position: author
 * header, age and sex badges, text, an optional quoted comment, and one picture or voice clip for
 * the comment and for the quote. A tap on a row goes through DiscussAreaEvent, which checks login
 * and user type and then calls showReplyPop. The action sheet's reply and delete choices leave
 * through the IReplyListener. Voice durations that are still unknown are fetched per row and
 * stored on the bean, after which the whole list is rebound.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.actionsheet.ActionSheet;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.common.BaseRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ReplyPopupWindow;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 讨论区评论列表适配器
 */

public class DiscussAreaRecyclerAdapter extends BaseRecyclerAdapter {

    //item type
    public static final int COMMENT = 0;
    /**
     * COMMENT and REPLY name item types, but onCreateViewHolder inflates the same layout whatever
     * the viewType.
     */
    public static final int REPLY = 1;

    private HashMap<Integer, String> mLMap = new HashMap<>();
    private Context context;
    /**
     * The caller's list is kept by reference, not copied. Items the caller adds or removes show up
     * here after a notify call, and every position below indexes into it.
     */
    private List<HomeCommonBean> list;
    private LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpWidthQ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpHeightQ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpLongHeightQ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Pixel width for media: the window width less DensityUtil.dip2px(context,115), computed once
     * in the constructor.
     */
    private int mediaWidth;
    private View preViewAnim;
    /**
     * May be null. Every call through it below checks for null first, so reply, reply-flag and
     * delete actions reach no one until setiReplyListener is called.
     */
    private IReplyListener iReplyListener;
    private long contentId;
    private int curPosition;

    /**
     * Stores the id and rebinds every row with notifyDataSetChanged; the list itself is not
     * replaced here.
     */
    public void refresh(long contentId){
        this.contentId=contentId;
        notifyDataSetChanged();
    }
    public DiscussAreaRecyclerAdapter(Context context, List<HomeCommonBean> list) {
        this.context = context;
        this.list = list;
        this.mediaWidth =DensityUtil.getWindowWidth(context)-DensityUtil.dip2px(context,115);

        Log.d("ContentValues", "DiscussAreaRecyclerAdapter: "+mediaWidth);
    }
    /**
     * An inner, non-static class, so the DiscussAreaEvent created in its constructor can reach the
     * adapter's list and context. Its fields are package-private so the ViewBinder can assign
     * them.
     */
    public class DiscussViewHolder extends RecyclerView.ViewHolder {
        View vChatleftDivider;
        RecyclerImageView civChatleftUsericon;
        TextView tvChatleftName;
        TextView ivChatleftIsteacher;
        LinearLayout llChatleftLine1;
        TextView tvChatleftTime;
        LinearLayout llChatleftLine2;
        TextView tvChatleftIsgood;
        RelativeLayout rlChatleftHeader;
        TextView tvDisscussContent;
        RecyclerImageView ivDiscussPic;
        LinearLayout llDiscussVoice;
        FrameLayout flVoiceleftRecorder;
        TextView tvVoiceleftTime;
        View vVoiceleftRecorder;
        ImageView tvChatleftReflag;
        //引述区域
        RecyclerImageView ivQuoteHeadicon;
        TextView tvQuoteName;
        TextView ivQuoteIsteacher;
        RecyclerImageView ivQuoteIsJury;
        TextView tvQuoteContent;
        RecyclerImageView ivQuotePic;
        View vQuoteRecorder;
        FrameLayout flQuoteRecorder;
        TextView tvQuoteTime;
        View vQuoteEmpty;
        LinearLayout llQuoteVoice;
        LinearLayout llQuoteAll;

        TextView tvQuoteNewRecommend;

        ImageView mIvHomepageSex;
        TextView mTvHomepageAge;
        ImageView mIvQuoteSex;
        TextView mTvQuoteAge;

        /**
         * The constructor sets this to a new DiscussAreaEvent. setOnRecyclerItemClickListener can
         * replace it, and a null listener makes row taps do nothing.
         */
        private IRecyclerItemListener mItemClickListener;
        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
        public DiscussViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first: it fills every view field from itemView before the holder
            // or onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener !=null){
                        // getPosition is read at tap time, so the index is the holder's position
                        // when tapped, not when it was created.
                        mItemClickListener.onItemClick(v,getPosition());
                    }
                }
            });
            // Each holder gets its own DiscussAreaEvent, so a tap on any row reaches onItemClick
            // with that row's position.
            setOnRecyclerItemClickListener(new DiscussAreaEvent());
        }
    }
    //提示token失效，去登录
    private void showTokenInvalid() {
        // The dialog is shown first and its confirm action is wired afterwards. Confirming clears
        // the stored login data, calls AppManager's finishAllActivity and only then starts
        // UserInterfaceActivity, so the new screen opens with no login state.
        CommonDialog dialog = new CommonDialog(context, "提示", context.getString(R.string.loginvalid_hint));
        dialog.show();
        dialog.setOnConfirmClickListener(context.getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除登录状态
                PersonalHelper.getInstance(context).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(context, UserInterfaceActivity.class);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's root layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_disscuss_area, parent, false);
        return new DiscussViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder returns only DiscussViewHolder, so this check passes for every row it
        // creates.
        if (holder instanceof DiscussViewHolder) {
            final DiscussViewHolder viewHolder = (DiscussViewHolder) holder;
            //设置头像
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, list.get(position).getUser().getNumber() + ""),list.get(position).getUser().getGender(), viewHolder.civChatleftUsericon);
            viewHolder.civChatleftUsericon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入个人首页
                    IntentUtil.getInstance().intentToHomepage(context,list.get(position).getUser().getType(),list.get(position).getUser().getNumber()+"");
                }
            });
            viewHolder.tvChatleftName.setText(list.get(position).getUser().getName());
            final HomeCommonBean quoteBean = list.get(position).getQuote();
            // Age is the current calendar year minus the birth year. For example, a birth year 25
            // less than the current year shows "25岁". An empty value hides the badge, and a
            // non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
            // caught here.
            if (!TextUtils.isEmpty(list.get(position).getUser().getBirthYear())) {
                int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(list.get(position).getUser().getBirthYear());
                viewHolder.mTvHomepageAge.setText(age+"岁");
                viewHolder.mTvHomepageAge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvHomepageAge.setVisibility(View.GONE);
            }
            // Each case sets the icon's visibility and the age background, because a recycled
            // holder keeps whatever the previous row set. Any gender other than "男" or "女" hides
            // the sex icon and uses the female age background.
            if ("男".equals(list.get(position).getUser().getGender())){
                viewHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                viewHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);
            }else if ("女".equals(list.get(position).getUser().getGender())){
                viewHolder.mIvHomepageSex.setVisibility(View.VISIBLE);
                viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                viewHolder.mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
            }else {
                viewHolder.mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                viewHolder.mIvHomepageSex.setVisibility(View.GONE);
            }

            // The divider and the reply flag are made visible on every bind, whatever the previous
            // row set.
            viewHolder.vChatleftDivider.setVisibility(View.VISIBLE);
            viewHolder.tvChatleftReflag.setVisibility(View.VISIBLE);
            viewHolder.tvChatleftReflag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured at bind time, so the size check guards against the
                    // list having shrunk since. The listener receives the flag view, the comment
                    // id and the author's name.
                    if (iReplyListener != null && list.size() != 0 && position < list.size()) {
                        iReplyListener.sendTvItemReplyResult(viewHolder.tvChatleftReflag, list.get(position).getId(), list.get(position).getUser().getName());
                    }
                }
            });


            //设置好评
            viewHolder.tvChatleftIsgood.setVisibility(View.GONE);
            if (list.get(position).getLikes() != null) {
                viewHolder.tvChatleftIsgood.setText(list.get(position).getLikes().size() +"");

            }
            // Any non-zero ifMyLiked marks a comment the current user already liked and gets the
            // highlighted icon and colour; zero gets the plain ones.
            if(list.get(position).getIfMyLiked()!=0){//判断当前用户对本条评论是否已点赞
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.icon_detail_newgood);
                // setCompoundDrawables draws the drawable with the bounds it already has, so the
                // bounds are set to its minimum size first.
                drawableLeft.setBounds(0,0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                viewHolder.tvChatleftIsgood.setCompoundDrawables(drawableLeft,null,null,null);
                viewHolder.tvChatleftIsgood.setTextColor(context.getResources().getColor(R.color.color_6088B8));
            }else {
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                drawableLeft.setBounds(0,0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                viewHolder.tvChatleftIsgood.setCompoundDrawables(drawableLeft,null,null,null);
                viewHolder.tvChatleftIsgood.setTextColor(context.getResources().getColor(R.color.home_nofont));
            }
            viewHolder.tvChatleftIsgood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing token means the user is not logged in, so the tap opens
                    // UnloginActivity and returns.
                    if (TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                        Intent intent = new Intent(context, UnloginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                }
            });
            //设置老师
            if (list.get(position).getUser().getType().equals("TEACHER")) {
                viewHolder.ivChatleftIsteacher.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivChatleftIsteacher.setVisibility(View.GONE);
            }

            try {
                // calTimeDifference turns createdAt into the display text. If it throws
                // ParseException, the stack trace is printed and the time text is left as it was.
                viewHolder.tvChatleftTime.setText(CalendarUtil.calTimeDifference(list.get(position).getCreatedAt()) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With no quote name, the text view is shown only when there is text; with a quote
            // name it is shown even when the text is empty.
            if (TextUtils.isEmpty(list.get(position).getQuoteName())) {//没有引用
                viewHolder.tvDisscussContent.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(list.get(position).getText())){
                    viewHolder.tvDisscussContent.setVisibility(View.VISIBLE);
                    viewHolder.tvDisscussContent.setText(list.get(position).getText());
                }else {
                    viewHolder.tvDisscussContent.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvDisscussContent.setVisibility(View.VISIBLE);
                viewHolder.tvDisscussContent.setText(list.get(position).getText());
            }

            // The quoted comment is drawn inside llQuoteAll. A bean with no quote hides that whole
            // block in the else branch.
            if (quoteBean != null) { //如果有引述
                viewHolder.llQuoteAll.setVisibility(View.VISIBLE); //加入引述
                viewHolder.llQuoteAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the quote offers only a reply, addressed to the quote name and
                        // aimed at the quoted comment's id. Users of type "ORG" get a toast
                        // instead.
                        if("ORG".equals(PersonalHelper.getInstance(context).getUserType())){
                            //机构用户不能回复
                            ToastMgr.show("机构用户暂不支持回复");
                        } else {
                            showReplyPop(viewHolder.llQuoteAll,new String[]{"回复"},list.get(position).getQuoteName(),quoteBean.getId());
                        }

                    }
                });
                // The quote's avatar, name, age and sex views are filled only when the quote has a
                // user; the age and sex rules are the same as for the row's author.
                if (quoteBean.getUser()!=null) {
                    PicassoUtil.loadUserIconDefaultM(UrlFactory.getUserIcon(context, quoteBean.getUser().getNumber() + ""), quoteBean.getUser().getGender(),viewHolder.ivQuoteHeadicon);

                viewHolder.ivQuoteHeadicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入个人首页
                        IntentUtil.getInstance().intentToHomepage(context,quoteBean.getUser().getType(),String.valueOf(quoteBean.getUser().getNumber()));
                    }
                });
                viewHolder.tvQuoteName.setText(quoteBean.getUser().getName());
                viewHolder.tvQuoteName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入个人首页
                        IntentUtil.getInstance().intentToHomepage(context,quoteBean.getUser().getType(),String.valueOf(quoteBean.getUser().getNumber()));
                    }
                });
                    if (!TextUtils.isEmpty(quoteBean.getUser().getBirthYear())) {
                        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(quoteBean.getUser().getBirthYear());
                        viewHolder.mTvQuoteAge.setText(age+"岁");
                        viewHolder.mTvQuoteAge.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mTvQuoteAge.setVisibility(View.GONE);
                    }
                    if ("男".equals(quoteBean.getUser().getGender())){
                        viewHolder.mIvQuoteSex.setVisibility(View.VISIBLE);
                        viewHolder.mTvQuoteAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                        viewHolder.mIvQuoteSex.setImageResource(R.mipmap.icon_hpf_sex_m);
                    }else if ("女".equals(quoteBean.getUser().getGender())){
                        viewHolder.mIvQuoteSex.setVisibility(View.VISIBLE);
                        viewHolder.mTvQuoteAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                        viewHolder.mIvQuoteSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                    }else {
                        viewHolder.mTvQuoteAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                        viewHolder.mIvQuoteSex.setVisibility(View.GONE);
                    }
                }
                if (quoteBean.getUser() != null) {
                    //设置老师
                    if (quoteBean.getUser().getType().equals("TEACHER")) {
                        viewHolder.ivQuoteIsteacher.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivQuoteIsteacher.setVisibility(View.GONE);
                    }
                }
                // Any non-zero ifJury on the quote shows the new-recommend label; zero hides it.
                if(quoteBean.getIfJury()!=0){//判断发布用户是否是最新上榜用户
                    viewHolder.tvQuoteNewRecommend.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.tvQuoteNewRecommend.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(quoteBean.getText())) {
                    viewHolder.tvQuoteContent.setVisibility(View.VISIBLE);
                    String strings = quoteBean.getText();
                    // Text containing "我的打分" and both braces has every brace removed and
                    // everything after the first full-width colon coloured. For example,
                    // "我的打分：{9}" becomes "我的打分：9"; the colon is at index 4, so the span runs from
                    // 5 to 6 and colours "9". SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the
                    // end take the colour too. Without a colon the stripped text is shown plain,
                    // and all other text is shown unchanged.
                    if (strings.contains("我的打分")) {
                        if (strings.contains("{") && strings.contains("}")) {
                            String tru = strings.replace("{","").replace("}","");
                            SpannableString styledText =
                                    null;
                            styledText = new SpannableString(tru);
                            int end = tru.indexOf("：");
                            if (end != -1) {
                                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#F66A68")), end + 1, tru.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                viewHolder.tvQuoteContent.setText(styledText);
                            } else {
                                viewHolder.tvQuoteContent.setText(tru);
                            }
                        } else {
                            viewHolder.tvQuoteContent.setText(strings);
                        }
                    } else {
                        viewHolder.tvQuoteContent.setText(strings);
                    }

                }else {
                    viewHolder.tvQuoteContent.setVisibility(View.GONE);
                }
                // Only the first media item is looked at, and only the types "PIC" and "VOICE" are
                // handled. With no media, both the picture view and the voice view are hidden.
                if (quoteBean.getMedias() != null && quoteBean.getMedias().size()>0) {
                    if(quoteBean.getMedias().get(0).getType().equals("PIC")){//图片
                        viewHolder.llQuoteVoice.setVisibility(View.GONE);
                        viewHolder.ivQuotePic.setVisibility(View.VISIBLE);
                        // The thumbnail request appends a fixed query suffix to the URL, while the
                        // preview below is given the bare URL.
                        PicassoUtil.loadImageCenterInsideDefaultPlaceholder(quoteBean.getMedias().get(0).getUrl()+"?&imageView2/3/w/500/h/500", viewHolder.ivQuotePic);
                        viewHolder.ivQuotePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview activity receives a one-element list under the
                                // "photo_list" extra.
                                ArrayList<String> arrayList=new ArrayList<>();
                                arrayList.add(quoteBean.getMedias().get(0).getUrl());
                                Intent intent=new Intent(context, CustomPicPreViewActivity.class);
                                intent.putStringArrayListExtra("photo_list",arrayList);
                                context.startActivity(intent);
                            }
                        });
                    }else if(quoteBean.getMedias().get(0).getType().equals("VOICE")){//语音
                        viewHolder.llQuoteVoice.setVisibility(View.VISIBLE);
                        viewHolder.ivQuotePic.setVisibility(View.GONE);
                        final String voice_path=quoteBean.getMedias().get(0).getUrl();
                        // An empty stored duration triggers getVoiceQuoteDuration for this
                        // position, plus a listener that saves the result on the media bean as the
                        // number followed by "″" and then rebinds every row. On that next bind the
                        // value is no longer empty, so the lookup is not repeated. For example, a
                        // duration of 12 is stored and shown as "12″".
                        if(TextUtils.isEmpty(quoteBean.getMedias().get(0).getCustomQuoteDuration())){
                            getVoiceQuoteDuration(context,position,voice_path);
                            setVoiceQuoteListener(new IVoiceQuoteListener() {
                                @Override
                                public void getVoiceQuoteDuration(int position, int duration) {
                                    Log.e("TAG_VOICEINFO", "duration_DQ"+duration);
                                    quoteBean.getMedias().get(0).setCustomQuoteDuration(duration+"″");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                        viewHolder.tvQuoteTime.setText(quoteBean.getMedias().get(0).getCustomQuoteDuration()+"");
                        viewHolder.flQuoteRecorder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is checked for null before use. It receives the row
                                // position, the row author's name and the quoted clip's URL.
                                if (voiceQuoteActionListener != null) {
                                    voiceQuoteActionListener.performProgress(position,list.get(position).getUser().getName(),voice_path);
                                }

                            }
                        });
                    }
                }else {//无图片
                    viewHolder.llQuoteVoice.setVisibility(View.GONE);
                    viewHolder.ivQuotePic.setVisibility(View.GONE);
                }

            } else {//如果没有引述 删除引述
                viewHolder.llQuoteAll.setVisibility(View.GONE);
            }
            // The row's own media follows the same rules as the quote's: only the first item,
            // picture or voice, and a voice duration fetched once and stored with "″".
            if (list.get(position).getMedias() != null &&list.get(position).getMedias().size()>0) {
                if(list.get(position).getMedias().get(0).getType().equals("PIC")){//图片
                    viewHolder.llDiscussVoice.setVisibility(View.GONE);
                    viewHolder.ivDiscussPic.setVisibility(View.VISIBLE);
                    PicassoUtil.loadImageCenterInsideDefaultPlaceholder(list.get(position).getMedias().get(0).getUrl()+"?&imageView2/3/w/500/h/500", viewHolder.ivDiscussPic);
                    viewHolder.ivDiscussPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> arrayList=new ArrayList<>();
                            arrayList.add(list.get(position).getMedias().get(0).getUrl());
                            Intent intent=new Intent(context,CustomPicPreViewActivity.class);
                            intent.putStringArrayListExtra("photo_list",arrayList);
                            context.startActivity(intent);
                        }
                    });
                }else if(list.get(position).getMedias().get(0).getType().equals("VOICE")){//语音
                    viewHolder.llDiscussVoice.setVisibility(View.VISIBLE);
                    viewHolder.ivDiscussPic.setVisibility(View.GONE);
                    final String voice_path=list.get(position).getMedias().get(0).getUrl();
                    if(TextUtils.isEmpty(list.get(position).getMedias().get(0).getCustomDuration())){
                        getVoiceDuration(context,position,voice_path);
                        setVoiceListener(new IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int position, int duration) {
                                Log.e("TAG_VOICEINFO", "duration_D:"+duration);
                                // The position here is the callback's argument, not the bound one,
                                // so the duration is stored on whichever bean that position names.
                                list.get(position).getMedias().get(0).setCustomDuration(duration+"″");
                                notifyDataSetChanged();
                            }
                        });
                    }
                    viewHolder.tvVoiceleftTime.setText(list.get(position).getMedias().get(0).getCustomDuration()+"");
                    viewHolder.flVoiceleftRecorder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (voiceActionListener != null) {
                                voiceActionListener.performProgress(position,list.get(position).getUser().getName(),voice_path);
                            }
                        }
                    });
                }
            }else {//无图片
                viewHolder.llDiscussVoice.setVisibility(View.GONE);
                viewHolder.ivDiscussPic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per bean; an empty list shows no rows.
        return list.size();
    }

    //关闭语音播放动画
    public void stopPreRecorder() {
        // Puts the static left voice icon back on the last animated view and forgets that view,
        // then releases MediaManager so playback stops. The release happens even when no view was
        // animating.
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
            preViewAnim = null;
        }
        //停止正在播放的音频
        MediaManager.release();
    }

    class DiscussAreaEvent implements IRecyclerItemListener{

        @Override
        public void onItemClick(final View view, final int position) {
            Log.e("userId",PersonalHelper.getInstance(context).getUserId()+" "+list.get(position).getUser().getNumber());
            // The checks run in order, and each of the first two returns early: no token opens
            // UnloginActivity, then an "ORG" user type gets a toast, and only after both does the
            // action sheet appear.
            if (TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                Intent intent = new Intent(context, UnloginActivity.class);
                context.startActivity(intent);
                return;
            }
            if("ORG".equals(PersonalHelper.getInstance(context).getUserType())){
                //机构用户不能回复
                ToastMgr.show("机构用户暂不支持回复");
                return ;
            }
            // A comment is the user's own when the stored user id equals the author's number as a
            // string. Own comments also get "删除", which showReplyPop receives as index 1.
            if(PersonalHelper.getInstance(context).getUserId().equals(list.get(position).getUser().getNumber()+"")){
                Log.e("equals","true");
                showReplyPop(view,new String[]{"回复","删除"},list.get(position).getUser().getName(),list.get(position).getId());
            }else {
                Log.e("equals","false");
                showReplyPop(view,new String[]{"回复"},list.get(position).getUser().getName(),list.get(position).getId());
            }

        }
    }
    /**
     * context must be a FragmentActivity, because it is cast to one for the fragment manager and
     * the reply window; any other context makes the cast throw ClassCastException. Button indexes
     * follow the order of titles, so 0 is reply and 1 is delete, and with only "回复" index 1 cannot
     * occur. view and id are passed on to the listener unchanged.
     */
    private void showReplyPop(final View view,String[] titles, final String name, final long id){
        ActionSheet.createBuilder(context, ((FragmentActivity)context).getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(titles)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                    @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index==0){
                            // The reply window opens at the bottom centre over view. Send passes
                            // its current message to sendItemReplyResult and then dismisses the
                            // window.
                            final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow((FragmentActivity) context, ReplyPopupWindow.Type.REPLY);
                            replyPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            replyPopupWindow.setTitle("写回复");
                            replyPopupWindow.setHintMessage("回复" + name + ":");
                            replyPopupWindow.setSendListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (iReplyListener != null) {
                                        iReplyListener.sendItemReplyResult(view, id,replyPopupWindow.getMessage());
                                    }
                                    replyPopupWindow.dismiss();
                                }
                            });
                        }else if (index==1){
                            // Deletion asks for confirmation first. The comment id reaches
                            // deleteItemReplyResult only when the button set through
                            // setOnNativeClickListenr is clicked, and the dialog is dismissed
                            // after that.
                            final CommonDialog commonDialog=new CommonDialog(context,"提示","是否需要删除？");
                            commonDialog.show();
                            commonDialog.setOnNativeClickListenr(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (iReplyListener != null) {
                                        iReplyListener.deleteItemReplyResult(view,id);
                                    }
                                    commonDialog.dismiss();
                                }
                            });
                        }
                    }
                }).show();
    }
    //评论回复回调
    public interface IReplyListener{
        //发布
        void sendItemReplyResult(View view, long contentId,String result);
        //发布评论
        void sendTvItemReplyResult(View view, long contentId,String userName);
        //删除评论
        void deleteItemReplyResult(View view, long contentId);
    }

    public void setiReplyListener(IReplyListener iReplyListener) {
        this.iReplyListener = iReplyListener;
    }
}
