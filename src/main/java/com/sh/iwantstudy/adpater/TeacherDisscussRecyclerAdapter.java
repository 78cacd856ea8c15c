/*
 * Feeds a RecyclerView with the comments on one piece of content. Comments by TEACHER users become
 * full left-hand rows with avatar, badges, likes, replies, pictures and voice clips, STUDY users
 * get a plain right-hand text row, and any other user type gets an empty view. Clicks gather
 * input, load fields into the one BlogsAllPresenter and start a named action; the adapter is also
 * the presenter's view, and its set callbacks edit the shared list and redraw. Like results find
 * their row through curPosition, which the click sets just before the request, and replies send
 * the contentId given to refresh. The reply and delete callbacks post a MsgEvent on the default
 * EventBus.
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
import android.util.SparseIntArray;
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
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.common.BaseRecyclerAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LikesBean;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.bean.QuestionDetailsPackingBean;
import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.presenter.BlogsAllPresenter;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ReplyPopupWindow;
import com.sh.iwantstudy.view.ScoreToast;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherDisscussRecyclerAdapter extends BaseRecyclerAdapter implements IBlogsAllView{

    /**
     * Held by reference, not copied: setCommentLikes, setCommentDisLikes and the voice duration
     * listener change its items in place, and getItemCount reads its size, so it must not be null.
     */
    private List<QuestionDetailsPackingBean> list;
    /**
     * Used to inflate rows, start activities and read resources; reply popups and the action sheet
     * cast it to FragmentActivity, so for those it must be one.
     */
    private Context context;
    /**
     * One presenter serves every row, and each action sets the fields it reads just before calling
     * performAction.
     */
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Content id sent with each reply; it stays 0 until refresh is called.
     */
    private long contentId;
    /**
     * Row index of the latest like or unlike click, set before the request so that setCommentLikes
     * and setCommentDisLikes know which item to update.
     */
    private int curPosition;

    /**
     * Returned for user types other than TEACHER and STUDY. onCreateViewHolder gives it a blank
     * holder.
     */
    public static final int EMPTY = -1;
    /**
     * View types from getItemViewType: CHAT_LEFT for TEACHER authors, CHAT_RIGHT for STUDY
     * authors.
     */
    public static final int CHAT_LEFT = 0;
    public static final int CHAT_RIGHT = 1;


    /**
     * The presenter is built with this adapter as its IBlogsAllView.
     */
    public TeacherDisscussRecyclerAdapter(Context context, List<QuestionDetailsPackingBean> list){
        this.context = context;
        this.list = list;
        blogsAllPresenter = new BlogsAllPresenter(this);
    }

    /**
     * Stores the content id that later replies send and redraws every row; without this call,
     * replies go out with content id 0.
     */
    public void refresh(long contentId){
        this.contentId = contentId;
        notifyDataSetChanged();
    }


    /**
     * setData, setPostBlogVote and setDeleteBlogVote have empty bodies here; the adapter acts only
     * on the comment callbacks and on errors.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setPostBlogVote(Object data) {

    }

    /**
     * Applies a like to the row in curPosition. A blank LikesBean is appended, so the count shown
     * from the list size rises by one, e.g. from 4 to 5. The id from the result becomes ifMyLiked,
     * which marks the row as liked and is sent as the comment id when the user later unlikes.
     */
    @Override
    public void setCommentLikes(Object data) {
        HomeCommonBean homeCommonBean = (HomeCommonBean) data;
        int position = curPosition;
        // The cast needs getLikes to return an ArrayList; the same list object is edited and then
        // set back.
        ArrayList<LikesBean> likesBeans = (ArrayList<LikesBean>) list.get(position).questionDetailsBean.getLikes();
        LikesBean likesBean = new LikesBean();
        likesBeans.add(likesBean);
        list.get(position).questionDetailsBean.setLikes(likesBeans);
        list.get(position).questionDetailsBean.setIfMyLiked(homeCommonBean.getId());
        notifyDataSetChanged();
    }

    /**
     * Undoes setCommentLikes for the row in curPosition: the last entry is removed, e.g. 5 likes
     * shown become 4, and ifMyLiked goes back to 0, which the binder reads as not liked. The likes
     * list must hold at least one entry.
     */
    @Override
    public void setCommentDisLikes(Object data) {
        int position = curPosition;
        ArrayList<LikesBean> likesBeans = (ArrayList<LikesBean>) list.get(position).questionDetailsBean.getLikes();
        likesBeans.remove(likesBeans.size() - 1);
        list.get(position).questionDetailsBean.setLikes(likesBeans);
        list.get(position).questionDetailsBean.setIfMyLiked(0L);
        notifyDataSetChanged();
    }

    /**
     * A non-null result is read as a HomeCommonBean whose score fields fill a ScoreToast; a null
     * result shows only a plain success toast. Both paths then post a MsgEvent with code -2.
     */
    @Override
    public void setCommentReply(Object data) {
        if (data != null){
            HomeCommonBean homeCommonBean = (HomeCommonBean) data;
            new ScoreToast().showScoreToast(context.getApplicationContext(),homeCommonBean.getKide(),
                    homeCommonBean.getDetail(),homeCommonBean.getType(),homeCommonBean.getOperatePoint());
        }else {
            ToastMgr.show("回复成功");
        }
        EventBus.getDefault().post(new MsgEvent(-2,null));
    }

    /**
     * Only an AddScoreBean result shows a score toast; null or any other type skips the toast, and
     * the MsgEvent with code -2 is posted in every case.
     */
    @Override
    public void setDeleteComment(Object data) {
        if (data != null && data instanceof AddScoreBean){
            AddScoreBean addScoreBean = (AddScoreBean) data;
            new ScoreToast().showScoreToast(context.getApplicationContext(),addScoreBean.getKide(),
                    addScoreBean.getDetail(),addScoreBean.getType(),addScoreBean.getOperatePoint());
        }
        EventBus.getDefault().post(new MsgEvent(-2,null));
    }

    @Override
    public void setDeleteBlogVote(Object data) {

    }

    /**
     * Opens a dialog whose confirm button clears the data PersonalHelper stores, closes every
     * activity AppManager tracks and then starts UserInterfaceActivity from this adapter's
     * context.
     */
    private void showTokenInvalid() {
        final CommonDialog commonDialog;
        commonDialog = new CommonDialog(context, "提示", context.getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(context.getString(R.string.loginvalid_go), new View.OnClickListener() {
            public void onClick(View v) {
                PersonalHelper.getInstance(context).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(context, UserInterfaceActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Expects a String. Only an exact match with the session-expired text opens the login dialog;
     * any other non-null message is shown as a toast, and null is ignored.
     */
    @Override
    public void setErrorData(Object data) {
        String message = (String) data;
        if (message != null){
            if ("用户Session已过期，请您重新登录".equals(message)) {
                //重新登陆
                //session is expired and to be login
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }

    /**
     * Chooses the row type from the author's type string, e.g. authors TEACHER, STUDY, TEACHER
     * give 0, 1, 0. The author and its type must be non-null, since equals is called on the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).questionDetailsBean.getUser().getType().equals("TEACHER")){
            return CHAT_LEFT;
        }else if (list.get(position).questionDetailsBean.getUser().getType().equals("STUDY")){
            return CHAT_RIGHT;
        }
        return EMPTY;
    }

    /**
     * Each holder constructor binds its views and installs its row click handler, so the returned
     * holder is ready for onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // EMPTY gets a blank view.
        RecyclerView.ViewHolder holder = null;
        if (viewType == CHAT_LEFT) {
            View chatleftView = LayoutInflater.from(context).inflate(R.layout.item_comment_left, parent, false);
            holder = new ChatLeftViewHolder(chatleftView);
        } else if (viewType == CHAT_RIGHT) {
            View chatrightView = LayoutInflater.from(context).inflate(R.layout.item_comment_right, parent, false);
            holder = new ChatRightViewHolder(chatrightView);
        } else {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare View.
            holder = new RecyclerView.ViewHolder(new View(context)) {};
        }
        return holder;
    }

    /**
     * Holders are reused across rows, so a left row sets every visibility, text, background and
     * click listener on each bind instead of relying on defaults. Listeners capture the bind-time
     * position and read list.get(position) when clicked. Right rows only get their text, and blank
     * EMPTY rows get nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChatLeftViewHolder) {
            ChatLeftViewHolder leftHolder = (ChatLeftViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {

                // The avatar URL is built from the author's number as a string, and gender is
                // passed to the loader with it.
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context,list.get(position).questionDetailsBean.getUser().getNumber() + ""),list.get(position).questionDetailsBean.getUser().getGender(),leftHolder.civChatleftUsericon);

                // Tapping the avatar opens the author's homepage, chosen by user type and number.
                leftHolder.civChatleftUsericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getInstance().intentToHomepage(context,list.get(position).questionDetailsBean.getUser().getType(),list.get(position).questionDetailsBean.getUser().getNumber() + "");
                    }
                });
                leftHolder.tvChatleftName.setText(list.get(position).questionDetailsBean.getUser().getName());

                // Items with the same group value (`position` field) share one header. The header
                // shows only when the value differs from the previous item in the list, so it
                // does not depend on bind order.
                if (position == 0 || list.get(position - 1).position != list.get(position).position) {
                    //显示推荐老师、分隔条
                    leftHolder.vChatleftDivider.setVisibility(View.VISIBLE);
                    leftHolder.rlChatleftHeader.setVisibility(View.VISIBLE);
                } else {
                    //不显示推荐老师、分隔条
                    leftHolder.vChatleftDivider.setVisibility(View.GONE);
                    leftHolder.rlChatleftHeader.setVisibility(View.GONE);
                }

                // Left rows come only from TEACHER authors through getItemViewType, so this shows
                // the badge on every left row.
                if (list.get(position).questionDetailsBean.getUser().getType().equals("TEACHER")) {
                    //老师
                    leftHolder.ivChatleftIsteacher.setVisibility(View.VISIBLE);
                } else {
                    //不是老师
                    leftHolder.ivChatleftIsteacher.setVisibility(View.GONE);
                }

                // If the creation time fails to parse, the stack trace is printed and the time
                // view keeps the text from its previous binding.
                try {
                    leftHolder.tvChatleftTime.setText(CalendarUtil.calTimeDifference(list.get(position).questionDetailsBean.getCreatedAt()) + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A non-empty title shows the title and the blank spacer together; otherwise both
                // are hidden.
                if (!TextUtils.isEmpty(list.get(position).questionDetailsBean.getUser().getPingxueTitle())) {
                    //匹学老师
                    leftHolder.tvChatleftMatchtitle.setVisibility(View.VISIBLE);
                    leftHolder.tvChatleftMatchtitle.setText(list.get(position).questionDetailsBean.getUser().getPingxueTitle());
                    leftHolder.tvChatleftBlank.setVisibility(View.VISIBLE);
                } else {
                    //不是匹学老师
                    leftHolder.tvChatleftMatchtitle.setVisibility(View.GONE);
                    leftHolder.tvChatleftBlank.setVisibility(View.GONE);
                }

                //品牌
                if (!TextUtils.isEmpty(list.get(position).brandName)) {
                    leftHolder.tvChatleftBrandname.setVisibility(View.VISIBLE);
                    leftHolder.tvChatleftBrandname.setText("#" + list.get(position).brandName);
                    leftHolder.ivChatleftBrandLogo.setVisibility(View.VISIBLE);
                } else {
                    leftHolder.tvChatleftBrandname.setVisibility(View.GONE);
                    leftHolder.ivChatleftBrandLogo.setVisibility(View.GONE);
                }

                // Any positive getIfJury value shows the new-recommend label.
                if (list.get(position).questionDetailsBean.getIfJury() > 0) {
                    leftHolder.tvChatleftNewRecommend.setVisibility(View.VISIBLE);
                } else {
                    leftHolder.tvChatleftNewRecommend.setVisibility(View.GONE);
                }

                leftHolder.tvChatleftIsgood.setVisibility(View.GONE);

                // The reply icon is always visible, but its click does nothing for fake comments.
                leftHolder.tvChatleftReflag.setVisibility(View.VISIBLE);

                leftHolder.tvChatleftReflag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!list.get(position).questionDetailsBean.getFake()){//fake为true时不能回复
                            // The popup needs a FragmentActivity, so the cast fails for any other
                            // context.
                            final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow((FragmentActivity) context, ReplyPopupWindow.Type.REPLY);
                            replyPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            replyPopupWindow.setTitle("写回复");
                            replyPopupWindow.setHintMessage("回复" + list.get(position).questionDetailsBean.getUser().getName() + ":");
                            replyPopupWindow.setSendListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every field the reply action reads is set at send time: the
                                    // contentId from refresh, this row's comment id, the typed
                                    // text, the current token and no media. The popup closes after
                                    // performAction.
                                    blogsAllPresenter.setContentId(contentId + "");
                                    blogsAllPresenter.setCommentId(list.get(position).questionDetailsBean.getId());
                                    blogsAllPresenter.setText(replyPopupWindow.getMessage());
                                    blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                    blogsAllPresenter.setMedias(null);
                                    blogsAllPresenter.performAction("POST_QUOTECOMMENTS");
                                    replyPopupWindow.dismiss();
                                }
                            });
                        }
                    }
                });

                // The count is the size of the likes list; a null list leaves the text from the
                // previous binding.
                if (list.get(position).questionDetailsBean.getLikes() != null) {
                    leftHolder.tvChatleftIsgood.setText(list.get(position).questionDetailsBean.getLikes().size() + "");
                }

                // ifMyLiked holds the id of the user's own like, or 0 when there is none; a
                // non-zero value selects the highlighted icon and color.
                if (list.get(position).questionDetailsBean.getIfMyLiked() != 0) {
                    //赞过
                    Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_detail_newgood);
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are first set to its minimum size.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    leftHolder.tvChatleftIsgood.setCompoundDrawables(nav_up, null, null, null);
                    leftHolder.tvChatleftIsgood.setTextColor(context.getResources().getColor(R.color.color_6088B8));
                } else {
                    //不是赞过
                    Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    leftHolder.tvChatleftIsgood.setCompoundDrawables(nav_up, null, null, null);
                    leftHolder.tvChatleftIsgood.setTextColor(context.getResources().getColor(R.color.home_nofont));
                }

                // Without a token, the user goes to UnloginActivity. Otherwise curPosition is set
                // before the request. A comment not yet liked gets COMMENTLIKE with its own id,
                // while a liked one gets COMMENTDISLIKE with ifMyLiked, the id of the like itself.
                leftHolder.tvChatleftIsgood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                            //已登录的状态下
                            if (list.get(position).questionDetailsBean.getIfMyLiked() == 0) {
                                //没赞过,点赞
                                curPosition = position;
                                blogsAllPresenter.setCommentId(list.get(position).questionDetailsBean.getId());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("COMMENTLIKE");
                            } else {
                                //赞过，取消赞
                                curPosition = position;
                                blogsAllPresenter.setCommentId(list.get(position).questionDetailsBean.getIfMyLiked());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("COMMENTDISLIKE");
                            }
                        } else {
                            //未登录
                            Intent intent = new Intent(context, UnloginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });

                //刷新View
                leftHolder.llChatleftRoot.removeView(leftHolder.tvChatleftText);
                leftHolder.llChatleftRoot.removeView(leftHolder.ivChatleftPic);
                leftHolder.llChatleftRoot.removeView(leftHolder.llChatleftVoice);

                if (!TextUtils.isEmpty(list.get(position).questionDetailsBean.getText())) {

                    // addView appends at the end of the root, so the text comes before any picture
                    // or voice block added below.
                    leftHolder.llChatleftRoot.addView(leftHolder.tvChatleftText);

                    // Gender picks the bubble background; any value other than the two shown keeps
                    // the background from the previous binding.
                    String gender = list.get(position).questionDetailsBean.getUser().getGender();
                    if ("女".equals(gender)) {
                        //女
                        leftHolder.tvChatleftText.setBackgroundResource(R.drawable.teacherdialog_female_bg);
                    } else if ("男".equals(gender)) {
                        //男
                        leftHolder.tvChatleftText.setBackgroundResource(R.drawable.teacherdialog_male_bg);
                    }

                    String comment = list.get(position).questionDetailsBean.getText();

                    // A scoring comment has its braces stripped, and everything after the first
                    // full-width colon is colored red. For example, 我的打分：{9} becomes 我的打分：9; the
                    // colon sits at index 4, so the span covers index 5 up to the length 6,
                    // coloring just the 9. Without that colon, the stripped text is shown
                    // uncolored.
                    if (comment.contains("我的打分") && comment.contains("{") && comment.contains("}")){
                        comment = comment.replace("{","").replace("}","");
                        SpannableString spannableString = new SpannableString(comment);
                        int lookforSequence = comment.indexOf("：");
                        if (lookforSequence != -1){
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F66A68"));//红色显示
                            // SPAN_EXCLUSIVE_INCLUSIVE also colors text later inserted at the end
                            // of the span.
                            spannableString.setSpan(colorSpan,lookforSequence + 1,comment.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            leftHolder.tvChatleftText.setText(spannableString);
                        }else {
                            leftHolder.tvChatleftText.setText(comment);
                        }
                    }else {
                        leftHolder.tvChatleftText.setText(comment);
                    }
                }

                // Only the first media item is shown: PIC adds the picture view, VOICE adds the
                // voice block, and any other type adds neither.
                if (list.get(position).questionDetailsBean.getMedias() != null && list.get(position).questionDetailsBean.getMedias().size() > 0) {
                    if (list.get(position).questionDetailsBean.getMedias().get(0).getType().equals("PIC")) {
                        //图片
                        leftHolder.llChatleftRoot.addView(leftHolder.ivChatleftPic);
                        // The thumbnail loads the URL with a fixed image query suffix appended,
                        // while the preview below opens the bare URL.
                        PicassoUtil.loadImageCenterInsideDefaultPlaceholder(list.get(position).questionDetailsBean.getMedias().get(0).getUrl() + "?&imageView2/3/w/500/h/500", leftHolder.ivChatleftPic);
                        leftHolder.ivChatleftPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(list.get(position).questionDetailsBean.getMedias().get(0).getUrl());
                                IntentUtil.getInstance().intentToArrListMediaPreview(context,imageUrls);
                            }
                        });
                    } else if (list.get(position).questionDetailsBean.getMedias().get(0).getType().equals("VOICE")) {
                        //语音
                        leftHolder.llChatleftRoot.addView(leftHolder.llChatleftVoice);
                        final String voice_path = list.get(position).questionDetailsBean.getMedias().get(0).getUrl();

                        // getVoiceDuration is called only when the duration text is empty. The
                        // listener given to setVoiceListener stores the time it receives plus a ″
                        // mark, e.g. 12 becomes 12″, on the item at clickPosition and redraws all
                        // rows, so the rebind finds a non-empty duration and skips this branch.
                        if (TextUtils.isEmpty(list.get(position).questionDetailsBean.getMedias().get(0).getCustomDuration())) {
                            getVoiceDuration(context, position, voice_path);
                            setVoiceListener(new IVoiceListener() {
                                @Override
                                public void getVoiceDuration(int clickPosition, int time) {
                                    //语音时长时返回
                                    Log.e("TAG_VOICEINFO", time + "");
                                    list.get(clickPosition).questionDetailsBean.getMedias().get(0).setCustomDuration(time + "″");
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        leftHolder.tvVoiceLeftTime.setText(list.get(position).questionDetailsBean.getMedias().get(0).getCustomDuration() + "");

                        // A tap on the recorder hands the row position, author name and clip URL
                        // to voiceActionListener when one is set.
                        leftHolder.flVoiceleftRecorder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (voiceActionListener != null) {
                                    voiceActionListener.performProgress(position, list.get(position).questionDetailsBean.getUser().getName(), voice_path);
                                }
                            }
                        });
                    }
                }
            }
        } else if (holder instanceof ChatRightViewHolder) {
            // Right rows show only the comment text; tvChatrightAuthor is not set here.
            ChatRightViewHolder rightHolder = (ChatRightViewHolder) holder;

            if (list != null && list.get(position) != null && list.size() > 0) {
                rightHolder.tvChatrightText.setText(list.get(position).questionDetailsBean.getText());
            }
        }
    }

    /**
     * The list must be non-null, and its size counts every row, EMPTY rows included.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows an ActionSheet with the given buttons. Index 0 opens the reply popup and index 1 asks
     * to confirm a delete, so deleting is only offered when the caller passes a second button. The
     * context is cast to FragmentActivity for its fragment manager.
     */
    private void showReplyPop(final View v, String[] otherButtons, final int position) {

        ActionSheet.createBuilder(context, ((FragmentActivity) context).getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(otherButtons)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // Same reply flow as the reply icon in onBindViewHolder, sending
                                // POST_QUOTECOMMENTS for this row's comment.
                                final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow((FragmentActivity) context, ReplyPopupWindow.Type.REPLY);
                                replyPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                replyPopupWindow.setTitle("写回复");
                                replyPopupWindow.setHintMessage("回复" + list.get(position).questionDetailsBean.getUser().getName() + ":");
                                replyPopupWindow.setSendListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        blogsAllPresenter.setContentId(contentId + "");
                                        blogsAllPresenter.setCommentId(list.get(position).questionDetailsBean.getId());
                                        blogsAllPresenter.setText(replyPopupWindow.getMessage());
                                        blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                        blogsAllPresenter.setMedias(null);
                                        blogsAllPresenter.performAction("POST_QUOTECOMMENTS");
                                        replyPopupWindow.dismiss();
                                    }
                                });
                                break;
                            // The delete request goes out only from the listener registered with
                            // setOnNativeClickListenr, with this row's comment id and the current
                            // token.
                            case 1:
                                //删除
                                final CommonDialog commonDialog = new CommonDialog(context, "提示", "是否需要删除？");
                                commonDialog.show();
                                commonDialog.setOnNativeClickListenr(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        blogsAllPresenter.setCommentId(list.get(position).questionDetailsBean.getId());
                                        blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                        blogsAllPresenter.performAction("DELETE_QUOTECOMMENTS");
                                        commonDialog.dismiss();
                                    }
                                });
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Resets the last animated voice view, if one is held, to the pauseID background and forgets
     * it, then releases MediaManager in every case.
     */
    public void stopPreRecorder(int pauseID) {
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(pauseID);
            preViewAnim = null;
        }
        MediaManager.release();
    }

    /**
     * Voice view whose background stopPreRecorder resets; null when none is held.
     */
    private View preViewAnim;

    /**
     * Stores a reply callback that receives the view, the comment id and the message.
     */
    public void setItemReplyListener(IItemReplyListener listener){
        this.itemReplyListener = listener;
    }
    private IItemReplyListener itemReplyListener;

    public interface IItemReplyListener {
        void sendReplyResult(View v,long curCommentId,String message);
    }

    /**
     * Row click for left rows. Logged-out users go to UnloginActivity, and fake comments ignore
     * the click. The author is matched by comparing the stored user id with the author's number as
     * strings, e.g. a number 1024 becomes 1024 as text before equals. The author gets Reply and
     * Delete; anyone else gets only Reply.
     */
    class ChatLeftEvent implements IRecyclerItemListener{

        @Override
        public void onItemClick(View view, int position) {
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                if (!list.get(position).questionDetailsBean.getFake()){//fake为true时不能回复
                    if (PersonalHelper.getInstance(context).getUserId().equals(list.get(position).questionDetailsBean.getUser().getNumber() + ""))
                        showReplyPop(view, new String[]{"回复", "删除"}, position);
                    else
                        showReplyPop(view, new String[]{"回复"}, position);
                }
            } else {
                Intent intent = new Intent(context, UnloginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Right rows skip the fake and author checks, so a logged-in user always gets only Reply.
     */
    class ChatRightEvent implements IRecyclerItemListener{

        @Override
        public void onItemClick(View view, int position) {
            if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken()))
                showReplyPop(view, new String[]{"回复"}, position);
            else{
                Intent intent = new Intent(context, UnloginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    private HashMap<Integer, String> mLMap = new HashMap<>();
    private SparseIntArray mLIndex = new SparseIntArray();

    /**
     * Its views are bound by ButterKnife in the constructor. A click anywhere on the row goes to
     * mItemClickListener, which starts as a ChatRightEvent.
     */
    public class ChatRightViewHolder extends RecyclerView.ViewHolder {
        TextView tvChatrightText;
        TextView tvChatrightAuthor;

        private IRecyclerItemListener mItemClickListener;

        public ChatRightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition is read at click time, so the listener gets the row's
                        // position at that moment, not the one from construction.
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            setOnRecyclerItemClickListener(new ChatRightEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

    /**
     * Views are bound by ButterKnife in the constructor. tvChatleftText, ivChatleftPic and
     * llChatleftVoice are moved in and out of llChatleftRoot on each bind, so whether they are
     * present depends on the current item.
     */
    public class ChatLeftViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlChatleftHeader;
        RecyclerImageView civChatleftUsericon;
        TextView tvChatleftName;
        TextView ivChatleftIsteacher;
        TextView tvChatleftTime;
        TextView tvChatleftIsgood;
        TextView tvChatleftText;
        View vChatleftDivider;
        ImageView tvChatleftReflag;
        RecyclerImageView ivChatleftPic;
        LinearLayout llChatleftVoice;
        FrameLayout flVoiceleftRecorder;
        View vVoiceleftRecorder;
        TextView tvVoiceLeftTime;
        RelativeLayout rlChatLeftUserIcon;
        RecyclerImageView ivChatleftMatchTeacher;
        TextView tvChatleftNewRecommend;
        LinearLayout llChatleftRoot;
        TextView tvChatleftMatchtitle;
        TextView tvChatleftBrandname;
        ImageView ivChatleftBrandLogo;
        TextView tvChatleftBlank;

        private IRecyclerItemListener mItemClickListener;

        public ChatLeftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            // ChatLeftEvent handles row clicks unless another listener replaces it through
            // setOnRecyclerItemClickListener.
            setOnRecyclerItemClickListener(new ChatLeftEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

}
