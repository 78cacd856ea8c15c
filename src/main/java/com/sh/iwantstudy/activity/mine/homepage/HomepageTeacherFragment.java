/*
 * Shows a teacher's home page. A header inflated from layout_homepage_teacher is bound by
 * ViewHolder and added above a NestedXRecyclerView that lists dianping posts. Loading runs as a
 * chain in which each presenter callback fills its section and then calls doRequest for the next
 * kind: detail, verify, album, dynamic, brand, the first dianping page, then evaluate, whose
 * callback stops the refresh indicators. Pull to refresh clears the list, resets page and restarts
 * the chain, and load more asks only for the next dianping page. mData is the one list the adapter
 * shows; vote, score, praise and PayVoteEvent updates change entries in place by blog id and
 * refresh the adapter.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonAlbumActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherContract;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherModel;
import com.sh.iwantstudy.activity.mine.homepage.contract.HomepageTeacherPresenter;
import com.sh.iwantstudy.activity.mine.org.HomepageCommonDetailActivity;
import com.sh.iwantstudy.activity.mine.org.HomepageOrgActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.adpater.CommonAlbumGridAdapter;
import com.sh.iwantstudy.adpater.MineActivityRecyclerAdapter;
import com.sh.iwantstudy.adpater.RecommendBrandAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.common.HomePageDelegateImplAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.PayVoteEvent;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.listener.IVoiceActionListener;
import com.sh.iwantstudy.listener.listaction.IWorkVoteListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.ReleaseJudgesPopWindow;
import com.sh.iwantstudy.view.ReleasePopWindow;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人主页（老师）
 */
public class HomepageTeacherFragment extends SeniorBaseFragment<HomepageTeacherPresenter, HomepageTeacherModel> implements HomepageTeacherContract.View {
    /**
     * Request kinds passed to doRequest; the values only serve as switch keys and carry no order
     * themselves.
     */
    public static final int USER_DETAIL = 1;
    public static final int USER_VERIFY = 2;
    public static final int USER_ALBUM = 3;
    public static final int USER_DYNAMIC = 4;
    public static final int RECOMMEND_EVALUATE = 5;
    public static final int RECOMMEND_BRAND = 6;
    public static final int DIANPING = 7;


    /**
     * Created in initData around the header view; every presenter callback writes into its fields.
     */
    private ViewHolder mHolder;
    /**
     * Set by setUserDetail; the intro click checks it for null before use.
     */
    private UserDetailBean mUserData;
    private View mHead;
    private String mUserId;
    /**
     * The same list object is handed to mDianpingAdapter, so appending pages or changing entries
     * here and calling refresh updates the visible list.
     */
    private List<HomePageCommonBean> mData = new ArrayList<>();


    private HomePageDelegateImplAdapter mDianpingAdapter;
    /**
     * Bound through the fragment's own view binder and cleared again by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.nxrv_hp_dianping)
    NestedXRecyclerView mNxrvHpDianping;

    /**
     * Index of the next dianping page to request. getDianping increments it when a page arrives,
     * so page == 1 marks the first page's response and a failed page is asked again.
     */
    private int page = 0;
    /**
     * Page size for dianping requests; with 5, page 2 asks the presenter for the third block of
     * five.
     */
    private int size = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // userId is read only here, so newInstance must be called before the fragment is created.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's own bound fields; the unregister pairs with the register in
        // initData.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Despite the name it returns nothing and creates nothing: it stores userId in the arguments
     * of this instance for onCreate to read.
     */
    public void newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_teacher;
    }

    /**
     * mNxrvHpDianping must already be bound when this runs, since it is configured at once, and
     * the header is inflated here with no parent.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_homepage_teacher, null);
        mHolder = new ViewHolder(mHead);
        ViewGroup.LayoutParams layoutParams = mHolder.mLlContainer.getLayoutParams();
        // Gives the teacher container the window width in pixels.
        layoutParams.width = DensityUtil.getWindowWidth(getContext());
        mHolder.mLlContainer.setLayoutParams(layoutParams);
        // Four columns match the 8 album items doRequest asks for, which fills two rows.
        mHolder.mRvHpAlbum.setNumColumns(4);
        //initDianping

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            // Returns the default answer, so the list scrolls like an ordinary
            // LinearLayoutManager.
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        mNxrvHpDianping.setLayoutManager(layoutManager);
        mNxrvHpDianping.setRefreshProgressStyle(22);
        mNxrvHpDianping.setLoadingMoreProgressStyle(7);
        mNxrvHpDianping.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is built over mData itself, not a copy made here, which is what lets the
        // in-place updates further down show up after refresh.
        mDianpingAdapter = new HomePageDelegateImplAdapter(getActivity(), mData, HomePageDelegateImplAdapter.WITH_HEAD_CUSTOMVIEW);
        mNxrvHpDianping.setAdapter(mDianpingAdapter);

        mDianpingAdapter.setWorkVoteListener(new IWorkVoteListener() {
            @Override
            public void doVoteRequest(int position, long BlogId, String token) {
                //投票
                mPresenter.blogVote(BlogId, token);
            }

            @Override
            public void doDisVoteRequest(int position, long voteId, String token) {

            }
        });
        // Only an unscored post opens a picker. isTeacherScore selects the judges' window or the
        // plain one; both send the picked point with the user token and close. The result arrives
        // in postScoreToServer.
        mDianpingAdapter.setScoreListener((isScored, isTeacherScore, anchorView, blogId, position) -> {
            if (!isScored) {
                if (isTeacherScore) {
                    //打分
                    ReleaseJudgesPopWindow releaseJudgesPopWindow = new ReleaseJudgesPopWindow(getContext());
                    releaseJudgesPopWindow.showAtLocation(anchorView,
                            Gravity.BOTTOM, 0, 0);
                    releaseJudgesPopWindow
                            .setOnConfirmListener(point -> {
                                mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                                releaseJudgesPopWindow.dismiss();
                            });
                } else {
                    //打分
                    ReleasePopWindow releasePopWindow = new ReleasePopWindow(getContext());
                    releasePopWindow.showAtLocation(anchorView,
                            Gravity.BOTTOM, 0, 0);
                    releasePopWindow
                            .setItemOnClickListener(point -> {
                                mPresenter.postScoreToServer(blogId, point, PersonalHelper.getInstance(getContext()).getUserToken());
                                releasePopWindow.dismiss();
                            });
                }
            } else {
                ToastMgr.show("您已经打过分了");
            }

        });
        // The reply arrives in postContinuousPraise with the new like total.
        mDianpingAdapter.setContinuousPraiseListener((position, blogId, count, token) ->
                //连赞
                mPresenter.postContinuousPraise(blogId, count, token));

        mDianpingAdapter.setVoiceActionListener(new IVoiceActionListener() {
            @Override
            public void performProgress(int position, String userName, String voicePath) {
                initAndShowVoicePlayBar(userName, voicePath);
            }
        });
        // The inflated header becomes the list's header, so the whole profile scrolls together
        // with the posts.
        mNxrvHpDianping.addHeaderView(mHead);

        mNxrvHpDianping.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and refreshing first empties the list at once; resetting page to 0
                // makes the next dianping reply count as the first page again, which continues the
                // chain into evaluate.
                mData.clear();
                mDianpingAdapter.refresh(getActivity(), mData);
                page = 0;
                doRequest(USER_DETAIL);

            }

            @Override
            public void onLoadMore() {
                // Requests the page index reached so far; getDianping advances it only when a
                // reply arrives.
                doRequest(DIANPING);
            }
        });
        Log.d("TAG HTF", "initData: " + mUserId);
        if (mHolder.mNxrvHpBrand != null)
            mHolder.mNxrvHpBrand.addItemDecoration(new CommonDecoration(getContext(),
                    DensityUtil.dip2px(getContext(), 10f), 0));
        // Starts the loading chain; each callback below issues the next request.
        doRequest(USER_DETAIL);
    }

    /**
     * Dispatches one request per kind. The fixed offsets and sizes are 8 album items, 1 dynamic
     * and 2 for each recommendation list. Only DIANPING pages; its reply advances page.
     */
    private void doRequest(int type) {
        switch (type) {
            case USER_DETAIL:
                mPresenter.getUserDetail(mUserId);
                break;
            case USER_VERIFY:
                mPresenter.getVerifyState(mUserId);
                break;
            case USER_ALBUM:
                mPresenter.getAlbum(mUserId, 0, 8);
                break;
            case USER_DYNAMIC:
                mPresenter.getDynamic(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), 0, 1);
                break;
            case RECOMMEND_EVALUATE:
                mPresenter.getRecommendEvaluate(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), 0, 2);
                break;
            case RECOMMEND_BRAND:
                mPresenter.getRecommendBrand(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), 0, 2);
                break;
            case DIANPING:
                mPresenter.getDianping(mUserId, PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers PayVoteEvent here by the onEvent method name. The count changes only when
     * the position lies inside mData and the post there has the event's blog id, so an event for
     * another list or a stale position is ignored. Example: voteCount 10 and payvote 3 give 13.
     */
    public void onEvent(PayVoteEvent event) {
        if (event != null) {
            int position = event.getPosition();
            long payvote = event.getPayvote();
            if (position >= 0 && position < mData.size() && event.getBlogId() == mData.get(position).getId()) {
                mData.get(position).setVoteCount(mData.get(position).getVoteCount() + payvote);
                mDianpingAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void getUserDetail(UserDetailBean data) {
        setUserDetail(data);
        //1. verify
        Log.d("TAG HTF", "getUserDetail: verify");
        doRequest(USER_VERIFY);
    }

    @Override
    public void getVerifyState(List<VerifyBean> datas) {
        // Only entries whose state is "Agree" and whose type is one of four known kinds become
        // tags. For example, an agreed TeacherTitle plus a pending TeacherEducation yields the
        // single tag for TeacherTitle. If the list is non-empty but nothing qualifies, the section
        // is still shown with no tags.
        if (datas != null && datas.size() > 0) {
            TagNewAdapter verifyAdapter = new TagNewAdapter(getContext(), TagNewAdapter.TagType.VERIFY);
            if (mHolder.mFtlHpCertification != null)
                mHolder.mFtlHpCertification.setAdapter(verifyAdapter);
            List<String> strings = new ArrayList<>();
            for (VerifyBean data : datas) {
                if ("Agree".equals(data.getState())) {
                    if ("TeacherPersonID".equals(data.getType())) {
                        strings.add("身份认证");
                    } else if ("TeacherEducation".equals(data.getType())) {
                        strings.add("学历认证");
                    } else if ("TeacherTitle".equals(data.getType())) {
                        strings.add("教师认证");
                    } else if ("TeacherQualification".equals(data.getType())) {
                        strings.add("资质认证");
                    }
                }
            }
            verifyAdapter.clearAndAddAll(strings);
            mHolder.mFtlHpCertification.setVisibility(View.VISIBLE);
        } else {
            mHolder.mFtlHpCertification.setVisibility(View.GONE);
        }
        //2. Album + BlogFile
        Log.d("TAG HTF", "getVerifyState: album");
        // Continues with the album whatever the verification result.
        doRequest(USER_ALBUM);
    }

    @Override
    public void getRecommendEvaluate(List<MineActivityBean> datas) {
        if (datas.size() > 0) {
            MineActivityRecyclerAdapter matchAdapter = new MineActivityRecyclerAdapter(getContext(), datas, MineActivityRecyclerAdapter.Type.MATCH, false);
            if (mHolder.mNxrvHpMatch != null) {
                mHolder.mNxrvHpMatch.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
                mHolder.mNxrvHpMatch.setAdapter(matchAdapter);
                mHolder.mNxrvHpMatch.setNestedScrollingEnabled(false);
            }
            // childItemPosition 1 chooses a screen by the item's type among three values. 2 and 3
            // open fixed screens with the page owner as reference. Any other value, or an unknown
            // type under 1, leaves intent null and nothing starts.
            matchAdapter.setOnChildItemClickListener((position, childItemPosition) -> {
                Intent intent = null;
                switch (childItemPosition) {
                    case 1:
                        //行政比赛团队
                        if (datas.get(position).getType().equals("AdminEvaluate")) {
                            intent = new Intent(getContext(), MatchADetailActivity.class);
                            intent.putExtra("evaluateId", datas.get(position).getId());
                            intent.putExtra("shareUrl", datas.get(position).getShareUrl());
                            intent.putExtra("eType", datas.get(position).geteType());
                        }

                        //行政比赛活动
                        else if (datas.get(position).getType().equals("AdminActivity")) {
                            intent = new Intent(getContext(), PostDetailActivity.class);
                            intent.putExtra("type", "adminactivity");
                            intent.putExtra("id", datas.get(position).getBlogId());
                            intent.putExtra("extId", datas.get(position).getId());
                        }
                        //行政比赛专题区
                        else if (datas.get(position).getType().equals("AdminZhuanTi")) {
                            Log.d("TAG", "onChildItemClick: " + datas.get(position).getExtId());
                            intent = new Intent(getContext(), PostDetailActivity.class);
                            intent.putExtra("id", datas.get(position).getId());
                            intent.putExtra("extId", datas.get(position).getExtId());
                            intent.putExtra("type", "special");
                        }
                        break;
                    case 2:
                        intent = new Intent(getContext(), MatchDetailVersion2Activity.class);
                        intent.putExtra("evaluateId", datas.get(position).getId());
                        intent.putExtra("shareUrl", datas.get(position).getShareUrl());
                        intent.putExtra("reference", mUserId);
                        // Reads mUserData, which setUserDetail set earlier in the chain.
                        intent.putExtra("referenceName", mUserData.getShowName());
                        break;
                    case 3:
                        //比赛团队信息
                        intent = new Intent(getContext(), MatchGroupActivity.class);
                        intent.putExtra("evaluateGroupId", datas.get(position).getId());
                        intent.putExtra("shareUrl", datas.get(position).getShareUrl());
                        intent.putExtra("reference", mUserId);
                        intent.putExtra("referenceName", mUserData.getShowName());
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            });

            mHolder.mLlMatchContainer.setVisibility(View.VISIBLE);
        } else {
            mHolder.mLlMatchContainer.setVisibility(View.GONE);
        }
        dismissDialog();
        if (mNxrvHpDianping != null) {
            mNxrvHpDianping.refreshComplete();
            mNxrvHpDianping.loadMoreComplete();
        }
    }

    @Override
    public void getRecommendBrand(List<RecommendBrandBean> datas) {
        if (datas.size() > 0) {
            RecommendBrandAdapter recommendBrandAdapter = new RecommendBrandAdapter(getContext(), datas);
            if (mHolder.mNxrvHpBrand != null) {
                mHolder.mNxrvHpBrand.setLayoutManager(new NoScrollVerticalLinearLayoutManager(getContext()));
                mHolder.mNxrvHpBrand.setAdapter(recommendBrandAdapter);
                mHolder.mNxrvHpBrand.setNestedScrollingEnabled(false);
                recommendBrandAdapter.setOnItemClickListener(position -> {
                    Intent intent = new Intent(getContext(), HomepageOrgActivity.class);
                    intent.putExtra("userId", String.valueOf(datas.get(position).getNumber()));
                    startActivity(intent);
                });
            }

            mHolder.mLlBrandContainer.setVisibility(View.VISIBLE);
        } else {
            mHolder.mLlBrandContainer.setVisibility(View.GONE);
        }
        //7. dianping
        doRequest(DIANPING);
    }

    @Override
    public void getAlbum(List<HomeCommonBean> datas) {
        if (mHolder.mRvHpAlbum != null) {
            if (datas.size() == 0) {
                mHolder.mRvHpAlbum.setVisibility(View.GONE);
            } else {
                CommonAlbumGridAdapter albumAdapter = new CommonAlbumGridAdapter(getContext(), datas);
                if (mHolder.mRvHpAlbum != null)
                    mHolder.mRvHpAlbum.setAdapter(albumAdapter);
                mHolder.mRvHpAlbum.setVisibility(View.VISIBLE);
            }
        }
        //4. dynamic
        Log.d("TAG HTF", "getAlbum: dynamic");
        doRequest(USER_DYNAMIC);
    }

    @Override
    public void getDynamic(List<HomePageCommonBean> datas) {
        if (datas.size() > 0) {
            HomePageDelegateImplAdapter dynamicAdapter = new HomePageDelegateImplAdapter(getActivity(), datas, HomePageDelegateImplAdapter.WITH_NOHEADVIEW);
            mHolder.mNxrvHpDynamic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mHolder.mNxrvHpDynamic.setAdapter(dynamicAdapter);
            mHolder.mNxrvHpDynamic.setNestedScrollingEnabled(false);
            mHolder.mLlDynamicContainer.setVisibility(View.VISIBLE);
        } else {
            mHolder.mLlDynamicContainer.setVisibility(View.GONE);
        }
        //6. RECOMMEND_BRAND
        Log.d("TAG HTF", "getDynamic: evaluate");
        doRequest(RECOMMEND_BRAND);
    }

    /**
     * On the first page (page is 1 after the increment) this decides the section's visibility
     * and continues the chain to the evaluate request. On later pages it only stops the
     * indicators.
     */
    @Override
    public void getDianping(List<HomePageCommonBean> datas) {
        // Incremented before any check, so after the first reply page is 1 and after the first
        // load more it is 2.
        page++;
        dismissDialog();
        // An empty later page adds nothing, and page has advanced, so the next load-more asks for
        // the following page.
        if (datas != null && datas.size() > 0) {
            mData.addAll(datas);
            mDianpingAdapter.refresh(getActivity(), mData);
            if (page == 1)
                mHolder.mLlHpDianping.setVisibility(View.VISIBLE);
        } else {
            if (page == 1)
                mHolder.mLlHpDianping.setVisibility(View.GONE);
        }
        // The first page hands over to the evaluate request, whose callback stops the indicators;
        // later pages stop them here.
        if (page == 1) {
            doRequest(RECOMMEND_EVALUATE);

        } else {
            dismissDialog();
            if (mNxrvHpDianping != null) {
                mNxrvHpDianping.refreshComplete();
                mNxrvHpDianping.loadMoreComplete();
            }
        }
    }

    @Override
    public void setErrorData(int code, Object o) {
        dismissDialog();
        if (mNxrvHpDianping != null) {
            mNxrvHpDianping.refreshComplete();
            mNxrvHpDianping.loadMoreComplete();
        }
        if (o != null)
            ToastMgr.show((String) o);
    }

    /**
     * Each part is shown when present and hidden otherwise. Title and body are toggled together,
     * so a hidden section leaves no empty heading.
     */
    private void setUserDetail(UserDetailBean data) {
        mUserData = data;
        if (data.getTeachingTags() != null && data.getTeachingTags().size() > 0) {
            TagNewAdapter interestAdapter = new TagNewAdapter(getContext(), TagNewAdapter.TagType.INTEREST);
            if (mHolder.mFtlHpInterest != null)
                mHolder.mFtlHpInterest.setAdapter(interestAdapter);
            interestAdapter.clearAndAddAll(data.getTeachingTags());
            mHolder.mFtlHpInterest.setVisibility(View.VISIBLE);
        } else {
            mHolder.mFtlHpInterest.setVisibility(View.GONE);
        }
        // Shows the id from the arguments rather than a value from data.
        mHolder.mTvHpId.setText(mUserId);
        if (!TextUtils.isEmpty(data.getTese())) {
            TagNewAdapter tagAdapter = new TagNewAdapter(getContext(), TagNewAdapter.TagType.TESE);
            if (mHolder.mFtlHpTag != null)
                mHolder.mFtlHpTag.setAdapter(tagAdapter);
            // Splits tese on commas into one tag per piece; "a,b" gives two tags, and trailing
            // empty pieces are dropped by String.split.
            tagAdapter.clearAndAddAll(Arrays.asList(data.getTese().split("[,]")));
            mHolder.mFtlHpTag.setVisibility(View.VISIBLE);
        } else {
            mHolder.mFtlHpTag.setVisibility(View.GONE);
        }
        String province = TextUtils.isEmpty(data.getAddressProvince()) ? "" : data.getAddressProvince();
        String city = TextUtils.isEmpty(data.getAddressCity()) ? "" : data.getAddressCity();
        String area = TextUtils.isEmpty(data.getAddressDistrict()) ? "" : data.getAddressDistrict();
        String address = TextUtils.isEmpty(data.getAddressDetail()) ? "" : data.getAddressDetail();
        // Every part is first turned into "" when empty, so the fallback text appears only when
        // all four are empty. With a province the text reads province, " - ", then the rest run
        // together, e.g. "P - CD" for city C, no district and detail D.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(area) && TextUtils.isEmpty(address))
            mHolder.mTvHpAddress.setText("未设置地址");
        else {
            if (TextUtils.isEmpty(province))
                mHolder.mTvHpAddress.setText(city + area + address);
            else
                mHolder.mTvHpAddress.setText(province + " - " + city + area + address);
        }

        if (!TextUtils.isEmpty(data.getDescription())) {
            mHolder.mTvHpIntro.setText(data.getDescription());
            mHolder.mTvHpIntroTitle.setVisibility(View.VISIBLE);
            mHolder.mTvHpIntro.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTvHpIntroTitle.setVisibility(View.GONE);
            mHolder.mTvHpIntro.setVisibility(View.GONE);
        }


        StringBuilder experienceBuilder = new StringBuilder();
        if (data.getExperienceList() != null && data.getExperienceList().size() > 0) {
            for (int i = 0; i < data.getExperienceList().size(); i++) {
                // Each entry becomes begin and end with "-" turned into "/", joined by "-", then a
                // space and the description: begin 2010-09, end 2014-06 and desc X give
                // "2010/09-2014/06 X".
                experienceBuilder.append(data.getExperienceList().get(i).getBegin().replace("-", "/")).append("-").append(data.getExperienceList().get(i).getEnd().replace("-", "/")).append(" ").append(data.getExperienceList().get(i).getDesc()).append("\n");
            }
            // Drops the final newline; the builder cannot be empty here because the list had at
            // least one entry.
            experienceBuilder.deleteCharAt(experienceBuilder.length() - 1);
            mHolder.mTvHpExperience.setText(experienceBuilder.toString());
            mHolder.mTvHpExperienceTitle.setVisibility(View.VISIBLE);
            mHolder.mTvHpExperience.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTvHpExperienceTitle.setVisibility(View.GONE);
            mHolder.mTvHpExperience.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.getAchievement())) {
            mHolder.mTvHpAchieve.setText(data.getAchievement());
            mHolder.mTvHpAchieveTitle.setVisibility(View.VISIBLE);
            mHolder.mTvHpAchieve.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTvHpAchieveTitle.setVisibility(View.GONE);
            mHolder.mTvHpAchieve.setVisibility(View.GONE);
        }
    }


    @Override
    public void postScoreToServer(long blogId, UploadScore uploadScore) {
        if (uploadScore != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == blogId) {
                    if (!TextUtils.isEmpty(uploadScore.point)) {
                        mData.get(i).setAvgGradePoint(Double.parseDouble(uploadScore.point));
                        mData.get(i).setGradeCount(mData.get(i).getGradeCount() + 1);
                        mData.get(i).setIsGrade(true);
                        mDianpingAdapter.refresh(getActivity(), mData);
                    }

                }
            }
        }
    }

    @Override
    public void postContinuousPraise(long blogId, int count, long likeCount) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setIsLike(true);
                mData.get(i).setLikeCount(likeCount);
                mDianpingAdapter.refresh(getActivity(), mData);
            }
        }
    }

    @Override
    public void deleteBlogVote(long blogId) {
    }

    @Override
    public void postBlogVote(long blogId, long voteCount) {
    }

    @Override
    public void blogVote(long blogId, WorkVoteBean workVoteBean) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == blogId) {
                mData.get(i).setVoteCount(workVoteBean.getVoteCount());
                mData.get(i).setIsVote(workVoteBean.isVote());
                mDianpingAdapter.refresh(getActivity(), mData);
            }
        }
    }


    /**
     * Not static, so onClick can reach the fragment's mUserId, mUserData and activity methods; it
     * is bound to the header view.
     */
    class ViewHolder {
        @Bind(R.id.ll_head_container)
        LinearLayout mLlHeadContainer;
        @Bind(R.id.rv_hp_album)
        NoScrollingGridView mRvHpAlbum;
        //老师容器
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        //兴趣
        @Bind(R.id.ftl_hp_interest)
        FlowTagLayout mFtlHpInterest;
        //ID
        @Bind(R.id.tv_hp_id)
        TextView mTvHpId;
        //地址
        @Bind(R.id.tv_hp_address)
        TextView mTvHpAddress;
        //标签
        @Bind(R.id.ftl_hp_tag)
        FlowTagLayout mFtlHpTag;
        //认证
        @Bind(R.id.ftl_hp_certification)
        FlowTagLayout mFtlHpCertification;
        //简介title
        @Bind(R.id.tv_hp_intro_title)
        TextView mTvHpIntroTitle;
        //简介
        @Bind(R.id.tv_hp_intro)
        TextView mTvHpIntro;
        //经历title
        @Bind(R.id.tv_hp_experience_title)
        TextView mTvHpExperienceTitle;
        //经历
        @Bind(R.id.tv_hp_experience)
        TextView mTvHpExperience;
        //成就title
        @Bind(R.id.tv_hp_achieve_title)
        TextView mTvHpAchieveTitle;
        //成就
        @Bind(R.id.tv_hp_achieve)
        TextView mTvHpAchieve;
        @Bind(R.id.tv_hp_more_match)
        TextView mTvHpMoreMatch;
        @Bind(R.id.rl_match_title_container)
        RelativeLayout mRlMatchTitleContainer;
        /**
         * Shows the recommended evaluations; getRecommendEvaluate sets its adapter.
         */
        @Bind(R.id.nxrv_hp_match)
        RecyclerView mNxrvHpMatch;
        @Bind(R.id.ll_match_container)
        LinearLayout mLlMatchContainer;
        @Bind(R.id.tv_hp_more_brand)
        TextView mTvHpMoreBrand;
        @Bind(R.id.rl_brand_container)
        RelativeLayout mRlBrandContainer;
        @Bind(R.id.nxrv_hp_brand)
        RecyclerView mNxrvHpBrand;
        @Bind(R.id.ll_brand_container)
        LinearLayout mLlBrandContainer;
        @Bind(R.id.tv_hp_more_dynamic)
        TextView mTvHpMoreDynamic;
        @Bind(R.id.rl_dynamic_container)
        RelativeLayout mRlDynamicContainer;
        @Bind(R.id.nxrv_hp_dynamic)
        RecyclerView mNxrvHpDynamic;
        @Bind(R.id.ll_dynamic_container)
        LinearLayout mLlDynamicContainer;
        @Bind(R.id.tv_hp_more_dianping)
        TextView mTvHpMoreDianping;
        @Bind(R.id.ll_hp_dianping)
        RelativeLayout mLlHpDianping;
        @Bind(R.id.ll_hp_intro)
        LinearLayout mLlHpIntro;


        ViewHolder(View view) {
            // Binds the fields from the header view, and hooks the clicks to onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_album, R.id.ll_hp_dynamic, R.id.tv_hp_more_dynamic, R.id.ll_hp_intro, R.id.tv_hp_more_dianping, R.id
                .tv_hp_more_brand, R.id.tv_hp_more_match})
        public void onClick(View v) {
            // ll_hp_dynamic and tv_hp_more_dynamic share a case. The tab cases require the parent
            // fragment to be a HomepageTeacherTabFragment, or the cast throws; they pass 2 for
            // dynamic and 1 for dianping.
            switch (v.getId()) {
                case R.id.ll_album:
                    Intent intent = new Intent(getActivity(), CommonAlbumActivity.class);
                    intent.putExtra("userId", mUserId);
                    // Started for a result with request code 100.
                    startActivityForResult(intent, 100);
                    break;
                case R.id.ll_hp_dynamic:
                case R.id.tv_hp_more_dynamic:
                    ((HomepageTeacherTabFragment) getParentFragment()).onClickAllMatch(2);
                    break;
                case R.id.ll_hp_intro:
                    if (mUserData == null)
                        break;
                    Intent introIntent = new Intent(getContext(), MineDetailActivity.class);
                    Bundle user = new Bundle();
                    user.putString("description", mUserData.getDescription());
                    user.putString("achievement", mUserData.getAchievement());
                    // Passes the text as formatted by setUserDetail rather than the raw experience
                    // list.
                    user.putString("experience", mHolder.mTvHpExperience.getText().toString());
                    introIntent.putExtra("user", user);
                    introIntent.putExtra("TAG", "个人简介");
                    startActivity(introIntent);
                    break;
                // The brand and match cases open the same detail screen, told apart only by the
                // title extra.
                case R.id.tv_hp_more_brand:
                    Intent brandIntent = new Intent(getContext(), HomepageCommonDetailActivity.class);
                    brandIntent.putExtra("title", "推荐品牌");
                    brandIntent.putExtra("userId", mUserId);
                    startActivity(brandIntent);
                    break;
                case R.id.tv_hp_more_dianping:
                    ((HomepageTeacherTabFragment) getParentFragment()).onClickAllMatch(1);
                    break;
                case R.id.tv_hp_more_match:
                    Intent matchIntent = new Intent(getContext(), HomepageCommonDetailActivity.class);
                    matchIntent.putExtra("title", "推荐比赛");
                    matchIntent.putExtra("userId", mUserId);
                    startActivity(matchIntent);
                    break;
                default:
                    break;
            }
        }
    }
}
