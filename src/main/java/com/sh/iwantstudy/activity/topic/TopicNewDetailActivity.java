/*
 * Shows either one topic or one label together with its posts, chosen by the topicId and labelId
 * intent extras; wherever both are checked, a nonzero topicId wins. init builds the list with an
 * inflated header held by TopicHeadHolder, wires the adapter's vote, score, praise and voice
 * callbacks to the presenter, and calls doRequest, which asks for the header data, the banners and
 * the first page. The presenter answers through the TopicNDContract.View methods below, which fill
 * the header and append pages to mData, the list the adapter reads, while the page field counts
 * the pages received. Posting opens ReleasePostProActivity, and returning from it reloads the
 * list.
 */
package com.sh.iwantstudy.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.activity.topic.contract.TopicNDContract;
import com.sh.iwantstudy.activity.topic.contract.TopicNDModel;
import com.sh.iwantstudy.activity.topic.contract.TopicNDPresenter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.adpater.topic.TopicNoticeAdapter;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicNewDetailActivity extends SeniorBaseActivity<TopicNDPresenter, TopicNDModel> implements TopicNDContract.View {
    /**
     * These three fields are set by TopicNewDetailActivity$$ViewBinder and set back to null by its
     * unbind.
     */
    NavigationBar mNavbar;
    XRecyclerView mXrvTopicDetailList;
    ImageView mIvTopicPost;
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * Shared with mAdapter, which was built on this list; rows are changed in place and then
     * followed by a notify or a refresh, so the reference must never be replaced.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();

    /**
     * Label id from the labelId extra; 0 means no label, and it is only used while mTopicId is 0.
     */
    private long mLabelId;
    /**
     * Holder for the list header; it is built in init before any presenter request goes out, so
     * the reply callbacks can use its views without a null check.
     */
    private TopicHeadHolder mHead;
    private TopicNoticeAdapter mNoticeAdapter;
    /**
     * Backing list of mNoticeAdapter, filled in place from TOPIC_S_TOP banners or from
     * getTopicNotice.
     */
    private List<BannerBean> mNoticeData = new ArrayList<>();
    /**
     * Set by getLabelDescription; onClick posts under a label only once this is non-null, because
     * the label name is sent along.
     */
    private TopicLabelCommonBean mTopicLabelCommonBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_new_detail;
    }

    /**
     * From the topicId extra; 0 means label mode, and nonzero selects topic mode in doRequest,
     * loadList, onClick and both back handlers.
     */
    private long mTopicId;
    /**
     * Null until getTopicDescription delivers data; its follow id is changed by postTopicFollow
     * and deleteTopicFollow and is sent back to the caller on leaving.
     */
    private TopicCommonBean mTopicCommonBean;

    /**
     * Zero-based page index of the next list request; loadList posts the current value and a
     * reply increments it, so a failed page is asked for again.
     */
    private int page = 0;
    /**
     * Number of posts per page, sent with every list request.
     */
    private int size = 10;

    /**
     * Request code for ReleasePostProActivity; onActivityResult reloads the list only for this
     * code.
     */
    private static final int SEND_TOPIC = 10;

    /**
     * The order of steps matters: the header and the adapter must exist before the listeners that
     * use them are set, and doRequest comes last so that every reply finds the views it fills
     * already in place.
     */
    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onEvent receives PayVoteEvent posts
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        // The result extras are set only in topic mode and only after the description has loaded;
        // otherwise finish runs without setResult. onKeyUp repeats this same logic for the
        // hardware back key.
        mNavbar.setOnBackListener(backView -> {
            Intent intent = new Intent();
            if (mTopicId != 0 && mTopicCommonBean != null) {
                intent.putExtra("topicId", mTopicId);
                intent.putExtra("topicFollowId", mTopicCommonBean.getIfMyFollowd());
                setResult(RESULT_OK, intent);
            }

            finish();

        });

        // Both extras default to 0 when absent, which turns that mode off.
        mTopicId = getIntent().getLongExtra("topicId", 0);
        mLabelId = getIntent().getLongExtra("labelId", 0);

        // ORG users cannot post, so the button is hidden for them; onClick also checks the user
        // type again.
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            mIvTopicPost.setVisibility(View.GONE);
        } else {
            mIvTopicPost.setVisibility(View.VISIBLE);
        }
        mXrvTopicDetailList.setLayoutManager(new LinearLayoutManager(this));
        mXrvTopicDetailList.setRefreshProgressStyle(22);
        mXrvTopicDetailList.setLoadingMoreProgressStyle(7);
        mXrvTopicDetailList.setArrowImageView(R.drawable.iconfont_downgrey);
        // Inflated with no parent and added as an XRecyclerView header so that it scrolls with the
        // posts; TopicHeadHolder binds its nine views.
        View head = LayoutInflater.from(this).inflate(R.layout.layout_topic_detial_head, null);
        mHead = new TopicHeadHolder(head);
        mXrvTopicDetailList.addHeaderView(head);
        mAdapter = new HomePageDelegateImplAdapter(this, mData, HomePageDelegateImplAdapter.WITH_HEAD_CUSTOMVIEW);
        mXrvTopicDetailList.setAdapter(mAdapter);
        mXrvTopicDetailList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page reset and the list clear must come before doRequest because list
                // replies only append; without the clear, the refreshed page 0 would be added
                // after the old rows.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Asks only for the current page; the header and banners are not requested again.
                loadList();
            }
        });
        if (mTopicId != 0) {
            mAdapter.setCanInTopic(false);
        }
        mAdapter.setVotelistener((postId, voteId, options, pos) -> {
            // An empty selection is rejected with a toast. With no token, no request is sent and no
            // loading dialog is shown; otherwise only getVoteContent dismisses it.
            if (options != null && options.size() > 0) {
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    loadingDialog.show();
                    loadingDialog.setMessage("投票中...");
                    mPresenter.postVoteResult(PersonalHelper.getInstance(this).getUserToken(), voteId, options, postId);
                }
            } else {
                ToastMgr.show("请选择答案");
            }
        });
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int pos, long activityId, String token) {
                // token is passed through as is; the reply comes back in blogVote.
                mPresenter.blogVote(activityId, token);
            }

            @Override
            public void doDisVoteRequest(int pos, long voteId, String token) {

            }
        });
        // When isGraded is true, only a toast is shown. Otherwise isGood picks
        // ReleaseJudgesPopWindow or ReleasePopWindow, and either one sends the chosen data with
        // the post id to postScoreToServer and then closes. The reply arrives in
        // postScoreToServer(long, UploadScore).
        mAdapter.setScoreListener((isGraded, isGood, view, id, pos) -> {
            if (!isGraded) {// 没有打分
                if (isGood) { // 评审是否机构
                    ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(this);
                    releaseJudgesPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow.setOnConfirmListener(data -> {
                        mPresenter.postScoreToServer(id, data, PersonalHelper.getInstance(this).getUserToken());
                        releaseJudgesPopWindow.dismiss();
                    });
                } else {
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(this);
                    releasePopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    releasePopWindow.setItemOnClickListener(data -> {
                        mPresenter.postScoreToServer(id, data, PersonalHelper.getInstance(this).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }

        });
        // Sends the post id and the tap count; postContinuousPraise below applies the like count
        // the server returns.
        mAdapter.setContinuousPraiseListener((position, blogId, praiseCount, token) -> {
            mPresenter.postContinuousPraise(blogId, praiseCount, token);
        });
        // Voice items pass the user name and the voice path to initAndShowVoicePlayBar.
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        mHead.mRvTopicNotice.setLayoutManager(new NoScrollVerticalLinearLayoutManager(this));

        mNoticeAdapter = new TopicNoticeAdapter(this, mNoticeData);
        mHead.mRvTopicNotice.setAdapter(mNoticeAdapter);
        // Each banner item view is used as an ImageView. The picture size comes from
        // getPicWidthAndHeight on the media URL, with index 0 as the width and index 1 as the
        // height, and is passed to the image load. A null model leaves the view untouched.
        mHead.mBgaTopicAd.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                if (model != null) {
                    BannerBean bannerBean = (BannerBean) model;
                    ImageView iv = (ImageView) itemView;
                    iv.setBackgroundResource(R.color.white);
                    iv.setAdjustViewBounds(true);

                    int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(bannerBean.getMediaUrl());
                    Log.e("bannerinfo", position + " |" + bannerBean.getMediaUrl() + " |" + widthAndHeight[0] + " |" + widthAndHeight[1]);
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bannerBean.getMediaUrl(), widthAndHeight[0], widthAndHeight[1], iv);
                }

            }
        });
        // A click casts the model to BannerBean and opens its ad detail.
        mHead.mBgaTopicAd.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                IntentUtil.getInstance().intentToAdDetail(TopicNewDetailActivity.this, (BannerBean) model);
            }
        });
        // First load: header data, banners and page 0.
        doRequest();
    }
    /**
     * Pairs with the register call in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers PayVoteEvent here because of the onEvent method name. The event's payvote
     * is added to the row's vote count, so a row with 12 votes and a payvote of 3 then shows 15.
     */
    public void onEvent(PayVoteEvent e) {
        if (e != null) {
            int index = e.getPosition();
            long vote = e.getPayvote();
            // position is an index into mData at the moment the event was sent; the blog id check
            // skips the update if the list has since changed, and an index outside it is ignored.
            if (index >= 0 && index < mData.size() && e.getBlogId() == mData.get(index).getId()) {
                mData.get(index).setVoteCount(mData.get(index).getVoteCount() + vote);
                mAdapter.refresh(this, mData);
            }

        }
    }
    /**
     * In topic mode this asks for the description and for the TOPIC_TOP and TOPIC_S_TOP banners;
     * in label mode it asks for the description, the LABEL_TOP banner and the second-level tags.
     * In both cases it then calls loadList, which sends the current page value, so onRefresh
     * resets page to 0 first.
     */
    private void doRequest() {

        if (mTopicId != 0) {
            mPresenter.getTopicDescription(mTopicId, PersonalHelper.getInstance(this).getUserToken());
            mPresenter.getCommonBannerV2("TOPIC_TOP", mTopicId);
            mPresenter.getCommonBannerV2("TOPIC_S_TOP", mTopicId);
        } else if (mLabelId != 0) {
            mPresenter.getLabelDescription(mLabelId, PersonalHelper.getInstance(this).getUserToken());
            mPresenter.getCommonBannerV2("LABEL_TOP", mLabelId);
            mPresenter.getLabel2Tags(mLabelId);
        }
        loadList();

    }

    /**
     * Posts the current page; the reply increments it. Replies only append, so callers must clear
     * mData and reset page to 0 before a reload.
     */
    private void loadList() {
        // When both ids are 0, no list request is sent.
        if (mTopicId != 0) {
            //获取话题帖子列表
            mPresenter.getTopicList(mTopicId, PersonalHelper.getInstance(this).getUserToken(), page, size);
        } else if (mLabelId != 0) {
            mPresenter.getLabelList(mLabelId, PersonalHelper.getInstance(this).getUserToken(), page, size);
        }
    }

    /**
     * Keeps the bean for the follow and share handlers, then fills the header. The title shows the
     * description, or the name when the description is empty, and a null total count shows as 0. A
     * nonzero ifMyFollowd holds the follow id and means the topic is followed.
     */
    @Override
    public void getTopicDescription(TopicCommonBean topicCommonBean) {
        if (topicCommonBean != null) {
            mTopicCommonBean = topicCommonBean;
            mNavbar.setTitle(mTopicCommonBean.getName());
            PicassoUtil.loadImageResizeRound(topicCommonBean.getUrl(), R.mipmap.icon_default_topic, R.mipmap.icon_default_topic, DensityUtil.dip2px(this, 2.0F), mHead.mIvTopicIcon);
            mHead.mLlTopicFollowContainer.setVisibility(View.VISIBLE);
            mHead.mTvTopicTitle.setText((TextUtils.isEmpty(topicCommonBean.getDescription()) ? topicCommonBean.getName() : topicCommonBean.getDescription()));
            mHead.mTvTopicLook.setText(NumberUtil.getWanNumber(topicCommonBean.getLooked()) + "浏览");

            long ifMyFollowd = topicCommonBean.getIfMyFollowd();
            if (ifMyFollowd != 0) {
                mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_topic_followed);
            } else {
                mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_org_follow);
            }
            mHead.mTvTopicCount.setText("话题数:" + (topicCommonBean.getTotalElements() == null ? 0L : topicCommonBean.getTotalElements().longValue()));
            // The share action is set only when the topic has a share URL.
            if (mTopicCommonBean != null && !TextUtils.isEmpty(mTopicCommonBean.getAppShareUrl())) {
                mNavbar.setOnMatchListener(null, v -> {
                    UMShareHelper.getInstance().shareTopic(TopicNewDetailActivity.this, mTopicCommonBean.getId(),
                            mTopicCommonBean.getName(), mTopicCommonBean.getUrl());
                });
            }
            // The click reads mTopicCommonBean when it happens, so the follow id stored by
            // postTopicFollow is the one passed to deleteTopicFollow. Each reply replaces any
            // earlier listener.
            mHead.mIvTopicFollow.setOnClickListener(v -> {
                if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                    ToastMgr.show("机构身份不能参与话题关注");
                } else {
                    if (mTopicCommonBean.getIfMyFollowd() != 0) {
                        mPresenter.deleteTopicFollow(mTopicCommonBean.getId(), mTopicCommonBean.getIfMyFollowd(), PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        mPresenter.postTopicFollow(mTopicCommonBean.getId(), PersonalHelper.getInstance(this).getUserToken());
                    }
                }

            });
        }


    }

    /**
     * With more than one banner, autoplay is turned on and each page select resizes the banner to
     * that page's picture size. With exactly one banner, autoplay is off and the banner is resized
     * once. A null or empty list hides both the banner and mSpaceTopic. The page listener captures
     * this list, so its positions index into data.
     */
    @Override
    public void getTopicAd(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            if (data.size() > 1) {
                mHead.mBgaTopicAd.setAutoPlayAble(true);
                mHead.mBgaTopicAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(data.get(position).getMediaUrl());
                        LayoutUtils.setViewWHInLinerLayoutParams(TopicNewDetailActivity.this, mHead.mBgaTopicAd, widthAndHeight[0], widthAndHeight[1]);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else if (data.size() == 1) {
                mHead.mBgaTopicAd.setAutoPlayAble(false);
                int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(data.get(0).getMediaUrl());
                LayoutUtils.setViewWHInLinerLayoutParams(TopicNewDetailActivity.this, mHead.mBgaTopicAd, widthAndHeight[0], widthAndHeight[1]);
            }
            mHead.mBgaTopicAd.setVisibility(View.VISIBLE);
            mHead.mSpaceTopic.setVisibility(View.VISIBLE);
            mHead.mBgaTopicAd.setData(data, null);
        } else {
            mHead.mBgaTopicAd.setVisibility(View.GONE);
            mHead.mSpaceTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the notice rows in two steps, clearing and notifying and then adding and notifying.
     * A null or empty list only hides the notice list and leaves the old rows in mNoticeData.
     */
    @Override
    public void getTopicNotice(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            mHead.mRvTopicNotice.setVisibility(View.VISIBLE);
            mNoticeData.clear();
            mNoticeAdapter.notifyDataSetChanged();
            mNoticeData.addAll(data);
            mNoticeAdapter.notifyDataSetChanged();
        } else {
            mHead.mRvTopicNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new follow id so that a later click can delete the follow with it.
     */
    @Override
    public void postTopicFollow(long topicId, long topicFollowId) {
        if (mTopicCommonBean != null) {
            mTopicCommonBean.setIfMyFollowd(topicFollowId);
            mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_topic_followed);
        }
    }

    /**
     * Setting the follow id to 0 marks the topic as not followed, so the next click sends a follow
     * again.
     */
    @Override
    public void deleteTopicFollow(long topicId) {
        if (mTopicCommonBean != null) {
            mTopicCommonBean.setIfMyFollowd(0L);
            mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_org_follow);
        }
    }

    /**
     * page is raised on every reply, even an empty one, so the next load more asks for the
     * following page: once page 0 is answered, page becomes 1 and the next load more asks for page
     * 1. Both indicators are stopped because this reply may answer either a refresh or a load
     * more. Rows are only appended.
     */
    @Override
    public void getTopicList(List<HomePageCommonBean> topicContent) {
        page++;
        if (mXrvTopicDetailList != null) {
            mXrvTopicDetailList.refreshComplete();
            mXrvTopicDetailList.loadMoreComplete();
        }
        if (topicContent != null && topicContent.size() > 0) {
            mData.addAll(topicContent);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by getLabel2Tags only when the label has exactly one second-level tag; otherwise they
     * stay at 0 and null. onClick sends both to ReleasePostProActivity.
     */
    private int SecondTags;
    private List<TopicLabelCommonBean> mOnlyLabel;

    /**
     * The follow icon is set only when ifMyFollowd is non-null, so a null value leaves the icon
     * unchanged. The title and count use the same fallbacks as the topic version.
     */
    @Override
    public void getLabelDescription(TopicLabelCommonBean labelCommonBean) {
        if (labelCommonBean != null) {
            mTopicLabelCommonBean = labelCommonBean;

            mNavbar.setTitle(mTopicLabelCommonBean.getName());

            PicassoUtil.loadImageResizeRound(labelCommonBean.getUrl(), R.mipmap.icon_default_label, R.mipmap.icon_default_label,
                    DensityUtil.dip2px(this, 2.0F), mHead.mIvTopicIcon);
            mHead.mTvTopicTitle.setText((TextUtils.isEmpty(labelCommonBean.getDescription()) ? labelCommonBean.getName() : labelCommonBean.getDescription()));
            mHead.mLlTopicFollowContainer.setVisibility(View.VISIBLE);
            if (mTopicLabelCommonBean.getIfMyFollowd() != null) {
                if (mTopicLabelCommonBean.getIfMyFollowd().longValue() != 0L) {
                    mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_topic_followed);
                } else {
                    mHead.mIvTopicFollow.setImageResource(R.mipmap.icon_org_follow);
                }
            }

            mHead.mTvTopicCount.setText("标签帖子数:" + (mTopicLabelCommonBean.getTotalElements() == null ? 0L : mTopicLabelCommonBean.getTotalElements().longValue()));
            //标签分享地址
            if (mTopicLabelCommonBean != null && !TextUtils.isEmpty(mTopicLabelCommonBean.getAppShareUrl())) {
                mNavbar.setOnMatchListener(null, v -> {
                    UMShareHelper.getInstance().shareLabel(TopicNewDetailActivity.this, mTopicLabelCommonBean.getId(),
                            mTopicLabelCommonBean.getName(), mTopicLabelCommonBean.getUrl());
                });
            }
            // Unlike the topic version, this click always calls postLabelFollow with mLabelId, and
            // the reply to postLabelFollow reports whether the label is now followed.
            mHead.mIvTopicFollow.setOnClickListener(v -> {
                if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                    ToastMgr.show("机构身份不能参与话题关注");
                } else {
                    mPresenter.postLabelFollow(mLabelId, PersonalHelper.getInstance(this).getUserToken());
                }

            });
            if (mLabelId != 0) {
                mAdapter.setCurrentLable(mTopicLabelCommonBean.getName());
            }
        }
    }

    /**
     * Follows the same paging rules as getTopicList: page rises on every reply and rows are only
     * appended.
     */
    @Override
    public void getLabelList(List<HomePageCommonBean> labelList) {
        page++;
        if (mXrvTopicDetailList != null) {
            mXrvTopicDetailList.refreshComplete();
            mXrvTopicDetailList.loadMoreComplete();
        }
        if (labelList != null && labelList.size() > 0) {
            mData.addAll(labelList);
            mAdapter.notifyDataSetChanged();
        }
    }

    //标签所属二级标签
    @Override
    public void getLabel2Tags(List<TagsBean> tagsBeen) {
        // Only a list of exactly one tag is kept, as its id and its labels; an empty, null or
        // longer list leaves the previous values in place.
        if (tagsBeen != null && tagsBeen.size() > 0) {
            if (tagsBeen.size() == 1) {
                SecondTags = tagsBeen.get(0).getId();
                mOnlyLabel = tagsBeen.get(0).getLabels();
            }
        }
    }

    /**
     * Follows the same size rules as getTopicAd: autoplay and a per-page resize for several
     * banners, one fixed size for a single banner, and a hidden banner and spacer for none.
     */
    @Override
    public void getLabelAd(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            if (data.size() > 1) {
                mHead.mBgaTopicAd.setAutoPlayAble(true);
                mHead.mBgaTopicAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(data.get(position).getMediaUrl());
                        LayoutUtils.setViewWHInLinerLayoutParams(TopicNewDetailActivity.this, mHead.mBgaTopicAd, widthAndHeight[0], widthAndHeight[1]);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else if (data.size() == 1) {
                mHead.mBgaTopicAd.setAutoPlayAble(false);
                int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(data.get(0).getMediaUrl());
                LayoutUtils.setViewWHInLinerLayoutParams(TopicNewDetailActivity.this, mHead.mBgaTopicAd, widthAndHeight[0], widthAndHeight[1]);
            }
            mHead.mBgaTopicAd.setVisibility(View.VISIBLE);
            mHead.mSpaceTopic.setVisibility(View.VISIBLE);
            mHead.mBgaTopicAd.setData(data, null);
        } else {
            mHead.mBgaTopicAd.setVisibility(View.GONE);
            mHead.mSpaceTopic.setVisibility(View.GONE);
        }
    }

    /**
     * The loading dialog opened by the vote listener stays open; only getVoteContent closes it,
     * after the vote content has been fetched again.
     */
    @Override
    public void postVoteResult(long voteId, long blogId) {
        ToastMgr.show("投票成功");
        // 重新获取投票内容
        mPresenter.getVoteContent(PersonalHelper.getInstance(this).getUserToken(), voteId, blogId);
    }

    /**
     * Each row whose id equals workId is replaced by blog at the same index, and the adapter is
     * refreshed after each match. A workId that is not in mData changes no rows but still closes
     * the dialog.
     */
    @Override
    public void getVoteContent(HomePageCommonBean blog, long workId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == workId) {
                mData.remove(i);
                mData.add(i, blog);
                mAdapter.refresh(this, mData);
            }
        }
    }

    /**
     * The icon follows the server's answer rather than the previous state.
     */
    @Override
    public void postLabelFollow(long labelId, boolean isFollowed) {
        mHead.mIvTopicFollow.setImageResource(isFollowed ? R.mipmap.icon_topic_followed : R.mipmap.icon_org_follow);
    }

    /**
     * Routes by position key: TOPIC_TOP and LABEL_TOP fill the ad banner, TOPIC_S_TOP fills the
     * notice list, and any other key is ignored. Unlike getTopicAd, the banner size comes once
     * from getPicMaxRate over the whole list, so every page select applies the same value and the
     * banner keeps one size as it turns.
     */
    @Override
    public void setCommonBannerV2(List<BannerBean> data, String bannerPos) {
        if ("TOPIC_TOP".equals(bannerPos)) {
            if (data != null && data.size() > 0) {
                if (data.size() > 1) {
                    mHead.mBgaTopicAd.setAutoPlayAble(true);
                    final double maxHeight = LayoutUtils.getPicMaxRate(data);
                    mHead.mBgaTopicAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            LayoutUtils.setViewWHInLinerLayoutParamsRate(TopicNewDetailActivity.this, mHead.mBgaTopicAd, maxHeight);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else if (data.size() == 1) {
                    mHead.mBgaTopicAd.setAutoPlayAble(false);
                    final double maxHeight = LayoutUtils.getPicMaxRate(data);
                    LayoutUtils.setViewWHInLinerLayoutParamsRate(TopicNewDetailActivity.this, mHead.mBgaTopicAd, maxHeight);
                }
                mHead.mBgaTopicAd.setVisibility(View.VISIBLE);
                mHead.mSpaceTopic.setVisibility(View.VISIBLE);
                mHead.mBgaTopicAd.setData(data, null);
            } else {
                mHead.mBgaTopicAd.setVisibility(View.GONE);
                mHead.mSpaceTopic.setVisibility(View.GONE);
            }
        } else if ("TOPIC_S_TOP".equals(bannerPos)) {
            if (data != null && data.size() > 0) {
                mHead.mRvTopicNotice.setVisibility(View.VISIBLE);
                mNoticeData.clear();
                mNoticeAdapter.notifyDataSetChanged();
                mNoticeData.addAll(data);
                mNoticeAdapter.notifyDataSetChanged();
            } else {
                mHead.mRvTopicNotice.setVisibility(View.GONE);
            }
        } else if ("LABEL_TOP".equals(bannerPos)) {
            if (data != null && data.size() > 0) {
                if (data.size() > 1) {
                    final double maxHeight = LayoutUtils.getPicMaxRate(data);
                    mHead.mBgaTopicAd.setAutoPlayAble(true);
                    mHead.mBgaTopicAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            LayoutUtils.setViewWHInLinerLayoutParamsRate(TopicNewDetailActivity.this, mHead.mBgaTopicAd, maxHeight);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else if (data.size() == 1) {
                    mHead.mBgaTopicAd.setAutoPlayAble(false);
                    final double maxHeight = LayoutUtils.getPicMaxRate(data);
                    LayoutUtils.setViewWHInLinerLayoutParamsRate(TopicNewDetailActivity.this, mHead.mBgaTopicAd, maxHeight);
                }
                mHead.mBgaTopicAd.setVisibility(View.VISIBLE);
                mHead.mSpaceTopic.setVisibility(View.VISIBLE);
                mHead.mBgaTopicAd.setData(data, null);
            } else {
                mHead.mBgaTopicAd.setVisibility(View.GONE);
                mHead.mSpaceTopic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops both indicators so that a failed refresh or load more does not keep spinning. page is
     * not raised, so the next load more asks for the same page again. The error object is read as
     * the message text, and an invalid token goes to showTokenInvalid instead of a toast.
     */
    @Override
    public void setErrorData(int errorCode, Object error) {
        if (mXrvTopicDetailList != null) {
            mXrvTopicDetailList.refreshComplete();
            mXrvTopicDetailList.loadMoreComplete();
        }
        String msg = (String) error;
        if (errorCode == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(msg);
        }
    }

    /**
     * Runs for the post button through the debounced listener set by
     * TopicNewDetailActivity$$ViewBinder. ORG users get a toast. In topic mode the post goes under
     * mTopicId; in label mode it goes only after getLabelDescription has stored the label.
     */
    public void onClick() {
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            ToastMgr.show("机构身份不能参与发帖");
        } else {
            //话题下发帖
            if (mTopicId != 0) {
                Intent intent = new Intent(this, ReleasePostProActivity.class);
                intent.putExtra("FROM", "fromTopicLabel");
                // TopicId is put as an int extra while LabelId below is put as a long, so the
                // receiver must read each one with the matching type.
                intent.putExtra("TopicId", (int) mTopicId);
                startActivityForResult(intent, SEND_TOPIC);
                //标签下发帖
            } else if (mLabelId != 0 && mTopicLabelCommonBean != null) {
                Intent intent = new Intent(this, ReleasePostProActivity.class);
                intent.putExtra("FROM", "fromTopicLabel");
                intent.putExtra("SecondTags", SecondTags);
                intent.putExtra("LabelId", mLabelId);
                intent.putExtra("LabelName", mTopicLabelCommonBean.getName());
                Bundle bundle = new Bundle();
                // mOnlyLabel is put as Serializable and is null unless getLabel2Tags received
                // exactly one tag.
                bundle.putSerializable("mOnlyLabel", (Serializable) mOnlyLabel);
                intent.putExtras(bundle);
                startActivityForResult(intent, SEND_TOPIC);
            }
        }
    }

    /**
     * Any result code for SEND_TOPIC, including a cancel, clears the list and asks for page 0
     * again; the header and banners are not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SEND_TOPIC) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles back on key up with the same result extras as the navbar back listener, and returns
     * true to consume the key; other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            if (mTopicId != 0 && mTopicCommonBean != null) {
                intent.putExtra("topicId", mTopicId);
                intent.putExtra("topicFollowId", mTopicCommonBean.getIfMyFollowd());
                setResult(RESULT_OK, intent);
            }
            finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * For each row with the scored id and a non-empty point, the average is set to the parsed
     * point, the grade count rises by one and the row is marked as graded. For example, a point of
     * "8.5" on a row with 3 grades gives an average of 8.5 and a count of 4.
     */
    @Override
    public void postScoreToServer(long id, UploadScore uploadScore) {
        if (uploadScore != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == id) {
                    if (!TextUtils.isEmpty(uploadScore.point)) {
                        mData.get(i).setAvgGradePoint(Double.parseDouble(uploadScore.point));
                        mData.get(i).setGradeCount(mData.get(i).getGradeCount() + 1L);
                        mData.get(i).setIsGrade(true);
                        mAdapter.refresh(TopicNewDetailActivity.this, mData);
                    }
                }
            }
        }
    }

    /**
     * Marks each matching row as liked and takes the server's like count as the new total.
     */
    @Override
    public void postContinuousPraise(long id, int praiseCount, long likeCount) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == id) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(likeCount);
                mAdapter.refresh(TopicNewDetailActivity.this, mData);
            }
        }
    }

    @Override
    public void postBlogVote(long blogId, long voteId) {

    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    /**
     * Copies the server's vote count and vote flag into each row whose id is activityId.
     */
    @Override
    public void blogVote(long activityId, WorkVoteBean workVoteBean) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == activityId) {
                mData.get(i).setVoteCount(workVoteBean.getVoteCount());
                mData.get(i).setIsVote(workVoteBean.isVote());
                mAdapter.refresh(TopicNewDetailActivity.this, mData);
            }
        }
    }

    /**
     * Resume and pause are reported to both MobclickAgent and StatService, so onResume and onPause
     * must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * Views of the list header. The constructor binds them through ButterKnife, and
     * TopicNewDetailActivity$TopicHeadHolder$$ViewBinder fills the nine fields.
     */
    static class TopicHeadHolder {
        ImageView mIvTopicIcon;
        ImageView mIvTopicFollow;
        TextView mTvTopicLook;
        TextView mTvTopicTitle;
        TextView mTvTopicCount;
        RecyclerView mRvTopicNotice;
        BGABanner mBgaTopicAd;
        LinearLayout mLlTopicFollowContainer;
        Space mSpaceTopic;

        TopicHeadHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
