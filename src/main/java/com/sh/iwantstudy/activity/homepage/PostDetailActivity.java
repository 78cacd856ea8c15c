/*
 * Shows one post, or a special article, activity or contest, and lets the user comment, reply,
 * like, vote, score, collect and share it. init reads the id and type from the Intent, sets up one
 * of several layouts for that type and fires the first requests. The results come back through the
 * view callbacks, which fill the views and keep the post in homeCommonBean, the state that the
 * click handlers then read and change. After most changes the screen calls refreshData, which
 * clears the cached lists and fetches again, and it posts EventBus events so other screens can
 * update. Because the handlers read homeCommonBean, the detail must load before they run.
 */
package com.sh.iwantstudy.activity.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.common.ShareUploadActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchSignUpActivity;
import com.sh.iwantstudy.activity.matchactivity.SignUpActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.BlogTeamUserAdapter;
import com.sh.iwantstudy.adpater.DiscussAreaRecyclerAdapter;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.TeacherDisscussRecyclerAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.bean.OperationEvent;
import com.sh.iwantstudy.bean.QuestionDetailsPackingBean;
import com.sh.iwantstudy.bean.ReferenceBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.IShareCallbackView;
import com.sh.iwantstudy.contract.post.PostDetailContract;
import com.sh.iwantstudy.contract.post.PostDetailModel;
import com.sh.iwantstudy.contract.post.PostDetailPresenter;
import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.iview.IHomeDetailView;
import com.sh.iwantstudy.iview.IMatchADetailView;
import com.sh.iwantstudy.iview.IMatchSignUpView;
import com.sh.iwantstudy.iview.IReleasePostView;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.manager.MediaManager;
import com.sh.iwantstudy.presenter.BlogsAllPresenter;
import com.sh.iwantstudy.presenter.HomeDetailPresenter;
import com.sh.iwantstudy.presenter.MatchADetailPresenter;
import com.sh.iwantstudy.presenter.MatchPresenter;
import com.sh.iwantstudy.presenter.ReleasePostPresenter;
import com.sh.iwantstudy.presenter.ShareCallbackPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.BtnCheckManager;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.AudioRecorderButton;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.GoodLiveLayout;
import com.sh.iwantstudy.view.JudgesScoreView;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.ReplyPopupWindow;
import com.sh.iwantstudy.view.ScoreToast;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VideoPlayVerticalBar;
import com.sh.iwantstudy.view.video.VideoPlayProBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.DeviceConfig;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One activity implements several presenter view interfaces, so every presenter can report back to
 * it. mPresenter comes from the base class through the PostDetailPresenter and PostDetailModel
 * type arguments. It handles uploads, scores, team users, banners, visit logging and batched
 * likes. iBasePresenter and blogsAllPresenter carry most other post, comment and vote requests,
 * and matchADetailPresenter and mSharePresenter are created only for some types or actions. The
 * callback that runs tells the caller which request has finished.
 */
public class PostDetailActivity extends SeniorBaseActivity<PostDetailPresenter, PostDetailModel> implements IHomeDetailView,
        IBlogsAllView, IReleasePostView, IMatchSignUpView, IMatchADetailView, IShareCallbackView, PostDetailContract.View {
    private static final String TAG = "PostDetailActivity";

    @BindView(R.id.moudule_navbar)
    NavigationBar navbar;
    @BindView(R.id.rl_postdetail_header)
    RelativeLayout rlPostdetailHeader;
    @BindView(R.id.ngv_addition_img)
    NoScrollingGridView ngvAdditionImg;
    @BindView(R.id.sv_postdetail_all)
    SlideNestedScrollView svPostdetailAll;
    @BindView(R.id.ll_addition_one_pic)
    LinearLayout llAdditionOnePic;
    @BindView(R.id.iv_addition_onepic)
    ImageView ivAdditionOnepic;
    @BindView(R.id.v_addition_onepic)
    View vAdditionOnepic;
    @BindView(R.id.vpb_addition_video_vertical)
    VideoPlayVerticalBar vpbAdditionVideoVertical;
    @BindView(R.id.ll_postdetail_fr)
    LinearLayout llPostdetailFr;
    @BindView(R.id.vpb_addition_video)
    VideoPlayProBar vpbAdditionVideo;
    @BindView(R.id.civ_postdetail_usericon)
    ImageView civPostdetailUsericon;
    @BindView(R.id.tv_homepage_teacher_tag)
    TextView mTvHomepageTeacherTag;
    @BindView(R.id.tv_postdetail_name)
    TextView tvPostdetailName;
    @BindView(R.id.ll_postdetail_ball)
    LinearLayout llPostdetailBall;
    @BindView(R.id.iv_postdetail_isteacher)
    ImageView ivPostdetailIsteacher;
    @BindView(R.id.tv_postdetail_from)
    TextView tvPostdetailFrom;
    @BindView(R.id.tv_postdetail_looked)
    TextView tvPostdetailLooked;
    @BindView(R.id.tv_postdetail_time)
    TextView tvPostdetailTime;
    @BindView(R.id.iv_postdetail_score)
    ImageView ivPostdetailScore;
    @BindView(R.id.tv_postdetialscore)
    TextView tvPostdetialScore;
    @BindView(R.id.ll_postdetail_score)
    LinearLayout llPostdetailScore;
    @BindView(R.id.tv_homepage_addition)
    TextView tvHomepageAddition;
    @BindView(R.id.ll_addition_all)
    LinearLayout llAdditionAll;
    /**
     * The ids line1 to line3 are bound to fields with longer names, so searching for the field
     * name will not find the layout id.
     */
    @BindView(R.id.line1)
    LinearLayout llPostdetailLine1;
    @BindView(R.id.line2)
    LinearLayout llPostdetailLine2;
    @BindView(R.id.line3)
    LinearLayout llPostdetailLine3;
    @BindView(R.id.tv_postdetail_teachernum)
    TextView tvPostdetailTeachernum;
    @BindView(R.id.nlv_postdetail_teacher)
    NFRecyclerView nlvPostdetailTeacher;
    @BindView(R.id.iv_postdetail_discuss_hint)
    ImageView ivPostdetailDisscussHint;
    @BindView(R.id.tv_postdetail_discussnum)
    TextView tvPostdetailDiscussnum;
    @BindView(R.id.nlv_postdetail_discuss)
    NFRecyclerView nlvPostdetailDiscuss;
    @BindView(R.id.iv_postdetail_discuss_empty)
    ImageView ivPostdetailDiscussEmpty;
    @BindView(R.id.ll_postdetail_teacherarea)
    LinearLayout llPostdetailTeacherarea;
    @BindView(R.id.ll_postdetail_discussarea)
    LinearLayout llPostdetailDiscussarea;
    @BindView(R.id.tv_postdetail_bottom_comment)
    TextView tvPostdetailBottomComment;
    @BindView(R.id.tv_postdetail_bottom_good)
    TextView tvPostdetailBottomGood;
    @BindView(R.id.tv_postdetail_bottom_share)
    TextView tvPostdetailBottomShare;
    @BindView(R.id.ll_postdetail_bottom)
    LinearLayout llPostdetailBottom;
    @BindView(R.id.ll_postdetail_contentall)
    LinearLayout llPostdetailContentAll;
    @BindView(R.id.v_postdetail_cut)
    View vPostdetailCut;
    @BindView(R.id.rl_postdetail_bottom_good)
    RelativeLayout rlPostdetailBottomGood;
    @BindView(R.id.rl_postdetail_bottom_share)
    RelativeLayout rlPostdetailBottomShare;
    @BindView(R.id.rl_postdetail_bottom_comment)
    RelativeLayout rlPostdetailBottomComment;
    @BindView(R.id.rl_postdetail_recommendteacher)
    RelativeLayout rlPostdetailRecommendteacher;
    @BindView(R.id.civ_recommendteachericon)
    ImageView civRecommendTeachericon;
    @BindView(R.id.tv_recommendteachername)
    TextView tvRecommendTeachername;
    @BindView(R.id.tv_recommendtype)
    TextView tvRecommendType;
    @BindView(R.id.rl_newvote_container)
    LinearLayout rlNewvoteContainer;
    @BindView(R.id.tv_postdetail_votenum)
    TextView tvPostdetailVotenum;
    @BindView(R.id.iv_postdetail_workstype)
    ImageView ivPostdetailWorksType;
    @BindView(R.id.btn_postdetail_signup)
    Button btnPostdetailSignup;
    @BindView(R.id.rl_post_detail_new_style)
    RelativeLayout rlPostDetailNewStyle;
    @BindView(R.id.iv_postdetail_newgood)
    ImageView ivPostdetailNewGood;
    @BindView(R.id.tv_postdetail_goodnum)
    TextView tvPostdetailGoodnum;
    @BindView(R.id.iv_postdetail_newvote)
    ImageView ivPostdetailNewvote;
    @BindView(R.id.iv_postdetail_newshare)
    ImageView ivPostDetailNewShare;
    @BindView(R.id.ll_dailysentence_bannercontainer)
    LinearLayout mllBannerContainer;
    @BindView(R.id.banner_postdetail)
    BGABanner mBannerPostDetail;
    @BindView(R.id.iv_homepage_detail_vip_tag)
    ImageView ivHomepageDetailVipTag; //会员头像
    @BindView(R.id.tag_postdetail)
    FlowTagLayout mFtlPostdetailTag;
    @BindView(R.id.ll_team_user_line)
    LinearLayout mLlTeamUserLine;
    @BindView(R.id.rv_team_user)
    RecyclerView mRvTeamUser;
    @BindView(R.id.iv_homepage_posete_sex)
    RecyclerImageView mIvHomepageSex;
    @BindView(R.id.tv_homepage_posete_age)
    TextView mTvHomepageAge;

    @BindView(R.id.ll_post_match)
    LinearLayout mLlPostMatch;
    @BindView(R.id.tv_post_match)
    TextView mTvPostMatch;
    @BindView(R.id.tv_team_user_more)
    TextView mTvTeamUserMore;
    @BindView(R.id.tv_post_rank) //排名tips
    TextView mTvPostRank;
    @BindView(R.id.iv_post_detail_newpic)
    ImageView ivPostdetailBigShare;
    @BindView(R.id.arb_voice_record)
    AudioRecorderButton arbVoiceRecord;
    @BindView(R.id.iv_voice_change)
    ImageView ivVoiceChange;
    @BindView(R.id.ll_postdetail_voice)
    LinearLayout llPostdetailVoice;
    /**
     * Two heart animation layouts exist. The new-good click picks gllPostdetaiLike4 when the vote
     * container is visible and gllPostdetaiLike3 otherwise, so both must stay in the layout.
     */
    @BindView(R.id.gll_postdetai_like4)
    GoodLiveLayout gllPostdetaiLike4;
    @BindView(R.id.gll_postdetai_like3)
    GoodLiveLayout gllPostdetaiLike3;

    /**
     * Shared by most post-level requests. Its setters store state on the presenter, and the next
     * performAction call uses that state. This is why every caller sets the content id, token,
     * page, text or medias again just before performAction instead of relying on earlier values.
     */
    private HomeDetailPresenter iBasePresenter;
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Post id from the "id" extra, or 0 when the extra is absent. With 0 the detail and discussion
     * requests in init are skipped, but the visit log and the type-specific requests still run
     * with "0".
     */
    private long CurId;
    /**
     * Null until setContentData runs. The like, collect, vote, share and comment handlers
     * dereference it, so they assume the detail has already arrived.
     */
    private HomeCommonBean homeCommonBean;
    /**
     * Image URLs of the current post. setContentData clears and refills this list for picture
     * posts. It is created as an ArrayList, which is why the casts to ArrayList for the preview
     * Intent extras succeed.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Teacher feedback rows flattened from the post's evaluation groups. setContentData appends to
     * this list and never clears it, so refreshData must clear it before each reload or the rows
     * would repeat.
     */
    private List<QuestionDetailsPackingBean> teacherlist = new ArrayList<>();
    /**
     * Discussion items collected page by page by setTaolunList. Only refreshData clears it, which
     * also resets the page counter.
     */
    private List<HomeCommonBean> discusslist = new ArrayList<>();
    private TeacherDisscussRecyclerAdapter teacherAdapter;
    private DiscussAreaRecyclerAdapter discussAdapter;
    /**
     * Upload token that setUploadTokenData stores. It stays null until that callback runs, and the
     * image and voice upload paths pass it as-is.
     */
    private String QiNiuToken;
    /**
     * position and source come from the Intent and are only echoed back in OperationEvent posts,
     * so the screen that opened this one can find the matching item.
     */
    private int position;
    private String source;
    private int discussPage;
    private int discussCount;
    /**
     * Labels of an activity, split on commas in setActivitySignUpData. It stays null when the
     * labels are empty, and is then passed on as null to SignUpActivity.
     */
    private String[] currentTag;
    private int applyState, hasImg, hasVideo;
    /**
     * True only when the logged-in user id matches the post author's number. It is set in
     * setContentData, so before the detail loads the more menu never offers delete.
     */
    private boolean isMe = false;
    private MatchADetailPresenter matchADetailPresenter;
    private MapData mapData;
    /**
     * blogId and ifMyCollected are filled from the activity detail for the "adminactivity" type.
     * An ifMyCollected of 0 means not collected; any other value is the id of the collection
     * record, which the remove request needs.
     */
    private long blogId;
    private long ifMyCollected;
    /**
     * Sub-kind of a "special" or "adminactivity" page, read from the "extId" extra with a default
     * of 0. For "special" it selects the title, the share behaviour and whether the discussion
     * area shows.
     */
    private long extId;
    /**
     * Contest id, set only when an "AdminEvaluate" detail carries an evaluate. It stays 0 until
     * then, and the sign-up button sends it to MatchSignUpActivity as it is.
     */
    private long evaluateId = 0;
    /**
     * Zero-based index of the last discussion page requested. refreshData resets it to 0, and the
     * scroll listener in setTaolunList increments it before each further page request.
     */
    private int discussIndex;
    //图片的最大宽度
    private int mediaWidth;
    /**
     * Each of these three LayoutParams objects is a single instance shared by every call of
     * setContentData. Widths and heights written for one post stay in the object, and lpWidth and
     * lpHeight are also reused for the video background view.
     */
    private LinearLayout.LayoutParams lpWidth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lpLongHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Screen type. Each comparison puts the literal first, so a null from a missing "type" extra
     * matches no branch instead of throwing.
     */
    private String CurType = "";
    private ShareCallbackPresenter mSharePresenter;
    /**
     * Guards the vote button against double taps. init sets its delay to 300.
     */
    private BtnCheckManager mBtnCheckManager;
    /**
     * Comment text kept between sending an upload and its result. setUploadData and
     * setNewUploadData attach it to the comment after the media upload returns, and it is set to
     * null for image-only and voice comments so older text is not attached.
     */
    private String commentMsg;
    /**
     * Both flags are copied from the detail in setContentData and read by the score click. A user
     * who has already graded gets a toast, and a jury member gets the judges' popup instead of the
     * normal one.
     */
    private boolean ifCurrentUserIsThisEvaluateJury;
    private boolean ifCurrentUserGrade;
    /**
     * Request codes handed to GalleryFinal for the camera and gallery pickers. The same result
     * callback handles both.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_GALLERY = 1001;

    //点赞直播需要的变量
    private long mLastTime = 0;
    /**
     * State for batching rapid heart taps. Taps less than DELAY (500 ms) apart add to mClickCount,
     * and a single request carrying the total goes out once the taps stop for DELAY.
     */
    private long mCurTime = 0;
    private final int DELAY = 500;
    private Timer delayTimer;
    private int mClickCount = 0;
    /**
     * Only the first returned photo is used. Its path opens the comment popup with that picture
     * already attached. An empty or null result does nothing, and failures only show the library's
     * error message.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                showComment(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastMgr.show(errorMsg);
        }
    };

    /**
     * Request code for SignUpActivity. onActivityResult reloads the activity state when it returns
     * RESULT_OK.
     */
    public static final int SIGNUP = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postdetail;
    }

    @Override
    protected void init() {
        // The ActionSheet style is applied as the activity theme because the action sheets below
        // are built against this activity.
        setTheme(R.style.ActionSheetStyleIOS7);
        navbar.setTitle("帖子正文");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Content and bottom bar stay hidden until data arrives. setContentData and
        // setActivitySignUpData make them visible again, so when a load fails the page stays blank
        // apart from the error toast.
        svPostdetailAll.setVisibility(View.GONE);
        llPostdetailBottom.setVisibility(View.GONE);
        // All Intent extras are read once here. Later code only reads these fields, so extras
        // changed later have no effect.
        CurId = getIntent().getLongExtra("id", 0);
        CurType = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        source = getIntent().getStringExtra("source");
        //图片最大宽度是屏幕宽减左右的间距
        mediaWidth = DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 20);
        // The default action string given to the constructor is chosen by whoever creates it. The
        // later calls in this class pass an explicit action or use performAction() with no
        // argument.
        iBasePresenter = new HomeDetailPresenter(this, "GET_TEACHER_DATA");
        blogsAllPresenter = new BlogsAllPresenter(this);
        mBtnCheckManager = BtnCheckManager.getInstance();
        // A 300 ms window for isFastDoubleClick, which the vote button checks.
        mBtnCheckManager.setDELAY_TIME(300);
        discussAdapter = new DiscussAreaRecyclerAdapter(this, discusslist);
        discussAdapter.stopPreRecorder();
        // Replies come in three forms: a reply already composed inside the adapter, a reply typed
        // into a popup opened here, and deleting a reply. Each sets the comment id and token on
        // blogsAllPresenter and then runs the matching action.
        discussAdapter.setiReplyListener(new DiscussAreaRecyclerAdapter.IReplyListener() {
            @Override
            public void sendItemReplyResult(View v, long id, String replyTo) {
                // Organisation accounts are refused here with a toast. The popup path in
                // sendTvItemReplyResult has no such check.
                if (!"ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                    loadingDialog.show();
                    loadingDialog.setMessage("数据发送中...   ");
                    // The content id is set as a string built from the long, and medias is set to
                    // null so that media from an earlier request is not attached to this text
                    // reply.
                    blogsAllPresenter.setContentId(CurId + "");
                    blogsAllPresenter.setCommentId(id);
                    blogsAllPresenter.setText(replyTo);
                    blogsAllPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                    blogsAllPresenter.setMedias(null);
                    blogsAllPresenter.performAction("POST_QUOTECOMMENTS");
                } else {
                    ToastMgr.show("机构用户暂不支持");
                }
            }

            @Override
            public void sendTvItemReplyResult(View v, long id, String replyTo) {
                // The popup is built each time and captures the target comment id. Sending reuses
                // the same POST_QUOTECOMMENTS flow with the popup's text, then closes the popup.
                final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(PostDetailActivity.this, ReplyPopupWindow.Type.REPLY);
                replyPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                replyPopupWindow.setTitle("写回复");
                replyPopupWindow.setHintMessage("回复" + replyTo + ":");
                replyPopupWindow.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.show();
                        loadingDialog.setMessage("数据发送中...   ");
                        blogsAllPresenter.setContentId(CurId + "");
                        blogsAllPresenter.setCommentId(id);
                        blogsAllPresenter.setText(replyPopupWindow.getMessage());
                        blogsAllPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                        blogsAllPresenter.setMedias(null);
                        blogsAllPresenter.performAction("POST_QUOTECOMMENTS");
                        replyPopupWindow.dismiss();
                    }
                });

            }

            @Override
            public void deleteItemReplyResult(View v, long id) {
                // Only the comment id and token are set for a delete. The result arrives in
                // setDeleteComment, which reloads the page.
                blogsAllPresenter.setCommentId(id);
                blogsAllPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                blogsAllPresenter.performAction("DELETE_QUOTECOMMENTS");
            }
        });
        nlvPostdetailDiscuss.setLayoutManager(new LinearLayoutManager(this));
        nlvPostdetailDiscuss.setAdapter(discussAdapter);
        // Voice clips in discussion items and in quoted replies both go to the same player bar, by
        // user name and file path. The teacher adapter is wired the same way further below.
        discussAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        discussAdapter.setVoiceQuoteActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        Log.e("CurType", CurType + "");
        // Ordinary posts by students or teachers share this branch: the voice recorder, the more
        // menu, the teacher feedback list, and counting the view.
        if ("StudyNomal".equals(CurType) || "StudyEvaluate".equals(CurType) || "TeacherDongTai".equals(CurType) || "TeacherZuoPinJi".equals(CurType)) {
            if ("StudyEvaluate".equals(CurType)) {
                rlNewvoteContainer.setVisibility(View.VISIBLE);
                // A "StudyEvaluate" post opened with showShare true first launches
                // ShareUploadActivity for request code 300. If that returns RESULT_OK,
                // onActivityResult opens the post share.
                boolean showShare = getIntent().getBooleanExtra("showShare", false);
                if (showShare) {
                    Intent intent = new Intent(this, ShareUploadActivity.class);
                    startActivityForResult(intent, 300);
                }
            } else {
                rlNewvoteContainer.setVisibility(View.GONE);
            }
            llPostdetailBall.setVisibility(View.GONE);
            // Organisation accounts do not get the interaction bar.
            if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                rlPostDetailNewStyle.setVisibility(View.GONE);
            } else {
                rlPostDetailNewStyle.setVisibility(View.VISIBLE);
            }
            StatService.trackCustomEvent(this, "event_visitpost");
            // The more menu needs a token. Without one it opens UnloginActivity instead.
            navbar.setOnDetailMoreListener(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken())) {
                        String[] otherButtons;
                        // The button set depends on the user. Organisations get only share,
                        // authors get comment, share and delete, and other users get comment and
                        // share. Because the lists differ, index 0 means share for an organisation
                        // but comment for everyone else, which is why case 0 checks the user type
                        // again.
                        if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                            otherButtons = new String[]{"分享"};
                        } else {
                            if (isMe) {
                                otherButtons = new String[]{"评论", "分享", "删除"};
                            } else {
                                otherButtons = new String[]{"评论", "分享"};
                            }
                        }
                        ActionSheet.createBuilder(PostDetailActivity.this, getSupportFragmentManager())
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
                                                if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                                                    UMShareHelper.getInstance().sharePost(PostDetailActivity.this, CurType, homeCommonBean);
                                                } else {
                                                    showComment(null);
                                                }
                                                break;
                                            case 1:
                                                UMShareHelper.getInstance().sharePost(PostDetailActivity.this, CurType, homeCommonBean);
                                                break;
                                            // Index 2 exists only in the author's list. Confirming
                                            // the dialog runs DELETE_TIEZI, and setDeleteData then
                                            // finishes the activity.
                                            case 2:
                                                final CommonDialog dialog = new CommonDialog(PostDetailActivity.this, "提示", "是否需要删除？");
                                                dialog.show();
                                                dialog.setOnNativeClickListenr(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        iBasePresenter.setContentId(CurId + "");
                                                        iBasePresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                                        iBasePresenter.performAction("DELETE_TIEZI");
                                                    }

                                                });

                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    } else {
                        Intent intent = new Intent(PostDetailActivity.this, UnloginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // The teacher feedback adapter works on teacherlist. stopPreRecorder is given the left
            // voice icon, presumably so an idle voice item shows that icon.
            teacherAdapter = new TeacherDisscussRecyclerAdapter(this, teacherlist);
            nlvPostdetailTeacher.setLayoutManager(new LinearLayoutManager(this));
            nlvPostdetailTeacher.setAdapter(teacherAdapter);
            teacherAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
            arbVoiceRecord.setOnAudioRecorderFinishListener(new AudioRecorderButton.AudioRecorderFinishListener() {
                @Override
                public void onFinish(float seconds, final String filePath) {
                    Log.e("mp3path", seconds + "s " + filePath);
                    // Recordings are accepted only from 1 to 60 seconds inclusive. For example 0.8
                    // s and 60.5 s are refused with a toast, while 1.0 s and 60.0 s go on to the
                    // confirm dialog.
                    if (seconds < 1) {
                        ToastMgr.show("录制时间太短，请录制1S以上音频");
                        return;
                    }
                    if (seconds > 60) {
                        ToastMgr.show("录制时间太长，请录制1分钟以内音频");
                        return;
                    }

                    final CommonDialog commonDialog = new CommonDialog(PostDetailActivity.this, "提示", "是否发送此语音？");
                    commonDialog.show();
                    commonDialog.setOnNativeClickListenr(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            loadingDialog.setMessage("语音发送中...");
                            // commentMsg is cleared so that a voice comment does not carry text
                            // left from an earlier comment. The float length is cut to whole
                            // seconds, so 12.7 s is sent as 12.
                            commentMsg = null;
                            mPresenter.uploadMedias(1, filePath, CurId + "", QiNiuToken, (int) seconds);
                            commonDialog.dismiss();
                        }
                    });

                }
            });
            // A long press starts recording, so any clip playing in either list is stopped first.
            arbVoiceRecord.setOnAudioRecorderLongClickLisetener(new AudioRecorderButton.AudioRecorderLongClickLisetener() {
                @Override
                public void onLongClick(View view) {
                    teacherAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
                    discussAdapter.stopPreRecorder();
                }
            });
            // Counts a view and loads the team members for this post. The team members come back
            // through findTeamUserByBlogId.
            iBasePresenter.setContentId(CurId + "");
            iBasePresenter.performAction("POST_LOOKED");
            mPresenter.findTeamUserByBlogId(CurId);
            teacherAdapter.setVoiceActionListener(new IVoiceActionListener() {
                @Override
                public void performProgress(int position, String userName, String voicePath) {
                    initAndShowVoicePlayBar(userName, voicePath);
                }
            });
            // A separate ReleasePostPresenter is run with the user token. QiNiuToken itself is
            // only filled by setUploadTokenData, which the upload paths below rely on.
            ReleasePostPresenter releasePostPresenter = new ReleasePostPresenter(this);
            releasePostPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            releasePostPresenter.performAction();
        } else if ("special".equals(CurType)) {
            // For "special" pages only the comment entry of the bottom bar depends on the user
            // type. Organisations do not get it.
            if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                rlPostdetailBottomComment.setVisibility(View.GONE);
            } else {
                rlPostdetailBottomComment.setVisibility(View.VISIBLE);
            }
            extId = getIntent().getLongExtra("extId", 0);
            iBasePresenter.setContentId(CurId + "");
            iBasePresenter.performAction("POST_LOOKED");
            // extId 1 and 4 show a share button. A success callback is passed only when extId is
            // 4, and that callback reports the share through ShareCallbackPresenter, whose result
            // reaches shareSuccess and reloads the page.
            if (extId == 1 || extId == 4) {
                navbar.setTitle("专题");
                navbar.setOnMatchListener(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMShareHelper.getInstance().shareArticle(PostDetailActivity.this, homeCommonBean, extId == 4 ? new UMShareHelper.ShareSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                mSharePresenter = new ShareCallbackPresenter(PostDetailActivity.this);
                                mSharePresenter.setBlogId(homeCommonBean.getId());
                                mSharePresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                mSharePresenter.performAction();
                            }

                            @Override
                            public void onCopySuccess() {

                            }
                        } : null);

                    }
                });

            } else if (extId == 2) {
                navbar.setTitle("");
            } else if (extId == 3) {
                navbar.setTitle("话题");
                navbar.setOnMatchListener(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This branch runs only for extId 3, so the extId == 4 test here is false
                        // and shareArticle gets a null callback.
                        UMShareHelper.getInstance().shareArticle(PostDetailActivity.this, homeCommonBean, extId == 4 ? new UMShareHelper.ShareSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                mSharePresenter = new ShareCallbackPresenter(PostDetailActivity.this);
                                mSharePresenter.setBlogId(homeCommonBean.getId());
                                mSharePresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                mSharePresenter.performAction();
                            }

                            @Override
                            public void onCopySuccess() {

                            }
                        } : null);
                    }
                });

            } else if (extId == 5) {
                navbar.setTitle("投票");
            }
            // Article-style pages hide the author header and teacher area and show the frame
            // container instead.
            rlPostdetailHeader.setVisibility(View.GONE);
            llPostdetailTeacherarea.setVisibility(View.GONE);
            llPostdetailFr.setVisibility(View.VISIBLE);
            // For extId 2 and 5 there is no discussion area. Every other special page gets a
            // collect button in place of share, plus the ReleasePostPresenter run.
            if (extId == 2 || extId == 5) {
                llPostdetailBall.setVisibility(View.GONE);
                llPostdetailDiscussarea.setVisibility(View.GONE);
                vPostdetailCut.setVisibility(View.GONE);
            } else {
                rlPostdetailBottomShare.setVisibility(View.VISIBLE);
                tvPostdetailBottomShare.setText("收藏");
                setDrawableLeft(tvPostdetailBottomShare, R.mipmap.icon_detail_collection);
                ReleasePostPresenter releasePostPresenter = new ReleasePostPresenter(this);
                releasePostPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                releasePostPresenter.performAction();
            }

        } else if ("adminactivity".equals(CurType)) {
            matchADetailPresenter = new MatchADetailPresenter(this);
            extId = getIntent().getLongExtra("extId", 0);
            navbar.setTitle("活动");
            // The first listener toggles collection and the second shares the activity with
            // mapData, which is only set after setActivitySignUpData. The toggle uses
            // ifMyCollected: 0 adds the post id blogId, and any other value removes the existing
            // record by its id.
            navbar.setOnMatchListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken())) {
                                                  if (ifMyCollected == 0) {
                                                      matchADetailPresenter.setCollectionId(blogId);
                                                      matchADetailPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                                      matchADetailPresenter.performAction("POST_COLLECTIONS_LIKE");
                                                  } else {
                                                      matchADetailPresenter.setCollectionId(ifMyCollected);
                                                      matchADetailPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                                      matchADetailPresenter.performAction("DELETE_COLLECTIONS_DISLIKE");
                                                  }
                                              } else {
                                                  Intent intent = new Intent(PostDetailActivity.this, UnloginActivity.class);
                                                  startActivity(intent);
                                              }
                                          }
                                      }, new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              UMShareHelper.getInstance().shareActivity(PostDetailActivity.this, homeCommonBean, mapData);
                                          }
                                      }


            );
            if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                llPostdetailBottom.setVisibility(View.GONE);
            } else {
                llPostdetailBottom.setVisibility(View.VISIBLE);
            }
            rlPostdetailHeader.setVisibility(View.GONE);
            llPostdetailTeacherarea.setVisibility(View.GONE);
            llPostdetailFr.setVisibility(View.VISIBLE);
            llPostdetailDiscussarea.setVisibility(View.GONE);
            btnPostdetailSignup.setVisibility(View.VISIBLE);
            // Loads the activity's sign-up state, which arrives in setActivitySignUpData.
            // onActivityResult sends the same request again after a successful sign-up.
            iBasePresenter.setExtId(extId);
            iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            iBasePresenter.performAction("GET_ACTIVITY");
        } else if ("AdminEvaluate".equals(CurType)) {
            navbar.setTitle("比赛");
            rlPostdetailHeader.setVisibility(View.GONE);
            llPostdetailTeacherarea.setVisibility(View.GONE);
            llPostdetailFr.setVisibility(View.VISIBLE);
            llPostdetailDiscussarea.setVisibility(View.GONE);
            //判断用户
            if (PersonalHelper.getInstance(PostDetailActivity.this).getUserType().equals("STUDY")) {
                // Only students see the sign-up button. getUserType() must be non-null on these
                // first two tests, since equals is called on it. Any other user type leaves the
                // layout's default visibility.
                btnPostdetailSignup.setVisibility(View.VISIBLE);
            } else if (PersonalHelper.getInstance(PostDetailActivity.this).getUserType().equals("TEACHER")) {
                btnPostdetailSignup.setVisibility(View.GONE);
            } else if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                btnPostdetailSignup.setVisibility(View.GONE);
            }

        }
        // The dialog is closed by setContentData, setActivitySignUpData, setErrorData(Object) or
        // dismissDialog, whichever answer comes first.
        loadingDialog.show();
        loadingDialog.setMessage("加载中...");
        if (CurId != 0) {
            iBasePresenter.setContentId(CurId + "");
            iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            // Detail first, then page 0 of the discussion. setPage(0) must come before the
            // GET_TAOLUNSLIST call, because the presenter reads the page it holds at that moment.
            iBasePresenter.performAction();
            iBasePresenter.setPage(0);
            iBasePresenter.performAction("GET_TAOLUNSLIST");
        }
        // Logs the visit with this class name and the post id. The only answer is the log line in
        // setVisitPage.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("post_id", CurId + "");
        mPresenter.postVisitPage(PersonalHelper.getInstance(this).getUserToken(), this.getClass().getName(), params);
        // Registers for MsgEvent so another screen can ask for a reload with what == -2. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * One handler serves all bound clicks and switches on the view id. R.id.iv_postdetail_bigshare
     * is bound here while the ivPostdetailBigShare field is bound to R.id.iv_post_detail_newpic.
     */
    @OnClick({R.id.iv_postdetail_bigshare, R.id.ll_postdetail_score, R.id.iv_postdetail_newvoice, R.id.iv_voice_change, R.id.rl_postdetail_bottom_comment,
            R.id.rl_postdetail_bottom_good, R.id.tv_postdetail_bottom_share, R.id.btn_postdetail_signup, R.id.iv_postdetail_newshare,
            R.id.iv_postdetail_newpic, R.id.tv_postdetail_newtext, R.id.iv_postdetail_newgood})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_postdetail_score:
                //判断身份
                if (!ifCurrentUserGrade) {
                    // Grading is allowed once. A jury member gets ReleaseJudgesPopWindow, anyone
                    // else gets ReleasePopWindow. Both send the chosen score with the post id, and
                    // the answer comes back in postScoreToServer.
                    if (ifCurrentUserIsThisEvaluateJury) {
                        final ReleaseJudgesPopWindow jw = new ReleaseJudgesPopWindow(PostDetailActivity.this);
                        jw.showAtLocation(llPostdetailScore, Gravity.BOTTOM, 0, 0);
                        jw.setOnConfirmListener(new ReleaseJudgesPopWindow.OnConfrimClickListener() {
                            @Override
                            public void onClick(String score) {
                                mPresenter.postScoreToServer(CurId, score, PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                jw.dismiss();
                            }
                        });
                    } else {
                        final ReleasePopWindow jw = new ReleasePopWindow(PostDetailActivity.this);
                        jw.showAtLocation(llPostdetailScore, Gravity.BOTTOM, 0, 0);
                        jw.setItemOnClickListener(new JudgesScoreView.ItemOnClickListener() {
                            @Override
                            public void onClick(String score) {
                                mPresenter.postScoreToServer(CurId, score, PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                jw.dismiss();
                            }
                        });
                    }
                } else {
                    ToastMgr.show("您已经打过分了");
                }

                break;
            case R.id.btn_postdetail_signup:
                // Activity sign-up needs a login and passes the media rules, state, id and tags to
                // SignUpActivity for result SIGNUP. Contest sign-up opens MatchSignUpActivity with
                // evaluateId, which is still 0 if the contest detail has not loaded.
                if ("adminactivity".equals(CurType)) {
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken())) {
                        Intent intent = new Intent(this, SignUpActivity.class);
                        intent.putExtra("hasImg", hasImg);
                        intent.putExtra("hasVideo", hasVideo);
                        intent.putExtra("applyState", applyState);
                        intent.putExtra("extId", extId);
                        intent.putExtra("currentTag", currentTag);
                        startActivityForResult(intent, SIGNUP);
                    } else {
                        Intent intent = new Intent(PostDetailActivity.this, UnloginActivity.class);
                        startActivity(intent);
                    }
                } else if ("AdminEvaluate".equals(CurType)) {
                    Intent intent = new Intent(PostDetailActivity.this, MatchSignUpActivity.class);
                    intent.putExtra("evaluateId", evaluateId);
                    startActivity(intent);
                }


                break;
            case R.id.iv_postdetail_newshare:
                UMShareHelper.getInstance().sharePost(PostDetailActivity.this, CurType, homeCommonBean);
                break;
            case R.id.iv_postdetail_newvoice:
                // The voice bar replaces the interaction bar only after both recording and storage
                // permissions are granted. If they are refused, nothing changes.
                PermissionUtil.getInstance().requestPermission(this, () -> {
                    llPostdetailVoice.setVisibility(View.VISIBLE);
                    llPostdetailBall.setVisibility(View.GONE);
                    rlPostDetailNewStyle.setVisibility(View.GONE);
                }, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_postdetail_newtext:
            // Both the new text entry and the old bottom comment button open the same comment
            // popup, provided a token exists.
            case R.id.rl_postdetail_bottom_comment:
                //放评论框
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    showComment(null);
                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }
                break;
            case R.id.iv_postdetail_newpic:
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("打开相册", "拍照")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    // Index 0 opens the single-photo gallery and index 1 the
                                    // camera, each behind its own permission set. Both send the
                                    // result to mOnHanlderResultCallback.
                                    case 0:
                                        PermissionUtil.getInstance().requestPermission(
                                                PostDetailActivity.this,
                                                () -> GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().build(), mOnHanlderResultCallback),
                                                null,
                                                Config.PERMISSION_GALLERY);
                                        break;
                                    case 1:
                                        PermissionUtil.getInstance().requestPermission(
                                                PostDetailActivity.this,
                                                () -> GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHanlderResultCallback),
                                                null,
                                                Config.PERMISSION_TAKE_PHOTO);
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.rl_postdetail_bottom_good:
                // The old like button follows the single like/unlike toggle in isGoodClickEvent.
                // The new heart button below uses batched likes instead.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    isGoodClickEvent();
                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }
                break;
            case R.id.iv_postdetail_newgood:
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    // Each tap plays a heart at once and counts the tap. Taps at 0, 200 and 400 ms
                    // give mClickCount 1, 2 and 3, and the request with 3 goes out about 500 ms
                    // after the last tap. A tap 600 ms after the one before starts the count again
                    // at 1.
                    if (rlNewvoteContainer.getVisibility() == View.VISIBLE) {
                        gllPostdetaiLike4.addHeart();
                    } else {
                        gllPostdetaiLike3.addHeart();
                    }
                    mCurTime = System.currentTimeMillis();
                    if (mCurTime - mLastTime < DELAY) {
                        mClickCount++;
                    } else {
                        mClickCount = 1;
                    }
                    // Non-organisation users see the count go up by one on each tap, before the
                    // server replies. setContinuousPraise later replaces it with the server's
                    // total when that total is non-zero.
                    if (!"ORG".equals(PersonalHelper.getInstance(DeviceConfig.context).getUserType())) {
                        homeCommonBean.setHearted(homeCommonBean.getHearted() + 1);
                        tvPostdetailGoodnum.setText(String.format("%d赞", homeCommonBean.getHearted()));
                    }
                    // mLastTime is updated after delay() so the next tap is measured against this
                    // one.
                    delay();
                    mLastTime = mCurTime;
                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }

                break;
            case R.id.tv_postdetail_bottom_share:
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken())) {
                    isCollectionClickEvent();
                } else {
                    Intent intent = new Intent(PostDetailActivity.this, UnloginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_postdetail_bigshare:
                UMShareHelper.getInstance().sharePost(this, CurType, homeCommonBean);
                break;
            case R.id.iv_voice_change:
                // Closing the voice bar brings the interaction bar back. The ball area stays
                // hidden.
                llPostdetailVoice.setVisibility(View.GONE);
                rlPostDetailNewStyle.setVisibility(View.VISIBLE);
                llPostdetailBall.setVisibility(View.GONE);
                break;
        }
    }

    //用户点击收藏列的事件
    private void isCollectionClickEvent() {
        // A stored collection value of 0 means not collected, so the post id is sent to add a
        // collection. Any other value is the collection record id, which is sent to remove it.
        // setCollectionsLikeOrNotData then updates the stored value.
        if (homeCommonBean.getIfMyCollected() == 0) {
            iBasePresenter.setCollectionId(homeCommonBean.getId());
            iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            iBasePresenter.performAction("POST_COLLECTIONS_LIKE");
        } else {
            iBasePresenter.setCollectionId(homeCommonBean.getIfMyCollected());
            iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            iBasePresenter.performAction("DELETE_COLLECTIONS_DISLIKE");
        }
    }

    //用户点击点赞的事件
    private void isGoodClickEvent() {
        // Same toggle for likes. An ifMyLiked of 0 sends the post id with BLOGSLIKE, and any other
        // value is the like record id, sent with BLOGSDISLIKE. The answers arrive in
        // setCommentLikes and setCommentDisLikes.
        if (homeCommonBean.getIfMyLiked() == 0) {
            blogsAllPresenter.setCommentId(homeCommonBean.getId());
            blogsAllPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            blogsAllPresenter.performAction("BLOGSLIKE");
        } else {
            blogsAllPresenter.setCommentId(homeCommonBean.getIfMyLiked());
            blogsAllPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            blogsAllPresenter.performAction("BLOGSDISLIKE");
        }
    }

    /**
     * Both request codes act only on RESULT_OK. SIGNUP reloads the activity sign-up state, and 300
     * (from ShareUploadActivity) opens the post share.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SIGNUP) {
            if (resultCode == RESULT_OK) {
                iBasePresenter.setExtId(extId);
                iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                iBasePresenter.performAction("GET_ACTIVITY");
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                UMShareHelper.getInstance().sharePost(this, CurType, homeCommonBean);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Main detail callback. It ends the loading state, shows the content, then fills the views for
     * the screen type. It also runs again after each refreshData, so every view it adds or changes
     * must be safe to set twice.
     */
    @Override
    public void setContentData(final Object data) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        svPostdetailAll.setVisibility(View.VISIBLE);
        if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
            llPostdetailBottom.setVisibility(View.GONE);
        } else {
            llPostdetailBottom.setVisibility(View.VISIBLE);
        }
        // A null answer leaves the page shown but empty. No branch below runs, and any later
        // handler that reads homeCommonBean would then fail.
        homeCommonBean = (HomeCommonBean) data;
        if (homeCommonBean != null) {
            if ("StudyNomal".equals(CurType) || "StudyEvaluate".equals(CurType) || "TeacherDongTai".equals(CurType) || "TeacherZuoPinJi".equals(CurType)) {
                // The user id is stored as a string and the author number is numeric, so the
                // number is turned into a string before comparing.
                if (PersonalHelper.getInstance(this).getUserId().equals(homeCommonBean.getUser().getNumber() + "")) {
                    isMe = true;
                } else {
                    isMe = false;
                }
                Log.e("is me", isMe + "");
                String userIconUrl = UrlFactory.getUserIcon(this,
                        homeCommonBean.getUser().getNumber()+"");
                if (homeCommonBean.getUser().getMember() > 0) {
                    ivHomepageDetailVipTag.setVisibility(View.VISIBLE);
                } else {
                    ivHomepageDetailVipTag.setVisibility(View.GONE);
                }
                PicassoUtil.loadUserIcon(userIconUrl, homeCommonBean.getUser().getGender(),
                        civPostdetailUsericon);
                civPostdetailUsericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getInstance().intentToHomepage(PostDetailActivity.this, homeCommonBean.getUser().getType(), String.valueOf(homeCommonBean.getUser().getNumber()));
                    }
                });
                tvPostdetailName.setText(homeCommonBean.getUser().getName());
                // The age is the current calendar year minus the birth year. A non-empty birth
                // year must be plain digits, because parseInt is not wrapped in a try here.
                if (!TextUtils.isEmpty(homeCommonBean.getUser().getBirthYear())) {
                    Calendar mCalendar = Calendar.getInstance();
                    int currentYear = mCalendar.get(Calendar.YEAR);
                    int birthYear = Integer.parseInt(homeCommonBean.getUser().getBirthYear());
                    int age = currentYear - birthYear;
                    mTvHomepageAge.setText(age + "岁");
                    mTvHomepageAge.setVisibility(View.VISIBLE);
                } else {
                    mTvHomepageAge.setVisibility(View.GONE);
                }
                // Only the two gender values get a sex icon. Any other value hides the icon but
                // still uses the female age background.
                if ("男".equals(homeCommonBean.getUser().getGender())) {
                    mIvHomepageSex.setVisibility(View.VISIBLE);
                    mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                    mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_m);
                } else if ("女".equals(homeCommonBean.getUser().getGender())) {
                    mIvHomepageSex.setVisibility(View.VISIBLE);
                    mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                    mIvHomepageSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                } else {
                    mTvHomepageAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                    mIvHomepageSex.setVisibility(View.GONE);
                }
                // getType() is called on without a null check, so the user type must be present.
                if (homeCommonBean.getUser().getType().equals("TEACHER")) {
                    mTvHomepageTeacherTag.setVisibility(View.VISIBLE);
                } else {
                    mTvHomepageTeacherTag.setVisibility(View.GONE);
                }

                // The teacher feedback area is shown for student post types. For teacher posts a
                // teacher badge is shown instead.
                if ("StudyNomal".equals(homeCommonBean.getType()) || "StudyEvaluate".equals(homeCommonBean.getType())) {
                    ivPostdetailIsteacher.setVisibility(View.GONE);
                    llPostdetailTeacherarea.setVisibility(View.VISIBLE);
                } else {
                    llPostdetailTeacherarea.setVisibility(View.GONE);
                    ivPostdetailIsteacher.setVisibility(View.VISIBLE);
                }
                try {
                    tvPostdetailTime.setText("" + CalendarUtil.calTimeDifference(homeCommonBean.getCreatedAt()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvPostdetailLooked.setText("浏览 " + homeCommonBean.getLooked());
                if (homeCommonBean.getUser() != null && !TextUtils.isEmpty(homeCommonBean.getUser().getAddressCity())) {
                    tvPostdetailFrom.setVisibility(View.VISIBLE);
                    tvPostdetailFrom.setText(String.format("来自%s", homeCommonBean.getUser().getAddressCity()));
                } else {
                    tvPostdetailFrom.setVisibility(View.GONE);
                }

                // A referenced user shows the recommendation row, which opens that user's
                // homepage. Only an "ORG" reference changes the label, and other types keep the
                // layout's text.
                if (homeCommonBean.getReference() != null) {
                    rlPostdetailRecommendteacher.setVisibility(View.VISIBLE);
                    final ReferenceBean referenceBean = homeCommonBean.getReference();
                    String refUserIconUrl = UrlFactory.getUserIcon(PostDetailActivity.this,
                            referenceBean.getNumber()+"");
                    PicassoUtil.loadUserIcon(refUserIconUrl,
                            referenceBean.getGender(), civRecommendTeachericon);
                    if (!TextUtils.isEmpty(referenceBean.getName())) {
                        tvRecommendTeachername.setText(referenceBean.getName());
                    }
                    rlPostdetailRecommendteacher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.getInstance().intentToHomepage(PostDetailActivity.this, referenceBean.getType(), String.valueOf(referenceBean.getNumber()));
                        }
                    });
                    if ("ORG".equals(referenceBean.getType())){
                        tvRecommendType.setText("推荐机构");
                    }
                }
                // Tags come first and labels after, both tagged with the author's gender. Only
                // labels respond to clicks through the label listener.
                List<HomeTagsBean> labelsBeans = new ArrayList<>();
                if (homeCommonBean.getTags() != null && homeCommonBean.getTags().size() > 0) {
                    for (TagsBean tagBean : homeCommonBean.getTags()) {
                        labelsBeans.add(new HomeTagsBean("TAG", homeCommonBean.getUser().getGender(), tagBean
                                , null));

                    }
                }
                if (homeCommonBean.getLabels() != null && homeCommonBean.getLabels().size() > 0) {
                    for (TopicLabelCommonBean labelBean : homeCommonBean.getLabels()) {
                        labelsBeans.add(new HomeTagsBean("LABEL", homeCommonBean.getUser().getGender(), null, labelBean));
                    }
                }
                if (labelsBeans.size() > 0) {
                    TagNewAdapter infoTagAdapter = new TagNewAdapter(PostDetailActivity.this, TagNewAdapter.TagType.HOME_TAG);
                    infoTagAdapter.setOnLabelClickListener(new TagNewAdapter.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TopicLabelCommonBean labelBean) {
                            IntentUtil.getInstance().intentToLabel(PostDetailActivity.this, labelBean);
                        }
                    });
                    mFtlPostdetailTag.setAdapter(infoTagAdapter);
                    infoTagAdapter.clearAndAddAll(labelsBeans);
                    mFtlPostdetailTag.setVisibility(View.VISIBLE);
                } else {
                    mFtlPostdetailTag.setVisibility(View.GONE);
                }

                // The ranking line is shown only to the author. Null and 0 both count as no rank.
                if (homeCommonBean.getTopNumbers() != null) {
                    if (PersonalHelper.getInstance(PostDetailActivity.this).getUserId().equals(String.valueOf(homeCommonBean.getUser().getNumber()))) {
                        StringBuffer sb = new StringBuffer();
                        // With allVote 3 and weekVote 5 the vote part reads "投票总榜top 3,周榜top 5"
                        // plus five spaces, and the grade part follows in the same way. When only
                        // the weekly value is set, the part begins with the comma.
                        if ((homeCommonBean.getTopNumbers().getAllVote() != null && homeCommonBean.getTopNumbers().getAllVote() != 0) || (homeCommonBean.getTopNumbers().getWeekVote() != null) && homeCommonBean.getTopNumbers().getWeekVote() != 0) {
                            if (homeCommonBean.getTopNumbers().getAllVote() != null && homeCommonBean.getTopNumbers().getAllVote() != 0) {
                                sb.append("投票总榜top " + "{allVote}".replace("{allVote}", String.valueOf(homeCommonBean.getTopNumbers().getAllVote())));
                            }
                            if (homeCommonBean.getTopNumbers().getWeekVote() != null && homeCommonBean.getTopNumbers().getWeekVote() != 0) {
                                sb.append(",周榜top " + "{weekVote}".replace("{weekVote}", String.valueOf(homeCommonBean.getTopNumbers().getWeekVote())));
                            }
                            sb.append("     ");
                        }
                        if (homeCommonBean.getTopNumbers().getAllGrade() != null && homeCommonBean.getTopNumbers().getAllGrade() != 0 || (homeCommonBean.getTopNumbers().getWeekGrade() != null) && (homeCommonBean.getTopNumbers().getWeekGrade() != 0)) {
                            if (homeCommonBean.getTopNumbers().getAllGrade() != null && homeCommonBean.getTopNumbers().getAllGrade() != 0) {
                                sb.append("评分总榜top " + "{allGrade}".replace("{allGrade}", String.valueOf(homeCommonBean.getTopNumbers().getAllGrade())));
                            }
                            if (homeCommonBean.getTopNumbers().getWeekGrade() != null && homeCommonBean.getTopNumbers().getWeekGrade() != 0) {
                                sb.append(",周榜top " + "{weekGrade}".replace("{weekGrade}", String.valueOf(homeCommonBean.getTopNumbers().getWeekGrade())));
                            }
                        }
                        mTvPostRank.setText(sb.toString());
                        mTvPostRank.setVisibility(View.VISIBLE);
                    } else {
                        mTvPostRank.setVisibility(View.GONE);
                    }
                } else {
                    mTvPostRank.setVisibility(View.GONE);
                }
                // Every optional content view is detached first, and only those that apply are
                // added back. Adding a view that still has a parent throws IllegalStateException,
                // so a reload without this step would fail.
                llAdditionAll.removeView(tvHomepageAddition);
                llAdditionAll.removeView(ngvAdditionImg);
                llAdditionAll.removeView(vpbAdditionVideo);
                llAdditionAll.removeView(llAdditionOnePic);
                llAdditionAll.removeView(vpbAdditionVideoVertical);
                if (homeCommonBean.getText() != null && !homeCommonBean.getText().equals("")) {
                    llAdditionAll.addView(tvHomepageAddition);
                    //判空
                    if (homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                        // All topic names are joined without a separator into one hashtag. Topics
                        // "A" and "B" give "#AB#".
                        StringBuffer sb = new StringBuffer();
                        for (TopicLabelCommonBean bean : homeCommonBean.getTopics()) {
                            sb.append(bean.getName());
                        }
                        String topic = "#" + sb.toString() + "#";
                        new SpannableStringBuilder(topic
                                + homeCommonBean.getText())
                                .setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6088B8)),
                                        0,
                                        topic.length(),
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // The hashtag is placed after the body text. LinkBuilder then finds that
                        // exact text in the view and makes it clickable.
                        tvHomepageAddition.setText(homeCommonBean.getText() + topic);
                        Link link = new Link(topic)
                                .setTextColor(Color.parseColor("#89A4BD"))
                                .setHighlightAlpha(.4f)
                                .setUnderlined(false)
                                .setBold(false)
                                .setOnClickListener(new Link.OnClickListener() {
                                    // The whole hashtag opens only the first topic, even when
                                    // several were joined.
                                    @Override
                                    public void onClick(String clickedText) {
                                        //点击的话题跳转 详情
                                        if (homeCommonBean != null && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                                            IntentUtil.getInstance().intentToTopic(PostDetailActivity.this, homeCommonBean.getTopics().get(0).getId());
                                        }
                                    }
                                });
                        LinkBuilder.on(tvHomepageAddition)
                                .addLink(link)
                                .build();
                    } else {
                        tvHomepageAddition.setText(homeCommonBean.getText());
                    }
                    // Clears any ellipsis and single-line mode so the full body shows on several
                    // lines.
                    tvHomepageAddition.setEllipsize(null);
                    tvHomepageAddition.setSingleLine(false);
                } else {
                    // With no body text, a contest entry still shows its contest title as a
                    // hashtag. The link handler is copied from the topic case, so it opens a topic
                    // only when the post also has topics.
                    if (homeCommonBean.getEvaluateApply() != null && homeCommonBean.getEvaluateApply().evaluate != null && !TextUtils.isEmpty(homeCommonBean.getEvaluateApply().evaluate.getTitle())) {
                        llAdditionAll.addView(tvHomepageAddition);
                        String topic = "#" + homeCommonBean.getEvaluateApply().evaluate.getTitle() + "#";
                        tvHomepageAddition.setText(homeCommonBean.getText() + topic);
                        Link link = new Link(topic)
                                .setTextColor(Color.parseColor("#89A4BD"))
                                .setHighlightAlpha(.4f)
                                .setUnderlined(false)
                                .setBold(false)
                                .setOnClickListener(new Link.OnClickListener() {
                                    @Override
                                    public void onClick(String clickedText) {
                                        //点击的话题跳转 详情
                                        if (homeCommonBean != null && homeCommonBean.getTopics() != null && homeCommonBean.getTopics().size() > 0) {
                                            IntentUtil.getInstance().intentToTopic(PostDetailActivity.this, homeCommonBean.getTopics().get(0).getId());
                                        }
                                    }
                                });
                        LinkBuilder.on(tvHomepageAddition)
                                .addLink(link)
                                .build();

                    }
                }
                llPostdetailScore.setVisibility(View.VISIBLE);
                // The extUrl field holds the score. When it is present the label shows it with
                // "分"; otherwise it shows "打分", the invitation to grade.
                if (!TextUtils.isEmpty(homeCommonBean.getExtUrl())) {
                    tvPostdetialScore.setText(homeCommonBean.getExtUrl() + "分");
                } else {
                    tvPostdetialScore.setText("打分");
                }
                // Once the user has graded, the label turns yellow with a point icon. Nothing here
                // resets that style, so it stays on later reloads of this screen.
                if (homeCommonBean.getIfCurrentUserGrade()) {
                    tvPostdetialScore.setTextColor(getResources().getColor(R.color.color_F5C125));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_score_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPostdetialScore.setCompoundDrawables(null, null, drawable, null);
                }
                ifCurrentUserIsThisEvaluateJury = homeCommonBean.getIfCurrentUserIsThisEvaluateJury();
                ifCurrentUserGrade = homeCommonBean.getIfCurrentUserGrade();
                //点击跳转到比赛详情
                if ("StudyEvaluate".equals(CurType)) {
                    // For contest entries this overwrites the text and link set above. The hashtag
                    // now opens the contest itself instead of a topic.
                    if (homeCommonBean.getEvaluateApply() != null && homeCommonBean.getEvaluateApply().evaluate != null && !TextUtils.isEmpty(homeCommonBean.getEvaluateApply().evaluate.getTitle())) {
                        String topic = "#" + homeCommonBean.getEvaluateApply().evaluate.getTitle() + "#";
                        tvHomepageAddition.setText(homeCommonBean.getText() + topic);
                        Link link = new Link(topic)
                                .setTextColor(Color.parseColor("#89A4BD"))
                                .setHighlightAlpha(.4f)
                                .setUnderlined(false)
                                .setBold(false)
                                .setOnClickListener(new Link.OnClickListener() {
                                    @Override
                                    public void onClick(String clickedText) {
                                        IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(PostDetailActivity.this, homeCommonBean.getEvaluateApply().evaluate.getId(), "AdminEvaluate");
                                    }
                                });
                        LinkBuilder.on(tvHomepageAddition)
                                .addLink(link)
                                .build();

                    }
                    // Null hides the entry-kind badge. true and false pick one of the two badge
                    // images.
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

                    if (homeCommonBean.getIfNewEvaluate() != null && homeCommonBean.getIfNewEvaluate()) {
                        // Three vote looks: can vote and has voted (paid or free style), can vote
                        // but has not, and cannot vote. Voting is open only when both isIfCurrent
                        // and isIfInTime are non-null and true, and getIfVote() != 0 means a vote
                        // record exists.
                        rlNewvoteContainer.setVisibility(View.VISIBLE);
                        //比赛作品的投票状态 已投两种 未投两种
                        if (homeCommonBean.isIfInTime() != null && homeCommonBean.isIfCurrent() != null && homeCommonBean.isIfCurrent() && homeCommonBean.isIfInTime()) {
                            if (homeCommonBean.getIfVote() != 0) {
                                //已投票
                                if (Boolean.TRUE.equals(homeCommonBean.getIfPayVote())) {
                                    ivPostdetailNewvote.setBackgroundResource(R.mipmap.detail_vote_yes);
                                    tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_FF9458));
                                    Drawable drawable = ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.detail_votecharge_point);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvPostdetailVotenum.setCompoundDrawables(null, null, drawable, null);
                                } else {
                                    ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_yes);
                                    tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_ff9557));
                                    Drawable drawable = ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.icon_vote_point);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvPostdetailVotenum.setCompoundDrawables(null, null, drawable, null);
                                }
                            } else {
                                //未投票
                                ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_no);
                                tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_7F7F7F));
                                tvPostdetailVotenum.setCompoundDrawables(null, null, null, null);
                            }
                        } else {
                            //不可投票
                            ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote);
                            tvPostdetailVotenum.setCompoundDrawables(null, null, null, null);
                            tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_cbcbcb));
                        }
                        // A null vote count shows as "0票".
                        tvPostdetailVotenum.setText(homeCommonBean.getVoteNum() != null ? homeCommonBean.getVoteNum() + "票" : "0票");
                        ivPostdetailNewvote.setOnClickListener(view -> {
                            if (!TextUtils.isEmpty(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken())) {
                                if (!mBtnCheckManager.isFastDoubleClick()) {
                                    // The times are compared to the current millisecond clock. If
                                    // voting begins 10 s from now, now minus begin is -10000,
                                    // below 0, so the "not open" toast shows. At or after the end
                                    // time the "ended" toast shows.
                                    if (homeCommonBean.getVoteBeginAt() != null && (System.currentTimeMillis() - homeCommonBean.getVoteBeginAt()) < 0) {
                                        ToastMgr.show("投票暂未开启");
                                    } else if (homeCommonBean.getVoteEndAt() != null && (System.currentTimeMillis() - homeCommonBean.getVoteEndAt()) >= 0) {
                                        ToastMgr.show("投票已结束");
                                    } else {
                                        if (Boolean.TRUE.equals(homeCommonBean.isIfCurrent()) && Boolean.TRUE.equals(homeCommonBean.isIfInTime())) {
                                            // An ifVote of 0 casts a vote for the post id.
                                            // Otherwise paid votes open the paid-vote screen with
                                            // the comma-split payVoteStr, and free votes are
                                            // withdrawn by their record id.
                                            if (homeCommonBean.getIfVote() == 0) {
                                                blogsAllPresenter.setBlogId(homeCommonBean.getId());
                                                blogsAllPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                                blogsAllPresenter.performAction("BLOG_VOTE");
                                            } else {
                                                if (Boolean.TRUE.equals(homeCommonBean.getIfPayVote())) {
                                                    String[] imgsid = homeCommonBean.getPayVoteStr().split("\\,");
                                                    IntentUtil.getInstance().intentToVoteCharge(PostDetailActivity.this, 0, CurId, imgsid);
                                                } else {
                                                    blogsAllPresenter.setVoteId(homeCommonBean.getIfVote());
                                                    blogsAllPresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                                                    blogsAllPresenter.performAction("BLOG_DELETE_VOTE");
                                                    // After a free vote is withdrawn, the reminder
                                                    // screen opens when no reminder time is stored, or
                                                    // when calIsShowAd says so for the stored value.
                                                    // That value must parse as a long.
                                                    if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(this).getEveryDayVoteRemind())) {
                                                        if (CalendarUtil.calIsShowAd(Long.parseLong(IsFirstUseHelper.getInstance(this).getEveryDayVoteRemind()))) {
                                                            IntentUtil.getInstance().intentToVoteReminding(this, homeCommonBean.getEvaluateId());
                                                        }
                                                    } else {
                                                        IntentUtil.getInstance().intentToVoteReminding(this, homeCommonBean.getEvaluateId());
                                                    }
                                                }
                                            }

                                        } else {
                                            ToastMgr.show("当前作品无法投票...");
                                        }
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
                // The first media item decides the layout. "PIC" builds an image view or grid,
                // "VIDEO" a video cover, and any other type shows no media.
                int[] imgs;
                if (homeCommonBean.getMedias() != null && homeCommonBean.getMedias().size() > 0) {
                    if (homeCommonBean.getMedias().get(0).getType().equals("PIC")) {
                        // Rebuilds imglist from the medias, since this method can run more than
                        // once for the same screen.
                        imglist.clear();
                        for (MediasBean bean : homeCommonBean.getMedias()) {
                            imglist.add(bean.getUrl());
                        }
                        if (imglist.size() == 1) {
                            llAdditionAll.addView(llAdditionOnePic);
                            // 1080x1080 is the fallback used when the URL has no usable size.
                            // imgs[0] is treated as the width and imgs[1] as the height.
                            imgs = new int[]{1080, 1080};
                            String url = homeCommonBean.getMedias().get(0).getUrl();
                            if (url.contains("_wh") && url.lastIndexOf(".") > url.lastIndexOf("_wh")) {
                                // This takes the text between the last "_wh" and the last ".". If
                                // the last "." comes before "_wh", the 1080x1080 default stays.
                                String widthhei = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf("."));
                                // A URL ending in "_wh720x1280.jpg" gives "720x1280", which splits
                                // into 720 and 1280. Empty parts and "null" become 0. A part that
                                // fails to parse keeps its 1080 default; if the height fails, the
                                // width parsed before it is kept.
                                String[] split = widthhei.split("x");
                                try {
                                    if (url.lastIndexOf("_wh") != -1 && split.length == 2) {
                                        imgs[0] = Integer.parseInt(!TextUtils.isEmpty(split[0]) && !"null".equals(split[0]) ? split[0] : "0");
                                        imgs[1] = Integer.parseInt(!TextUtils.isEmpty(split[1]) && !"null".equals(split[1]) ? split[1] : "0");
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "Exception: " + "NumberFormatException" + split[0] + " | " + split[1]);
                                }
                                //竖向的
                                if (imgs[0] < imgs[1] && imgs[0] * imgs[1] != 0) {
                                    // Integer division. 720x1280 gives 1, so lpHeight is used.
                                    // 400x1300 gives 3, more than 2, so the narrow lpLongHeight is
                                    // used. 1000x2500 gives exactly 2 and is not counted as long.
                                    if (((imgs[1] / imgs[0]) > 2)) {
                                        //高:宽>2
                                        lpLongHeight.width = mediaWidth / 3;
                                        lpLongHeight.height = mediaWidth * 4 / 5;
                                        ivAdditionOnepic.setLayoutParams(lpLongHeight);
                                    } else {
                                        lpHeight.height = mediaWidth * 4 / 5;
                                        ivAdditionOnepic.setLayoutParams(lpHeight);
                                    }
                                } else {
                                    // A zero width or height falls back to 1080x1080 and uses the
                                    // full-width params. If the URL has no "_wh" part, the image
                                    // keeps whatever params it already had.
                                    if (imgs[0] * imgs[1] == 0) {
                                        imgs[0] = 1080;
                                        imgs[1] = 1080;
                                    }
                                    lpWidth.width = mediaWidth;
                                    ivAdditionOnepic.setLayoutParams(lpWidth);
                                }
                            }
                            //算完之后直接处理图片大小
                            if ((imgs[1] / imgs[0]) > 2) {
                                // The query suffix asks the image host for a 1080-wide version of
                                // the image.
                                PicassoUtil.loadImageCenterCropDefaultPlaceholder(imglist.get(0) + "?imageView2/0/w/1080",
                                        ivAdditionOnepic);
                            } else {
                                PicassoUtil.loadImageCenterInsideDefaultPlaceholder(imglist.get(0) + "?imageView2/0/w/1080",
                                        ivAdditionOnepic);
                            }
                            ivAdditionOnepic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (imglist != null && imglist.size() > 0) {
                                        Intent intent = new Intent(PostDetailActivity.this, CustomPicPreViewActivity.class);
                                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imglist);
                                        intent.putExtra("CurPosition", 0);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // Two or four images use 2 columns, any other count uses 3. Taps open
                            // the previewer at the tapped position.
                            llAdditionAll.addView(ngvAdditionImg);
                            NineSquareAdapter nineSquareAdapter = new NineSquareAdapter(this, imglist);
                            ngvAdditionImg.setNumColumns(3);
                            if (imglist.size() == 2 || imglist.size() == 4) {
                                ngvAdditionImg.setNumColumns(2);
                            }
                            ngvAdditionImg.setAdapter(nineSquareAdapter);
                            ngvAdditionImg.setOnItemClickListener(new OnGridViewClickEvent());
                        }
                    } else if (homeCommonBean.getMedias().get(0).getType().equals("VIDEO")) {
                        imgs = new int[]{1080, 1080};
                        String url = homeCommonBean.getMedias().get(0).getUrl();
                        if (url.contains("_wh") && url.lastIndexOf(".") > url.lastIndexOf("_wh")) {
                            String widthhei = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf("."));
                            String[] split = widthhei.split("x");
                            try {
                                if (url.lastIndexOf("_wh") != -1 && split.length == 2) {
                                    imgs[0] = Integer.parseInt(!TextUtils.isEmpty(split[0]) && !"null".equals(split[0]) ? split[0] : "0");
                                    imgs[1] = Integer.parseInt(!TextUtils.isEmpty(split[1]) && !"null".equals(split[1]) ? split[1] : "0");
                                }
                            } catch (Exception e) {
                                Log.d("5151STUDY", "Exception: " + "NumberFormatException" + split[0] + " | " + split[1]);
                            }
                            //竖向的
                            if (imgs[0] < imgs[1] && imgs[0] * imgs[1] != 0) {
                                if (imgs[0] < imgs[1]) {
                                    lpHeight.height = mediaWidth * 4 / 5;
                                    vpbAdditionVideo.getIvCommonBg().setLayoutParams(lpHeight);

                                }
                            } else {
                                if (imgs[0] * imgs[1] == 0) {
                                    imgs[0] = 1080;
                                    imgs[1] = 1080;
                                }
                                lpWidth.width = mediaWidth;
                                vpbAdditionVideo.getIvCommonBg().setLayoutParams(lpWidth);
                            }
                        }
                        llAdditionAll.addView(vpbAdditionVideo);
                        final String url2 = homeCommonBean.getMedias().get(0).getUrl();
                        // The cover view is tagged with the video URL. The URL below builds the
                        // cover request from the same size pair that is passed to the resize call.
                        vpbAdditionVideo.getIvCommonBg().setTag(url2);
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(url2 + "?vframe/jpg/offset/1/w/{width}/h/{height}"
                                .replace("{width}",
                                        String.valueOf(DensityUtil.getWidthAndHeight(imgs[0], imgs[1])[0]))
                                .replace("{height}",
                                        String.valueOf(DensityUtil.getWidthAndHeight(imgs[0], imgs[1])[1])),
                                DensityUtil.getWidthAndHeight(imgs[0], imgs[1])[0],
                                DensityUtil.getWidthAndHeight(imgs[0], imgs[1])[1],
                                vpbAdditionVideo.getIvCommonBg());
                        // The cover starts without its player controls. A tap starts
                        // PlayVideoActivity with the original video URL instead of playing here.
                        vpbAdditionVideo.setIsShow(false);
                        vpbAdditionVideo.setPlay(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PostDetailActivity.this, PlayVideoActivity.class);
                                intent.putExtra("path", url2);
                                startActivity(intent);
                            }
                        });
                    }

                }
                // Each evaluation group adds one row per question detail, along with the group
                // index and brand name. The count shows groups, not rows: 2 groups with 3 and 1
                // details give 4 rows and the label "2".
                if (homeCommonBean.getLaoshidianpings() != null) {
                    for (int i = 0; i < homeCommonBean.getLaoshidianpings().size(); i++) {
                        for (int j = 0; j < homeCommonBean.getLaoshidianpings().get(i)
                                .getQuestionDetails().size(); j++) {
                            teacherlist.add(new QuestionDetailsPackingBean(homeCommonBean
                                    .getLaoshidianpings().get(i).getQuestionDetails().get(j), i, homeCommonBean.getLaoshidianpings().get(i).getBrandName()));
                            Log.e("homeCommonBean position", "" + i);
                        }
                    }
                    teacherAdapter.refresh(CurId);
                    if (homeCommonBean.getLaoshidianpings().size() == 0) {
                        tvPostdetailTeachernum.setText("");
                    } else {
                        tvPostdetailTeachernum.setText("" + homeCommonBean.getLaoshidianpings().size());
                    }
                } else {
                    tvPostdetailTeachernum.setText("");
                }
                homeCommonBean.getTaoluns();
                // The author sees the big share button only once there are at least 3 feedback
                // rows. Everyone else never sees it.
                if (homeCommonBean.getUser() != null) {
                    if (PersonalHelper.getInstance(PostDetailActivity.this).getUserId().equals(homeCommonBean.getUser().getNumber() + "")) {
                        if (teacherlist.size() >= 3) {
                            ivPostdetailBigShare.setVisibility(View.VISIBLE);
                        } else {
                            ivPostdetailBigShare.setVisibility(View.GONE);
                        }
                    } else {
                        ivPostdetailBigShare.setVisibility(View.GONE);
                    }

                }
                // The banner is tied to the contest when the post belongs to one with a non-zero
                // id.
                if (homeCommonBean.getEvaluateApply() != null && homeCommonBean.getEvaluateApply().evaluate != null && homeCommonBean.getEvaluateApply().evaluate.getId() != 0) {
                    mPresenter.getCommonBannerV2("BLOG_MAIN", homeCommonBean.getEvaluateApply().evaluate.getId());
                } else {
                    mPresenter.getCommonBannerV2("BLOG_MAIN", 0L);// 查询全部的广告
                }

                // The count shown is the hearted total. setCommentLikes and setCommentDisLikes
                // later write the zaned total into the same label.
                tvPostdetailGoodnum.setText(String.format("%d赞", homeCommonBean.getHearted()));
                refreshBottom();
            } else if ("special".equals(CurType)) {
                // For special pages other than extId 5, the title, time, text and graded string
                // are sent over EventBus to whatever shows the article body. title must be
                // non-null here.
                if (extId != 5) {
                    EventBus.getDefault().post(new MsgEvent(homeCommonBean.getTitle().toString(), homeCommonBean.getCreatedAt(),
                            homeCommonBean.getText(), homeCommonBean.getGradedStr()));
                    refreshBottom();
                }

            } else if ("adminactivity".equals(CurType)) {
                //刷新收藏状态
                blogId = homeCommonBean.getId();
                // A positive value marks the activity as collected in the navbar star. The toggle
                // handler in init reads the same field.
                ifMyCollected = homeCommonBean.getIfMyCollected();
                if (ifMyCollected > 0) {
                    navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
                } else {
                    navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
                }
            } else if ("AdminEvaluate".equals(CurType)) {
                // A contest detail only records the contest id and starts the contest result
                // request. Its answer arrives in setEvaluateResultWithToken.
                if (homeCommonBean.getEvaluate() != null) {
                    evaluateId = homeCommonBean.getEvaluate().getId();
                    MatchPresenter matchPresenter = new MatchPresenter(this);
                    matchPresenter.setContentId(evaluateId+"");
                    matchPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    matchPresenter.performAction("GET_MATCHRESULT");
                }
            }

        }
    }

    @Override
    public void setLookedData(Object data) {

    }

    /**
     * A non-null answer means a collection was created, and its id becomes the record id used for
     * removal. A null answer means it was removed and the value goes back to 0. Both the navbar
     * star and the bottom bar are updated.
     */
    @Override
    public void setCollectionsLikeOrNotData(Object data) {
        HomeCommonBean bean = (HomeCommonBean) data;
        if (bean != null) {
            ifMyCollected = bean.getId();
            navbar.setStarBackgroundResource(R.mipmap.icon_match_yes);
            homeCommonBean.setIfMyCollected(bean.getId());
            refreshBottom();
        } else {
            ifMyCollected = 0;
            navbar.setStarBackgroundResource(R.mipmap.icon_match_no);
            homeCommonBean.setIfMyCollected(0L);
            refreshBottom();
        }
    }

    @Override
    public void setTieziData(Object data) {


    }

    /**
     * Handles the answer to deleting the post. Any AddScoreBean shows a points toast, then
     * MsgEvent -1 tells other screens and the activity closes.
     */
    @Override
    public void setDeleteData(Object data) {
        if (data != null) {
            if (data instanceof AddScoreBean) {
                AddScoreBean bean = (AddScoreBean) data;
                ScoreToast scoreToast = new ScoreToast();
                scoreToast.showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
            }
        }
        EventBus.getDefault().post(new MsgEvent(-1, null));
        finish();
    }

    @Override
    public void setCommentReplyData(Object data) {
    }

    /**
     * Shows any points earned, then reloads the whole page so the new comment appears.
     */
    @Override
    public void setPostCommentData(Object data) {
        dismissDialog();
        if (data != null) {
            HomeCommonBean bean = (HomeCommonBean) data;
            ScoreToast scoreToast = new ScoreToast();
            scoreToast.showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        }
        refreshData();
    }

    /**
     * Upload callback on iBasePresenter. It posts a comment with the uploaded medias and the text
     * saved in commentMsg. The list must have at least one item, because its first entry is
     * logged.
     */
    @Override
    public void setUploadData(Object data) {
        List<UploadMedias> medias = (List<UploadMedias>) data;
        Log.e("pic medias", medias.get(0).type + " " + medias.get(0).url);
        iBasePresenter.setContentId(CurId + "");
        if (commentMsg != null) {
            iBasePresenter.setText(commentMsg);
        } else {
            iBasePresenter.setText(null);
        }
        iBasePresenter.setMedias(medias);
        iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        iBasePresenter.performAction("POST_COMMENTS");

    }

    /**
     * Fills the activity sign-up state and shows the content. currentTag keeps its earlier value
     * when labels are empty.
     */
    @Override
    public void setActivitySignUpData(Object data) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        svPostdetailAll.setVisibility(View.VISIBLE);
        if ("ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
            llPostdetailBottom.setVisibility(View.GONE);
        } else {
            llPostdetailBottom.setVisibility(View.VISIBLE);
        }
        mapData = (MapData) data;
        if (mapData != null) {
            String labels = mapData.labels;
            applyState = mapData.applyState;
            hasImg = mapData.hasImg;
            hasVideo = mapData.hasVideo;
            if (!TextUtils.isEmpty(labels)) {
                currentTag = labels.split("\\,");
            }
            try {
                // The end time is checked first, and the applyState branches below can override
                // it. An ended activity with applyState 2 shows "报名成功（查看报名信息）" and stays enabled.
                // applyState 0 or any other value keeps the end-time result or the button's
                // default.
                if (CalendarUtil.calTimeisEnd(mapData.applyEndTime)) {
                    btnPostdetailSignup.setText("报名结束");
                    btnPostdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                    btnPostdetailSignup.setEnabled(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (mapData.applyState == 2) {
                btnPostdetailSignup.setText("报名成功（查看报名信息）");
                btnPostdetailSignup.setBackgroundResource(R.drawable.btn_confirm_bg);
                btnPostdetailSignup.setEnabled(true);
            } else if (mapData.applyState == 1) {
                btnPostdetailSignup.setText("审核中（查看报名信息）");
                btnPostdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                btnPostdetailSignup.setEnabled(true);
            } else if (mapData.applyState == 3) {
                btnPostdetailSignup.setText("审核未通过（查看报名信息）");
                btnPostdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                btnPostdetailSignup.setEnabled(true);
            } else if (mapData.applyState == 4) {
                btnPostdetailSignup.setText("人数已满");
                btnPostdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                btnPostdetailSignup.setEnabled(false);
            } else if (mapData.applyState == 5) {
                btnPostdetailSignup.setText("报名结束");
                btnPostdetailSignup.setBackgroundResource(R.drawable.btn_notconfirm_bg_judge);
                btnPostdetailSignup.setEnabled(false);
            }

            // Sends the share URL over EventBus under "AdminActivity". This happens even when the
            // sign-up state has not changed.
            EventBus.getDefault().post(new MsgEvent("AdminActivity", 0L, mapData.shareUrl));
            Log.e("个数", (currentTag != null ? currentTag.length : 0) + "");
        }
    }

    /**
     * Appends one discussion page and refreshes the adapter. The answer must be non-null, because
     * its content and totalElements are read.
     */
    @Override
    public void setTaolunList(Object data) {
        MapData mapData = (MapData) data;
        List<HomeCommonBean> discuss = mapData.content;
        if (discuss != null && discuss.size() > 0) {
            discusslist.addAll(discuss);
            discussAdapter.refresh(CurId);
        }
        // The empty picture shows only when there are neither feedback rows nor discussion items.
        if (teacherlist.size() == 0 && discusslist.size() == 0) {
            ivPostdetailDiscussEmpty.setVisibility(View.VISIBLE);
        } else {
            ivPostdetailDiscussEmpty.setVisibility(View.GONE);
            // The listener is set again on every non-empty page, so only the newest one is active.
            svPostdetailAll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // sv滚到底部了
                    if ((scrollY + v.getHeight() >= v.computeVerticalScrollRange())) {
                        if (!"ORG".equals(PersonalHelper.getInstance(PostDetailActivity.this).getUserType())) {
                            ivPostdetailDisscussHint.setVisibility(View.VISIBLE);
                        }
                        discussIndex++;
                        iBasePresenter.setContentId(CurId + "");
                        iBasePresenter.setPage(discussIndex);
                        iBasePresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                        iBasePresenter.performAction("GET_TAOLUNSLIST");
                    } else {//未滚到底部
                        ivPostdetailDisscussHint.setVisibility(View.GONE);

                    }
                }
            });
        }
        // Missing or "0" totals show no count; any other value is shown as given.
        if (!TextUtils.isEmpty(mapData.totalElements)) {
            if ("0".equals(mapData.totalElements)) {
                tvPostdetailDiscussnum.setText("");
            } else {
                tvPostdetailDiscussnum.setText("" + mapData.totalElements);
            }
        } else {
            tvPostdetailDiscussnum.setText("");
        }


    }

    /**
     * Updates the like icons from myHearted and the collect icon from ifMyCollected. Any non-zero
     * value counts as set.
     */
    private void refreshBottom() {
        if (homeCommonBean.getMyHearted() != 0) {
            setDrawableLeft(tvPostdetailBottomGood, R.mipmap.icon_detail_isgood2);
            ivPostdetailNewGood.setBackgroundResource(R.mipmap.icon_big_good_yes);
            tvPostdetailGoodnum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_f46b6b));
            Drawable drawable = ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.icon_vote_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPostdetailGoodnum.setCompoundDrawables(null, null, drawable, null);
        } else {
            setDrawableLeft(tvPostdetailBottomGood, R.mipmap.icon_detail_good2);
            ivPostdetailNewGood.setBackgroundResource(R.mipmap.icon_big_good);
            tvPostdetailGoodnum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_7F7F7F));
            tvPostdetailGoodnum.setCompoundDrawables(null, null, null, null);
        }
        if (homeCommonBean.getIfMyCollected() != 0) {
            setDrawableLeft(tvPostdetailBottomShare, R.mipmap.icon_detail_iscollection);
        } else {
            setDrawableLeft(tvPostdetailBottomShare, R.mipmap.icon_detail_collection);
        }
    }

    /**
     * The session-expired message is matched by its exact text and sends the user to the
     * token-expired flow. Any other non-null message becomes a toast.
     */
    @Override
    public void setErrorData(Object data) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        String result = (String) data;
        if (result != null) {
            if ("用户Session已过期，请您重新登录".equals(result)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }
    }

    /**
     * The like answer's id becomes the like record id that unlike needs. The zaned count goes up
     * by one, and OperationEvent lets the opening list update the same item.
     */
    @Override
    public void setCommentLikes(Object data) {
        HomeCommonBean bean = (HomeCommonBean) data;
        homeCommonBean.setIfMyLiked(bean.getId());
        refreshBottom();
        homeCommonBean.setZaned(homeCommonBean.getZaned() + 1);
        tvPostdetailGoodnum.setText(String.format("%d赞", homeCommonBean.getZaned()));
        tvPostdetailGoodnum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_f46b6b));
        EventBus.getDefault().post(new OperationEvent(position, source, "COMMENTLIKES", bean.getId()));
    }

    /**
     * Clears the like record and lowers zaned by one, with no lower bound, so it can go below 0.
     */
    @Override
    public void setCommentDisLikes(Object data) {
        homeCommonBean.setIfMyLiked(0L);
        refreshBottom();
        homeCommonBean.setZaned(homeCommonBean.getZaned() - 1);
        tvPostdetailGoodnum.setText(String.format("%d赞", homeCommonBean.getZaned()));
        tvPostdetailGoodnum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_7F7F7F));
        EventBus.getDefault().post(new OperationEvent(position, source, "COMMENTDISLIKES", homeCommonBean));
    }

    /**
     * A points answer shows a points toast, and a null answer a plain success toast. Either way
     * the page reloads so the reply appears.
     */
    @Override
    public void setCommentReply(Object data) {
        dismissDialog();
        if (data != null) {
            HomeCommonBean bean = (HomeCommonBean) data;
            ScoreToast scoreToast = new ScoreToast();
            scoreToast.showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
        } else {
            ToastMgr.show("回复成功");
        }
        refreshData();
    }

    /**
     * After a delete, the page reloads so the removed reply disappears.
     */
    @Override
    public void setDeleteComment(Object data) {
        dismissDialog();
        if (data != null) {
            if (data instanceof AddScoreBean) {
                AddScoreBean bean = (AddScoreBean) data;
                ScoreToast scoreToast = new ScoreToast();
                scoreToast.showScoreToast(getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(), bean.getOperatePoint());
            }
        }
        refreshData();
    }

    /**
     * Only a SimpleIdBean answer counts. Its id becomes the vote record id, and a null count is
     * taken as 0 before adding 1. Both paid and free votes end with the same point icon here.
     */
    @Override
    public void setPostBlogVote(Object data) {
        if (data != null) {
            if (data instanceof SimpleIdBean) {
                SimpleIdBean bean = (SimpleIdBean) data;
                homeCommonBean.setIfVote(bean.getId());
                homeCommonBean.setVoteNum((homeCommonBean.getVoteNum() != null ? homeCommonBean.getVoteNum() : 0) + 1);
                tvPostdetailVotenum.setText(String.format("%d票", homeCommonBean.getVoteNum()));
                if (Boolean.TRUE.equals(homeCommonBean.getIfPayVote())) {
                    ivPostdetailNewvote.setBackgroundResource(R.mipmap.detail_vote_yes);
                    tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_FF9458));
                } else {
                    ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_yes);
                    tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_ff9557));
                }
                Drawable drawable = ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.icon_vote_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPostdetailVotenum.setCompoundDrawables(null, null, drawable, null);

                EventBus.getDefault().post(new OperationEvent(position, source, "POSTBLOGVOTE", bean));
            }
        }
    }

    /**
     * Clears the vote record and lowers the count, with null taken as 0, so a null count shows
     * "-1票". The view returns to the not-voted look.
     */
    @Override
    public void setDeleteBlogVote(Object data) {
        homeCommonBean.setIfVote(0L);
        homeCommonBean.setVoteNum((homeCommonBean.getVoteNum() != null ? homeCommonBean.getVoteNum() : 0) - 1);
        tvPostdetailVotenum.setText(String.format("%d票", homeCommonBean.getVoteNum()));
        ivPostdetailNewvote.setBackgroundResource(R.mipmap.icon_big_vote_no);
        tvPostdetailVotenum.setTextColor(ContextCompat.getColor(PostDetailActivity.this, R.color.color_7F7F7F));
        tvPostdetailVotenum.setCompoundDrawables(null, null, null, null);
        EventBus.getDefault().post(new OperationEvent(position, source, "DELETEBLOGVOTE", homeCommonBean));

    }

    @Override
    public void setUploadTokenData(Object data) {
        QiNiuToken = (String) data;
    }

    @Override
    public void setPostEvaluateResult(Object data) {

    }

    @Override
    public void setPostHistoryResult(Object data) {


    }

    /**
     * Only forwards the contest share URL, with the same "AdminActivity" event as the activity
     * page.
     */
    @Override
    public void setEvaluateResultWithToken(Object data) {
        MapData mapData = (MapData) data;
        if (mapData != null) {
            Log.e("mapData", mapData.shareUrl);
            EventBus.getDefault().post(new MsgEvent("AdminActivity", 0L, mapData.shareUrl));
        }

    }

    /**
     * A share reported through ShareCallbackPresenter reloads the page.
     */
    @Override
    public void shareSuccess() {
        refreshData();
    }


    /**
     * After a score is accepted, the page reloads so the new score label and graded state come
     * from the server.
     */
    @Override
    public void postScoreToServer(Object o) {

        if (o != null) {
            refreshData();
            EventBus.getDefault().post(new OperationEvent(position, source, "POSTSCORETOSERVER", o));
        }
    }

    /**
     * Answer to a batched like. A non-zero server total replaces the count shown locally, and a
     * zero total leaves that count in place.
     */
    @Override
    public void setContinuousPraise(Object data) {
        HeartBean bean = (HeartBean) data;
        if (bean != null && bean.hearted != 0) {
            tvPostdetailGoodnum.setText(String.format("%d赞", bean.hearted));
        }
        // The like state is taken from bean only when a body came back.
        if (bean != null) {
            // hearted doubles as the like flag for refreshBottom, so a non-zero total shows the
            // liked icons.
            homeCommonBean.setMyHearted(bean.hearted);
        }
        refreshBottom();
    }
    /**
     * EventBus handler that runs because of the registration in init. Only what == -2 triggers a
     * reload, and every other MsgEvent is ignored.
     */
    public void onEvent(MsgEvent event) {
        if (event.getWhat() == -2) {
            refreshData();
        }

    }

    /**
     * With one banner, auto-play is off and the banner is sized to that image. With several, it
     * resizes to each image's own size when the page changes.
     */
    @Override
    public void getBlogAd(final List<BannerBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                mBannerPostDetail.setVisibility(View.VISIBLE);
                if (data.size() == 1) {
                    mBannerPostDetail.setAutoPlayAble(false);
                    int[] bannerwh = LayoutUtils.getPicWidthAndHeight(data.get(0).getMediaUrl());
                    LayoutUtils.setViewWHInLinerLayoutParams(PostDetailActivity.this, mBannerPostDetail, bannerwh[0], bannerwh[1]);
                } else {
                    mBannerPostDetail.setAutoPlayAble(true);
                    mBannerPostDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            int[] bannerwh2 = LayoutUtils.getPicWidthAndHeight(data.get(position).getMediaUrl());
                            LayoutUtils.setViewWHInLinerLayoutParams(PostDetailActivity.this, mBannerPostDetail, bannerwh2[0], bannerwh2[1]);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
                // Each image is loaded at its own size as read from its URL.
                mBannerPostDetail.setAdapter((BGABanner.Adapter<ImageView, BannerBean>) (banner, imageView, bean, position) -> {
                    if (bean != null) {
                        int[] bannerwh3 = LayoutUtils.getPicWidthAndHeight(bean.getMediaUrl());
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(bean.getMediaUrl(), bannerwh3[0], bannerwh3[1], imageView);
                    }
                });
                mBannerPostDetail.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        IntentUtil.getInstance().intentToAdDetail(PostDetailActivity.this, (BannerBean) model);
                    }
                });
                mBannerPostDetail.setData(data, null);
                mllBannerContainer.setVisibility(View.VISIBLE);
            } else {
                mllBannerContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setVisitPage(Object data) {
        Log.e("post_id", "success+1");
    }

    /**
     * The team row shows only when there are members. The horizontal list refuses to scroll, and
     * tapping the row opens the full member list.
     */
    @Override
    public void findTeamUserByBlogId(final List<UserBean> data) {
        if (data != null && data.size() > 0) {
            mLlTeamUserLine.setVisibility(View.VISIBLE);
            mRvTeamUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            mRvTeamUser.setAdapter(new BlogTeamUserAdapter(this, data));
            mLlTeamUserLine.setOnClickListener(v -> IntentUtil.getInstance().intentToTeamUserDetail(PostDetailActivity.this, data));
        }
    }

    /**
     * Unlike getBlogAd, the width-to-height rate is computed once over all banners. Every page
     * uses that same rate, so the size does not jump between pages.
     */
    @Override
    public void setCommonBannerV2(final List<BannerBean> data, String type) {
        if (data != null) {
            if (data.size() > 0) {
                mBannerPostDetail.setVisibility(View.VISIBLE);
                if (data.size() == 1) {// 一个为不轮播
                    mBannerPostDetail.setAutoPlayAble(false);
                    double rate1 = LayoutUtils.getPicMaxRate(data);
                    LayoutUtils.setViewWHInLinerLayoutParamsRate(PostDetailActivity.this, mBannerPostDetail, rate1);
                } else {
                    mBannerPostDetail.setAutoPlayAble(true);
                    double rate2 = LayoutUtils.getPicMaxRate(data);
                    mBannerPostDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            LayoutUtils.setViewWHInLinerLayoutParamsRate(PostDetailActivity.this, mBannerPostDetail, rate2);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
                // A white background and adjusted bounds keep images that are centered inside, and
                // not cropped, looking even inside the fixed rate.
                mBannerPostDetail.setAdapter((BGABanner.Adapter<ImageView, BannerBean>) (banner, imageView, bean, position) -> {
                    if (bean != null) {
                        imageView.setBackgroundResource(R.color.white);
                        imageView.setAdjustViewBounds(true);
                        int[] bannerwh = LayoutUtils.getPicWidthAndHeight(bean.getMediaUrl());
                        Log.e("bannerinfo", position + " |" + bean.getMediaUrl() + " |" + bannerwh[0] + " |" + bannerwh[1]);
                        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMediaUrl(), bannerwh[0], bannerwh[1], imageView);
                    }
                });
                mBannerPostDetail.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        IntentUtil.getInstance().intentToAdDetail(PostDetailActivity.this, (BannerBean) model);
                    }
                });
                mBannerPostDetail.setData(data, null);
                mllBannerContainer.setVisibility(View.VISIBLE);
            } else {
                mllBannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same flow as setUploadData, for uploads sent through mPresenter, such as voice recordings:
     * post the comment with the medias and any saved text.
     */
    @Override
    public void setNewUploadData(Object data) {
        List<UploadMedias> medias = (List<UploadMedias>) data;
        Log.e("5151STUDY", medias.get(0).type + " " + medias.get(0).url);
        iBasePresenter.setContentId(CurId + "");
        if (commentMsg != null) {
            iBasePresenter.setText(commentMsg);
        } else {
            iBasePresenter.setText(null);
        }
        iBasePresenter.setMedias(medias);
        iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        iBasePresenter.performAction("POST_COMMENTS");
    }

    /**
     * Here the expired session is detected by error code, not by message text.
     */
    @Override
    public void setErrorData(int code, Object data) {
        String result = (String) data;
        if (result != null) {
            if (Config.CODE_TOKEN_INVALID == code) {
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }
    }

    /**
     * A new comment popup is built each time. Special pages hide the extra options, and an image
     * path passed in is attached at once.
     */
    private void showComment(final String imagePath) {
        final ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(this, ReplyPopupWindow.Type.COMMENT);
        replyPopupWindow.showAtLocation(llPostdetailBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        replyPopupWindow.setHintMessage("请输入评论");
        replyPopupWindow.setImagpath(null);
        if ("special".equals(CurType)) {
            replyPopupWindow.setAdditionNotVisible();
        }
        if (!TextUtils.isEmpty(imagePath)) {
            replyPopupWindow.setPicInfo(imagePath);
        }
        replyPopupWindow.setSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text and an image, the image is uploaded first with the upload token, and
                // setUploadData posts the comment with commentMsg. With text alone, the comment is
                // posted directly.
                if (!TextUtils.isEmpty(replyPopupWindow.getMessage())) {
                    commentMsg = replyPopupWindow.getMessage();
                    loadingDialog.show();
                    loadingDialog.setMessage("数据发送中...   ");
                    if (!TextUtils.isEmpty(replyPopupWindow.getImgPath())) {
                        iBasePresenter.setType(0);
                        iBasePresenter.setId(PersonalHelper.getInstance(PostDetailActivity.this).getUserId());
                        iBasePresenter.setPath(replyPopupWindow.getImgPath());
                        iBasePresenter.setToken(QiNiuToken);
                        iBasePresenter.performAction("UPLOAD_MEDIAS");
                    } else {
                        iBasePresenter.setContentId(CurId + "");
                        iBasePresenter.setText(commentMsg);
                        iBasePresenter.setMedias(null);
                        iBasePresenter.setToken(PersonalHelper.getInstance(PostDetailActivity.this).getUserToken());
                        iBasePresenter.performAction("POST_COMMENTS");
                    }
                    replyPopupWindow.dismiss();
                } else {
                    // An image alone is also valid. commentMsg is cleared so that only the picture
                    // is posted. If neither text nor image is given, a toast shows and the popup
                    // stays open.
                    if (!TextUtils.isEmpty(replyPopupWindow.getImgPath())) {
                        loadingDialog.show();
                        loadingDialog.setMessage("数据发送中...   ");
                        iBasePresenter.setType(0);
                        commentMsg = null;
                        iBasePresenter.setText(null);
                        iBasePresenter.setId(PersonalHelper.getInstance(PostDetailActivity.this).getUserId());
                        iBasePresenter.setPath(replyPopupWindow.getImgPath());
                        iBasePresenter.setToken(QiNiuToken);
                        iBasePresenter.performAction("UPLOAD_MEDIAS");
                        replyPopupWindow.dismiss();
                    } else {
                        ToastMgr.show("评论内容不能为空");
                    }
                }

            }
        });
        // The popup's voice button closes it and shows the recorder bar, once both permissions are
        // granted.
        replyPopupWindow.setVoiceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.getInstance().requestPermission(PostDetailActivity.this, () -> {
                    replyPopupWindow.dismiss();
                    llPostdetailVoice.setVisibility(View.VISIBLE);
                    llPostdetailBall.setVisibility(View.GONE);
                }, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Resets the page counter and clears both lists before fetching the detail and page 0 again.
     * setContentData and setTaolunList only ever append, so without the clears the rows would
     * appear twice.
     */
    private void refreshData() {
        discussIndex = 0;
        discusslist.clear();
        teacherlist.clear();
        iBasePresenter.setContentId(CurId + "");
        iBasePresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        iBasePresenter.performAction();
        iBasePresenter.setPage(0);
        iBasePresenter.performAction("GET_TAOLUNSLIST");
    }

    // 九宫格图片点击后进入大图预览
    class OnGridViewClickEvent implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Passes the whole image list with the tapped index, so the previewer opens on that
            // image.
            if (imglist != null && imglist.size() > 0) {
                Intent intent = new Intent(PostDetailActivity.this, CustomPicPreViewActivity.class);
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) imglist);
                intent.putExtra("CurPosition", position);
                startActivity(intent);
            }
        }
    }

    /**
     * Starts the analytics timing and pauses shared playback through MediaManager. onPause resumes
     * playback and ends the timing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
        StatService.onResume(this);
        MediaManager.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        MediaManager.resume();
    }

    /**
     * Releases the media player, stops receiving events and destroys the presenters that exist.
     * matchADetailPresenter and mPresenter are not handled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        EventBus.getDefault().unregister(this);
        if (blogsAllPresenter != null) {
            blogsAllPresenter.destroy();
        }
        if (iBasePresenter != null) {
            iBasePresenter.destroy();
        }
        if (mSharePresenter != null) {
            mSharePresenter.destroy();
        }

    }

    /**
     * The pending batch send. Holding it lets delay() cancel the previous task, so only the last
     * tap of a burst starts a request.
     */
    private TimerTask timeTask;

    /**
     * Each call cancels the pending task and schedules a new one DELAY ms later on a new Timer,
     * restarting the quiet window. The task only posts a Message, so the work happens on the
     * Handler's thread.
     */
    private void delay() {
        if (timeTask != null) {
            timeTask.cancel();
        }
        timeTask = new TimerTask() {
            public void run() {
                Message msg = new Message();
                mHandler.sendMessage(msg);
            }
        };
        delayTimer = new Timer();
        delayTimer.schedule(timeTask, DELAY);
    }

    /**
     * Sends the batch with the count at the time the message is handled, then cancels the timer
     * that fired it. The message's arg1 is never set, so it is 0.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            addLiveLick(mClickCount, msg.arg1);
            delayTimer.cancel();
        }
    };

    //点赞方法
    private void addLiveLick(int mClickCount, int mBad) {
        // Sends the post id and the number of taps in the burst with the user token. The answer
        // arrives in setContinuousPraise.
        mPresenter.postContinuousPraise(CurId, mClickCount, PersonalHelper.getInstance(this).getUserToken());
        Log.e("count", mClickCount + "");
    }


}
