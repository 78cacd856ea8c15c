/*
 * Binds a mixed feed of HomeCommonBean items to RecyclerView rows. getItemViewType maps each
 * bean's type string to a view-type code, onCreateViewHolder picks one of three holders, and
 * onBindViewHolder fills that holder; normal rows also go through initAndShowAddition and then
 * initAndShowComment. The adapter is also the IBlogsAllView for its own BlogsAllPresenter: a like
 * tap stores curPosition and calls performAction, and the presenter's setCommentLikes or
 * setCommentDisLikes callback updates that row and redraws. Each holder installs a default
 * IRecyclerItemListener, and those listeners turn a tapped adapter position into a list index (one
 * less when mIsHomepage) before opening a detail or profile screen. Voice comments share
 * preViewAnim and the static MediaManager, so starting one playback stops the previous one.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HomePageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements IBlogsAllView{
    /**
     * Backing rows. Every bind, click and presenter callback indexes this list directly. refresh
     * swaps in a new reference instead of copying, so later changes the caller makes to that list
     * show up on the next redraw.
     */
    private List<HomeCommonBean> list;
    /**
     * Read only for TeacherDongTai and TeacherZuoPinJi rows, where Study hides the tag labels and
     * Teacher shows them.
     */
    private Constant.HomeStatus curStatus;
    private Context context;

    /**
     * View-type codes returned by getItemViewType. SPECIAL, ADMINACTIVITY and MATCH share
     * SpecialViewHolder, and ADMINTEACHER gets RecommendTeacherViewHolder. NORMAL, TEACHER_DYNMIC,
     * TEACHER_WORKS, STUDY_EVALUATE and ERROR all get NormalViewHolder. TEACHER (4) is never
     * returned by getItemViewType.
     */
    public static final int NORMAL = 0;//一条普通item
    public static final int SPECIAL = 1;//一条专题item
    public static final int TEACHER_DYNMIC = 2;//老师动态
    public static final int TEACHER_WORKS = 3;//老师作品集
    public static final int TEACHER =4;
    private static final int ADMINACTIVITY = 5;//管理员活动
    private static final int MATCH = 6;//管理员评测(评级/比赛)
    private static final int STUDY_EVALUATE = 7;//学生文章评测
    private static final int ADMINTEACHER = 8;//推荐老师
    private static final int ERROR = -1;//出错

    /**
     * Creates the presenter with this adapter as its view, so like, unlike and error results come
     * back through the IBlogsAllView methods below. isHomepage is kept for the click handlers,
     * which use it to shift positions by one.
     */
    public HomePageRecyclerAdapter(Context context, List<HomeCommonBean> list,Constant.HomeStatus curStatus,boolean isHomepage) {
        this.context = context;
        this.list = list;
        this.curStatus = curStatus;
        blogsAllPresenter = new BlogsAllPresenter(this);
        mIsHomepage = isHomepage;
    }
    /**
     * Replaces context, data and status, then redraws every row. mIsHomepage and the presenter
     * keep their constructor values.
     */
    public void refresh(Context context, List<HomeCommonBean> list,Constant.HomeStatus curStatus){
        this.context = context;
        this.list = list;
        this.curStatus = curStatus;
        notifyDataSetChanged();
    }
    /**
     * When true, the click handlers treat a reported adapter position as one more than the list
     * index. For example, a tap at position 3 opens list item 2.
     */
    private boolean mIsHomepage;
    /**
     * Single presenter for all rows. Its comment id and token are overwritten before every like or
     * unlike request.
     */
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Row index of the most recent like or unlike tap. The presenter callbacks read it when the
     * result arrives, because the result itself carries no row index.
     */
    private int curPosition;
    /**
     * No-op: general data results don't change anything this adapter draws.
     */
    @Override
    public void setData(Object data) {

    }
    /**
     * Runs after a successful like. The returned bean's id is stored as ifMyLiked and the count
     * goes up by one. Example: a row with zaned 5 and ifMyLiked 0 becomes zaned 6 with ifMyLiked
     * set to the new id, so the bind shows the liked icon and the next tap sends BLOGSDISLIKE with
     * that id.
     */
    @Override
    public void setCommentLikes(Object data) {
        HomeCommonBean bean = (HomeCommonBean) data;
        int position = curPosition;
        list.get(position).setZaned(list.get(position).getZaned() + 1);
        list.get(position).setIfMyLiked(bean.getId());
        notifyDataSetChanged();
    }

    /**
     * Runs after a successful unlike. It is the reverse of setCommentLikes: the count drops by one
     * and ifMyLiked goes back to 0, so the next tap on this row sends BLOGSLIKE again.
     */
    @Override
    public void setCommentDisLikes(Object data) {
        int position = curPosition;
        list.get(position).setZaned(list.get(position).getZaned()-1);
        list.get(position).setIfMyLiked(0l);
        notifyDataSetChanged();
    }
    /**
     * No-op: reply, delete and vote results from the presenter need no change to these rows.
     */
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
     * Shows a dialog whose confirm button clears the stored personal info, finishes every activity
     * that AppManager tracks, and then opens LoginActivity from the adapter's context. Clearing
     * comes first so the login screen starts without the old token.
     */
    private void showTokenInvalid() {
        CommonDialog commonDialog = new CommonDialog(context, "提示", context.getString(R.string.loginvalid_hint));
        commonDialog.show();
        commonDialog.setOnConfirmClickListener(context.getString(R.string.loginvalid_go),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PersonalHelper.getInstance(context).clear();//清空当前的基本信息
                AppManager.getAppManager().finishAllActivity();
                context.startActivity(new Intent(context,LoginActivity.class));
            }
        });
    }

    /**
     * The data is cast to String. Only an exact match with the token-expired literal opens the
     * re-login dialog. Any other non-null text is shown as a toast, and null is ignored.
     */
    @Override
    public void setErrorData(Object data) {
        String result = (String) data;
        if(result != null){
            if("Token失效".equals(result)){
                showTokenInvalid();
            }else{
                ToastMgr.show(result);
            }
        }
    }

    /**
     * Compares getType() against each known string in turn, so a bean must have a non-null type.
     * Example: "AdminEvaluate" fails the first five tests and returns MATCH (6). Any unknown
     * string returns ERROR (-1), which onCreateViewHolder then draws as a normal row.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType().equals("StudyNomal")?NORMAL:

                list.get(position).getType().equals("AdminZhuanTi")?SPECIAL:

                        list.get(position).getType().equals("TeacherDongTai")?TEACHER_DYNMIC:

                                list.get(position).getType().equals("TeacherZuoPinJi")?TEACHER_WORKS:
                                        
                                        list.get(position).getType().equals("AdminActivity")?ADMINACTIVITY:
                                                list.get(position).getType().equals("AdminEvaluate")?MATCH:
                                                        list.get(position).getType().equals("StudyEvaluate")?STUDY_EVALUATE:
                                                                list.get(position).getType().equals("AdminTeacher")?ADMINTEACHER:ERROR;
    }
    /**
     * Three view types inflate the same special layout. onBindViewHolder tells them apart later by
     * reading the bean's type string again, not by the view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == NORMAL){
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_category,parent,false);
            viewHolder  =new NormalViewHolder(view);
        }else if(viewType == SPECIAL){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special,parent,false);
            viewHolder = new SpecialViewHolder(view);
        }else if(viewType == ADMINACTIVITY){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special,parent,false);
            viewHolder = new SpecialViewHolder(view);
        }else if(viewType == MATCH){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_special,parent,false);
            viewHolder = new SpecialViewHolder(view);
        }else if(viewType == ADMINTEACHER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_teacher,parent,false);
            viewHolder = new RecommendTeacherViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_category,parent,false);
            viewHolder  =new NormalViewHolder(view);
        }
        return viewHolder;
    }
    /**
     * Dispatches on the holder's class rather than on the view type. The list is indexed with the
     * given position unchanged, while the click handlers subtract one on the homepage. Anonymous
     * listeners created here capture this bind-time position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof NormalViewHolder){
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            if(list != null && list.get(position) != null && list.size() > 0){
                // Builds the avatar URL by putting the user number in place of {userid} and
                // appending the user's random value as a query, so a new random value gives a
                // different URL. With no user, path stays null and Java string concatenation turns
                // it into the text "null" before the suffix.
                String path = null;
                if(list.get(position).getUser() !=null){
                    path = "http://img.example/pic_avatar_{userid}.jpg".replace("{userid}",""+list.get(position).getUser().getNumber()) + "?" + PersonalHelper.getInstance(context).getUserRandom();
                }
                // Loads the avatar as a square of RESIZE_PIC_AVATAR, center-cropped and made oval.
                // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, at the cost of
                // alpha.
                Picasso.get()
                        .load(path+"&imageView2/3/w/500/h/500")
                       .resize(Config.RESIZE_PIC_AVATAR,Config.RESIZE_PIC_AVATAR)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().oval(true).build())
                        .config(Bitmap.Config.RGB_565)
                        .into(normalViewHolder.civ_homepage_usericon);
                // The click reads getUser() at tap time and does nothing while it is null.
                normalViewHolder.civ_homepage_usericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(list.get(position).getUser() == null) return;
                        Intent intent = new Intent(context,PersonalHomepageActivity.class);
                        intent.putExtra("userId",""+list.get(position).getUser().getNumber());
                        intent.putExtra("type",list.get(position).getUser().getType());
                        context.startActivity(intent);
                    }
                });
                if(list.get(position).getUser() != null){
                    if(list.get(position).getUser().getName() != null){
                        normalViewHolder.tv_homepage_name.setText(list.get(position).getUser().getName());
                    }
                    //设置年龄
                    if(!TextUtils.isEmpty(list.get(position).getUser().getBirthYear())){
                        // Age is the current calendar year minus the birth year. A birth year ten
                        // below the current year shows 10. Only emptiness is checked, so a
                        // non-numeric birth year makes parseInt throw during bind.
                        int age = Calendar.getInstance().get(Calendar.YEAR)- Integer.parseInt(list.get(position).getUser().getBirthYear());
                        normalViewHolder.tv_homepage_age.setText(""+age);
                    }
                    // The gender string picks the sex icon. Any other value sets background
                    // resource 0, which removes an icon left behind by a recycled row.
                    if("男".equals(list.get(position).getUser().getGender())){
                        normalViewHolder.iv_homepage_sex.setBackgroundResource(R.mipmap.icon_sex_male);
                    }else if("女".equals(list.get(position).getUser().getGender())){
                        normalViewHolder.iv_homepage_sex.setBackgroundResource(R.mipmap.icon_sex_female);
                    }else{
                        normalViewHolder.iv_homepage_sex.setBackgroundResource(0);
                    }
                      // Calls equals on getType(), so the user type must be non-null. Types other
                      // than STUDY or TEACHER leave the badge's visibility as it was.
                      if(list.get(position).getUser().getType().equals("STUDY")){
                        normalViewHolder.iv_homepage_isteacher.setVisibility(View.GONE);
                    }else if(list.get(position).getUser().getType().equals("TEACHER")){
                        normalViewHolder.iv_homepage_isteacher.setVisibility(View.VISIBLE);
                    }
                    //设置时间
                    try {
                        // calTimeDifference turns createdAt into relative text. A ParseException
                        // is only printed, and the view keeps its earlier text.
                        normalViewHolder.tv_homepage_time.setText(""+ CalendarUtil.calTimeDifference(list.get(position).getCreatedAt()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //设置位置
                    if(!TextUtils.isEmpty(list.get(position).getUser().getAddressCity())){
                        normalViewHolder.tv_homepage_location.setVisibility(View.VISIBLE);
                        normalViewHolder.tv_homepage_location.setText(list.get(position).getUser().getAddressCity());
                    }else{
                        normalViewHolder.tv_homepage_location.setVisibility(View.GONE);
                    }
                }
                //设置文章的基本属性
                normalViewHolder.tv_homepage_views.setText(""+list.get(position).getLooked());//查看
                normalViewHolder.tv_homepage_comments.setText(""+list.get(position).getCommited());//评论数
                normalViewHolder.tv_homepage_isgood.setText(""+list.get(position).getZaned());//点赞数
                // A non-zero ifMyLiked means the current user has liked the post.
                // setCompoundDrawables uses the drawable's own bounds, so setBounds must run first
                // or the icon draws at zero size.
                if(list.get(position).getIfMyLiked() != 0l){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_detail_isgood);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    normalViewHolder.tv_homepage_isgood.setCompoundDrawables(drawable,null,null,null);
                }else{
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_detail_good);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    normalViewHolder.tv_homepage_isgood.setCompoundDrawables(drawable, null, null, null);
                }
                // Requires a stored token, otherwise opens UnloginActivity. A like sends the post
                // id, but an unlike sends the stored like id (ifMyLiked), so the two actions need
                // different ids. curPosition is set before performAction so the callback knows
                // which row to update.
                normalViewHolder.tv_homepage_isgood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())){
                            if(list.get(position).getIfMyLiked() == 0l){
                                curPosition = position;
                                blogsAllPresenter.setCommentId(list.get(position).getId());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("BLOGSLIKE");
                            }else{
                                curPosition = position;
                                blogsAllPresenter.setCommentId(list.get(position).getIfMyLiked());
                                blogsAllPresenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                blogsAllPresenter.performAction("BLOGSDISLIKE");
                            }
                        }else{
                            Intent intent = new Intent(context, UnloginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                //展示附加部分
                initAndShowAddition(normalViewHolder,position);
                //初始化评论部分
                initAndShowComment(normalViewHolder,position);
            }

        }else if(holder instanceof SpecialViewHolder){
            // The SpecialViewHolder serves three bean types, which are told apart by getType().
            // Each branch sets only the views it cares about.
            final SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
            if(list != null && list.get(position) != null && list.size() > 0){
                if(list.get(position).getTitle() != null){
                    viewHolder.tv_special_title.setText(list.get(position).getTitle());
                }
                // Topic rows show the title-image frame and hide the badge. When there is media
                // and the first item is PIC, that image loads at 1100x500 and the title turns
                // black. With no media, the image frame and type icon are hidden, the title gets
                // the topic colour and the topic icon is shown.
                if(list.get(position).getType().equals("AdminZhuanTi")){
                    viewHolder.fl_special_titleimg.setVisibility(View.VISIBLE);
                    viewHolder.iv_special_ma.setVisibility(View.GONE);
                    if(list.get(position).getMedias() !=null && list.get(position).getMedias().size()>0){
                        if(list.get(position).getMedias().get(0).getType().equals("PIC")){
                            Picasso.get()
                                    .load(list.get(position).getMedias().get(0).getUrl())
                                    .resize(1100,500)
                                    .centerInside()
                                    .config(Bitmap.Config.RGB_565)
                                    .into(viewHolder.iv_special_titleimg);
                        }
                        viewHolder.tv_special_title.setTextColor(context.getResources().getColor(R.color.black));
                        viewHolder.iv_special_zhuantiicon.setVisibility(View.GONE);
                    }else{
                        viewHolder.fl_special_titleimg.setVisibility(View.GONE);
                        viewHolder.iv_special_type.setVisibility(View.GONE);
                        viewHolder.tv_special_title.setTextColor(context.getResources().getColor(R.color.zhuanti_fontstyle));
                        viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                    }
                    // extId picks a badge. Values 1 and 4 hide the topic icon and show the level1
                    // image in the badge view. Value 2 loads the left icon and value 3 the level3
                    // icon into the topic icon view. Any other value leaves the visibility set
                    // above.
                    if(list.get(position).getExtId() != null){
                        if(list.get(position).getExtId().longValue() == 1 || list.get(position).getExtId().longValue() == 4){
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.GONE);
                            viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_level1)
                                    .into(viewHolder.iv_special_ma);

                        }else if(list.get(position).getExtId().longValue() == 2){
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_left)
                                    .into(viewHolder.iv_special_zhuantiicon);
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                        }else if(list.get(position).getExtId().longValue() == 3){
                            Picasso.get()
                                    .load(R.mipmap.icon_zhuanti_level3)
                                    .into(viewHolder.iv_special_zhuantiicon);
                            viewHolder.iv_special_zhuantiicon.setVisibility(View.VISIBLE);
                        }
                    }
                }else if(list.get(position).getType().equals("AdminActivity")){
                    viewHolder.iv_special_type.setVisibility(View.INVISIBLE);
                    viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(R.mipmap.icon_special_adminactivity)
                            .into(viewHolder.iv_special_ma);
                    if(list.get(position).getActivity() != null){
                        try {
                            if(CalendarUtil.calTimeisEnd(list.get(position).getActivity().getApplyEndTime())){
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_over);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null,null,drawable,null);
                            }else{
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_runnning);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null,null,null,null);
                            }
                            viewHolder.rl_special_flag.setVisibility(View.VISIBLE);
                            viewHolder.tv_special_location.setText(list.get(position).getActivity().getRegion());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The activity banner is loaded at 1100x300, wider and shorter than the
                    // 1100x500 used for topic and evaluation rows.
                    if(list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0){
                        if(list.get(position).getMedias().get(0).getType().equals("PIC")){
                            Picasso.get()
                                    .load(list.get(position).getMedias().get(0).getUrl())
                                    .resize(1100,300)
                                    .centerInside()
                                    .config(Bitmap.Config.RGB_565)
                                    .into(viewHolder.iv_special_titleimg);
                        }
                    }
                }else if(list.get(position).getType().equals("AdminEvaluate")){
                    viewHolder.iv_special_ma.setVisibility(View.VISIBLE);
                    viewHolder.iv_special_type.setVisibility(View.INVISIBLE);
                    if(list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("PingJi")){
                        Picasso.get()
                                .load(R.mipmap.icon_special_pingji)
                                .into(viewHolder.iv_special_ma);
                    }else if(list.get(position).getEvaluate() != null && list.get(position).getEvaluate().getType().equals("BiSai")){
                        Picasso.get()
                                .load(R.mipmap.icon_special_match)
                                .into(viewHolder.iv_special_ma);
                    }
                    if(list.get(position).getEvaluate() != null){
                        try {
                            if(CalendarUtil.calTimeisEnd(list.get(position).getEvaluate().getSignupEndAt())){
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_over);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null,null,drawable,null);
                            }else{
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_status_runnning);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                viewHolder.tv_special_title.setCompoundDrawables(null,null,null,null);
                            }
                            viewHolder.rl_special_flag.setVisibility(View.VISIBLE);
                            viewHolder.tv_special_location.setText(list.get(position).getEvaluate().getArea());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if(list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0){
                        if(list.get(position).getMedias().get(0).getType().equals("PIC")){
                            Picasso.get()
                                    .load(list.get(position).getMedias().get(0).getUrl())
                                    .resize(1100,500)
                                    .centerInside()
                                    .config(Bitmap.Config.RGB_565)
                                    .into(viewHolder.iv_special_titleimg);
                        }
                    }
                }
            }
        } else if(holder instanceof RecommendTeacherViewHolder){
            // Recommended-teacher rows read public fields on the teacher object. The avatar is
            // square-cropped without the oval transform, and default_icon fills in both while
            // loading and on failure.
            RecommendTeacherViewHolder viewHolder = (RecommendTeacherViewHolder) holder;
            if(list != null && list.get(position) != null && list.size() > 0){
                HomeCommonBean homeCommonBean = list.get(position);
                if(homeCommonBean.getTeacher() != null){

                    // Logs the number of teaching texts, or 0 when the array is null.
                    Log.e("re lenth",""+(homeCommonBean.getTeacher().teachingTexts != null ? homeCommonBean.getTeacher().teachingTexts.length : 0));

                    viewHolder.tvHomerecommendTeachername.setText(homeCommonBean.getTeacher().name);
                    viewHolder.tvHomerecommendAutograph.setText(homeCommonBean.getTeacher().autograph);
                    String path = "http://img.example/pic_avatar_{userid}.jpg".replace("{userid}",""+list.get(position).getTeacher().number) + "?" + PersonalHelper.getInstance(context).getUserRandom();
                    Picasso.get()
                            .load(path+"&imageView2/3/w/500/h/500")
                            .error(R.mipmap.default_icon)
                            .placeholder(R.mipmap.default_icon)
                            .resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR)
                            .centerCrop()
                            .config(Bitmap.Config.RGB_565)
                            .into(viewHolder.rivHomerecommendHeadicon);
                    // Only the first teaching text becomes a tag, wrapped as a one-item list. A
                    // new FindTagAdapter is attached to the flow layout on every bind, before its
                    // data is added.
                    if(homeCommonBean.getTeacher().teachingTexts != null && homeCommonBean.getTeacher().teachingTexts.length > 0){
                        List<String> taglist = Arrays.asList(homeCommonBean.getTeacher().teachingTexts[0]);
                        FindTagAdapter<String> tagAdapter = new FindTagAdapter<String>(context,FindTagAdapter.Type.TESE);
                        viewHolder.flHomerecommendTeacherflag.setAdapter(tagAdapter);
                        tagAdapter.onlyAddAll(taglist);
                    }
                }
                if(homeCommonBean.getText() != null){
                    viewHolder.tvHomerecommendAddition.setText(homeCommonBean.getText());
                }
            }
        }
    }

    /**
     * Rebuilds the variable part of a normal row inside ll_addition_all. The four optional views
     * are detached first. ViewGroup.removeView does nothing for a view that isn't currently a
     * child, so this works whatever the recycled holder held before. They are then reattached in a
     * fixed order: text, then image grid or teacher works, then video.
     */
    private void initAndShowAddition(NormalViewHolder viewHolder, int position) {
        //再新增附加部分需要先清楚所有，再一一添加，因为可能因为下拉刷新的顺重复的
        viewHolder.ll_addition_all.removeView((View)viewHolder.tv_homepage_addition);
        viewHolder.ll_addition_all.removeView((View)viewHolder.ngv_addition_img);
        viewHolder.ll_addition_all.removeView((View)viewHolder.vpb_addition_video);
        viewHolder.ll_addition_all.removeView((View)viewHolder.iv_addition_teacherworks);

        // The text block is added only for non-null, non-empty text, so the container gets no
        // empty text view.
        if(list.get(position).getText() != null && !list.get(position).getText().equals("")){
            viewHolder.ll_addition_all.addView((View)viewHolder.tv_homepage_addition);
            viewHolder.tv_homepage_addition.setText(list.get(position).getText());
        }
        // Student posts show the sex/age frame. Normal posts show the start and from labels, and
        // evaluation posts hide them. The from label gets the first tag's name when tags exist.
        if(list.get(position).getType().equals("StudyNomal")||list.get(position).getType().equals("StudyEvaluate")){
            viewHolder.fl_homepage_sexandage.setVisibility(View.VISIBLE);
            //判断是否有评测
            if(list.get(position).getType().equals("StudyNomal")){
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);
            }else if(list.get(position).getType().equals("StudyEvaluate")){
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            }
            //标签
            if(list.get(position).getTags() != null && list.get(position).getTags().size() > 0){
                viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
            }
            //图片部分
            if(list.get(position).getMedias() != null && list.get(position).getMedias().size()>0){
                if(list.get(position).getMedias().get(0).getType().equals("PIC")){
                    viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                    List<String> imgList = new ArrayList<String>();
                    for(MediasBean bean : list.get(position).getMedias()){
                        imgList.add(bean.getUrl());
                    }
                    NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
                    viewHolder.ngv_addition_img.setNumColumns(3);
                    if(imgList.size() == 4){
                        List<String> tmpList = imgList;
                        tmpList.add(2, null);
                        imgAdapter = new NineSquareAdapter(context, tmpList);
                    }
                    viewHolder.ngv_addition_img.setAdapter(imgAdapter);
                    viewHolder.ngv_addition_img.setTag(position);
                    // Grids with four media use the blank-aware listener below. All other counts
                    // use OnGridViewClickEvent, whose cell positions already equal media indexes.
                    if(list.get(position).getMedias() != null && list.get(position).getMedias().size() != 4){
                        viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                    }else{
                        viewHolder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
                                int index = (int) noscrollListView.getTag();
                                if(position == 2){
                                    goToPostDetail(index);
                                }else{
                                    List<String> tmplist = new ArrayList<String>();
                                    for(MediasBean bean : list.get(index).getMedias()){
                                        tmplist.add(bean.getUrl());
                                    }
                                    if(tmplist != null && tmplist.size() >0 ){
                                        Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                                        intent.putStringArrayListExtra("photo_list",(ArrayList<String>) tmplist);
                                        if(position > 2){
                                            intent.putExtra("CurPosition",position-1);
                                        }else{
                                            intent.putExtra("CurPosition",position);
                                        }
                                        context.startActivity(intent);
                                    }

                                }


                            }
                        });
                    }
                    // A touch on an empty area of the grid opens the post for the row position
                    // captured at bind time.
                    viewHolder.ngv_addition_img.setOnTouchInvalidPositionListener(new NoScrollingBlankGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            goToPostDetail(position);
                            return false;
                        }
                    });
                }
            }
        }else if(list.get(position).getType().equals("TeacherDongTai")){
            viewHolder.fl_homepage_sexandage.setVisibility(View.GONE);
            if(curStatus.equals(Constant.HomeStatus.Study)){
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            }else if(curStatus.equals(Constant.HomeStatus.Teacher)){
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
            }
            // Same image-grid logic as for student posts: three columns, a blank at cell 2 for
            // exactly four images, and the same listener choice.
            if(list.get(position).getMedias() != null && list.get(position).getMedias().size()>0){
                if(list.get(position).getMedias().get(0).getType().equals("PIC")
                        && list.get(position).getMedias() != null && list.get(position).getMedias().size() > 0){
                        viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                        List<String> imgList = new ArrayList<String>();
                        for(MediasBean bean : list.get(position).getMedias()){
                            imgList.add(bean.getUrl());
                        }
                        NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
                        viewHolder.ngv_addition_img.setNumColumns(3);
                        if(imgList.size() == 4){
                            List<String> tmpList = imgList;
                            tmpList.add(2, null);
                            imgAdapter = new NineSquareAdapter(context,tmpList);
                        }
                        viewHolder.ngv_addition_img.setAdapter(imgAdapter);
                        viewHolder.ngv_addition_img.setTag(position);
                        if(list.get(position).getMedias() != null && list.get(position).getMedias().size() != 4){
                            viewHolder.ngv_addition_img.setOnItemClickListener(new OnGridViewClickEvent());
                        }else{
                            viewHolder.ngv_addition_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
                                    int index = (int) noscrollListView.getTag();
                                    if(position == 2){
                                        goToPostDetail(index);
                                    }else{
                                        List<String> tmplist = new ArrayList<String>();
                                        for(MediasBean bean : list.get(index).getMedias()){
                                            tmplist.add(bean.getUrl());
                                        }
                                        if(tmplist != null && tmplist.size() >0 ){
                                            Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                                            intent.putStringArrayListExtra("photo_list",(ArrayList<String>) tmplist);
                                            if(position > 2){
                                                intent.putExtra("CurPosition",position-1);
                                            }else{
                                                intent.putExtra("CurPosition",position);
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
            }else if(list.get(position).getType().equals("TeacherZuoPinJi")){
            viewHolder.fl_homepage_sexandage.setVisibility(View.GONE);
            if(curStatus.equals(Constant.HomeStatus.Study)){
                viewHolder.tv_homepage_start.setVisibility(View.GONE);
                viewHolder.tv_homepage_from.setVisibility(View.GONE);
            }else if(curStatus.equals(Constant.HomeStatus.Teacher)){
                viewHolder.tv_homepage_start.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setVisibility(View.VISIBLE);
                viewHolder.tv_homepage_from.setText(list.get(position).getTags().get(0).getName());
            }
            if(list.get(position).getMedias() != null && list.get(position).getMedias().size()>0){
                if(list.get(position).getMedias().get(0).getType().equals("PIC")) {
                    viewHolder.ll_addition_all.addView(viewHolder.iv_addition_teacherworks);
                    viewHolder.iv_addition_teacherworks.setVisibility(View.VISIBLE);
                    // The cover loads the first media URL with a fixed query suffix appended
                    // before resizing.
                    Picasso.get()
                            .load(list.get(position).getMedias().get(0).getUrl()+"?imageView2/3/w/1080/h/720")
                            .resize(300, 300)
                            .centerCrop()
                            .config(Bitmap.Config.RGB_565)
                            .into(viewHolder.iv_addition_teacherworks);
                    List<String> imgList = new ArrayList<String>();
                    if(list.get(position).getMedias().size() > 3){
                        for(int i = 0;i<3; i++) {
                            imgList.add(list.get(position).getMedias().get(i).getUrl());
                        }
                    }else{
                        for(MediasBean bean : list.get(position).getMedias()){
                            imgList.add(bean.getUrl());
                        }
                    }
                    viewHolder.ll_addition_all.addView(viewHolder.ngv_addition_img);
                    NineSquareAdapter imgAdapter = new NineSquareAdapter(context, imgList);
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
            }
        }
        //视频部分,视频比较特殊，需要单独拿出来写
        if(list.get(position).getMedias() != null && list.get(position).getMedias().size()>0){
            if(list.get(position).getMedias().get(0).getType().equals("VIDEO")){
                viewHolder.ll_addition_all.addView(viewHolder.vpb_addition_video);
                String path = list.get(position).getMedias().get(0).getUrl();
                // Stores the video path as the tag of the background image view.
                viewHolder.vpb_addition_video.getIvCommonBg().setTag(path);
                // Paths without "_wh" get a 300x300 thumbnail. Otherwise the text between the last
                // "_wh" and the last "." is split on "x". Example: a name ending in
                // clip_wh640x360.mp4 gives "640x360", so width is 640 and height is 360. A split
                // that doesn't give exactly two parts keeps 300x300, and non-numeric parts make
                // parseInt throw.
                if(!path.contains("_wh")){
                    Picasso.get()
                            .load(path+"?vframe/jpg/offset/2/w/1280/h/720")
                            .resize(300, 300)
                            .config(Bitmap.Config.RGB_565)
                            .into(viewHolder.vpb_addition_video.getIvCommonBg());
                }else{
                    String[] arrwh = path.substring(path.lastIndexOf("_wh") + "_wh".length(),path.lastIndexOf(".")).split("x");
                    int width = 300;
                    int height = 300;
                    if(path.lastIndexOf("_wh") != -1 && arrwh.length == 2) {
                        width = Integer.parseInt(arrwh[0]);
                        height = Integer.parseInt(arrwh[1]);
                    }
                    Log.e("wh result",width+" "+height+"position :"+position);
                    Picasso.get()
                            .load(path+"?vframe/jpg/offset/2/w/1280/h/720")
                            .resize(width, height)
                            .config(Bitmap.Config.RGB_565)
                            .into(viewHolder.vpb_addition_video.getIvCommonBg());
                }

                viewHolder.vpb_addition_video.setIsShow(false);
                // The play click opens PlayVideoActivity with the full media path. That local is
                // effectively final, which lets the anonymous listener capture it.
                viewHolder.vpb_addition_video.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlayVideoActivity.class);
                        intent.putExtra("path",path);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Detaches the comment block and reattaches it only when the bean has a featured comment. The
     * avatar URL reads the comment's user number first, so that comment and its user must be
     * non-null here. The commenter's avatar is fixed at 100x100 and made oval.
     */
    private void initAndShowComment(NormalViewHolder holder, int position) {
        holder.ll_homepage_line6.removeView(holder.ll_homecomment_all);
        if(list.get(position).getDianpingshowinlist() != null){
            holder.ll_homepage_line6.addView(holder.ll_homecomment_all);
            String path = "http://img.example/pic_avatar_{userid}.jpg".replace("{userid}",""+list.get(position).getDianpingshowinlist().getComment().getUser().getNumber()) + "?" + PersonalHelper.getInstance(context).getUserRandom();
            Picasso.get()
                    .load(path+"&imageView2/3/w/500/h/500")
                    .resize(100, 100)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.civ_homecomment_usericon);
            holder.tv_homecomment_name.setText(list.get(position).getDianpingshowinlist().getComment().getUser().getName());
            // Calls equals on the commenter's type, so it must be non-null. Only TEACHER shows the
            // badge.
            if(list.get(position).getDianpingshowinlist().getComment().getUser().getType().equals("TEACHER")){
                holder.iv_homepagecomment_isteacher.setVisibility(View.VISIBLE);
            }else{
                holder.iv_homepagecomment_isteacher.setVisibility(View.GONE);
            }
            //如果评论中的文本不为空
            if(list.get(position).getDianpingshowinlist().getComment().getText() !=null && !list.get(position).getDianpingshowinlist().getComment().getText().equals("")){
                holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                holder.tv_homepagecomment_content.setText(list.get(position).getDianpingshowinlist().getComment().getText());
            }else{
                holder.tv_homepagecomment_content.setVisibility(View.GONE);
            }
            //评论的附件(语音或图片)
            holder.ll_homepagecomment_voice.setVisibility(View.GONE);
            if(list.get(position).getDianpingshowinlist().getComment() != null&& list.get(position).getDianpingshowinlist().getComment().getMedias() !=null){
                if(list.get(position).getDianpingshowinlist().getComment().getMedias().size()>0){
                    // The type of the first comment media chooses voice, picture or text-only
                    // layout. The voice row is hidden beforehand, so only the voice branch
                    // shows it.
                    if(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("VOICE")){//如果用户评论的是声音
                        holder.ll_homepagecomment_voice.setVisibility(View.VISIBLE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        // The URL is taken once at bind time. The click below plays this URL, not
                        // whatever the row holds later.
                        final String voice_path = list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl();
                        holder.ll_homepagecomment_voice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops any earlier playback and resets that row's icon first, so
                                // only one row animates. It then swaps in the animation
                                // background, starts it and records the view in preViewAnim. The
                                // completion callback resets whatever preViewAnim points to when
                                // playback ends. The duration text is read right after playSound
                                // is called.
                                stopPreRecorder();
                                holder.v_voiceleft_recorder.setBackgroundResource(R.drawable.wechat_talk_play_left);
                                AnimationDrawable anim = (AnimationDrawable) holder.v_voiceleft_recorder.getBackground();
                                anim.start();
                                preViewAnim = holder.v_voiceleft_recorder;

                                MediaManager.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
                                    }
                                });
                                holder.tv_voiceleft_time.setText(MediaManager.getDuration()+"″");
                            }
                        });
                    }else if(list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getType().equals("PIC")){
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.VISIBLE);
                        if(list.get(position).getDianpingshowinlist().getComment().getText() !=null && !list.get(position).getDianpingshowinlist().getComment().getText().equals("")){
                            holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_homepagecomment_content.setVisibility(View.GONE);
                        }
                        String pic_path = list.get(position).getDianpingshowinlist().getComment().getMedias().get(0).getUrl();
                        Picasso.get()
                                .load(pic_path)
                                .resize(300, 300)
                                .centerInside()
                                .config(Bitmap.Config.RGB_565)
                                .into(holder.iv_homepagecomment_img);
                    }else{
                        holder.ll_homepagecomment_voice.setVisibility(View.GONE);
                        holder.iv_homepagecomment_img.setVisibility(View.GONE);
                        holder.tv_homepagecomment_content.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.iv_homepagecomment_img.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * The list must be non-null, since size() is called on it directly.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up all of a normal row's views once. The click handler uses getPosition() at tap time,
     * so it follows the row's current position, not its bind position. The constructor installs
     * OnRecyclerItemClickEvent, so tapping a row opens its post.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder{
        private IRecyclerItemListener mItemClickListener;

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

        /**
         * Container that initAndShowAddition detaches children from and reattaches them to. The
         * grid, video bar and works image are kept as fields so they can be added back after
         * removal.
         */
        public LinearLayout ll_addition_all;
        public NoScrollingBlankGridView ngv_addition_img;
        public VideoPlayBar vpb_addition_video;
        public RecyclerImageView iv_addition_teacherworks;//教师作品集的展示
        //评论部分
        public LinearLayout ll_homepage_line6;
        /**
         * Comment block that initAndShowComment detaches from ll_homepage_line6 and adds back when
         * the bean has a featured comment.
         */
        public LinearLayout ll_homecomment_all;
        public RecyclerImageView civ_homecomment_usericon;
        public TextView tv_homecomment_name;
        public RecyclerImageView iv_homepagecomment_isteacher;
        public TextView tv_homepagecomment_content;
        public TextView tv_homepagecomment_viewall;
        //语音+图片部分
        public LinearLayout ll_homepagecomment_voice;
        public RecyclerImageView iv_homepagecomment_img;

        //语音
        private TextView tv_voiceleft_time;
        private FrameLayout fl_voiceleft_recorder;
        /**
         * The view whose background is swapped for the voice animation. The voice click stores it
         * in preViewAnim.
         */
        private View v_voiceleft_recorder;

        /**
         * Replaces the handler the constructor installed. Only the itemView click reads it.
         */
        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener){
            mItemClickListener = listener;
        }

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
            ll_addition_all = (LinearLayout) itemView.findViewById(R.id.ll_addition_all);
            ngv_addition_img = (NoScrollingBlankGridView) itemView.findViewById(R.id.ngv_addition_img);
            vpb_addition_video = (VideoPlayBar) itemView.findViewById(R.id.vpb_addition_video);
            iv_addition_teacherworks = (RecyclerImageView) itemView.findViewById(R.id.iv_addition_teacherworks);

            ll_homepage_line6 = (LinearLayout) itemView.findViewById(R.id.ll_homepage_line6);
            ll_homecomment_all = (LinearLayout) itemView.findViewById(R.id.ll_homecomment_all);
            civ_homecomment_usericon = (RecyclerImageView) itemView.findViewById(R.id.civ_homecomment_usericon);
            tv_homecomment_name = (TextView) itemView.findViewById(R.id.tv_homecomment_name);
            iv_homepagecomment_isteacher = (RecyclerImageView) itemView.findViewById(R.id.iv_homepagecomment_isteacher);
            tv_homepagecomment_content = (TextView) itemView.findViewById(R.id.tv_homepagecomment_content);
            tv_homepagecomment_viewall = (TextView) itemView.findViewById(R.id.tv_homepagecomment_viewall);

            ll_homepagecomment_voice = (LinearLayout) itemView.findViewById(R.id.ll_homepagecomment_voice);
            iv_homepagecomment_img = (RecyclerImageView) itemView.findViewById(R.id.iv_homepagecomment_img);
            //语音
            tv_voiceleft_time = (TextView) itemView.findViewById(R.id.tv_voiceleft_time);
            fl_voiceleft_recorder = (FrameLayout) itemView.findViewById(R.id.fl_voiceleft_recorder);
            v_voiceleft_recorder = itemView.findViewById(R.id.v_voiceleft_recorder);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            setOnRecyclerItemClickListener(new HomePageRecyclerAdapter.OnRecyclerItemClickEvent());
        }
    }
    /**
     * Holder for topic, activity and evaluation rows. Its constructor installs
     * OnSpecialItemClickEvent as the tap handler.
     */
    public class SpecialViewHolder extends  RecyclerView.ViewHolder{
        private IRecyclerItemListener mItemClickListener;
        public TextView tv_special_title;
        public RecyclerImageView iv_special_titleimg;
        public RecyclerImageView iv_special_type;
        public RelativeLayout rl_special_flag;
        public TextView tv_special_location;
        public RecyclerImageView iv_special_ma;
        public FrameLayout fl_special_titleimg;
        public RecyclerImageView iv_special_zhuantiicon;


        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener){
            mItemClickListener = listener;
        }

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
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            setOnRecyclerItemClickListener(new HomePageRecyclerAdapter.OnSpecialItemClickEvent());
        }
    }
    /**
     * Holder for recommended-teacher rows. Taps go to OnTeacherRecommendClickEvent, which opens
     * the teacher's profile.
     */
    public class RecommendTeacherViewHolder extends RecyclerView.ViewHolder{
        private IRecyclerItemListener mItemClickListener;

        public RecyclerImageView rivHomerecommendHeadicon;
        public TextView tvHomerecommendTeachername;
        public FlowTagLayout flHomerecommendTeacherflag;
        public TextView tvHomerecommendAutograph;
        public TextView tvHomerecommendAddition;


        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener){
            mItemClickListener = listener;
        }

        public RecommendTeacherViewHolder(View itemView) {
            super(itemView);
            rivHomerecommendHeadicon = (RecyclerImageView) itemView.findViewById(R.id.riv_homerecommend_headicon);
            tvHomerecommendTeachername = (TextView) itemView.findViewById(R.id.tv_homerecommend_teachername);
            flHomerecommendTeacherflag = (FlowTagLayout) itemView.findViewById(R.id.fl_homerecommend_teacherflag);
            tvHomerecommendAutograph = (TextView) itemView.findViewById(R.id.tv_homerecommend_autograph);
            tvHomerecommendAddition = (TextView) itemView.findViewById(R.id.tv_homerecommend_addition);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            setOnRecyclerItemClickListener(new HomePageRecyclerAdapter.OnTeacherRecommendClickEvent());
        }
    }
    /**
     * Default grid-cell handler. The row index comes from the grid's tag, and cell position is
     * treated as the photo index. Every media URL of the row is collected, not only the cells
     * shown. For a portfolio with five media, tapping cell 1 opens a preview of all five at index
     * 1. The list is built as an ArrayList, so the cast for the intent extra holds.
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NoScrollingGridView noscrollListView = (NoScrollingGridView) parent;
            int index = (int) noscrollListView.getTag();
            List<String> tmplist = new ArrayList<String>();
            for(MediasBean bean : list.get(index).getMedias()){
                tmplist.add(bean.getUrl());
            }
            if(tmplist != null && tmplist.size() >0 ){
                Intent intent = new Intent(context, CustomPhotoPreviewActivity.class);
                intent.putStringArrayListExtra("photo_list",(ArrayList<String>) tmplist);
                intent.putExtra("CurPosition",position);
                context.startActivity(intent);
            }
        }
    }
    /**
     * Opens the tapped normal post. Example on the homepage: adapter position 4 becomes list index
     * 3.
     */
    class OnRecyclerItemClickEvent implements IRecyclerItemListener {

        @Override
        public void onItemClick(View view, int position) {
            Log.e("RePosition",""+position);
            int curpositon = position;
            if(mIsHomepage){
                curpositon = position -1;
            }
            goToPostDetail(curpositon);

        }
    }

    /**
     * Opens detail for special rows after the homepage shift. It needs isNetworkAvailable to
     * return above 0 and a non-empty list, and shows a toast otherwise. The type extra comes from
     * getItemViewType on the list index: activity and topic rows also pass extId, and evaluation
     * rows go to a different screen.
     */
    class OnSpecialItemClickEvent implements IRecyclerItemListener {

        @Override
        public void onItemClick(View view, int position) {
            int realPostition = position;
            if(mIsHomepage){
                realPostition = position -1;
            }
            Log.e("position",""+realPostition);
            //去专题详情界面
            if(NetWorkUtil.isNetworkAvailable(context) >0 ){
                if(list != null && list.size() >0){
                    Intent intent = new Intent(context,PostDetailActivity.class);
                    intent.putExtra("id", list.get(realPostition).getId());
                    if(getItemViewType(realPostition) == ADMINACTIVITY){
                        intent.putExtra("type", "adminactivity");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                    }else if(getItemViewType(realPostition) == SPECIAL){
                        intent.putExtra("type", "special");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                    }else if(getItemViewType(realPostition) == MATCH){
                        intent.putExtra("type", "AdminEvaluate");
                        intent.putExtra("extId", list.get(realPostition).getExtId());
                        // Replaces the intent built above. Only the evaluate id, share URL and
                        // evaluate type reach MatchADetailActivity, and the return skips the
                        // shared startActivity. eType reads getEvaluate(), so evaluation rows must
                        // carry one.
                        intent = new Intent(context,MatchADetailActivity.class);
                        intent.putExtra("evaluateId", list.get(realPostition).getExtId());
                        intent.putExtra("shareUrl", list.get(realPostition).getShareUrl());
                        intent.putExtra("eType",list.get(realPostition).getEvaluate().getType());
                        context.startActivity(intent);
                        return;
                    }else if(getItemViewType(realPostition) == STUDY_EVALUATE){
                        intent.putExtra("type","StudyEvaluate");
                    }
                    context.startActivity(intent);
                }else{
                    ToastMgr.show("获取列表有误");
                }
            }else{
                ToastMgr.show("当前无网络，无法加载详情数据");
            }
        }
    }

    /**
     * Opens the teacher's profile with the fixed type TEACHER after the homepage shift. Reads
     * getTeacher() without a check, so the row must carry a teacher.
     */
    class OnTeacherRecommendClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            int realPostition = position;
            if(mIsHomepage){
                realPostition = position -1;
            }
            Log.e("position",""+realPostition);
            //去个人主页界面
            Intent intent = new Intent(context,PersonalHomepageActivity.class);
            intent.putExtra("userId",""+list.get(realPostition).getTeacher().number);
            intent.putExtra("type", "TEACHER");
            context.startActivity(intent);

        }
    }
    /**
     * Takes a list index directly. Grid blank cells and empty-area touches pass the bind position
     * unchanged, while OnRecyclerItemClickEvent passes the shifted index. It needs network, as
     * above, and passes the bean's raw type string as the type extra.
     */
    private void goToPostDetail(int position){
        if(NetWorkUtil.isNetworkAvailable(context) > 0){
            Intent intent = new Intent(context,PostDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("type", list.get(position).getType());
            context.startActivity(intent);
        }else{
            ToastMgr.show("当前无网络，无法加载详情数据");
        }
    }
    //用于保持在列表上，播放AnimationDrawable的效果
    private View preViewAnim;
    //停止音乐，停止动画
    public void stopPreRecorder() {
        if(preViewAnim != null){
            preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
            preViewAnim = null;
        }
        MediaManager.release();
    }
}
