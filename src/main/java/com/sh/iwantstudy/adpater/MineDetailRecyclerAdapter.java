/*
 * Binds a mixed feed of HomeCommonBean posts into a RecyclerView, choosing between two row layouts
 * by each bean's type string. Ordinary and teacher posts get the detailed layout: author header,
 * like counter, an attached text/image-grid/video block and one pinned comment. Topic, activity
 * and evaluation entries get the banner layout. Like and dislike taps go through a
 * BlogsAllPresenter that reports back through the IBlogsAllView callbacks, so the tapped row is
 * remembered in curPosition between the request and its reply. Row taps, grid taps and video taps
 * each open a detail, preview or player activity.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.LoginActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.mine.PersonalHomepageActivity;
import com.sh.iwantstudy.activity.publish.CustomPhotoPreviewActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.presenter.BlogsAllPresenter;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The adapter is also the presenter's view, so every IBlogsAllView callback here runs with this
 * adapter's list and context, and most of them end in a full notifyDataSetChanged rather than a
 * single-item update.
 */
public class MineDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IBlogsAllView {

    /**
     * Backing data indexed directly by adapter position while binding; the row click listeners
     * subtract one first when mIsHomepage is set.
     */
    private List<HomeCommonBean> list;
    private Context context;
    /**
     * Only consulted for teacher posts, where it decides whether the start/from tag row is shown.
     */
    private Constant.HomeStatus curStatus;
    /**
     * Created once per adapter with this adapter as its view; its results come back through
     * setCommentLikes, setCommentDisLikes and setErrorData.
     */
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Written by the like button just before performAction and read by the like/dislike callbacks,
     * so a reply is applied to whichever row was tapped most recently.
     */
    private int curPosition;
    /**
     * When true, row clicks treat the adapter position as one higher than the list index, so
     * position 3 opens list index 2.
     */
    private boolean mIsHomepage;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next bind.
     */
    public MineDetailRecyclerAdapter(Context context, List<HomeCommonBean> list, Constant.HomeStatus curStatus, boolean isHomepage) {
        this.context = context;
        this.list = list;
        this.curStatus = curStatus;
        this.blogsAllPresenter = new BlogsAllPresenter(this);
        this.mIsHomepage = isHomepage;
    }

    /**
     * Swaps the context, list and status in one step and rebinds every row; the presenter built in
     * the constructor is kept.
     */
    public void refresh(Context context, List<HomeCommonBean> list, Constant.HomeStatus curStatus) {
        this.context = context;
        this.list = list;
        this.curStatus = curStatus;
        notifyDataSetChanged();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Success reply for a like: increments the zan count of the row in curPosition and records the
     * returned bean's id as that row's like marker.
     */
    @Override
    public void setCommentLikes(Object data) {
        HomeCommonBean bean = (HomeCommonBean) data;
        int position = curPosition;
        list.get(position).setZaned(list.get(position).getZaned() + 1);
        // The stored id is later sent back as the comment id when the same row is disliked, and
        // any non-zero value makes the bind show the filled like icon.
        list.get(position).setIfMyLiked(bean.getId());
        notifyDataSetChanged();
    }

    /**
     * Success reply for a dislike: decrements the zan count of the row in curPosition and resets
     * the marker to 0, which the bind and the like button read as "not liked".
     */
    @Override
    public void setCommentDisLikes(Object data) {
        int position = curPosition;
        list.get(position).setZaned(list.get(position).getZaned() - 1);
        list.get(position).setIfMyLiked(0L);
        notifyDataSetChanged();
    }

    @Override
    public void setCommentReply(Object data) {

    }

    @Override
    public void setDeleteComment(Object data) {

    }

    // Added (IBlogsAllView members the adapter lacked): vote results need no change here.
    @Override
    public void setPostBlogVote(Object data) {

    }

    @Override
    public void setDeleteBlogVote(Object data) {

    }

    /**
     * Shows a dialog whose confirm button signs the user out and returns to the login screen.
     */
    private void showTokenInvalid( ){
        final CommonDialog commonDialog = new CommonDialog(context,
                "提示",context.getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(context.getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: stored personal data is cleared first, then all tracked
                // activities are finished, and only then is LoginActivity started from this
                // context.
                PersonalHelper.getInstance(context).clear();
                AppManager.getAppManager().finishAllActivity();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    /**
     * Error reply from the presenter, expected to be a String; a null message does nothing.
     */
    @Override
    public void setErrorData(Object data) {
        String result = (String) data;
        if (result != null) {
            // An exact match with the fixed token message opens the sign-out dialog instead of a
            // toast; any other text is toasted as is.
            if("Token失效".equals(result)){
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }
    }

    /**
     * View-type codes returned by getItemViewType; only NORMAL, SPECIAL, ADMINACTIVITY and MATCH
     * get their own branch in onCreateViewHolder, and every other code falls back to the detailed
     * layout.
     */
    public static final int NORMAL = 0;
    public static final int SPECIAL = 1;
    public static final int TEACHER_DYNMIC = 2;
    public static final int TEACHER_WORKS = 3;
    public static final int TEACHER = 4;
    private static final int ERROR = -1;
    private static final int ADMINACTIVITY = 5;
    private static final int MATCH = 6;
    private static final int STUDY_EVALUATE = 7;

    /**
     * Maps the bean's type string to a code by exact, case-sensitive comparison, checking the
     * seven names in order; for example "AdminEvaluate" gives MATCH (6), and an unknown name gives
     * ERROR (-1). The type must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType().equals("StudyNomal") ? NORMAL :
                list.get(position).getType().equals("AdminZhuanTi") ? SPECIAL :
                        list.get(position).getType().equals("TeacherDongTai") ? TEACHER_DYNMIC :
                                list.get(position).getType().equals("TeacherZuoPinJi") ? TEACHER_WORKS :
                                        list.get(position).getType().equals("AdminActivity") ? ADMINACTIVITY :
                                                list.get(position).getType().equals("AdminEvaluate") ? MATCH :
                                                        list.get(position).getType().equals("StudyEvaluate") ? STUDY_EVALUATE : ERROR;
    }

    /**
     * SPECIAL, ADMINACTIVITY and MATCH share the item_mine_special banner layout and
     * SpecialViewHolder; onBindViewHolder tells them apart again by the bean's type string.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_detail, parent, false);
            RecyclerView.ViewHolder viewHolder = new NormalViewHolder(view);
            return viewHolder;
        } else if (viewType == SPECIAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_special, parent, false);
            RecyclerView.ViewHolder viewHolder = new SpecialViewHolder(view);
            return viewHolder;
        } else if (viewType == ADMINACTIVITY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_special, parent, false);
            RecyclerView.ViewHolder viewHolder = new SpecialViewHolder(view);
            return viewHolder;
        } else if (viewType == MATCH) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_special, parent, false);
            RecyclerView.ViewHolder viewHolder = new SpecialViewHolder(view);
            return viewHolder;
        } else {
            // NORMAL, the teacher types, STUDY_EVALUATE and ERROR all use the detailed
            // item_mine_detail layout, so an unrecognised type still renders as an ordinary post.
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_detail, parent, false);
            RecyclerView.ViewHolder viewHolder = new NormalViewHolder(view);
            return viewHolder;
        }
    }

    /**
     * Dispatches on the holder class rather than the view type, so the detailed branch serves
     * every type that onCreateViewHolder gave a NormalViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // Rows whose bean is null are left showing whatever a recycled holder last held.
            if (list != null && list.get(position) != null && list.size() > 0) {
                normalViewHolder.mTvMineTime.setText(CalendarUtil.getDateWithTime(list.get(position).getModifiedAt()));

                // The avatar URL is built from a fixed template with the user's number put in for
                // the placeholder, plus the user's random value as the query, so changing that
                // value makes the URL differ.
                String path = null;
                if (list.get(position).getUser() != null) {
                    path = "http://cdn.example/pic_avatar_{userid}.jpg".replace("{userid}", "" + list.get(position).getUser().getNumber()) + "?" + PersonalHelper.getInstance(context).getUserRandom();
                }
                // The processing parameters are joined with "&" because the path above already
                // carries a "?" query; the image is cropped to a square of
                // Config.RESIZE_PIC_AVATAR and drawn as an oval.
                Picasso.get()
                        .load(path + "&imageView2/3/w/500/h/500")
                        .resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().oval(true).build())
                        .into(normalViewHolder.civ_homepage_usericon);
                // Opens the author's homepage, passing the user number as a string together with
                // the user type.
                normalViewHolder.civ_homepage_usericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonalHomepageActivity.class);
                        intent.putExtra("userId", "" + list.get(position).getUser().getNumber());
                        intent.putExtra("type", list.get(position).getUser().getType());
                        context.startActivity(intent);
                    }
                });

                if (list.get(position).getUser().getName() != null) {
                    normalViewHolder.tv_homepage_name.setText(list.get(position).getUser().getName());
                }


                // The age is the current calendar year minus the birth year, so a birth year ten
                // below the current year shows 10; the birth year must parse as a whole number.
                if (!TextUtils.isEmpty(list.get(position).getUser().getBirthYear())) {
                    int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(list.get(position).getUser().getBirthYear());
                    normalViewHolder.tv_homepage_age.setText("" + age);
                }

                // Picks the male or female icon from the gender string and clears the background
                // for any other value so a recycled row keeps no old icon.
                if ("男".equals(list.get(position).getUser().getGender())) {
                    normalViewHolder.iv_homepage_sex.setBackgroundResource(R.mipmap.icon_sex_male);
                } else if ("女".equals(list.get(position).getUser().getGender())) {
                    normalViewHolder.iv_homepage_sex.setBackgroundResource(R.mipmap.icon_sex_female);
                } else {
                    normalViewHolder.iv_homepage_sex.setBackgroundResource(0);
                }

                // Only STUDY and TEACHER change the teacher badge; for any other user type the
                // badge keeps the visibility left by the holder's previous row.
                if (list.get(position).getUser().getType().equals("STUDY")) {
                    normalViewHolder.iv_homepage_isteacher.setVisibility(View.GONE);
                } else if (list.get(position).getUser().getType().equals("TEACHER")) {
                    normalViewHolder.iv_homepage_isteacher.setVisibility(View.VISIBLE);
                }

                // If the creation time cannot be parsed the stack trace is printed and the label
                // keeps its previous text.
                try {
                    normalViewHolder.tv_homepage_time.setText("" + CalendarUtil.calTimeDifference(list.get(position).getCreatedAt()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The city label is hidden when the city is null or empty, so recycled rows do not
                // show a stale city.
                if (!TextUtils.isEmpty(list.get(position).getUser().getAddressCity())) {
                    normalViewHolder.tv_homepage_location.setVisibility(View.VISIBLE);
                    normalViewHolder.tv_homepage_location.setText(list.get(position).getUser().getAddressCity());
                } else {
                    normalViewHolder.tv_homepage_location.setVisibility(View.GONE);
                }

                normalViewHolder.tv_homepage_views.setText("" + list.get(position).getLooked());
                normalViewHolder.tv_homepage_comments.setText("" + list.get(position).getCommited());
                normalViewHolder.tv_homepage_isgood.setText("" + list.get(position).getZaned());
                // Any non-zero like marker counts as liked and shows the filled icon on the left
                // of the counter.
                if (list.get(position).getIfMyLiked() != 0L) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_detail_isgood);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    normalViewHolder.tv_homepage_isgood.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    normalViewHolder.tv_homepage_isgood.setCompoundDrawables(drawable, null, null, null);
                }

                // Without a stored token the tap opens UnloginActivity instead; with one, the
                // marker decides between a like and a dislike request.
                normalViewHolder.tv_homepage_isgood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                            if (list.get(position).getIfMyLiked() == 0L) {
                                // Must be set before performAction, because the callbacks read
                                // curPosition rather than receiving the row index.
                                curPosition = position;
                                blogsAllPresenter.setCommentId(list.get(position).getId());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("BLOGSLIKE");
                            } else {
                                curPosition = position;
                                // A dislike sends the stored like marker as the comment id, not
                                // the post id used for a like.
                                blogsAllPresenter.setCommentId(list.get(position).getIfMyLiked());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("BLOGSDISLIKE");
                            }
                        } else {
                            Intent intent = new Intent(context, UnloginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                /**
                 * 动态数据加载
                 */
                initAndShowAddition(normalViewHolder, position);
                /**
                 * 评论数据加载
                 */
                initAndShowComment(normalViewHolder, position);

            }
        } else if (holder instanceof SpecialViewHolder) {
            // The banner branch sets its views case by case for three types; views a branch does
            // not touch keep the state of the holder's previous row.
            final SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
            if (list != null && list.get(position) != null && list.size() > 0) {
                /**
                 * 专题数据加载
                 *
                 */
                if (list.get(position).getTitle() != null) {
                    viewHolder.tv_special_title.setText(list.get(position).getTitle());
                }
                viewHolder.mTvMineTime.setText(CalendarUtil.getDateWithTime(list.get(position).getModifiedAt()));
                // For a topic, a first media of type PIC becomes the banner image and the title
                // turns black; with no media the banner is hidden and the topic icon is shown with
                // the topic font colour.
                if (list.get(position).getType().equals("AdminZhuanTi")) {
                    viewHolder.fl_special_titleimg.setVisibility(View.VISIBLE);
                    viewHolder.iv_special_ma.setVisibility(View.GONE);
                    if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0) {
                        // Only a PIC first media is loaded; any other type keeps the rest of this
                        // branch but leaves the banner image untouched.
                        if (list.get(position).getMedias().get(0).getType().equals("PIC"))
                            Picasso.get()
                                    .load(list.get(position).getMedias().get(0).getUrl())
                                    .resize(1100, 500)
                                    .centerInside()
                                    .into(viewHolder.iv_special_titleimg);
                        viewHolder.tv_special_title.setTextColor(context.getResources().getColor(R.color.black));
                        viewHolder.iv_special_zhuantiicon.setVisibility(View.GONE);
                    } else {
                        viewHolder.fl_special_titleimg.setVisibility(View.GONE);
                        viewHolder.iv_special_type.setVisibility(View.GONE);
                        viewHolder.tv_special_title.setTextColor(context.getResources().getColor(R.color.zhuanti_fontstyle));
                        viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                    }


                    // The ext id picks the corner marker: 1 or 4 hide the topic icon and load the
                    // level-one image into the marker view, 2 and 3 load their images into the
                    // topic icon; any other value changes nothing.
                    if (list.get(position).getExtId() != null) {
                        if (list.get(position).getExtId() == 1 || list.get(position).getExtId() == 4) {
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.GONE);
                            viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_level1)
                                    .into(viewHolder.iv_special_ma);
                        } else if (list.get(position).getExtId() == 2) {
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_left)
                                    .into(viewHolder.iv_special_zhuantiicon);
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                        } else if (list.get(position).getExtId() == 3) {
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_level3)
                                    .into(viewHolder.iv_special_zhuantiicon);
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (list.get(position).getType().equals("AdminActivity")) {
                    // Activities hide the type image but keep its space, and always show the
                    // activity marker.
                    viewHolder.iv_special_type.setVisibility(View.INVISIBLE);
                    viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.mipmap.icon_special_adminactivity).into(viewHolder.iv_special_ma);
                    // Without an activity object the flag row and location stay as the recycled
                    // holder left them.
                    if (list.get(position).getActivity() != null) {
                        try {
                            // When the apply end time has passed, the "over" icon goes on the
                            // right of the title; otherwise the title's drawables are cleared.
                            if (CalendarUtil.calTimeisEnd(list.get(position).getActivity().getApplyEndTime())) {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_over);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_runnning);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null, null, null, null);
                            }
                            // The flag row and region are set only if the end time parsed; a
                            // ParseException skips both.
                            viewHolder.rl_special_flag.setVisibility(View.VISIBLE);
                            viewHolder.tv_special_location.setText(list.get(position).getActivity().getRegion());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The banner image is loaded only when the first media is a picture, at 1100
                    // by 300 for activities.
                    if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                        Picasso.get()
                                .load(list.get(position).getMedias().get(0).getUrl())
                                .resize(1100, 300)
                                .centerInside()
                                .into(viewHolder.iv_special_titleimg);
                    }
                } else if (list.get(position).getType().equals("AdminEvaluate")) {
                    // Evaluations show the marker and keep the type image's space; "PingJi" and
                    // "BiSai" select different marker images and any other evaluate type loads
                    // none.
                    viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                    viewHolder.iv_special_type.setVisibility(View.INVISIBLE);
                    // The null check comes before reading the type, so a missing evaluate skips
                    // both marker choices.
                    if (list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("PingJi")) {
                        Picasso.get().load(R.mipmap.icon_special_pingji).into(viewHolder.iv_special_ma);
                    } else if (list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("BiSai")) {
                        Picasso.get().load(R.mipmap.icon_special_match).into(viewHolder.iv_special_ma);
                    }
                    if (list.get(position).getEvaluate() != null) {
                        try {
                            // Uses the sign-up end time the same way as the activity branch, with
                            // the area string as the location.
                            if (CalendarUtil.calTimeisEnd(list.get(position).getEvaluate().getSignupEndAt())) {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_over);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_runnning);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null, null, null, null);
                            }
                            viewHolder.rl_special_flag.setVisibility(View.VISIBLE);
                            viewHolder.tv_special_location.setText(list.get(position).getEvaluate().getArea());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Evaluation banners use the taller 1100 by 500 resize, the same as topic
                    // banners.
                    if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                        Picasso.get()
                                .load(list.get(position).getMedias().get(0).getUrl())
                                .resize(1100, 500)
                                .centerInside()
                                .into(viewHolder.iv_special_titleimg);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the attachment block of a detailed row: the optional views are all detached first,
     * then re-added in the order text, images, video, so the add order sets their order on screen.
     */
    private void initAndShowAddition(NormalViewHolder viewHolder, final int position) {
        /**
         * 动态数据加载
         */

        viewHolder.ll_addition_all.removeView(viewHolder.tv_homepage_addition);
        // These removals, together with the text removal just above, undo whatever a recycled
        // holder added for its previous row; without them views would be added twice.
        viewHolder.ll_addition_all.removeView(viewHolder.ngv_addition_img);
        viewHolder.ll_addition_all.removeView(viewHolder.vpb_addition_video);
        viewHolder.ll_addition_all.removeView(viewHolder.iv_addition_teacherworks);

        // Text is shown only when it is non-null and not empty.
        if (list.get(position).getText() != null && !list.get(position).getText().equals("")) {
            viewHolder.ll_addition_all.addView(viewHolder.tv_homepage_addition);
            viewHolder.tv_homepage_addition.setText(list.get(position).getText());
        }

        // Student posts show the sex/age box; normal ones also show the start and from labels,
        // while evaluations hide them.
        if (list.get(position).getType().equals("StudyNomal") || list.get(position).getType().equals("StudyEvaluate")) {
            viewHolder.fl_homepage_sexandage.setVisibility(View.VISIBLE);
            if (list.get(position).getType().equals("StudyNomal")) {
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);
            } else if (list.get(position).getType().equals("StudyEvaluate")) {
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            }
            // The first tag's name fills the from label; with no tags the label keeps its earlier
            // text.
            if (list.get(position).getTags() != null && list.get(position).getTags().size() > 0) {
                viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
            }
            // The picture grid is used only when the first media is a PIC; every media URL is then
            // listed, whatever its own type.
            if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                List<String> imgList = new ArrayList<>();
                for (MediasBean bean : list.get(position).getMedias()) {
                    imgList.add(bean.getUrl());
                }
                NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
                viewHolder.ngv_addition_img.setNumColumns(3);

                // For exactly four pictures a null entry is inserted at index 2 of the same list,
                // so the three-column grid lays out as two, blank, then two: five cells in two
                // rows.
                if (imgList.size() == 4) {
                    List<String> tmpList = imgList;
                    tmpList.add(2, null);
                    imgAdapter = new NineSquareAdapter(context, tmpList);

                }
                viewHolder.ngv_addition_img.setAdapter(imgAdapter);
                viewHolder.ngv_addition_img.setTag(position);
                // Counts other than four use the plain grid listener, since cell and picture
                // indexes match there.
                if (list.get(position).getMedias() != null && list.get(position).getMedias().size() != 4) {
                    viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                } else {
                    viewHolder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The list index comes from the tag set during bind, because the grid
                            // position parameter shadows the row position.
                            NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
                            int index = (int) noscrollListView.getTag();
                            // Cell 2 is the inserted blank, so tapping it opens the post instead
                            // of a picture.
                            if (position == 2) {
                                goToPostDetail(index);
                            } else {
                                List<String> tmplist = new ArrayList<>();
                                for (MediasBean bean : list.get(index).getMedias()) {
                                    tmplist.add(bean.getUrl());
                                }
                                if (tmplist != null && tmplist.size() > 0) {
                                    Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                                    intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
                                    // Cells after the blank are one ahead of their picture;
                                    // tapping cell 4 previews picture index 3, while cells 0 and 1
                                    // map to themselves.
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
                }
                // Touches that land outside any cell of the grid open the post detail for this
                // row.
                viewHolder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        goToPostDetail(position);
                        return false;
                    }
                });
            }
        } else if (list.get(position).getType().equals("TeacherZuoPinJi")) {
            // Teacher works hide the sex/age box; the tag row depends on curStatus, and a status
            // other than Study or Teacher leaves it as it was.
            viewHolder.fl_homepage_sexandage.setVisibility(View.GONE);
            // In Teacher status the from label is set to the first tag name or cleared, so a
            // recycled holder cannot keep an old tag.
            if (curStatus.equals(Constant.HomeStatus.Study)) {
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            } else if (curStatus.equals(Constant.HomeStatus.Teacher)) {
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);

                // The first tag is shown in teacher mode when there is one.
                if (list.get(position).getTags() != null && list.get(position).getTags().size() > 0) {
                    viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
                } else {
                    viewHolder.tv_homepage_from.setText("");
                }
            }
            // Shows the first picture large, cropped to 300 by 300, then a four-column grid below
            // it.
            if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                viewHolder.ll_addition_all.addView(viewHolder.iv_addition_teacherworks);
                viewHolder.iv_addition_teacherworks.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(list.get(position).getMedias().get(0).getUrl() + "?imageView2/3/w/1080/h/720")
                        .resize(300, 300)
                        .centerCrop()
                        .into(viewHolder.iv_addition_teacherworks);

                // The grid takes at most the first three media URLs; with five media it shows
                // indexes 0 to 2, including the picture already shown large.
                List<String> imgList = new ArrayList<>();
                if (list.get(position).getMedias().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        imgList.add(list.get(position).getMedias().get(i).getUrl());
                    }
                } else {
                    for (MediasBean bean : list.get(position).getMedias()) {
                        imgList.add(bean.getUrl());
                    }
                }
                viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
                // With three or fewer thumbnails in four columns no blank cell is needed, so the
                // plain grid listener always fits here.
                viewHolder.ngv_addition_img.setNumColumns(4);
                viewHolder.ngv_addition_img.setAdapter(imgAdapter);

                viewHolder.ngv_addition_img.setTag(position);
                viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                viewHolder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        goToPostDetail(position);
                        return false;
                    }
                });
            }
        } else if (list.get(position).getType().equals("TeacherDongTai")) {
            viewHolder.fl_homepage_sexandage.setVisibility(View.GONE);
            if (curStatus.equals(Constant.HomeStatus.Study)) {
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            } else if (curStatus.equals(Constant.HomeStatus.Teacher)) {
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);

                if (list.get(position).getTags() != null && list.get(position).getTags().size() > 0) {
                    viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
                } else {
                    viewHolder.tv_homepage_from.setText("");
                }
            }
            // Teacher posts use the same three-column grid and four-picture blank-cell layout as
            // student posts; the inner check repeats the outer one.
            if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("PIC")) {
                if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0) {
                    viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);

                    List<String> imgList = new ArrayList<>();
                    for (MediasBean bean : list.get(position).getMedias()) {
                        imgList.add(bean.getUrl());
                    }
                    NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
                    viewHolder.ngv_addition_img.setNumColumns(3);
                    // The inserted null at index 2 again turns four pictures into two rows of two,
                    // and the listener below maps the cells back.
                    if (imgList.size() == 4) {
                        List<String> tmpList = imgList;
                        tmpList.add(2, null);
                        imgAdapter = new NineSquareAdapter(context, tmpList);
                    }
                    viewHolder.ngv_addition_img.setAdapter(imgAdapter);
                    viewHolder.ngv_addition_img.setTag(position);
                    // Only a count other than four uses the plain listener, keeping cell and
                    // picture indexes aligned.
                    if (list.get(position).getMedias() != null && list.get(position).getMedias().size() != 4) {
                        viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                    } else {
                        viewHolder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
                                int index = (int) noscrollListView.getTag();
                                if (position == 2) {
                                    goToPostDetail(index);
                                } else {
                                    List<String> tmplist = new ArrayList<>();
                                    for (MediasBean bean : list.get(index).getMedias()) {
                                        tmplist.add(bean.getUrl());
                                    }
                                    if (tmplist != null && tmplist.size() > 0) {
                                        Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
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
                    }
                    viewHolder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            goToPostDetail(position);
                            return false;
                        }
                    });
                }
            }
        }


        // A VIDEO first media adds the video bar after any text; it is checked for every post
        // type, separately from the picture branches.
        if (list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0 && list.get(position).getMedias().get(0).getType().equals("VIDEO")) {
            viewHolder.ll_addition_all.addView(viewHolder.vpb_addition_video);
            final String path = list.get(position).getMedias().get(0).getUrl();
            // The cover view is tagged with the video URL so the bar's cover can be matched to its
            // source.
            viewHolder.vpb_addition_video.getIvCommonBg().setTag(path);
            // Without "_wh" in the URL the cover is resized to a 300 by 300 square.
            if (!path.contains("_wh")) {//封面为正方形
                Picasso.get()
                        .load(path + "?vframe/jpg/offset/2/w/1280/h/720")
                        .resize(300, 300)
                        .into(viewHolder.vpb_addition_video.getIvCommonBg());
            } else {//封面按地址中的宽高
                // The size is read between the last "_wh" and the last dot and split on "x"; a URL
                // ending in "_wh640x360.mp4" gives width 640 and height 360.
                String sub = path.substring(path.lastIndexOf("_wh") + "_wh".length(), path.lastIndexOf("."));
                String[] arrwh = sub.split("x");
                int width = 300;
                int height = 300;
                // Unless exactly two parts are found the 300 by 300 default stays; each part must
                // parse as an integer.
                if (path.lastIndexOf("_wh") != -1) {
                    if (arrwh.length == 2) {
                        width = Integer.parseInt(arrwh[0]);
                        height = Integer.parseInt(arrwh[1]);
                    }
                }
                // Logs the chosen cover size and row position at error level on every video bind.
                Log.e("wh result", width + " " + height + "position :" + position);
                Picasso.get()
                        .load(path + "?vframe/jpg/offset/2/w/1280/h/720")
                        .resize(width, height)
                        .into(viewHolder.vpb_addition_video.getIvCommonBg());
            }
            // The bar is set not to show before the play listener is attached.
            viewHolder.vpb_addition_video.setIsShow(false);
            // Playback is not done in the row: tapping play opens PlayVideoActivity with the URL
            // as the "path" extra.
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
     * Reads the size of the current list on every call, so the list must not be null.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows at most one pinned comment under a detailed row; the comment block is detached first
     * and re-added only if the bean has one.
     */
    private void initAndShowComment(final NormalViewHolder holder, int position) {
        /**
         * 评论数据加载
         */
        holder.ll_homepage_line6.removeView(holder.ll_homecomment_all);
        // When the pinned comment is present, its comment and that comment's user are read without
        // null checks.
        if (list.get(position).getDianpingshowinlist() != null) {
            holder.ll_homepage_line6.addView(holder.ll_homecomment_all);
            // The commenter avatar uses the same template as the post author, without the random
            // query, and is drawn as a 100 by 100 oval.
            String path = "http://cdn.example/pic_avatar_{userid}.jpg".replace("{userid}", "" + list.get(position).getDianpingshowinlist().getComment().getUser().getNumber());
            Picasso.get()
                    .load(path + "?imageView2/3/w/500/h/500")
                    .resize(100, 100)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .into(holder.civ_homecomment_usericon);
            holder.tv_homecomment_name.setText(list.get(position).getDianpingshowinlist().getComment().getUser().getName());

            // The teacher badge is set both ways here, so recycling cannot leave it wrong.
            if (list.get(position).getDianpingshowinlist().getComment().getUser().getType().equals("TEACHER")) {
                holder.iv_homepagecomment_isteacher.setVisibility(View.VISIBLE);
            } else {
                holder.iv_homepagecomment_isteacher.setVisibility(View.GONE);
            }

            // The text view is shown for non-empty text; the media branches below may hide it
            // again.
            if (list.get(position).getDianpingshowinlist().getComment().getText() != null && !list.get(position).getDianpingshowinlist().getComment().getText().equals("")) {
                holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                holder.tv_homepagecomment_content.setText(list.get(position).getDianpingshowinlist().getComment().getText());
            } else {
                holder.tv_homepagecomment_content.setVisibility(View.GONE);
            }
            // With null media the voice and picture views keep their previous state; an empty list
            // only hides the picture.
            if (list.get(position).getDianpingshowinlist().getComment() != null && list.get(position).getDianpingshowinlist().getComment().getMedias() != null) {
                if (list.get(position).getDianpingshowinlist().getComment().getMedias().size() > 0) {
                    // A VOICE first media shows the voice strip and hides both picture and text.
                    if (list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("VOICE")) {
                        holder.ll_homepagecomment_voice.setVisibility(View.VISIBLE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        final String voice_path = list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl();
                        holder.ll_homepagecomment_voice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops any earlier clip and resets its animation before starting
                                // this one, so only one voice row animates at a time.
                                MineDetailRecyclerAdapter.this.stopPreRecorder();
                                holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                AnimationDrawable anim = (AnimationDrawable) holder.v_voiceleft_recorder.getBackground();
                                anim.start();
                                // The shared field points at this row's view so the completion
                                // callback and the next stopPreRecorder reset the right view.
                                preViewAnim = holder.v_voiceleft_recorder;
                                // When playback ends, the view in preViewAnim at that moment gets
                                // the static voice icon back.
                                MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                    }
                                });
                                // The duration is read right after playSound is called, so the
                                // label shows what MediaManager reports at that moment.
                                holder.tv_voiceleft_time.setText(MediaManager.getDuration() + "″");
                            }
                        });
                    } else if (list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("PIC")) {
                        // A PIC first media shows the picture, keeps the text only if non-empty,
                        // and loads the image at 300 by 300 inside the bounds.
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.VISIBLE);
                        if (list.get(position).getDianpingshowinlist().getComment().getText() != null && !list.get(position).getDianpingshowinlist().getComment().getText().equals("")) {
                            holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        }
                        String pic_path = list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl();
                        Picasso.get()
                                .load(pic_path)
                                .resize(300, 300)
                                .centerInside()
                                .into(holder.iv_homepagecomment_img);
                    } else {
                        // Any other media type hides voice and picture and shows the text view
                        // even when the text is empty.
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty media list hides only the picture; the voice strip keeps its
                    // earlier visibility.
                    holder.iv_homepagecomment_img.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holds every view of the detailed row, looked up once; the attachment and comment views are
     * detached and re-added during binding rather than hidden.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public RecyclerImageView civ_homepage_usericon;
        public TextView tv_homepage_name;
        public RecyclerImageView iv_homepage_sex;
        public TextView tv_homepage_age;
        public RecyclerImageView iv_homepage_isteacher;
        public TextView tv_homepage_start;
        public TextView tv_homepage_from;
        public TextView tv_homepage_time;
        public TextView tv_homepage_location;
        public TextView tv_homepage_views;
        public TextView tv_homepage_comments;
        public TextView tv_homepage_isgood;
        public TextView tv_homepage_addition;
        public RecyclerImageView iv_homepage_teacherflag;
        public FrameLayout fl_homepage_sexandage;

        //添加项
        public LinearLayout ll_addition_all;
        /**
         * The grid also reports touches outside any cell through
         * setOnTouchInvalidPositionListener.
         */
        public NoScrollingBlankGridView ngv_addition_img;
        public VideoPlayBar vpb_addition_video;
        public RecyclerImageView iv_addition_teacherworks;

        //评论项
        public LinearLayout ll_homepage_line6;
        public LinearLayout ll_homecomment_all;
        public RecyclerImageView civ_homecomment_usericon;
        public TextView tv_homecomment_name;
        public RecyclerImageView iv_homepagecomment_isteacher;
        public TextView tv_homepagecomment_content;
        public TextView tv_homepagecomment_viewall;
        public LinearLayout ll_homepagecomment_voice;
        public RecyclerImageView iv_homepagecomment_img;
        /**
         * Set from the constructor to an OnRecyclerItemClickEvent, so every detailed row opens
         * post detail when tapped.
         */
        private IRecyclerItemListener mItemClickListener;
        private TextView tv_voiceleft_time;
        private FrameLayout fl_voiceleft_recorder;
        /**
         * The view whose animated background is swapped during voice playback.
         */
        private View v_voiceleft_recorder;
        private TextView mTvMineTime;

        /**
         * All views are found in the inflated row once, so binding does no lookups.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            civ_homepage_usericon = (RecyclerImageView) itemView.findViewById(R.id.civ_homepage_usericon);
            tv_homepage_name = (TextView) itemView.findViewById(R.id.tv_homepage_name);
            iv_homepage_sex = (RecyclerImageView) itemView.findViewById(R.id.iv_homepage_sex);
            tv_homepage_age = (TextView) itemView.findViewById(R.id.tv_homepage_age);
            iv_homepage_isteacher = (RecyclerImageView) itemView.findViewById(R.id.iv_homepage_isteacher);
            tv_homepage_start = (TextView) itemView.findViewById(R.id.tv_homepage_start);
            tv_homepage_from = (TextView) itemView.findViewById(R.id.tv_homepage_from);
            tv_homepage_time = (TextView) itemView.findViewById(R.id.tv_homepage_time);
            tv_homepage_location = (TextView) itemView.findViewById(R.id.tv_homepage_location);
            tv_homepage_views = (TextView) itemView.findViewById(R.id.tv_homepage_views);
            tv_homepage_comments = (TextView) itemView.findViewById(R.id.tv_homepage_comments);
            tv_homepage_isgood = (TextView) itemView.findViewById(R.id.tv_homepage_isgood);
            tv_homepage_addition = (TextView) itemView.findViewById(R.id.tv_homepage_addition);
            iv_homepage_teacherflag = (RecyclerImageView) itemView.findViewById(R.id.iv_homepage_teacherflag);
            fl_homepage_sexandage = (FrameLayout) itemView.findViewById(R.id.fl_homepage_sexandage);

            //添加部分
            ll_addition_all = (LinearLayout) itemView.findViewById(R.id.ll_addition_all);
            ngv_addition_img = (NoScrollingBlankGridView) itemView.findViewById(R.id.ngv_addition_img);
            vpb_addition_video = (VideoPlayBar) itemView.findViewById(R.id.vpb_addition_video);
            iv_addition_teacherworks = (RecyclerImageView) itemView.findViewById(R.id.iv_addition_teacherworks);

            //评论部分
            ll_homepage_line6 = (LinearLayout) itemView.findViewById(R.id.ll_homepage_line6);
            ll_homecomment_all = (LinearLayout) itemView.findViewById(R.id.ll_homecomment_all);
            civ_homecomment_usericon = (RecyclerImageView) itemView.findViewById(R.id.civ_homecomment_usericon);
            tv_homecomment_name = (TextView) itemView.findViewById(R.id.tv_homecomment_name);
            iv_homepagecomment_isteacher = (RecyclerImageView) itemView.findViewById(R.id.iv_homepagecomment_isteacher);
            tv_homepagecomment_content = (TextView) itemView.findViewById(R.id.tv_homepagecomment_content);
            tv_homepagecomment_viewall = (TextView) itemView.findViewById(R.id.tv_homepagecomment_viewall);
            ll_homepagecomment_voice = (LinearLayout) itemView.findViewById(R.id.ll_homepagecomment_voice);
            iv_homepagecomment_img = (RecyclerImageView) itemView.findViewById(R.id.iv_homepagecomment_img);
            tv_voiceleft_time = (TextView) itemView.findViewById(R.id.tv_voiceleft_time);
            fl_voiceleft_recorder = (FrameLayout) itemView.findViewById(R.id.fl_voiceleft_recorder);
            v_voiceleft_recorder = itemView.findViewById(R.id.v_voiceleft_recorder);
            mTvMineTime = (TextView) itemView.findViewById(R.id.tv_mine_time);

            // The click reads the holder's position at tap time, not at bind time, so it follows
            // item moves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            // The listener is installed after the click handler, but before any click can arrive.
            setOnRecyclerItemClickListener(new OnRecyclerItemClickEvent());
        }

        /**
         * Replaces the listener for this holder only; the click handler reads the field at tap
         * time.
         */
        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

    /**
     * Holds the banner row's views for topics, activities and evaluations; its clicks use
     * OnSpecialItemClickEvent.
     */
    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_special_title;
        public RecyclerImageView iv_special_titleimg;
        public RecyclerImageView iv_special_type;
        public RelativeLayout rl_special_flag;
        public TextView tv_special_location;
        public RecyclerImageView iv_special_ma;
        public FrameLayout fl_special_titleimg;
        public RecyclerImageView iv_special_zhuantiicon;
        private IRecyclerItemListener mItemClickListener;
        public TextView mTvMineTime;

        /**
         * Looks up the banner views once, including the shared time label id also used by the
         * detailed layout.
         */
        public SpecialViewHolder(View itemView) {
            super(itemView);
            tv_special_title = (TextView) itemView.findViewById(R.id.tv_special_title);
            iv_special_titleimg = (RecyclerImageView) itemView.findViewById(R.id.iv_special_titleimg);
            iv_special_type = (RecyclerImageView) itemView.findViewById(R.id.iv_special_type);
            rl_special_flag = (RelativeLayout) itemView.findViewById(R.id.rl_special_flag);
            tv_special_location = (TextView) itemView.findViewById(R.id.tv_special_location);
            iv_special_ma = (RecyclerImageView) itemView.findViewById(R.id.iv_special_ma);
            fl_special_titleimg = (FrameLayout) itemView.findViewById(R.id.fl_special_titleimg);
            iv_special_zhuantiicon = (RecyclerImageView) itemView.findViewById(R.id.iv_special_zhuantiicon);
            mTvMineTime = (TextView) itemView.findViewById(R.id.tv_mine_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            // Every banner row starts with the special-item listener, which picks the detail
            // screen by view type.
            setOnRecyclerItemClickListener(new OnSpecialItemClickEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

    /**
     * Opens post detail for a tapped detailed row, adjusting the position when mIsHomepage is set.
     */
    class OnRecyclerItemClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            Log.e("RePosition", "" + position);
            int curpositon = position;
            // On the homepage the position is lowered by one, so tapping position 1 opens list
            // index 0.
            if (mIsHomepage) {
                curpositon = position - 1;
            }
            goToPostDetail(curpositon);
        }
    }

    /**
     * Opens the detail screen for a banner row, using the adjusted index both for the bean and for
     * its view type.
     */
    class OnSpecialItemClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            int realPostition = position;
            if (mIsHomepage) {
                realPostition = position - 1;
            }
            Log.e("position", "" + realPostition);
            // A positive result from the network check counts as connected; otherwise a toast is
            // shown and nothing opens.
            if (NetWorkUtil.isNetworkAvailable(context) > 0) {
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(context, PostDetailActivity.class);
                    intent.putExtra("id", list.get(realPostition).getId());
                    // Activities and topics open PostDetailActivity with a type tag and the ext
                    // id; study evaluations add only the type tag.
                    if (getItemViewType(realPostition) == ADMINACTIVITY) {
                        intent.putExtra("type", "adminactivity");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                    } else if (getItemViewType(realPostition) == SPECIAL) {
                        intent.putExtra("type", "special");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                    } else if (getItemViewType(realPostition) == MATCH) {
                        intent.putExtra("type", "AdminEvaluate");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                        // Evaluations use a new intent for MatchADetailActivity carrying the ext
                        // id as evaluateId, the share URL and the evaluate type; the evaluate
                        // object must be present.
                        intent = new Intent(context, MatchADetailActivity.class);
                        intent.putExtra("evaluateId", list.get(realPostition).getExtId());
                        intent.putExtra("shareUrl", list.get(realPostition).getShareUrl());
                        intent.putExtra("eType", list.get(realPostition).getEvaluate().getType());
                        context.startActivity(intent);
                        // Returns early so the shared startActivity below does not launch a second
                        // screen.
                        return;
                    } else if (getItemViewType(realPostition) == STUDY_EVALUATE) {
                        intent.putExtra("type", "StudyEvaluate");
                    }
                    context.startActivity(intent);
                } else {
                    ToastMgr.show("获取列表有误");
                }
            } else {
                ToastMgr.show("当前无网络，无法加载详情数据");
            }
        }
    }

    /**
     * Opens PostDetailActivity with the post id and its raw type string, or shows a toast when
     * there is no network; the position must be a valid list index.
     */
    private void goToPostDetail(int position) {
        if (NetWorkUtil.isNetworkAvailable(context) > 0) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("type", list.get(position).getType());
            context.startActivity(intent);
        } else {
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }

    /**
     * Opens the photo preview for a grid cell, rebuilding the URL list from the row's media rather
     * than from the grid adapter.
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
            // The row index comes from the tag set on the grid while binding, because one listener
            // class is shared by all rows.
            int index = (int) noscrollListView.getTag();
            List<String> tmplist = new ArrayList<>();
            for (MediasBean bean : list.get(index).getMedias()) {
                tmplist.add(bean.getUrl());
            }
            if (tmplist != null && tmplist.size() > 0) {
                Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
                // The cell index is passed straight through, which matches only grids without an
                // inserted blank cell.
                intent.putExtra("CurPosition", position);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The voice view currently animating, or null; shared by all rows so one playback can be
     * stopped from another row.
     */
    private View preViewAnim;

    /**
     * Resets the last animated voice view to its static icon, clears the reference and releases
     * MediaManager; safe to call when nothing is playing.
     */
    public void stopPreRecorder() {
        if (preViewAnim != null) {
            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
            preViewAnim = null;
        }
        // Release runs even when no view was recorded, so any playback MediaManager holds is
        // ended.
        MediaManager.release();
    }
}
