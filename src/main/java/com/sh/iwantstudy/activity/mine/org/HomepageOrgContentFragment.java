/*
 * Shows an organization's homepage: a pull-to-refresh list of works under a header, both filled
 * from presenter replies arriving through the View methods here. loadData fires three requests,
 * and most handlers end by firing the next, forming chains: user detail, pictures, shops; and
 * album, live state, recommended brands, an optional shop, works, then recommended evaluations on
 * the first page. Refresh resets page and mData and reruns loadData, while load more asks only for
 * the next works page. mData, shared with mAdapter, is edited in place by vote, score and praise
 * replies and by PayVoteEvent.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgContentContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgContentModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgContentPresenter;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.CommonAlbumGridAdapter;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.adpater.OrgPicIntroAdapter;
import com.sh.iwantstudy.adpater.OrgShopAdapter;
import com.sh.iwantstudy.adpater.RecommendBrandAdapter;
import com.sh.iwantstudy.adpater.column.CommonColumnAdapter;
import com.sh.iwantstudy.adpater.common.HomeDelegateImplAdapter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.ShopBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.TBShopBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ClickLinearLayout;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomepageOrgContentFragment extends SeniorBaseFragment<HomepageOrgContentPresenter, HomepageOrgContentModel> implements HomepageOrgContentContract.View {
    /**
     * Bound by the fragment's view binder and set to null by ButterKnife.unbind in onDestroyView,
     * which is why the reply handlers check it for null before stopping its spinners.
     */
    NestedXRecyclerView mNxrvHpaDynamic;
    /**
     * Built in initData over mData; works rows reach it by appending to mData and calling refresh.
     */
    private HomePageDelegateImplAdapter mAdapter;
    /**
     * Header views inflated from layout_homepage_org in initData; every reply handler writes into
     * these, so it must exist before loadData runs.
     */
    private ViewHolder mHeadHolder;
    /**
     * Works rows shown by mAdapter. onRefresh clears it, each works page appends to it, and vote,
     * score and praise replies edit its items in place, matched by blog id.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();
    /**
     * Read from the "userId" argument in onCreate and sent with every request; it stays null when
     * no arguments were set.
     */
    private String mUserId;
    /**
     * Whether the intro text is currently shown at full length; ViewHolder.onClick flips it on
     * each ll_more_content click.
     */
    private boolean isExtend = false;
    /**
     * The list handed to mOrgPicIntroAdapter at construction; getOrgPics refills it in place
     * instead of reassigning it.
     */
    private List<String> mPicData = new ArrayList<>();
    private OrgPicIntroAdapter mOrgPicIntroAdapter;
    /**
     * The list handed to mOrgShopAdapter; getOrgShops refills it in place.
     */
    private List<ShopBean> shopsData = new ArrayList<>();
    private OrgShopAdapter mOrgShopAdapter;
    /**
     * The list handed to mColumnAdapter; setSpecialColumnData refills it, and the column click
     * handler reads items from it by position.
     */
    private List<SpecialColumnBean> columnData = new ArrayList<>();
    private CommonColumnAdapter<SpecialColumnBean> mColumnAdapter;
    /**
     * Set by the getUserDetail reply and null until then; getRecommendBrand and the match-assist
     * click handler read it.
     */
    private UserDetailBean mUserData;
    /**
     * Zero-based page index for getOrgAllMatchWork. Every request sends the current value and the
     * reply advances it, so the first page's reply leaves page at 1 and a failed page is asked
     * again.
     */
    private int page = 0;
    /**
     * Number of works asked for per request, sent together with page.
     */
    private int size = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUserId stays null, and every request below is sent with null.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with initData: unbinding nulls mNxrvHpaDynamic, and unregistering stops onEvent
        // from reaching a fragment whose view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets arguments on this existing instance; it must run before the fragment reaches onCreate,
     * where "userId" is read.
     */
    public void newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    /**
     * Sets up the list, the header and all listeners, then calls loadData last so every header
     * adapter exists before the first reply arrives. Registering with EventBus here is what lets
     * onEvent receive PayVoteEvent until onDestroyView.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Keeps the list at least one window tall even while the header and works are still short.
        mNxrvHpaDynamic.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        mNxrvHpaDynamic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNxrvHpaDynamic.setRefreshProgressStyle(22);
        mNxrvHpaDynamic.setLoadingMoreProgressStyle(7);
        mNxrvHpaDynamic.setArrowImageView(R.drawable.iconfont_downgrey);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_homepage_org, null);
        mHeadHolder = new ViewHolder(headerView);
        mAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEAD_CUSTOMVIEW);
        mNxrvHpaDynamic.setAdapter(mAdapter);
        mNxrvHpaDynamic.addHeaderView(headerView);
        mNxrvHpaDynamic.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 0 makes the next works reply see page 1 again and re-request
                // recommended evaluations, and clearing and notifying first removes the old rows
                // before any new page is appended.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the current page directly and skips the header chain. Because
                // page is then advanced past 1, the response only stops the loading spinner.
                mPresenter.getOrgAllMatchWork(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
            }
        });
        mAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long blogId, String token) {
                mPresenter.blogVote(blogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });
        // isScore true means the item was already scored, so only a toast is shown. Otherwise
        // isRight picks which pop-up collects the score, and both post it for blogId and then
        // dismiss themselves.
        mAdapter.setScoreListener((isScore, isRight, anchorView, blogId, pos) -> {
            if (!isScore) {
                if (isRight){
                    ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(getContext());
                    releaseJudgesPopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow.setOnConfirmListener(score->{
                        mPresenter.postScoreToServer(blogId,score,PersonalHelper.getInstance(getContext()).getUserToken());
                        releaseJudgesPopWindow.dismiss();
                    });
                }else {
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                    releasePopWindow.setItemOnClickListener(score -> {
                        mPresenter.postScoreToServer(blogId,score,PersonalHelper.getInstance(getContext()).getUserToken());
                        releasePopWindow.dismiss();
                    });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }
        });
        // position is not sent; the postContinuousPraise reply matches rows by blog id.
        mAdapter.setContinuousPraiseListener((position, blodId, likeNum, token) -> {
            mPresenter.postContinuousPraise(blodId, likeNum, token);
        });
        //语音操作监听
        mAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        mHeadHolder.mPlvAlbum.setNumColumns(4);
        mHeadHolder.mRvOrgPic.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
        mOrgPicIntroAdapter = new OrgPicIntroAdapter(getContext(), mPicData);
        mHeadHolder.mRvOrgPic.setAdapter(mOrgPicIntroAdapter);
        if (mHeadHolder.mRvBrandassistsList != null) {
            mHeadHolder.mRvBrandassistsList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
        }
        // The shops row is laid out horizontally, but canScrollHorizontally returns false, so it
        // cannot be scrolled sideways.
        mHeadHolder.mRvOrgShops.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mOrgShopAdapter = new OrgShopAdapter(getContext(), shopsData);
        mHeadHolder.mRvOrgShops.setAdapter(mOrgShopAdapter);
        mOrgShopAdapter.setOnOrgShopClickListener(shopUrl -> {
            // A null or empty shop URL is ignored; any other value is opened with ACTION_VIEW.
            if (!TextUtils.isEmpty(shopUrl)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(shopUrl));
                startActivity(intent);
            }
        });
        mHeadHolder.rvColumnList.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
        mColumnAdapter = new CommonColumnAdapter<>(getContext(), columnData);
        mHeadHolder.rvColumnList.setAdapter(mColumnAdapter);
        // Turned off so this inner list does not take part in nested scrolling and the outer list
        // handles the scroll.
        mHeadHolder.rvColumnList.setNestedScrollingEnabled(false);
        loadData();
    }

    /**
     * Starts three independent requests. The loading dialog shown here is closed by
     * getRecommendEvaluate, by a works reply after the first page, or by setErrorData.
     */
    private void loadData() {
        showLoadingDialog(getContext(), "数据加载中...   ");
        mPresenter.getUserDetail(mUserId);
        mPresenter.getSpecialColumnData(mUserId, 0, 1, PersonalHelper.getInstance(getActivity()).getUserToken());
        mPresenter.getOrgAlbum(mUserId, 0, 8);
    }

    @Override
    public void getUserDetail(UserDetailBean data) {
        // Stored before anything else, because getRecommendBrand may run later and decide on the
        // shop request from this object.
        mUserData = data;
        //机构/商家地址
        String addressProvince = TextUtils.isEmpty(data.getAddressProvince()) ? "" : data.getAddressProvince();
        String addressCity = TextUtils.isEmpty(data.getAddressCity()) ? "" : data.getAddressCity();
        String addressDistrict = TextUtils.isEmpty(data.getAddressDistrict()) ? "" : data.getAddressDistrict();
        String addressDetail = TextUtils.isEmpty(data.getAddressDetail()) ? "" : data.getAddressDetail();
        // When all four parts are empty the placeholder is set, but the address row is hidden
        // anyway.
        if (TextUtils.isEmpty(addressProvince) && TextUtils.isEmpty(addressCity) && TextUtils.isEmpty(addressDistrict) && TextUtils.isEmpty(addressDetail)) {
            mHeadHolder.mTvOrgAddress.setText("未设置地址");
            mHeadHolder.mRlOrgAddress.setVisibility(View.GONE);
        } else {
            // A province adds a " - " separator; the other parts are joined with no separator.
            // Example: ("", "X", "Y", "Z") shows "XYZ", and ("P", "X", "Y", "Z") shows "P - XYZ".
            if (TextUtils.isEmpty(addressProvince)) {
                mHeadHolder.mRlOrgAddress.setVisibility(View.VISIBLE);
                mHeadHolder.mTvOrgAddress.setText(addressCity + addressDistrict + addressDetail);
            } else {
                mHeadHolder.mRlOrgAddress.setVisibility(View.VISIBLE);
                mHeadHolder.mTvOrgAddress.setText(addressProvince + " - " +  addressCity + addressDistrict + addressDetail);
            }

        }
        mHeadHolder.mRlOrgAddress.setOnClickListener(v -> {
        });
        //机构/商家介绍
        if (!TextUtils.isEmpty(data.getDescription())) {
            mHeadHolder.mTvOrgIntro.setText(data.getDescription());
            // Max lines are lifted, the line count is read, and then the limit is put back to 3,
            // so the expand row shows only for text counted at more than three lines: 5 lines
            // shows it, 3 hides it.
            mHeadHolder.mTvOrgIntro.setMaxLines(Integer.MAX_VALUE);
            int lineCount = mHeadHolder.mTvOrgIntro.getLineCount();
            mHeadHolder.mTvOrgIntro.setMaxLines(3);
            Log.d("TAG", "getUserDetail: " + lineCount);
            if (lineCount <= 3) {
                mHeadHolder.mLlMoreContent.setVisibility(View.GONE);
            } else {
                mHeadHolder.mLlMoreContent.setVisibility(View.VISIBLE);
            }
            mHeadHolder.mLlBrandContainer.setVisibility(View.VISIBLE);
        } else {
            // Without a description the whole intro container is hidden, not just the text.
            mHeadHolder.mLlIntroContainer.setVisibility(View.GONE);
        }
        //机构/商家比赛
        if (data.getEvaluateList() == null || data.getEvaluateList().size() <= 0) {
            mHeadHolder.mLlMatchContainer.setVisibility(View.GONE);
        } else {
            mHeadHolder.mLlMatchContainer.setVisibility(View.VISIBLE);
            if (mHeadHolder.mRvMatchList != null) {
                RecyclerView.LayoutManager manager = new NoScrollVerticalLinearLayoutManager(getContext());
                mHeadHolder.mRvMatchList.setLayoutManager(manager);
                // A new adapter is built on each reply, so a refresh replaces the match list
                // rather than adding to it.
                HomeDelegateImplAdapter adapter = new HomeDelegateImplAdapter(getActivity(), data.getEvaluateList(), HomeDelegateImplAdapter.WITH_NOHEADVIEW);
                mHeadHolder.mRvMatchList.setAdapter(adapter);
                mHeadHolder.mRvMatchList.setNestedScrollingEnabled(false);
            }
        }
        //机构/商家介绍图片
        mPresenter.getOrgPics(mUserId, PersonalHelper.getInstance(getContext()).getUserToken());
    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> evaluateList) {
        // An empty list hides the section; either way the dialog and spinners are closed below,
        // since this reply ends the first-page chain.
        if (evaluateList.size() > 0) {
            MineActivityRecyclerAdapter adapter = new MineActivityRecyclerAdapter(getContext(), evaluateList, MineActivityRecyclerAdapter.Type.KAOJI, false);
            if (mHeadHolder.mRvMatchassistsList != null) {
                mHeadHolder.mRvMatchassistsList.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
                mHeadHolder.mRvMatchassistsList.setAdapter(adapter);
                mHeadHolder.mRvMatchassistsList.setNestedScrollingEnabled(false);
            }
            adapter.setOnChildItemClickListener(new MineActivityRecyclerAdapter.OnChildItemClickListener() {
                @Override
                public void onChildItemClick(int position, int type) {
                    Intent intent = null;
                    switch (type) {
                        case 1:
                            if (evaluateList.get(position).getType().equals("AdminEvaluate")) {
                                //跳转到我的助攻-admin-比赛详情页面
                                intent = new Intent(getContext(), MatchADetailActivity.class);
                                intent.putExtra("evaluateId", evaluateList.get(position).getId());
                                intent.putExtra("shareUrl", evaluateList.get(position).getShareUrl());
                                intent.putExtra("eType", evaluateList.get(position).geteType());
                            } else if (evaluateList.get(position).getType().equals("AdminActivity")) {
                                //跳转到我的助攻-admin-活动详情页面
                                intent = new Intent(getContext(), PostDetailActivity.class);
                                intent.putExtra("type", "adminactivity");
                                intent.putExtra("id", evaluateList.get(position).getBlogId());
                                intent.putExtra("extId", evaluateList.get(position).getId());
                            } else if (evaluateList.get(position).getType().equals("AdminZhuanTi")) {
                                //跳转到我的助攻-admin-专题详情页面
                                Log.d("TAG", "onChildItemClick: " + evaluateList.get(position).getExtId());
                                intent = new Intent(getContext(), PostDetailActivity.class);
                                intent.putExtra("id", evaluateList.get(position).getId());
                                intent.putExtra("extId", evaluateList.get(position).getExtId());
                                intent.putExtra("type", "special");
                            }
                            break;
                        case 2:
                            //跳转到我的助攻-user-比赛详情页面
                            intent = new Intent(getContext(), MatchDetailVersion2Activity.class);
                            intent.putExtra("evaluateId", evaluateList.get(position).getId());
                            intent.putExtra("shareUrl", evaluateList.get(position).getShareUrl());
                            intent.putExtra("reference", mUserId);
                            //referenceName为组织名
                            intent.putExtra("referenceName", mUserData.getShowName());
                            break;
                        case 3:
                            //跳转到我的助攻-比赛列表-团队页面
                            intent = new Intent(getContext(), MatchGroupActivity.class);
                            intent.putExtra("evaluateGroupId", evaluateList.get(position).getId());
                            intent.putExtra("shareUrl", evaluateList.get(position).getShareUrl());
                            intent.putExtra("reference", mUserId);
                            intent.putExtra("referenceName", mUserData.getShowName());
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
            mHeadHolder.mLlMatchassistsContainer.setVisibility(View.VISIBLE);
        } else {
            mHeadHolder.mLlMatchassistsContainer.setVisibility(View.GONE);
        }

        dismissDialog();
        if (mNxrvHpaDynamic != null) {
            mNxrvHpaDynamic.refreshComplete();
            mNxrvHpaDynamic.loadMoreComplete();
        }
    }

    @Override
    public void getRecommendBrand(List<RecommendBrandBean> brandList) {
        // An empty list hides the brand section, but the works request below is still sent.
        if (brandList.size() > 0) {
            RecommendBrandAdapter adapter = new RecommendBrandAdapter(getContext(), brandList);
            if (mHeadHolder.mRvBrandassistsList != null) {
                mHeadHolder.mRvBrandassistsList.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
                mHeadHolder.mRvBrandassistsList.setAdapter(adapter);
                mHeadHolder.mRvBrandassistsList.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(pos -> {
                    Intent intent = new Intent(getContext(), HomepageOrgActivity.class);
                    // The brand's number is turned into a string and passed under the same
                    // "userId" key this fragment reads in onCreate.
                    intent.putExtra("userId", String.valueOf(brandList.get(pos).getNumber()));
                    startActivity(intent);
                });
            }
            mHeadHolder.mLlBrandContainer.setVisibility(View.VISIBLE);
        } else {
            mHeadHolder.mLlBrandContainer.setVisibility(View.GONE);
        }
        // Only brand organizations (getBrandOrg true) fetch the shop first, and getShop then
        // requests the works. Every other organization requests the works directly. Either way,
        // the works reply moves page from 0 to 1.
        if (mUserData != null && mUserData.getBrandOrg() != null && mUserData.getBrandOrg()) {
            mPresenter.getShop(mUserId, PersonalHelper.getInstance(getContext()).getUserToken());
        } else {
            mPresenter.getOrgAllMatchWork(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
        }

    }

    @Override
    public void getShop(TBShopBean tbShopBean) {
        // A null shop hides the shop section; in both cases the works request at the end still
        // runs.
        if (tbShopBean != null) {
            ViewGroup.LayoutParams layoutParams = mHeadHolder.mIvShopIcon.getLayoutParams();
            // Height is set to the current width so the icon is square; a width of 60 gives a 60
            // by 60 icon.
            layoutParams.height = layoutParams.width;
            mHeadHolder.mIvShopIcon.setLayoutParams(layoutParams);
            PicassoUtil.loadImageCenterCrop(tbShopBean.getPic(), mHeadHolder.mIvShopIcon);
            mHeadHolder.mTvShopTitle.setText(tbShopBean.getTitle());
            mHeadHolder.mLlShopContainer.setVisibility(View.VISIBLE);
            // The title and the list row both open the shop URL with ACTION_VIEW.
            mHeadHolder.mTvAllShop.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(tbShopBean.getUrl()));
                startActivity(intent);
            });
            mHeadHolder.mLlShopList.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(tbShopBean.getUrl()));
                startActivity(intent);
            });
        } else {
            mHeadHolder.mLlShopContainer.setVisibility(View.GONE);
        }
        mPresenter.getOrgAllMatchWork(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    @Override
    public void getOrgAlbum(List<HomeCommonBean> albumList) {
        // An empty album list hides the album row. The live state request below is sent in every
        // case, because it continues this chain.
        if (mHeadHolder.mPlvAlbum != null) {
            if (albumList.size() == 0) {
                mHeadHolder.mLlAlbum.setVisibility(View.GONE);
            } else {
                CommonAlbumGridAdapter adapter = new CommonAlbumGridAdapter(getContext(), albumList);
                if (mHeadHolder.mPlvAlbum != null) {
                    mHeadHolder.mPlvAlbum.setAdapter(adapter);
                }
                mHeadHolder.mLlAlbum.setVisibility(View.VISIBLE);
            }
        }
        mPresenter.playLiveState(mUserId);
    }

    @Override
    public void getOrgPics(SimpleUrlBean urlBean) {
        // A null bean, null URL list or empty URL list hides the picture list.
        if (urlBean == null || urlBean.getUrls() == null || urlBean.getUrls().size() <= 0) {
            mHeadHolder.mRvOrgPic.setVisibility(View.GONE);
        } else {
            mHeadHolder.mRvOrgPic.setVisibility(View.VISIBLE);
            mHeadHolder.mRvOrgPic.setNestedScrollingEnabled(false);
            // mPicData is cleared and refilled in place, with the adapter notified after each
            // step, so the adapter keeps working on the same list object.
            mPicData.clear();
            mOrgPicIntroAdapter.notifyDataSetChanged();
            mPicData.addAll(urlBean.getUrls());
            mOrgPicIntroAdapter.notifyDataSetChanged();
        }
        mPresenter.getOrgShops(mUserId, PersonalHelper.getInstance(getContext()).getUserToken());
    }

    @Override
    public void getOrgShops(List<ShopBean> data) {
        // This reply ends its chain: no further request is sent from here.
        if (data != null && data.size() > 0) {
            mHeadHolder.mRvOrgShops.setVisibility(View.VISIBLE);
            shopsData.clear();
            mOrgShopAdapter.notifyDataSetChanged();
            shopsData.addAll(data);
            mOrgShopAdapter.notifyDataSetChanged();
        } else {
            mHeadHolder.mRvOrgShops.setVisibility(View.GONE);
        }
    }

    @Override
    public void playLiveState(boolean isPlay, LiveCommonBean data) {
        if (isPlay) {
            mHeadHolder.mLlLiveContainer.setVisibility(View.VISIBLE);
            mHeadHolder.mTvLiveTitle.setText(data.getTitle());
            ViewGroup.LayoutParams layoutParams = mHeadHolder.mIvLiveCover.getLayoutParams();
            // The cover spans the window width minus 18dp, with its height in a 720:224 ratio;
            // multiplying before dividing avoids losing precision to integer division. Example: a
            // 1080px window at 3x density gives 1080 − 54 = 1026 wide and 1026 × 224 / 720 = 319
            // high.
            layoutParams.width = DensityUtil.getWindowWidth(getContext()) - DensityUtil.dip2px(getContext(), 18);
            layoutParams.height = layoutParams.width * 224 / 720;
            mHeadHolder.mIvLiveCover.setLayoutParams(layoutParams);
            // The 1440 by 448 request size keeps that same 720:224 ratio.
            PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(data.getPic(), 1440, 448, mHeadHolder.mIvLiveCover);
        } else {
            mHeadHolder.mLlLiveContainer.setVisibility(View.GONE);
        }
        // Sent whether or not a live stream is playing, so the chain continues to the brands and
        // then the works.
        mPresenter.getRecommendBrand(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), 0, 2);
    }

    @Override
    public void setSpecialColumnData(List<SpecialColumnBean> data) {
        // A null or empty list leaves the column container's visibility as it was; nothing is
        // hidden here.
        if (data != null && data.size() > 0) {
            mHeadHolder.llColumnContainer.setVisibility(View.VISIBLE);
            mHeadHolder.tvAllColumn.setOnClickListener(v -> {
                //查看全部
                IntentUtil.getInstance().intentToColumnList(getActivity(), mUserId);
            });
            // columnData is refilled in place, and the click handler below reads it by position,
            // so an item and its click stay in step.
            columnData.clear();
            columnData.addAll(data);
            mColumnAdapter.refresh(getActivity(), columnData);
            mColumnAdapter.setOnRecyclerItemListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转详情页
                    IntentUtil.getInstance().intentToColumnDetail(getActivity(), columnData.get(position).getId());
                }
            });
        }
    }

    @Override
    public void setErrorData(int code, Object msg) {
        // Every failure gets the same cleanup as a finished chain, but no next request is sent, so
        // the requests that would have followed a failed step never run.
        dismissDialog();
        if (mNxrvHpaDynamic != null) {
            mNxrvHpaDynamic.refreshComplete();
            mNxrvHpaDynamic.loadMoreComplete();
        }
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show((String) msg);
        }
    }

    @Override
    public void getOrgAllMatchWork(List<HomePageCommonBean> data) {
        // page advances before the check, even for an empty reply. Example: refresh sends page 0,
        // the reply sets page to 1 and requests evaluations; load more then sends 1, and its reply
        // sets page to 2 and only stops the spinners.
        page++;
        // An empty reply does not hide the dynamic container; it only adds no rows.
        if (data != null && data.size() > 0) {
            mHeadHolder.mLlDynamicContainer.setVisibility(View.VISIBLE);
            mData.addAll(data);
            mAdapter.refresh(getActivity(), mData);
        }
        // page is 1 here only when the request just answered was for page 0, as on the first load
        // or after a refresh.
        if (page == 1) {
            mPresenter.getRecommendEvaluate(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), 0, 2);
        } else {
            dismissDialog();
            if (mNxrvHpaDynamic != null) {
                mNxrvHpaDynamic.refreshComplete();
                mNxrvHpaDynamic.loadMoreComplete();
            }
        }
    }

    @Override
    public void postScoreToServer(long blogId, UploadScore uploadScore) {
        // A null reply or an empty point leaves the rows unchanged. For the matching row the
        // average is replaced by the submitted point and the count goes up by one: gradeCount 4
        // with point "8.5" becomes average 8.5 and count 5.
        if (uploadScore != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == blogId && !TextUtils.isEmpty(uploadScore.point)) {
                    mData.get(i).setAvgGradePoint(Double.parseDouble(uploadScore.point));
                    mData.get(i).setGradeCount(mData.get(i).getGradeCount() + 1);
                    mData.get(i).setIsGrade(true);
                    mAdapter.refresh(getActivity(), mData);
                }
            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int praiseCount, long likeCount) {
        // For the row with this blog id, the like flag is set and the like count is replaced by
        // likeCount from the reply.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(likeCount);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void blogVote(long blodId, WorkVoteBean data) {
        // The vote count and vote state of the matching row are copied from the reply rather than
        // changed locally.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blodId) {
                //更新投票数量
                mData.get(i).setVoteCount(data.getVoteCount());
                mData.get(i).setIsVote(data.isVote());
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void postBlogVote(long id, long tmpCount) {

    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_org;
    }

    /**
     * Called by EventBus while this fragment is registered, from initData until onDestroyView.
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            long id = event.getBlogId();
            // position comes from the event; one outside mData is ignored. The vote count changes
            // only when the blog id at that index matches the event's blog id.
            if (position >= 0 && position < mData.size() && id == mData.get(position).getId()) {
                // The paid votes are added to the current count: a count of 12 with payvote 3
                // becomes 15.
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + payvote);
                mAdapter.refresh(getActivity(), mData);
            }
        }
    }

    /**
     * An inner class, so onClick can reach isExtend, mUserId and the fragment's own methods;
     * ButterKnife fills every field in the constructor from the inflated header.
     */
    class ViewHolder {
        NoScrollingBlankGridView mPlvAlbum;
        ClickLinearLayout mLlAlbum;
        TextView mTvOrgAddress;
        RelativeLayout mRlOrgAddress;
        TextView mTvOrgIntro;
        ImageView mIvMoreContent;
        LinearLayout mLlMoreContent;
        TextView mTvAllShop;
        RelativeLayout mRlShopTitleContainer;
        ImageView mIvShopIcon;
        TextView mTvShopTitle;
        ClickLinearLayout mLlShopList;
        LinearLayout mLlShopContainer;
        TextView mTvAllMatch;
        RelativeLayout mRlMatchTitleContainer;
        RecyclerView mRvMatchList;
        LinearLayout mLlMatchContainer;
        TextView mTvAllMatchassists;
        TextView mTextView;
        RelativeLayout mRlMatchassistsTitleContainer;
        RecyclerView mRvMatchassistsList;
        LinearLayout mLlMatchassistsContainer;
        TextView mTvAllBrandassists;
        RelativeLayout mRlBrandTitleContainer;
        RecyclerView mRvBrandassistsList;
        LinearLayout mLlBrandContainer;
        RecyclerView mRvOrgPic;
        LinearLayout mLlIntroContainer;
        RecyclerView mRvOrgShops;
        TextView mTvAllLive;
        RelativeLayout mRlLiveTitleContainer;
        TextView mTvLiveTitle;
        ImageView mIvLiveCover;
        LinearLayout mLlLiveContainer;
        LinearLayout mLlDynamicContainer;
        TextView tvAllColumn;
        RecyclerView rvColumnList;
        LinearLayout llColumnContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Receives the clicked view from the binder's listeners and branches on its id; ids not
         * listed here are ignored.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_all_dynamic:
                    //全部动态
                    ((HomepageOrgFragment) getParentFragment()).onClickAllMatch();
                    break;
                case R.id.ll_more_content:
                    //点击展开更多信息
                    if (!isExtend) {//展开
                        mTvOrgIntro.setMaxLines(Integer.MAX_VALUE);
                        mIvMoreContent.setBackgroundResource(R.mipmap.icon_org_homepage_up);
                        isExtend = true;
                    } else {//收起
                        mTvOrgIntro.setMaxLines(3);
                        mIvMoreContent.setBackgroundResource(R.mipmap.icon_org_homepage_down);
                        isExtend = false;
                    }
                    break;
                case R.id.ll_live_content_container:
                    //跳转到直播间
                    if (LiveHelper.getInstance(getContext()).getLiveChat() == null || LiveHelper.getInstance(getContext()).getLiveChat() == 0) {
                        IntentUtil.getInstance().intentToPlayLive(getContext(), mUserId);
                    }
                    break;
                case R.id.ll_album:
                    //查看全部相册照片
                    ((HomepageOrgFragment) getParentFragment()).onClickAlbum();
                    break;
                case R.id.tv_all_match:
                    //全部比赛
                    Intent allMatchIntent = new Intent(getContext(), HomepageCommonDetailActivity.class);
                    allMatchIntent.putExtra("title", "我的比赛");
                    allMatchIntent.putExtra("userId", mUserId);
                    startActivity(allMatchIntent);
                    break;
                case R.id.tv_all_matchassists:
                    //全部比赛助攻
                    Intent allMatchassitsIntent = new Intent(getContext(), HomepageCommonDetailActivity.class);
                    allMatchassitsIntent.putExtra("title", "推荐比赛");
                    allMatchassitsIntent.putExtra("userId", mUserId);
                    startActivity(allMatchassitsIntent);
                    break;
                case R.id.tv_all_brandassists:
                    //全部品牌助攻
                    Intent allBrandassistsIntent = new Intent(getContext(), HomepageCommonDetailActivity.class);
                    allBrandassistsIntent.putExtra("title", "推荐品牌");
                    allBrandassistsIntent.putExtra("userId", mUserId);
                    startActivity(allBrandassistsIntent);
                    break;
            }
        }
    }
}
