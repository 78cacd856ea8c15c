/*
 * Shows one post's detail screen: the author header, text with topic or evaluation links, pictures
 * or a video, tags, ranking, vote and score controls, teacher reviews, the discussion list and an
 * ad banner. init reads the post id and type from the Intent, prepares the menu and adapters,
 * shows the loading dialog and asks the presenter for the post and for page 0 of its discussions.
 * The View callbacks setContentWithToken, setTaolunList and getBlogAd then fill the screen, and
 * setContentWithToken also requests the ads. Most setup runs only for the post types StudyNomal,
 * StudyEvaluate, TeacherDongTai and TeacherZuoPinJi. The callbacks share homeCommonBean, the lists
 * and the adapters.
 */
package com.sh.iwantstudy.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baoyz.actionsheet.ActionSheet;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.DiscussAreaRecyclerAdapter;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.TeacherDisscussRecyclerAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.QuestionDetailsPackingBean;
import com.sh.iwantstudy.bean.ReferenceBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.contract.detail.PostDetailProContract;
import com.sh.iwantstudy.contract.detail.PostDetailProModel;
import com.sh.iwantstudy.contract.detail.PostDetailProPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.BtnCheckManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.AudioRecorderButton;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.GoodLiveLayout;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VideoPlayVerticalBar;
import com.sh.iwantstudy.view.video.VideoPlayProBar;
import com.tencent.stat.StatService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View side of PostDetailProContract. mPresenter, loadingDialog and setDrawableLeft are not
 * declared here and come from SeniorBaseActivity.
 */
public class PostDetailProActivity extends SeniorBaseActivity<PostDetailProPresenter, PostDetailProModel> implements PostDetailProContract.View {
    NavigationBar navbar;
    LinearLayout navbarContainer;
    TextView tvPostMatch;
    TextView tvPostViewall;
    LinearLayout llPostMatch;
    ImageView civPostdetailUsericon;
    ImageView ivPostdetailIsteacher;
    FrameLayout flPostdetailIcon;
    ImageView ivPostdetailWorksType;
    TextView tvPostdetailName;
    RecyclerImageView ivHomepageSex;
    TextView tvHomepageAge;
    TextView tvHomepageTeacherTag;   //导师标识
    LinearLayout llPostdetailLine1;
    TextView tvPostdetailTime;
    TextView tvPostdetailFrom;
    TextView tvPostdetailLooked;
    LinearLayout llPostdetailLine2;
    TextView tvHomepageAddition;
    ImageView ivAdditionOnepic;
    View vAdditionOnepic;
    LinearLayout llAdditionOnepic;
    NoScrollingBlankGridView ngvAdditionImg;
    VideoPlayProBar vpbAdditionVideo;
    VideoPlayVerticalBar vpbAdditionVideoVertical;
    LinearLayout llAdditionAll;
    LinearLayout llPostdetailLine3;
    FlowTagLayout ftlPostdetailTag;
    ImageView civRecommendTeachericon;
    TextView tvRecommendTeachername;
    TextView tvRecommendType;
    RelativeLayout rlPostdetailRecommendteacher;
    RelativeLayout llPostLine5;
    ImageView ivPostdetailNewgood;
    TextView tvPostdetialGoodnum;
    LinearLayout llPostdetailNewgood;
    ImageView ivPostdetailNewvote;
    TextView tvPostdetialVotenum;
    LinearLayout rlNewvoteContainer;
    ImageView ivPostdetailScore;
    TextView tvPostdetialScore;
    LinearLayout llPostdetailScore;
    ImageView ivPostdetailNewshare;
    RelativeLayout rlPostdetailLine4;
    GoodLiveLayout gllPostdetailLike4;
    GoodLiveLayout gllPostdetailLike3;
    RelativeLayout rlPostdetailHeader;
    BGABanner bannerPostDetail;
    FrameLayout flBannerContainer;
    TextView tvPostdetailTeachernum;
    NFRecyclerView nlvPostdetailTeacher;
    LinearLayout llPostdetailTeacherarea;
    TextView tvPostdetailDiscussnum;
    NFRecyclerView nlvPostdetailDiscuss;
    ImageView ivPostdetailDiscussEmpty;
    LinearLayout llPostdetailDiscussarea;
    LinearLayout llPostdetailContentall;
    SlideNestedScrollView svPostdetailAll;
    View vPostdetailCut;
    ImageView ivPostdetailDiscussHint;
    ImageView ivPostdetailBigshare;
    Button btnPostdetailSignup;
    ImageView ivVoiceChange;
    AudioRecorderButton arbVoiceRecord;
    LinearLayout llPostdetailVoice;
    ImageView ivPostdetailNewpic;
    TextView tvPostdetailNewtext;
    ImageView ivPostdetailNewvoice;
    RelativeLayout rlPostdetailNewstyle;
    TextView tvPostdetailBottomShare;
    RelativeLayout rlPostdetailBottomShare;
    TextView tvPostdetailBottomComment;
    RelativeLayout rlPostdetailBottomComment;
    TextView tvPostdetailBottomGood;
    RelativeLayout rlPostdetailBottomGood;
    LinearLayout llPostdetailBall;
    LinearLayout llPostdetailBottom;
    TextView mTvPostRank;
    /**
     * Post delivered to setContentWithToken; null until then. The link and vote tap handlers and
     * refreshBottom read it when they run, not when they are set up.
     */
    private HomeCommonBean homeCommonBean;
    /**
     * Post id from the Intent extra "id"; it defaults to 0, and with 0 init sends no request at
     * all.
     */
    private long mId;
    private String mType; //帖子类型
    /**
     * Set by setContentWithToken by comparing the logged-in user id with the author's number.
     * Until the post arrives, the more menu treats the post as someone else's.
     */
    private boolean isMe = false;//是否是本人的帖子;
    /**
     * Window width minus 20 dp, in pixels, computed once in init. For example, a 1080 px window at
     * 3 px per dp gives 1080 − 60 = 1020.
     */
    private int mediaWidth; //media宽度
    /**
     * Reused layout params for the single picture or the video cover: lpWidth gets its width set
     * to mediaWidth for wide media, while lpHeight and lpLongHeight get heights for tall media.
     * The same instances are handed to the views, so a later change to one also affects any view
     * already holding it.
     */
    private LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * URLs of every media item when the first item is a picture; cleared and refilled on each load
     * and passed whole to the picture preview.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Flattened teacher review entries appended by setContentWithToken; handed to teacherAdapter
     * when it is built in init.
     */
    private List<QuestionDetailsPackingBean> teacherlist = new ArrayList<>();
    /**
     * Discussion posts appended by setTaolunList; handed to discussAdapter when it is built in
     * init.
     */
    private List<HomeCommonBean> discusslist = new ArrayList<>();
    /**
     * Built only in init for the four supported types, so both stay null for any other type.
     */
    private TeacherDisscussRecyclerAdapter teacherAdapter;
    private DiscussAreaRecyclerAdapter discussAdapter;
    private boolean ifCurrentUserIsThisEvaluateJury;
    private boolean ifCurrentUserGrade;
    /**
     * Shared instance from BtnCheckManager.getInstance(), used to drop a vote tap that follows the
     * previous one too quickly.
     */
    private BtnCheckManager mBtnCheckManager;

    /**
     * Content layout for this screen; the view binder requires every ID it looks up to be present
     * in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_postdetail_pro2;
    }

    /**
     * Runs after the views are bound. The type gate below must match the one in
     * setContentWithToken, since the adapters built here are used there and in setTaolunList.
     */
    @Override
    protected void init() {
        // Applies the ActionSheet library's iOS 7 style as the activity theme, so the menu built
        // below uses it.
        setTheme(R.style.ActionSheetStyleIOS7);
        navbar.setTitle("帖子正文");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostDetailProActivity.this.finish();
            }
        });
        // mType may be null when the extra is missing; the null-safe equals calls in the gate
        // below then simply skip the setup.
        mId = getIntent().getLongExtra("id", 0);
        mType = getIntent().getStringExtra("type");
        mBtnCheckManager = BtnCheckManager.getInstance();
        // Both single-picture and video sizing use this width, leaving 20 dp of the window unused.
        mediaWidth = DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 20);
        // Only these four types get the menu, adapters and visibility setup; for any other type
        // the screen keeps its layout defaults.
        if ("StudyNomal".equals(mType) || "StudyEvaluate".equals(mType) || "TeacherDongTai".equals(mType)
                || "TeacherZuoPinJi".equals(mType)) {

            // Shows the vote area for evaluation posts up front. setContentWithToken decides again
            // once the post is known and may hide it.
            if (mType.equals("StudyEvaluate")) {
                rlNewvoteContainer.setVisibility(View.VISIBLE);
            } else {
                rlNewvoteContainer.setVisibility(View.GONE);
            }
            llPostdetailBall.setVisibility(View.GONE);
            // ORG users do not get the new-style row.
            if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                rlPostdetailNewstyle.setVisibility(View.GONE);
            } else {
                rlPostdetailNewstyle.setVisibility(View.VISIBLE);
            }

            // Records one visit event each time a supported post is opened.
            StatService.trackCustomEvent(this, "event_visitpost");

            // The menu is built on each tap, so its choices reflect isMe and the user type at that
            // moment.
            navbar.setOnDetailMoreListener(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailProActivity.this).getUserToken())) {
                        String[] lis;
                        // ORG users get only 分享. The post's author gets 评论, 分享 and 删除. Any other
                        // logged-in user gets 评论 and 分享.
                        if ("ORG".equals(PersonalHelper.getInstance(PostDetailProActivity.this).getUserType())) {
                            lis = new String[]{"分享"};
                        } else if (isMe) {
                            lis = new String[]{"评论", "分享", "删除"};
                        } else {
                            lis = new String[]{"评论", "分享"};
                        }
                        ActionSheet.createBuilder(PostDetailProActivity.this, getSupportFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles(lis)
                                .setCancelableOnTouchOutside(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                    }

                                    @Override
                                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    }
                                }).show();
                    } else {
                        // Users without a token are sent to UnloginActivity instead of seeing the
                        // menu.
                        Intent intent = new Intent(PostDetailProActivity.this, UnloginActivity.class);
                        startActivity(intent);
                    }
                }
            });


            //初始化老师点评列表
            teacherAdapter = new TeacherDisscussRecyclerAdapter(this, teacherlist);
            // Teacher reviews are laid out as a vertical list.
            nlvPostdetailTeacher.setLayoutManager(new LinearLayoutManager(this));
            nlvPostdetailTeacher.setAdapter(teacherAdapter);


            //帖子相关主题讨论区
            discussAdapter = new DiscussAreaRecyclerAdapter(this, discusslist);
            discussAdapter.stopPreRecorder();
            discussAdapter.setiReplyListener(new DiscussAreaRecyclerAdapter.IReplyListener() {
                @Override
                public void sendTvItemReplyResult(View view, long commentId, String userName) {
                }

                @Override
                public void sendItemReplyResult(View view, long id, String content) {
                }

                @Override
                public void deleteItemReplyResult(View view, long discussId) {
                }
            });
            nlvPostdetailDiscuss.setLayoutManager(new LinearLayoutManager(this));
            nlvPostdetailDiscuss.setAdapter(discussAdapter);
        }
        // The dialog is closed in setContentWithToken, so it stays up until the post arrives.
        loadingDialog.show();
        loadingDialog.setMessage("加载中...");
        // Both requests are sent together with the id as a decimal string; when mId is 0 neither
        // is sent.
        if (mId != 0) {
            mPresenter.getContentWithToken(mId + "", PersonalHelper.getInstance(this).getUserToken());
            mPresenter.getTaolunList(mId + "", 0, PersonalHelper.getInstance(this).getUserToken());
        }
    }

    /**
     * Fills the screen from the loaded post. It dismisses the dialog and sets the bottom bar even
     * when data is null. The rest runs only for the four supported types: header, tags, ranking,
     * text and links, score and vote controls, media, teacher reviews and the big share button. It
     * then requests ads and refreshes the like and collection indicators.
     */
    @SuppressWarnings("all")
    @Override
    public void setContentWithToken(Object data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The bottom bar is hidden for ORG users before the null check, so it is applied even when
        // no post is delivered.
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            llPostdetailBottom.setVisibility(View.GONE);
        } else {
            llPostdetailBottom.setVisibility(View.VISIBLE);
        }
        // data must be a HomeCommonBean; any other type makes the cast throw a ClassCastException.
        homeCommonBean = (HomeCommonBean) data;
        if (homeCommonBean == null) return;
        // Uses mType from the Intent, not the post's own type; later branches switch on each of
        // the two separately.
        if (mType.equals("StudyNomal") || mType.equals("StudyEvaluate") || mType.equals("TeacherDongTai")
                || mType.equals("TeacherZuoPinJi")) {
            // The author's number is compared as a string with the logged-in user id; for example,
            // number 42 matches only a user id of "42".
            if (PersonalHelper.getInstance(this).getUserId().equals(homeCommonBean.getUser().getNumber() + "")) {
                isMe = true;
            } else {
                isMe = false;
            }
            // Loads the author's avatar from a URL built from the author number, passing the
            // author's gender along with it.
            PicassoUtil.loadUserIcon(
                    UrlFactory.getUserIcon(this, homeCommonBean.getUser().getNumber() + ""),
                    homeCommonBean.getUser().getGender(), civPostdetailUsericon);
            // Tapping the avatar opens the author's homepage, chosen by the author's type and
            // number.
            civPostdetailUsericon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.getInstance().intentToHomepage(PostDetailProActivity.this,
                            homeCommonBean.getUser().getType(), homeCommonBean.getUser().getNumber() + "");
                }
            });
            tvPostdetailName.setText(homeCommonBean.getUser().getName());

            //设置年龄与性别的显示
            if (!TextUtils.isEmpty(homeCommonBean.getUser().getBirthYear())) {
                // Age is the current year minus the birth year, with no month check; a birth year
                // 20 years back shows 20岁.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                int age = currentYear - Integer.parseInt(homeCommonBean.getUser().getBirthYear());
                tvHomepageAge.setText(age + "岁");
                tvHomepageAge.setVisibility(View.VISIBLE);
            } else {
                tvHomepageAge.setVisibility(View.GONE);
            }
            // 男 and 女 pick the matching age background and sex icon. Any other value hides the
            // icon and uses the 女 age background.
            if ("男".equals(homeCommonBean.getUser().getGender())) {
                // 性别是"男”
                ivHomepageSex.setVisibility(View.VISIBLE);
                tvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                ivHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);
            } else if ("女".equals(homeCommonBean.getUser().getGender())) {
                ivHomepageSex.setVisibility(View.VISIBLE);
                tvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                ivHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
            } else {
                tvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                ivHomepageSex.setVisibility(View.GONE);
            }

            //判断是否是导师  是导师就显示导师标识
            if (homeCommonBean.getUser().getType().equals("TEACHER"))
                tvHomepageTeacherTag.setVisibility(View.VISIBLE);
            else tvHomepageTeacherTag.setVisibility(View.GONE);
            // This branch reads the post's own type, not mType. A TeacherDongTai post, for
            // example, hides the teacher review area and shows the teacher badge.
            if ("StudyNomal".equals(homeCommonBean.getType()) || "StudyEvaluate".equals(homeCommonBean.getType())) {
                ivPostdetailIsteacher.setVisibility(View.GONE);
                llPostdetailTeacherarea.setVisibility(View.VISIBLE);
            } else {
                llPostdetailTeacherarea.setVisibility(View.GONE);
                ivPostdetailIsteacher.setVisibility(View.VISIBLE);
            }
            // On a ParseException the time text keeps its previous content.
            try {
                tvPostdetailTime.setText(CalendarUtil.calTimeDifference(homeCommonBean.getCreatedAt()) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Prefixes the raw looked count with "浏览 ", for example "浏览 35".
            tvPostdetailLooked.setText("浏览 " + homeCommonBean.getLooked());

            // Shows "来自" plus the author's city, or hides the view when there is no city.
            if (homeCommonBean.getUser() != null && !TextUtils.isEmpty(homeCommonBean.getUser().getAddressCity())) {
                tvPostdetailFrom.setVisibility(View.VISIBLE);
                tvPostdetailFrom.setText(String.format("来自%s", homeCommonBean.getUser().getAddressCity()));
            } else {
                tvPostdetailFrom.setVisibility(View.GONE);
            }

            // There is no else branch: without a reference, the recommendation block keeps
            // whatever visibility it had.
            if (homeCommonBean.getReference() != null) {
                //显示导师推荐区域
                final ReferenceBean referenceBean = homeCommonBean.getReference();
                rlPostdetailRecommendteacher.setVisibility(View.VISIBLE);
                PicassoUtil.loadUserIcon(
                        UrlFactory.getUserIcon(this, referenceBean.getNumber() + ""),
                        referenceBean.getGender(), civRecommendTeachericon);
                if (!TextUtils.isEmpty(referenceBean.getName())) {
                    tvRecommendTeachername.setText(referenceBean.getName());
                }
                rlPostdetailRecommendteacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getInstance().intentToHomepage(PostDetailProActivity.this,
                                referenceBean.getType(), String.valueOf(referenceBean.getNumber()));
                    }
                });
                // Only an ORG reference changes the label to 推荐机构; otherwise the layout's text
                // stays.
                if ("ORG".equals(referenceBean.getType())) {
                    tvRecommendType.setText("推荐机构");
                }

            }
            //设置课程TagLayout相关
            List<HomeTagsBean> homeTagsBeanList = new ArrayList<>();
            // Tags are added first and labels after them, each wrapped with its kind ("TAG" or
            // "LABEL") and the author's gender; 2 tags and 1 label give 3 items in that order.
            if (homeCommonBean.getTags() != null && homeCommonBean.getTags().size() > 0) {
                for (TagsBean tagsBean : homeCommonBean.getTags()) {
                    homeTagsBeanList.add(new HomeTagsBean("TAG", homeCommonBean.getUser().getGender(), tagsBean, null));
                }
            }
            if (homeCommonBean.getLabels() != null && homeCommonBean.getLabels().size() > 0) {
                for (TopicLabelCommonBean labelCommonBean : homeCommonBean.getLabels()) {
                    homeTagsBeanList.add(new HomeTagsBean("LABEL", homeCommonBean.getUser().getGender(), null, labelCommonBean));
                }
            }
            // A new adapter is built on every load. Tapping a label opens that label's page
            // through IntentUtil.
            if (homeTagsBeanList.size() > 0) {
                TagNewAdapter<HomeTagsBean> tagNewAdapter = new TagNewAdapter<HomeTagsBean>(this, TagNewAdapter.TagType.HOME_TAG);
                tagNewAdapter.setOnLabelClickListener(bean -> IntentUtil.getInstance().intentToLabel(this, bean));
                ftlPostdetailTag.setAdapter(tagNewAdapter);
                tagNewAdapter.clearAndAddAll(homeTagsBeanList);
                ftlPostdetailTag.setVisibility(View.VISIBLE);
            } else {
                ftlPostdetailTag.setVisibility(View.GONE);
            }

            // The ranking line is shown only on the author's own post that carries top numbers;
            // anyone else, or a post without them, gets it hidden.
            if (homeCommonBean.getTopNumbers() != null) {
                if (PersonalHelper.getInstance(this).getUserId()
                        .equals(String.valueOf(homeCommonBean.getUser().getNumber()))) {
                    //若是当前用户则需要增加TOP榜的数据
                    StringBuffer sb = new StringBuffer();
                    // Each part is added only when its rank is non-null and non-zero. For example,
                    // allVote 3, weekVote 7, allGrade 5 and weekGrade 2 give "投票总榜top 3,周榜top 7
                    // 评分总榜top 5,周榜top 2".
                    if (homeCommonBean.getTopNumbers().getAllVote() != null && homeCommonBean.getTopNumbers().getAllVote() != 0) {
                        sb.append("投票总榜top {allVote}".replace("{allVote}", String.valueOf(homeCommonBean.getTopNumbers().getAllVote())));
                    }

                    if (homeCommonBean.getTopNumbers().getWeekVote() != null && homeCommonBean.getTopNumbers().getWeekVote() != 0) {
                        sb.append(",周榜top {weekVote}".replace("{weekVote}", String.valueOf(homeCommonBean.getTopNumbers().getWeekVote())));
                    }

                    if ((homeCommonBean.getTopNumbers().getAllVote() != null && homeCommonBean.getTopNumbers().getAllVote() != 0)
                            || (homeCommonBean.getTopNumbers().getWeekVote() != null && homeCommonBean.getTopNumbers().getWeekVote() != 0)) {
                        // The five-space gap separates the vote part from the grade part and is
                        // added only when a vote rank was written.
                        sb.append("     ");
                    }

                    if (homeCommonBean.getTopNumbers().getAllGrade() != null && homeCommonBean.getTopNumbers().getAllGrade() != 0) {
                        sb.append("评分总榜top {allGrade}".replace("{allGrade}", String.valueOf(homeCommonBean.getTopNumbers().getAllGrade())));
                    }

                    if (homeCommonBean.getTopNumbers().getWeekGrade() != null && homeCommonBean.getTopNumbers().getWeekGrade() != 0) {
                        sb.append(",周榜top {weekGrade}".replace("{weekGrade}", String.valueOf(homeCommonBean.getTopNumbers().getWeekGrade())));
                    }
                    // The view is made visible even when no part was added, which leaves it empty.
                    mTvPostRank.setText(sb.toString());
                    mTvPostRank.setVisibility(View.VISIBLE);
                } else {
                    //不是当前用户则不显示TOP榜
                    mTvPostRank.setVisibility(View.GONE);
                }
            } else {
                //没有TOP榜数据则不显示
                mTvPostRank.setVisibility(View.GONE);
            }

            // Detaching all five content views first lets the code re-add only the needed ones, in
            // display order, and means a repeated load does not try to add a view that already has
            // a parent. removeView does nothing for a view that is not currently a child.
            llAdditionAll.removeView(tvHomepageAddition);
            llAdditionAll.removeView(ngvAdditionImg);
            llAdditionAll.removeView(vpbAdditionVideo);
            llAdditionAll.removeView(llAdditionOnepic);
            llAdditionAll.removeView(vpbAdditionVideoVertical);

            // Post text, when present, is re-added first, so it always sits above any media added
            // later.
            if (homeCommonBean.getText() != null && !homeCommonBean.getText().equals("")) {
                llAdditionAll.addView(tvHomepageAddition);

                if (homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {

                    // Topic names are joined with no separator: topics "A" and "B" give "#AB#".
                    StringBuffer stb = new StringBuffer();
                    for (TopicLabelCommonBean topicLabelCommonBean : homeCommonBean.getTopics()) {
                        stb.append(topicLabelCommonBean.getName());
                    }

                    String topicTitle = "#" + stb.toString() + "#";
                    Spannable spannable = new SpannableStringBuilder(topicTitle + homeCommonBean.getText());
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6088B8)), 0, topicTitle.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The shown text is the post text followed by the topic title, for example
                    // "hello#AB#".
                    tvHomepageAddition.setText(homeCommonBean.getText() + topicTitle);

                    // The title is linked by matching its text. A tap opens only the first topic's
                    // page, however many topics there are.
                    Link link = new Link(topicTitle)
                            .setTextColor(Color.parseColor("#89A4BD"))
                            .setHighlightAlpha(.4f)
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    if (homeCommonBean != null
                                            && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                                        IntentUtil.getInstance().intentToTopic(PostDetailProActivity.this,
                                                homeCommonBean.getTopics().get(0).getId());
                                    }

                                }
                            });
                    // Applies the link to the text the TextView currently holds.
                    LinkBuilder.on(tvHomepageAddition).addLink(link).build();
                } else {
                    tvHomepageAddition.setText(homeCommonBean.getText());
                }

                // Lets the post text wrap over as many lines as it needs instead of being cut to
                // one.
                tvHomepageAddition.setEllipsize(null);
                tvHomepageAddition.setSingleLine(false);

            } else {
                //如果评测帖子的附加内容为空，则将评测的内容传递显示
                if (homeCommonBean.getEvaluateApply() != null && homeCommonBean.getEvaluateApply().evaluate != null
                        && !TextUtils.isEmpty(homeCommonBean.getEvaluateApply().evaluate.getTitle())) {
                    llAdditionAll.addView(tvHomepageAddition);
                    // With no post text, the evaluation title alone is shown. Its link opens the
                    // first topic if the post has one and otherwise does nothing.
                    String evaluateTitle = "#" + homeCommonBean.getEvaluateApply().evaluate.getTitle() + "#";
                    tvHomepageAddition.setText(evaluateTitle);

                    Link link = new Link(evaluateTitle)
                            .setTextColor(Color.parseColor("#89A4BD"))
                            .setHighlightAlpha(.4f)
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    if (homeCommonBean != null
                                            && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                                        IntentUtil.getInstance().intentToTopic(PostDetailProActivity.this,
                                                homeCommonBean.getTopics().get(0).getId());
                                    }

                                }
                            });
                    LinkBuilder.on(tvHomepageAddition).addLink(link).build();
                }
            }
            // The score row is made visible for every supported post.
            llPostdetailScore.setVisibility(View.VISIBLE);

            // extUrl holds the score text; "8.5" shows as "8.5分". When it is empty, the prompt 打分
            // is shown instead.
            if (!TextUtils.isEmpty(homeCommonBean.getExtUrl())) {
                tvPostdetialScore.setText(homeCommonBean.getExtUrl() + "分");
            } else {
                tvPostdetialScore.setText("打分");
            }

            // There is no else branch: the highlight color and dot are only ever added here, never
            // removed.
            if (homeCommonBean.getIfCurrentUserGrade()) {
                //若当前用户曾经打过分
                tvPostdetialScore.setTextColor(getResources().getColor(R.color.color_F5C125));
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.icon_score_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPostdetialScore.setCompoundDrawables(null, null, drawable, null);
            }

            // Both flags are copied from the post on each load.
            ifCurrentUserIsThisEvaluateJury = homeCommonBean.getIfCurrentUserIsThisEvaluateJury();
            ifCurrentUserGrade = homeCommonBean.getIfCurrentUserGrade();
            // Evaluation posts get their text rewritten below and their vote controls set up.
            // Every other type hides the vote area.
            if (mType.equals("StudyEvaluate")) {
                //如果是评测帖子，则在附加内容后显示：#评测标题#
                if (homeCommonBean.getEvaluateApply() != null && homeCommonBean.getEvaluateApply().evaluate != null
                        && !TextUtils.isEmpty(homeCommonBean.getEvaluateApply().evaluate.getTitle())) {
                    String evaluateTitle = "#" + homeCommonBean.getEvaluateApply().evaluate.getTitle() + "#";
                    // This replaces the text set above with the post text plus the evaluation
                    // title, a null text counting as empty. With text "hi" and title "T", the view
                    // shows "hi#T#".
                    tvHomepageAddition.setText((homeCommonBean.getText() != null ? homeCommonBean.getText() : "") + evaluateTitle);

                    Link link = new Link(evaluateTitle)
                            .setTextColor(Color.parseColor("#89A4BD"))
                            .setHighlightAlpha(.4f)
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    // Unlike the topic links above, this link opens the evaluation
                                    // itself by id, with the "AdminEvaluate" kind.
                                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(PostDetailProActivity.this,
                                            homeCommonBean.getEvaluateApply().evaluate.getId(),"AdminEvaluate");
                                }
                            });
                    LinkBuilder.on(tvHomepageAddition).addLink(link).build();
                }

                //根据是否为当前版次显示作品类型标签，没有该数据则隐藏标签
                if (homeCommonBean.isIfCurrent() != null) {

                    if (homeCommonBean.isIfCurrent()) {
                        ivPostdetailWorksType.setBackgroundResource(R.mipmap.icon_post_match_final);
                    } else {
                        ivPostdetailWorksType.setBackgroundResource(R.mipmap.icon_post_match_work);
                    }
                    ivPostdetailWorksType.setVisibility(View.VISIBLE);
                } else {
                    ivPostdetailWorksType.setVisibility(View.GONE);
                }

                // A null ifNewEvaluate counts as false and hides the vote area.
                if (homeCommonBean.getIfNewEvaluate() != null && homeCommonBean.getIfNewEvaluate()) {
                    //若评测组为新样式  则显示新的样式区域
                    rlNewvoteContainer.setVisibility(View.VISIBLE);
                    //若是当前版次则进行投票，反之显示禁投状态
                    if (homeCommonBean.isIfInTime() != null && homeCommonBean.isIfCurrent() != null
                            && homeCommonBean.isIfCurrent() && homeCommonBean.isIfInTime()) {
                        // Voting is open only when ifCurrent and ifInTime are both true. Inside
                        // that, a non-zero ifVote means the user has voted, and ifPayVote then
                        // picks the paid or the free look. A user who has not voted gets the grey
                        // no-vote look.
                        if (homeCommonBean.getIfVote() != 0) {
                            //若当前用户已给当前作品投过票
                            if (homeCommonBean.getIfPayVote()) {
                                //若是收费版次 则显示收费样式的投票
                                ivPostdetailNewvote.setBackgroundResource(R.mipmap.detail_vote_yes);
                                tvPostdetialVotenum.setTextColor(ContextCompat.getColor(this, R.color.color_FF9458));
                                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.detail_votecharge_point);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvPostdetialVotenum.setCompoundDrawables(null, null, drawable, null);

                            } else {
                                ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_yes);
                                tvPostdetialVotenum.setTextColor(ContextCompat.getColor(this, R.color.color_ff9557));
                                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_vote_point);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvPostdetialVotenum.setCompoundDrawables(null, null, drawable, null);
                            }

                        } else {
                            // Not voted yet in an open round: the empty vote icon and grey count
                            // with no dot.
                            ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_no);
                            tvPostdetialVotenum.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
                            tvPostdetialVotenum.setCompoundDrawables(null, null, null, null);
                        }

                    } else {
                        // Round not current or out of time, or either flag is null: the disabled
                        // vote icon.
                        ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote);
                        tvPostdetialVotenum.setCompoundDrawables(null, null, null, null);
                        tvPostdetialVotenum.setTextColor(ContextCompat.getColor(this, R.color.color_cbcbcb));
                    }
                    // A null vote count shows as "0票"; 12 shows as "12票".
                    tvPostdetialVotenum.setText(homeCommonBean.getVoteNum() != null ?
                            homeCommonBean.getVoteNum() + "票" : "0票");

                    // The tap first requires a token and rejects ORG users with a toast, then
                    // drops fast repeat taps before checking the round.
                    ivPostdetailNewvote.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailProActivity.this).getUserToken())) {
                            if (("ORG").equals(PersonalHelper.getInstance(PostDetailProActivity.this).getUserType())) {
                                ToastMgr.show("机构身份不能参与投票！");
                            } else {
                                // isFastDoubleClick on the shared manager is asked on every such
                                // tap, so the throttle also spans other callers of that instance.
                                if (mBtnCheckManager.isFastDoubleClick()) {
                                    return;
                                }
                                // The click handler rechecks both flags; a null flag counts as false.
                                // It only acts when the user has already voted on a pay round, and
                                // then opens the pay vote page.
                                if (Boolean.TRUE.equals(homeCommonBean.isIfCurrent()) && Boolean.TRUE.equals(homeCommonBean.isIfInTime())) {
                                    if (homeCommonBean.getIfVote() != 0) {
                                        //若已经投过票
                                        if (homeCommonBean.getIfPayVote()) {
                                            //收费投票则跳转到收费投票页
                                            String[] payStrings = homeCommonBean.getPayVoteStr().split("\\,");
                                            // payVoteStr is split on commas, so "1,5,10" becomes
                                            // three strings, which are passed with mId to the paid
                                            // vote page.
                                            IntentUtil.getInstance().intentToVoteCharge(this, 0, mId, payStrings);
                                        }
                                    }
                                } else {
                                    ToastMgr.show("当前作品无法投票...");
                                }
                            }
                        } else {
                            startActivity(new Intent(this, UnloginActivity.class));
                        }
                    });
                } else {
                    rlNewvoteContainer.setVisibility(View.GONE);
                }
            } else {
                rlNewvoteContainer.setVisibility(View.GONE);
            }


            // Only the first item's type is checked. PIC takes the picture path and VIDEO the
            // video path; any other type adds no media view.
            if (homeCommonBean.getMedias() != null && homeCommonBean.getMedias().size() > 0) {
                //有媒体文件（图片或视频）
                if (homeCommonBean.getMedias().get(0).getType().equals("PIC")) {
                    //图片的情况 多张容器和单张容器对称显示
                    imglist.clear();
                    // Every item's URL is collected, including items after the first whatever
                    // their type.
                    for (MediasBean mediasBean : homeCommonBean.getMedias()) {
                        imglist.add(mediasBean.getUrl());
                    }
                    // Exactly one picture uses the single-picture view sized from its URL. Two or
                    // more use the grid.
                    if (imglist.size() == 1) {
                        llAdditionAll.addView(llAdditionOnepic);
                        // 1080 × 1080 is the size used when the URL carries no usable dimensions.
                        int width = 1080;
                        int height = 1080;
                        String urlStr = homeCommonBean.getMedias().get(0).getUrl();
                        if (urlStr.contains("_wh")) {
                            // Takes the text between the last "_wh" and the last dot:
                            // ".../a_wh800x1200.jpg" gives "800x1200", which splits on "x" into
                            // width 800 and height 1200.
                            String widthHeightStr = urlStr.substring(urlStr.lastIndexOf("_wh") + 3, urlStr.lastIndexOf("."));
                            String[] widthHeightArr = widthHeightStr.split("x");
                            try {
                                if (urlStr.lastIndexOf("_wh") != -1 && widthHeightArr.length == 2) {
                                    // An empty or literal "null" part parses as 0, which the size
                                    // check below turns back into 1080 × 1080.
                                    width = Integer.parseInt(TextUtils.isEmpty(widthHeightArr[0]) ? "0" : ("null".equals(widthHeightArr[0]) ? "0" : widthHeightArr[0]));
                                    height = Integer.parseInt(TextUtils.isEmpty(widthHeightArr[1]) ? "0" : ("null".equals(widthHeightArr[1]) ? "0" : widthHeightArr[1]));
                                } else {
                                    width = 1080;
                                    height = 1080;
                                }
                            } catch (Exception e) {
                                // On a parse failure only height is reset; width keeps either the
                                // default 1080 or the value already parsed.
                                Log.d("5151STUDY", "Exception: NumberFormatException" + widthHeightArr[0] + " | " + widthHeightArr[1]);
                                height = 1080;
                            }

                            // Wide or square pictures, and any with a zero side, fill mediaWidth
                            // across. 1200 × 800 takes this branch.
                            if (width >= height || width * height == 0) {
                                //宽≥高或宽高为0的情况，容器适应手机屏幕宽度
                                if (width * height == 0) {
                                    width = 1080;
                                    height = 1080;
                                }
                                lpWidth.width = mediaWidth;
                                ivAdditionOnepic.setLayoutParams(lpWidth);
                            } else if (height / width > 2) {
                                //长图
                                lpLongHeight.height = lpLongHeight.width = mediaWidth;
                                lpLongHeight.height = lpLongHeight.height * 4 / 5;
                                ivAdditionOnepic.setLayoutParams(lpLongHeight);
                            } else {
                                //高大于宽的其他情况
                                lpHeight.height = mediaWidth;
                                // Other tall pictures get a height of 4/5 of mediaWidth with the
                                // width left to wrap; a mediaWidth of 1020 gives a height of 816.
                                lpHeight.height = lpHeight.height * 4 / 5;
                                ivAdditionOnepic.setLayoutParams(lpHeight);
                            }

                        }
                        // The resize size comes from DensityUtil.getWidthAndHeight on the parsed
                        // width and height. The URL gets the query suffix shown appended.
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(
                                imglist.get(0) + "?imageView2/0/w/400",
                                DensityUtil.getWidthAndHeight(width, height)[0], DensityUtil.getWidthAndHeight(width, height)[1],
                                ivAdditionOnepic);
                        ivAdditionOnepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These checks read imglist at tap time; the list is always
                                // non-null, since it is created with the activity.
                                if (imglist == null) return;
                                if (imglist.size() <= 0) return;
                                Intent intent = new Intent(PostDetailProActivity.this, CustomPicPreViewActivity.class);
                                // The cast holds because imglist is created as an ArrayList and is
                                // only cleared and refilled, never replaced.
                                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imglist);
                                intent.putExtra("CurPosition", 0);
                                startActivity(intent);
                            }
                        });
                    } else {
                        llAdditionAll.addView(ngvAdditionImg);
                        NineSquareAdapter nineSquareAdapter = new NineSquareAdapter(this, imglist);
                        // Three columns by default; exactly 2 or 4 pictures use two columns,
                        // giving one row of two or a two-by-two block.
                        ngvAdditionImg.setNumColumns(3);
                        if (imglist.size() == 2 || imglist.size() == 4) {
                            ngvAdditionImg.setNumColumns(2);
                        }
                        ngvAdditionImg.setAdapter(nineSquareAdapter);
                        // Tapping a grid cell opens the preview at that cell's position.
                        ngvAdditionImg.setOnItemClickListener(new OnGridViewClickEvent());
                    }
                } else if (homeCommonBean.getMedias().get(0).getType().equals("VIDEO")) {
                    //视频的情况
                    int width = 1080;
                    // Video sizing uses the same URL parsing as single pictures. There is no
                    // long-media branch: wide or zero-size videos fill mediaWidth, and taller ones
                    // get 4/5 of it as height.
                    int height = 1080;
                    String urlStr = homeCommonBean.getMedias().get(0).getUrl();
                    if (urlStr.contains("_wh")) {
                        String widthHeightStr = urlStr.substring(urlStr.lastIndexOf("_wh") + 3, urlStr.lastIndexOf("."));
                        String[] widthHeightArr = widthHeightStr.split("x");
                        try {
                            if (urlStr.lastIndexOf("_wh") != -1 && widthHeightArr.length == 2) {
                                width = Integer.parseInt(TextUtils.isEmpty(widthHeightArr[0]) ? "0" : ("null".equals(widthHeightArr[0]) ? "0" : widthHeightArr[0]));
                                height = Integer.parseInt(TextUtils.isEmpty(widthHeightArr[1]) ? "0" : ("null".equals(widthHeightArr[1]) ? "0" : widthHeightArr[1]));
                            } else {
                                width = 1080;
                                height = 1080;
                            }
                        } catch (Exception e) {
                            Log.d("5151STUDY", "Exception: NumberFormatException" + widthHeightArr[0] + " | " + widthHeightArr[1]);
                            height = 1080;
                        }
                        if (width >= height || width * height == 0) {
                            //宽≥高或宽高为0的情况，容器适应手机屏幕宽度
                            if (width * height == 0) {
                                width = 1080;
                                height = 1080;
                            }
                            // The size is applied to the cover image inside the video bar, not to
                            // the bar itself.
                            lpWidth.width = mediaWidth;
                            vpbAdditionVideo.getIvCommonBg().setLayoutParams(lpWidth);
                        } else if (width < height) {
                            //高大于宽的情况
                            lpHeight.height = mediaWidth;
                            lpHeight.height = lpHeight.height * 4 / 5;
                            vpbAdditionVideo.getIvCommonBg().setLayoutParams(lpHeight);
                        }
                    }

                    // The video bar is added after any text, so it appears below it.
                    llAdditionAll.addView(vpbAdditionVideo);
                    // The cover view is tagged with the video URL.
                    vpbAdditionVideo.getIvCommonBg().setTag(urlStr);
                    // The cover URL is the video URL plus "?vframe/jpg/offset/1/w/W/h/H", where W
                    // and H are the same resize values passed to the loader on the next statement.
                    String vedioPicUrl = urlStr + "?vframe/jpg/offset/1" + "/w/{width}/h/{height}"
                            .replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(width, height)[0]))
                            .replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(width, height)[1]));
                    PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(
                            vedioPicUrl,
                            DensityUtil.getWidthAndHeight(width, height)[0], DensityUtil.getWidthAndHeight(width, height)[1],
                            vpbAdditionVideo.getIvCommonBg());
                    vpbAdditionVideo.setIsShow(false);
                    // Tapping play opens PlayVideoActivity with the video URL as "path".
                    vpbAdditionVideo.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PostDetailProActivity.this, PlayVideoActivity.class);
                            intent.putExtra("path", urlStr);
                            startActivity(intent);
                        }
                    });
                }
            }
            //老师点评滚动列表
            if (homeCommonBean.getLaoshidianpings() != null) {
                // Each review's question details become separate entries that carry the review's
                // index and brand name. Two reviews with 3 and 1 details add 4 entries indexed 0,
                // 0, 0 and 1.
                for (int i = 0; i < homeCommonBean.getLaoshidianpings().size(); i++) {
                    for (int j = 0; j < homeCommonBean.getLaoshidianpings().get(i).getQuestionDetails().size(); j++) {
                        teacherlist.add(new QuestionDetailsPackingBean(homeCommonBean.getLaoshidianpings().get(i).getQuestionDetails().get(j), i, homeCommonBean.getLaoshidianpings().get(i).getBrandName()));
                        Log.e("homeCommonBean position", i + "");
                    }
                }
                // The adapter is refreshed with the post id after the entries are appended.
                teacherAdapter.refresh(mId);
                //加载老师点评条数
                if (homeCommonBean.getLaoshidianpings().size() == 0) {   //数据为空时不显示数字
                    tvPostdetailTeachernum.setText("");
                } else {
                    // The count shows the number of reviews, not entries: the example above shows
                    // "2", and no reviews leave it blank.
                    tvPostdetailTeachernum.setText(homeCommonBean.getLaoshidianpings().size() + "");
                }
            } else {
                //未有老师点评时，无数字显示
                tvPostdetailTeachernum.setText("");
            }
            //判断是否显示大分享
            if (homeCommonBean.getUser() != null) {
                // The big share button counts entries, not reviews, so a single review with three
                // details is enough on the author's own post.
                if (PersonalHelper.getInstance(PostDetailProActivity.this).getUserId().equals(homeCommonBean.getUser().getNumber() + "")) {
                    if (teacherlist.size() >= 3) {
                        ivPostdetailBigshare.setVisibility(View.VISIBLE);

                    } else {
                        ivPostdetailBigshare.setVisibility(View.GONE);
                    }
                } else {
                    ivPostdetailBigshare.setVisibility(View.GONE);
                }

            }
            //请求广告
            if (homeCommonBean.getEvaluateApply() != null
                    && homeCommonBean.getEvaluateApply().evaluate != null
                    && homeCommonBean.getEvaluateApply().evaluate.getId() != 0) {
                // Ads are requested with the evaluation id when the post has a non-zero one, and
                // with null otherwise.
                mPresenter.getBlogAd(String.valueOf(homeCommonBean.getEvaluateApply().evaluate.getId()));
            } else {
                mPresenter.getBlogAd(null);
            }

            //赞数据的信息
            tvPostdetialGoodnum.setText(String.format("%d赞", homeCommonBean.getHearted()));
            // Must run after homeCommonBean is set, because refreshBottom reads it without a null
            // check.
            refreshBottom();//刷新好评或收藏的显示
        }
    }

    /**
     * 刷新好评或收藏的显示
     */
    private void refreshBottom() {
        // A non-zero myHearted marks the post as liked. That state switches the bottom like icon,
        // the big like icon, the count color and the trailing dot together; zero restores all
        // four.
        if (homeCommonBean.getMyHearted() != 0) {
            //赞数据的信息
            setDrawableLeft(tvPostdetailBottomGood, R.mipmap.icon_detail_isgood2);
            ivPostdetailNewgood.setBackgroundResource(R.mipmap.icon_big_good_yes);
            tvPostdetialGoodnum.setTextColor(ContextCompat.getColor(this, R.color.color_f46b6b));
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_vote_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPostdetialGoodnum.setCompoundDrawables(null, null, drawable, null);
        } else {
            setDrawableLeft(tvPostdetailBottomGood, R.mipmap.icon_detail_good2);
            ivPostdetailNewgood.setBackgroundResource(R.mipmap.icon_big_good);
            tvPostdetialGoodnum.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
            tvPostdetialGoodnum.setCompoundDrawables(null, null, null, null);
        }
        //收藏数据
        if (homeCommonBean.getIfMyCollected() != 0) {
            // The collection state is shown on the bottom share text, choosing between the
            // collected and plain icons by ifMyCollected.
            setDrawableLeft(tvPostdetailBottomShare, R.mipmap.icon_detail_iscollection);
        } else {
            setDrawableLeft(tvPostdetailBottomShare, R.mipmap.icon_detail_collection);

        }
    }

    /**
     * Appends one page of discussion posts, refreshes the discussion adapter when it exists,
     * toggles the empty image and shows the total count.
     */
    @Override
    public void setTaolunList(Object data) {
        // data must be a MapData; content is its list of discussion posts.
        MapData mapData = (MapData) data;
        List<HomeCommonBean> list = mapData.content;
        // An empty or null page leaves discusslist and the adapter untouched.
        if (list != null && list.size() > 0) {
            discusslist.addAll(list);
            // discussAdapter is null for types outside init's four, so only the list grows in that
            // case.
            if (discussAdapter != null) {
                discussAdapter.refresh(mId);
            }
        }
        // The check reads teacherlist as it stands when this call runs. It reflects teacher
        // reviews only if setContentWithToken has already filled them.
        if (teacherlist.size() == 0 && discusslist.size() == 0) {
            //若老师点评条目与讨论区条目为空则显示空界面
            ivPostdetailDiscussEmpty.setVisibility(View.VISIBLE);
        } else {
            ivPostdetailDiscussEmpty.setVisibility(View.GONE);
        }
        //设置讨论总条数
        if (!TextUtils.isEmpty(mapData.totalElements)) {
            // totalElements is a string. "0" and an empty value both leave the count blank, and
            // "15" shows as "15".
            if ("0".equals(mapData.totalElements)) {
                tvPostdetailDiscussnum.setText("");
            } else {
                tvPostdetailDiscussnum.setText(mapData.totalElements + "");
            }
        } else {
            //未有讨论时，无数字显示
            tvPostdetailDiscussnum.setText("");
        }
    }

    @Override
    public void setErrorData(int type, Object bean) {
    }

    /**
     * Item listener for the picture grid; shares imglist with the single-picture path.
     */
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both checks read imglist at tap time, so an emptied list makes the tap do nothing.
            if (imglist == null) return;
            if (imglist.size() <= 0) return;

            Intent intent = new Intent(PostDetailProActivity.this, CustomPicPreViewActivity.class);
            // The cast holds because imglist is created as an ArrayList and never replaced.
            intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imglist);
            intent.putExtra("CurPosition", position);
            startActivity(intent);
        }
    }

    /**
     * Shows the ads returned for this post as a banner. A null list returns before anything
     * changes, so the container keeps its previous visibility.
     */
    @Override
    public void getBlogAd(List<BannerBean> adList) {
        if (adList == null) return;
        if (adList.size() > 0) {
            bannerPostDetail.setVisibility(View.VISIBLE);
            //动态设置广告图
            int w1080 = DensityUtil.getWindowWidth(this);
            // Height is the window width × 114 / 750 in integer math; a 1080 px window gives
            // 123120 / 750 = 164 px.
            int h1080 = DensityUtil.getWindowWidth(this) * 114 / 750;
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(w1080, h1080);
            bannerPostDetail.setLayoutParams(frameLayoutParams);
            // Auto-play is turned on only when there is more than one ad to rotate.
            if (adList.size() == 1) {
                bannerPostDetail.setAutoPlayAble(false);
            } else {
                bannerPostDetail.setAutoPlayAble(true);
            }
            bannerPostDetail.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    // Each non-null item is a BannerBean whose media URL is loaded into the item's
                    // ImageView.
                    if (model != null) {
                        BannerBean bannerBean = (BannerBean) model;
                        ImageView iv = (ImageView) itemView;
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setAdjustViewBounds(true);
                        // Every ad image is resized to a fixed 1500 × 228 before center-cropping,
                        // whatever the screen size.
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(bannerBean.getMediaUrl(), 1500, 228, iv);
                    }
                }
            });
            // Tapping an ad opens its detail page through IntentUtil with that BannerBean.
            bannerPostDetail.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    IntentUtil.getInstance().intentToAdDetail(PostDetailProActivity.this, (BannerBean) model);
                }
            });
            // The data is set after the adapter and delegate, so the first items are filled with
            // both in place.
            bannerPostDetail.setData(adList, null);
            flBannerContainer.setVisibility(View.VISIBLE);
        } else {//没有广告则隐藏该view
            // An empty list hides the whole container.
            flBannerContainer.setVisibility(View.GONE);
        }
    }

}
