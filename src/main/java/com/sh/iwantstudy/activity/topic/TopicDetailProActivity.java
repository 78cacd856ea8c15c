/*
 * Shows one topic or label: a header with its description, icon, post count and banner, above a
 * paged list of posts whose rows support likes, work votes and polls. init takes the item from a
 * serialized bean or a pipe-separated targetIdUrl extra, then requests the first page and the
 * banner, and for labels also the second-level tags. Results return through setTopicData,
 * setLabelData, the banner setters and the vote setters, while blogsAllPresenter serves likes and
 * work votes through setCommentLikes and the blog-vote setters. Row replies find their row through
 * curPosition or mVotePosition, which the adapter callbacks set just before each request.
 * pageCount and mLoadingMore keep paging consistent: load-more advances the page first and the
 * error path rolls it back.
 */
package com.sh.iwantstudy.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.adpater.common.HomeDelegateImplAdapter;
import com.sh.iwantstudy.adpater.common.HomeDelegateRecyclerAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.topic.TopicProContract;
import com.sh.iwantstudy.contract.topic.TopicProModel;
import com.sh.iwantstudy.contract.topic.TopicProPresenter;
import com.sh.iwantstudy.iview.IBlogsAllView;
import com.sh.iwantstudy.presenter.BlogsAllPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailProActivity extends SeniorBaseActivity<TopicProPresenter, TopicProModel>
        implements TopicProContract.View, IBlogsAllView {
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.xv_topdetail)
    XRecyclerView xvTopdetail;
    @Bind(R.id.btn_topdetail_submit)
    Button btnPostDetailSubmit;
    /**
     * Header label for the total count, first filled with 0 in init and rewritten after every page
     * arrives.
     */
    private TextView tv_topicdetail_counts;
    /**
     * Total element count taken from the latest page reply, not the number of rows loaded so far.
     */
    private long mTopicCount;
    private HomeDelegateRecyclerAdapter xvRecyclerAdapter;
    /**
     * Single list backing the adapter. Pages are appended to it, refresh and post-publish reload
     * clear it, and every change is pushed with xvRecyclerAdapter.refresh.
     */
    private List<HomeCommonBean> mList = new ArrayList<>();
    private Constant.HomeStatus curstaus = Constant.HomeStatus.Study;
    /**
     * "Label" or "Topic" picks the presenter calls, header texts, share call and publish extras;
     * any other value loads nothing.
     */
    private String mType;
    /**
     * Row index of the poll being voted on, -1 until the first vote is sent; setVoteContent
     * replaces the row at this index.
     */
    private int mVotePosition = -1;
    /**
     * Post id of the poll just voted on, used to re-fetch that poll after the vote succeeds.
     */
    private long mPostId;
    private ScoreDialog mScoreDialog;
    private BlogsAllPresenter blogsAllPresenter;
    /**
     * Row of the latest like or work-vote request, shared by all four such callbacks; a newer
     * request overwrites it before an older reply arrives.
     */
    private int curPosition;
    /**
     * Optional extra holding four pipe-separated fields: id, name, description and icon URL.
     */
    private String targetIdUrl;
    private long topicLabelId;
    private String ChooseLabelName;
    private String mDescription;
    private String mIconUrl;
    private TopicLabelCommonBean bean;
    /**
     * Zero-based page index of the last page requested.
     */
    private int pageCount;
    /**
     * True only while a load-more request is outstanding, so setErrorData knows whether to undo
     * the page increment.
     */
    private boolean mLoadingMore;
    /**
     * Request code for the publish screen; onActivityResult reloads the list when it returns.
     */
    private static final int SEND_TOPIC = 10;
    /**
     * Id of the second-level tag, set only when the tag reply has exactly one entry; stays 0
     * otherwise.
     */
    private int SecondTags;
    private List<TopicLabelCommonBean> mOnlyLabel;
    /**
     * Latest page reply; sharing is refused until it exists and carries a share URL.
     */
    private HomeCommonBean homeCommonBean;
    // 轮播
    private BGABanner mBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicdetail_pro;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onEvent only receives upload events
        // while the activity lives.
        EventBus.getDefault().register(this);
        // Organisation accounts get no posting button; every other user type sees it.
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            btnPostDetailSubmit.setVisibility(View.GONE);
        } else {
            btnPostDetailSubmit.setVisibility(View.VISIBLE);
        }

        blogsAllPresenter = new BlogsAllPresenter(this);

        // Both sources may be present; the bean block runs second, so its values overwrite any
        // parsed from targetIdUrl.
        bean = (TopicLabelCommonBean) getIntent().getSerializableExtra("TopicLabelInfo");
        mType = getIntent().getStringExtra("Type");
        targetIdUrl = getIntent().getStringExtra("targetIdUrl");
        if (targetIdUrl != null) {
            // split takes a regex, so the pipe is escaped. Only exactly four parts are accepted,
            // e.g. "12|Math|desc|url" gives id 12 and title Math; any other shape leaves the
            // fields unset.
            String[] infos = targetIdUrl.split("\\|");
            if (infos != null && infos.length == 4) {
                topicLabelId = Integer.parseInt(infos[0]);
                ChooseLabelName = infos[1];
                mDescription = infos[2];
                mIconUrl = infos[3];
                navbar.setTitle(ChooseLabelName);
            }
        }

        if (bean != null) {
            ChooseLabelName = bean.getName();
            topicLabelId = bean.getId();
            mIconUrl = bean.getUrl();
            mDescription = bean.getDescription();
            navbar.setTitle(ChooseLabelName);
        }

        // Paging starts at page 0 for both the first load and every pull-to-refresh.
        pageCount = 0;
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navbar.setOnMatchListener(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first page arrives homeCommonBean is null, so the share button only
                // shows a wait message.
                if (homeCommonBean == null || TextUtils.isEmpty(homeCommonBean.getAppShareUrl())) {
                    ToastMgr.show("数据加载中，请稍后再试");
                } else {
                    if ("Label".equals(mType)) {
                        UMShareHelper.getInstance().shareLabel(TopicDetailProActivity.this, homeCommonBean.getId(), ChooseLabelName, mIconUrl);
                    } else if ("Topic".equals(mType)) {
                        UMShareHelper.getInstance().shareTopic(TopicDetailProActivity.this, homeCommonBean.getId(), ChooseLabelName, mIconUrl);
                    }
                }
            }
        });

        // Inflated without a parent and added later as the list's header view, so it scrolls with
        // the posts.
        View headview = LayoutInflater.from(this).inflate(R.layout.headview_topic, null);
        TextView tv_topicdetail_addition = (TextView) headview.findViewById(R.id.tv_topicdetail_addition);
        tv_topicdetail_counts = (TextView) headview.findViewById(R.id.tv_topicdetail_counts);
        ImageView iv_topcidetail_icon = (ImageView) headview.findViewById(R.id.iv_topicdetail_icon);
        // Description and icon come from the extras, so the header is filled before any network
        // reply; the placeholder image depends on whether this is a topic or a label.
        tv_topicdetail_addition.setText(mDescription);
        PicassoUtil.loadImageCenterCropWithPlaceholder
                (mIconUrl, "Topic".equals(mType) ? R.mipmap.icon_default_topic : R.mipmap.icon_default_label, "Topic".equals(mType) ? R.mipmap.icon_default_topic : R.mipmap.icon_default_label, iv_topcidetail_icon);

        mBanner = (BGABanner) headview.findViewById(R.id.banner_topicdetail_default);
        // 比例为 720 * 224 = 1440 * 448
        int width = DensityUtil.getWindowWidth(this);
        // Keeps the 720:224 banner ratio at full screen width, e.g. width 1080 gives 1080 * 224 /
        // 720 = 336 with integer truncation.
        int height = DensityUtil.getWindowWidth(this) * 224 / 720;
        Log.d("AdvertisementViewHolder", "AdvertisementViewHolder: " + width + " * " + height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mBanner.setLayoutParams(layoutParams);
        mBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Slides with a null model are left empty rather than cast.
                if (null != model) {
                    BannerBean bannerBean = (BannerBean) model;
                    ImageView imageView = (ImageView) view;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The image is requested at 1440 x 448, the same ratio as the banner frame, so
                    // FIT_XY does not visibly distort it.
                    PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(bannerBean.getMediaUrl(), 1440, 448, imageView);
                }
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                if (model != null) {
                    BannerBean bannerBean = (BannerBean) model;
                    IntentUtil.getInstance().intentToAdDetail(TopicDetailProActivity.this, bannerBean);
                }
            }
        });

        mBanner.setTransitionEffect(TransitionEffect.Alpha);

        // Each branch sets its own texts and first requests; labels also fetch second-level tags,
        // which onClick later passes to the publish screen.
        if (mType.equals("Label")) {
            tv_topicdetail_counts.setText("标签帖子数: " + mTopicCount);
            btnPostDetailSubmit.setText("我要在该标签发帖");
            mPresenter.getLabelData(topicLabelId, pageCount, PersonalHelper.getInstance(this).getUserToken());
            mPresenter.getLabelBanner(topicLabelId);
            mPresenter.getLabel2Tags(topicLabelId);
        } else if (mType.equals("Topic")) {
            tv_topicdetail_counts.setText("话题数: " + mTopicCount);
            btnPostDetailSubmit.setText("我要参与该话题");
            mPresenter.getTopicData(topicLabelId, pageCount, PersonalHelper.getInstance(this).getUserToken());
            mPresenter.getTopicBanner(topicLabelId);
        }
        xvTopdetail.addHeaderView(headview);
        xvTopdetail.setLayoutManager(new LinearLayoutManager(this));
        xvTopdetail.setRefreshProgressStyle(22);
        xvTopdetail.setLoadingMoreProgressStyle(7);
        xvTopdetail.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is built around mList, so rows change only when mList is edited and refresh
        // is called.
        xvRecyclerAdapter = new HomeDelegateImplAdapter(this, mList, HomeDelegateImplAdapter.WITH_HEAD_CUSTOMVIEW);
        xvTopdetail.setAdapter(xvRecyclerAdapter);
        // Likes go through blogsAllPresenter rather than mPresenter. curPosition is saved first so
        // the reply in setCommentLikes or setCommentDisLikes can patch that row.
        xvRecyclerAdapter.setGoodListener(new HomeDelegateRecyclerAdapter.IGoodListener() {
            @Override
            public void doLikeRequest(int position, long commentId, String token) {
                curPosition = position;
                blogsAllPresenter.setCommentId(commentId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOGSLIKE");
            }

            @Override
            public void doDisLikeRequest(int position, long likeId, String token) {
                curPosition = position;
                blogsAllPresenter.setCommentId(likeId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOGSDISLIKE");
            }
        });
        xvRecyclerAdapter.setVoteListener(new HomeDelegateRecyclerAdapter.IVoteListener() {
            @Override
            public void sendVoteResult(final long postId, final long voteId, final List<Long> chooseList, final int position) {
                // An empty choice list only shows a prompt and sends nothing. Otherwise the
                // loading dialog opens and is closed by setVoteContent or setErrorData.
                if (chooseList != null && chooseList.size() > 0) {
                    mVotePosition = position;
                    mPostId = postId;
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken())) {

                        mPresenter.postVoteResult(PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken(), voteId, chooseList);
                    }

                    loadingDialog.show();
                    loadingDialog.setMessage("投票中...");
                    Log.e("mVotePosition", "mVotePosition:" + mVotePosition + " mVoteId:" + mPostId);
                } else {
                    ToastMgr.show("请选择答案");
                }
            }
        });
        // Work votes follow the same pattern as likes: row saved in curPosition, ids and token set
        // on blogsAllPresenter, then the action is named.
        xvRecyclerAdapter.setWorkVoteListener(new HomeDelegateRecyclerAdapter.IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                curPosition = position;
                blogsAllPresenter.setBlogId(blogId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOG_VOTE");
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {
                curPosition = position;
                blogsAllPresenter.setVoteId(voteId);
                blogsAllPresenter.setToken(token);
                blogsAllPresenter.performAction("BLOG_DELETE_VOTE");
            }
        });

        // Topic rows disable jumping into a topic, since the user is already in one; label rows
        // are told the current label name.
        if (mType.equals("Topic")) {
            xvRecyclerAdapter.setCanInTopic(false);
        } else if (mType.equals("Label")) {
            xvRecyclerAdapter.setCurrentLable(ChooseLabelName);
        }
        xvTopdetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears rows and adapter before asking again for page 0, and reloads the banner
                // too; the label's second-level tags are not fetched again.
                mList.clear();
                xvRecyclerAdapter.refresh(TopicDetailProActivity.this, mList);
                pageCount = 0;
                if (mType.equals("Topic")) {
                    mPresenter.getTopicData(topicLabelId, pageCount, PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken());
                    mPresenter.getTopicBanner(topicLabelId);
                } else if (mType.equals("Label")) {
                    mPresenter.getLabelData(topicLabelId, pageCount, PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken());
                    mPresenter.getLabelBanner(topicLabelId);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. mLoadingMore lets setErrorData undo it,
                // e.g. a failed page 2 drops pageCount back to 1, so the next load-more asks for
                // page 2 again.
                pageCount++;
                mLoadingMore = true;
                if (mType.equals("Topic")) {
                    mPresenter.getTopicData(topicLabelId, pageCount, PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken());
                } else if (mType.equals("Label")) {
                    mPresenter.getLabelData(topicLabelId, pageCount, PersonalHelper.getInstance(TopicDetailProActivity.this).getUserToken());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The score dialog is dismissed before release so a showing dialog is not left attached to
        // a finished activity.
        if (mScoreDialog != null) {
            if (mScoreDialog.isShowing()) {
                mScoreDialog.dismiss();
            }
            mScoreDialog = null;
        }
        if (blogsAllPresenter != null) {
            blogsAllPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setTopicData(Object data) {
        // Appends the page's rows to mList; after a refresh the list was already cleared, so page
        // 0 becomes the whole list.
        homeCommonBean = (HomeCommonBean) data;
        List<HomeCommonBean> listtmp = homeCommonBean.getContent();
        mList.addAll(listtmp);
        mLoadingMore = false;
        // The adapter update and the end of the spinners go through refresh(), which posts them to
        // the message queue.
        refresh();
        mTopicCount = homeCommonBean.getTotalElements();
        tv_topicdetail_counts.setText("话题数: " + mTopicCount);
    }

    @Override
    public void setLabelData(Object data) {
        // Same flow as setTopicData; only the header wording differs.
        homeCommonBean = (HomeCommonBean) data;
        List<HomeCommonBean> listtmp = homeCommonBean.getContent();
        mList.addAll(listtmp);
        mLoadingMore = false;
        refresh();
        mTopicCount = homeCommonBean.getTotalElements();
        tv_topicdetail_counts.setText("标签帖子数: " + mTopicCount);
    }

    @Override
    public void setTopicBanner(Object data) {
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        List<BannerBean> medialist = new ArrayList<>();
        // Converts each reply item into a BannerBean, copying targetId as a string only when it is
        // non-null.
        if (list != null && list.size() > 0) {
            for (HomeCommonBean homeCommonBean : list) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                bannerBean.setTarget(homeCommonBean.getTarget());
                if (homeCommonBean.getTargetId() != null) {
                    bannerBean.setTargetId("" + homeCommonBean.getTargetId());
                }
                bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                bannerBean.setTargetType(homeCommonBean.getTargetType());
                bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                bannerBean.setTitle(homeCommonBean.getTitle());
                medialist.add(bannerBean);
            }
            // Autoplay is enabled only with two or more slides; a single slide stays still.
            if (medialist.size() > 1) {
                mBanner.setAutoPlayAble(true);
            } else {
                mBanner.setAutoPlayAble(false);
            }
            mBanner.setData(medialist, null);
        } else {
            // A null or empty reply hides the banner, and nothing here makes it visible again.
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLabelBanner(Object data) {
        List<HomeCommonBean> list = (List<HomeCommonBean>) data;
        List<BannerBean> medialist = new ArrayList<>();
        // Same conversion and autoplay rule as setTopicBanner.
        if (list != null && list.size() > 0) {
            for (HomeCommonBean homeCommonBean : list) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setMediaUrl(homeCommonBean.getMediaUrl());
                bannerBean.setTarget(homeCommonBean.getTarget());
                if (homeCommonBean.getTargetId() != null) {
                    bannerBean.setTargetId("" + homeCommonBean.getTargetId());
                }
                bannerBean.setTargetKide(homeCommonBean.getTargetKide());
                bannerBean.setTargetType(homeCommonBean.getTargetType());
                bannerBean.setTargetUrl(homeCommonBean.getTargetUrl());
                bannerBean.setTitle(homeCommonBean.getTitle());
                medialist.add(bannerBean);
            }
            if (medialist.size() > 1) {
                mBanner.setAutoPlayAble(true);
            } else {
                mBanner.setAutoPlayAble(false);
            }
            mBanner.setData(medialist, null);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLabel2Tags(Object data) {
        List<TagsBean> list = (List<TagsBean>) data;
        if (list != null && list.size() > 0) {
            // Only a single-tag reply is used; with zero or several tags, SecondTags and
            // mOnlyLabel keep their earlier values.
            if (list.size() == 1) {
                SecondTags = list.get(0).getId();
                mOnlyLabel = list.get(0).getLabels();
            }
        }
    }


    @Override
    public void setVoteResult(Object data) {
        ToastMgr.show("投票成功");
        // After a successful vote, the poll is re-fetched by mPostId so its row shows updated
        // results.
        mPresenter.getVoteContent(mPostId, PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setVoteContent(Object data) {
        // Closes the dialog opened when the vote was sent.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        HomeCommonBean homeCommonBean = (HomeCommonBean) data;
        // The row at mVotePosition is replaced in place, keeping list order, but only when the
        // reply carries a vote and the row is still there.
        if (homeCommonBean.getVote() != null && mVotePosition < mList.size()) {
            mList.remove(mVotePosition);
            mList.add(mVotePosition, homeCommonBean);
            xvRecyclerAdapter.refresh(this, mList);
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        // Closes any vote dialog, whichever request failed.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Only a failed load-more rolls the page back; a failed refresh or first load leaves
        // pageCount at 0.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageCount--;
        }
        // Both spinners are stopped because the failing request may have been either a refresh or
        // a load-more.
        xvTopdetail.refreshComplete();
        xvTopdetail.loadMoreComplete();

        String result = (String) data;
        if (result != null) {
            // The server's session-expired text starts the token-invalid flow; any other message
            // is shown as a toast, and null shows nothing.
            if ("用户Session已过期，请您重新登录".equals(result)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }
    }

    private void refresh() {
        // A zero delay still defers the work: a new Handler on the main thread runs it on a later
        // message-loop pass, after the current callback returns.
        int DELAY_TIME = 0;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (xvRecyclerAdapter != null) {
                    xvRecyclerAdapter.refresh(TopicDetailProActivity.this, mList);
                }
                xvTopdetail.refreshComplete();
                xvTopdetail.loadMoreComplete();
                Log.e("list size", "" + mList.size());
            }

        }, DELAY_TIME);
    }

    @OnClick(R.id.btn_topdetail_submit)
    public void onClick() {
        // "fromTopicLabel" is the name onEvent checks, so only uploads started here bring up the
        // score feedback.
        Intent intent = new Intent(this, ReleasePostProActivity.class);
        intent.putExtra("FROM", "fromTopicLabel");
        // Topics pass only their id. Labels also pass name, second-level tag id and tag list,
        // which setLabel2Tags filled only when exactly one tag came back.
        if (mType.equals("Topic")) {
            intent.putExtra("TopicId", topicLabelId);
        } else if (mType.equals("Label")) {
            intent.putExtra("SecondTags", SecondTags);
            intent.putExtra("LabelId", topicLabelId);
            intent.putExtra("LabelName", ChooseLabelName);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mOnlyLabel", (Serializable) mOnlyLabel);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, SEND_TOPIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for this request code whatever resultCode is, so returning without publishing
        // also clears and refetches the list. The banner is not reloaded.
        if (requestCode == SEND_TOPIC) {
            mList.clear();
            xvRecyclerAdapter.refresh(this, mList);
            // the list was cleared, so reload from the first page
            pageCount = 0;
            if (mType.equals("Topic")) {
                mPresenter.getTopicData(topicLabelId, pageCount, PersonalHelper.getInstance(this).getUserToken());
            } else if (mType.equals("Label")) {
                mPresenter.getLabelData(topicLabelId, pageCount, PersonalHelper.getInstance(this).getUserToken());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onEvent(MsgListEvent event) {
        // Reacts only to finished uploads started from this screen and carrying score data.
        if (event.getWhat() == MsgListEvent.UPLOAD_FINISH && event.getName().equals("fromTopicLabel")) {
            if (event.getData() != null) {
                // Teachers get a toast and students get a dialog whose button opens their points
                // page; other user types see nothing.
                if ("TEACHER".equals(PersonalHelper.getInstance(this).getUserType())) {
                    new ScoreToast().showScoreToast(getApplicationContext(), event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint());
                } else if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
                    mScoreDialog = new ScoreDialog(this);
                    mScoreDialog.showDialog(event.getData().getKide(), event.getData().getDetail(), event.getData().getType(), event.getData().getOperatePoint(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TopicDetailProActivity.this, MineDetailActivity.class);
                            intent.putExtra("TAG", "我的积分");
                            startActivity(intent);
                            mScoreDialog.dismiss();
                        }
                    }, null);
                }
            }
        }
    }

    @Override
    public void setCommentLikes(Object data) {
        HomeCommonBean bean = (HomeCommonBean) data;
        int position = curPosition;
        // curPosition may point past the list if it was cleared after the request, so such replies
        // are dropped.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // The like count is bumped locally, and the id from the reply is stored as the row's like
        // id.
        mList.get(position).setZaned(mList.get(position).getZaned() + 1);
        mList.get(position).setIfMyLiked(bean.getId());
        xvRecyclerAdapter.refresh(this, mList);
    }

    @Override
    public void setCommentDisLikes(Object data) {
        int position = curPosition;
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // Mirrors setCommentLikes: the count drops by one and the stored like id is reset to 0.
        mList.get(position).setZaned(mList.get(position).getZaned() - 1);
        mList.get(position).setIfMyLiked(0L);
        xvRecyclerAdapter.refresh(this, mList);
    }

    @Override
    public void setCommentReply(Object data) {

    }

    @Override
    public void setDeleteComment(Object data) {

    }

    @Override
    public void setPostBlogVote(Object data) {//点赞成功

        // Only a SimpleIdBean reply is applied; its id is stored as the row's vote id.
        if (data != null && data instanceof SimpleIdBean) {

            SimpleIdBean bean = (SimpleIdBean) data;
            int position = curPosition;
            if (position < 0 || position >= mList.size()) {
                return;
            }
            mList.get(position).setIfVote(bean.getId());
            // A row with no vote count yet starts at 1 instead of incrementing null.
            if (mList.get(position).getVoteNum() != null) {
                mList.get(position).setVoteNum(mList.get(position).getVoteNum() + 1L);
            } else {
                mList.get(position).setVoteNum(1L);
            }
            xvRecyclerAdapter.refresh(this, mList);
        }
    }

    @Override
    public void setDeleteBlogVote(Object data) {//点赞取消
        int position = curPosition;
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // Resets the row's vote id to 0 and decrements its count.
        mList.get(position).setIfVote(0L);
        mList.get(position).setVoteNum(mList.get(position).getVoteNum() - 1L);
        xvRecyclerAdapter.refresh(this, mList);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // Error path for blogsAllPresenter requests; unlike the coded overload it touches neither
        // paging nor dialogs, and ignores empty messages.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Three analytics services are resumed here and paused in onPause, so each records time on
        // screen.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        com.baidu.mobstat.StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        com.baidu.mobstat.StatService.onPause(this);
    }
}
