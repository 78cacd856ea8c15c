/*
 * Shows one of three lists for a match, chosen by the TITLE extra: sign-ups, news announcements or
 * judges, each in one XRecyclerView. init reads the ids from the intent, sets the adapter, loading
 * listener and decorations for that title, and sends the first request through the presenter. The
 * presenter answers through the contract callbacks, which append to mUserData or mNewsData, move
 * page forward where they do, and stop the refresh and load-more spinners. Each refresh clears its
 * list and sets page to 0 before requesting again. Which of evaluateId, specialAreaId and
 * evaluateGroupId is nonzero decides the request variant.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDDContract;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDDModel;
import com.sh.iwantstudy.activity.newmatch.contract.MatchDDPresenter;
import com.sh.iwantstudy.adpater.MatchDDAdapter;
import com.sh.iwantstudy.adpater.MatchNewsAdapter;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 活动的长文通知、报名列表、评委团队
 */
public class MatchDDetailActivity extends SeniorBaseActivity<MatchDDPresenter, MatchDDModel> implements MatchDDContract.View {
    private static final String TAG = "MDDA";
    /**
     * Holds sign-up users or judges, never both, since the title selects exactly one mode per
     * screen.
     */
    private List<UserBean> mUserData = new ArrayList<>();
    private MatchDDAdapter mAdapter;
    /**
     * Filled only in the news mode.
     */
    private List<MatchNewsBean> mNewsData = new ArrayList<>();
    private MatchNewsAdapter mNewsAdapter;
    private String mTitle;
    /**
     * page is the next page to request. Each request uses the current value; a sign-up or news page
     * increments it when it arrives, a judge request when it is sent. Refresh must reset it to 0
     * before calling a request method.
     */
    private int page = 0, size = 10;
    private ImageView mHeadBanner;
    /**
     * Missing extras read as 0, and every request treats 0 as absent, so only nonzero ids select a
     * branch.
     */
    private long mEvaluateId, mSpecialAreaId,mEvaluateGroupId;

    /**
     * Package-private so the generated binder in this package can assign them before init runs.
     */
    NavigationBar mNavbar;
    XRecyclerView mXvMatchDDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_ddetail;
    }

    @Override
    protected void init() {
        // A missing or unmatched TITLE skips all three branches, leaving the list with no adapter
        // and sending no request.
        mTitle = getIntent().getStringExtra("TITLE");
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        mSpecialAreaId = getIntent().getLongExtra("specialAreaId", 0);
        mEvaluateGroupId = getIntent().getLongExtra("evaluateGroupId", 0);

        Log.d(TAG, "init: " + mEvaluateId);
        mNavbar.setTitle(mTitle);
        mNavbar.setOnBackListener(view -> finish());

        mXvMatchDDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXvMatchDDetail.setRefreshProgressStyle(22);
        mXvMatchDDetail.setLoadingMoreProgressStyle(7);
        mXvMatchDDetail.setArrowImageView(R.drawable.iconfont_downgrey);
        if ("报名列表".equals(mTitle)) {
            mAdapter = new MatchDDAdapter(this, mUserData, MatchDDAdapter.Type.USER);
            mXvMatchDDetail.setAdapter(mAdapter);
            mXvMatchDDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Clearing and notifying before page is reset keeps old rows from showing
                    // while page 0 loads again.
                    mUserData.clear();
                    mAdapter.notifyDataSetChanged();
                    page = 0;
                    doSignupRequest();
                }

                @Override
                public void onLoadMore() {
                    // No page++ here because getSignUpList increments page itself.
                    doSignupRequest();
                }
            });
            // 10 dp is converted to pixels for the decoration.
            mXvMatchDDetail.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10),0));
            doSignupRequest();
        } else if ("新闻公告".equals(mTitle)) {
            //判断是否是团体赛还是个人赛
            if (mEvaluateGroupId!=0){
                // For the adapter type a group id wins over the other ids, while doNewsRequest
                // checks evaluateId and specialAreaId first.
                mNewsAdapter = new MatchNewsAdapter(this,mNewsData,"AdminEvaluateGroup");
            }else if (mEvaluateId != 0 || mSpecialAreaId != 0) {
                mNewsAdapter = new MatchNewsAdapter(this, mNewsData, "AdminEvaluate");
            }
            // With no id at all no adapter exists, so the list stays empty and no request is sent.
            if (mNewsAdapter!=null){
                mXvMatchDDetail.setAdapter(mNewsAdapter);
                mXvMatchDDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        mNewsData.clear();
                        mNewsAdapter.notifyDataSetChanged();
                        page = 0;
                        doNewsRequest();
                    }

                    @Override
                    public void onLoadMore() {
                        // As in the sign-up list, page advances in getMatchNews when a page
                        // arrives, so there is no increment here.
                        doNewsRequest();
                    }
                });
                mXvMatchDDetail.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10),
                        DensityUtil.dip2px(this, 10)));
                doNewsRequest();
            }

        } else if ("评委列表".equals(mTitle)) {
            mAdapter = new MatchDDAdapter(this, mUserData, MatchDDAdapter.Type.JUDGE);
            mXvMatchDDetail.setAdapter(mAdapter);
            // Load-more is off, so in this mode only the first load and refresh call
            // doJudgeListRequest.
            mXvMatchDDetail.setLoadingMoreEnabled(false);
            mXvMatchDDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    mUserData.clear();
                    mAdapter.notifyDataSetChanged();
                    page = 0;

                    doJudgeListRequest();
                }

                @Override
                public void onLoadMore() {
                    page++;
                    doJudgeListRequest();
                }
            });
            // The header banner is added before any request so getMatchDetail has a view to fill.
            mHeadBanner = new ImageView(MatchDDetailActivity.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHeadBanner.setLayoutParams(params);
            //设置内容适配类型
            mHeadBanner.setAdjustViewBounds(true);
            mHeadBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            mXvMatchDDetail.addHeaderView(mHeadBanner);
            mXvMatchDDetail.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10),0));

            doJudgeListRequest();


        }
        // Only the sign-up and judge modes create mAdapter, so news mode gets no click listener
        // here.
        if (mAdapter != null) {
            mAdapter.setOnChildClickListener((position, type) -> {
                if (type == MatchDDAdapter.Type.USER || type == MatchDDAdapter.Type.JUDGE) {
                    // position indexes mUserData directly, so the adapter's positions must match
                    // that list.
                    Log.d(TAG, "init: " + mUserData.get(position).getNumber());
                    if ("评委列表".equals(mTitle)) {
                        // Judges open as a TEACHER homepage, sign-ups as STUDY; the number becomes
                        // a String by concatenation.
                        IntentUtil.getInstance().intentToHomepage(this, "TEACHER", mUserData.get(position).getNumber() + "");
                    } else {
                        IntentUtil.getInstance().intentToHomepage(this, "STUDY", mUserData.get(position).getNumber() + "");
                    }
                } else if (type == MatchDDAdapter.Type.NEWS) {
                    if ("PICWALL".equals(mNewsData.get(position).getType())) {
                        IntentUtil.getInstance().intentToPicWall(this, mNewsData.get(position).getId(),
                                mNewsData.get(position).getTitle(), mNewsData.get(position).getContent(),
                                mNewsData.get(position).getContentImg());
                    } else if ("ZT".equals(mNewsData.get(position).getType())) {
                        IntentUtil.getInstance().intentToArticleT(this, mNewsData.get(position).getBlogId(),
                                1L, "ZT");
                    } else {
                        IntentUtil.getInstance().intentToNews(this, mNewsData.get(position).getTitle(),
                                mNewsData.get(position).getType(), mNewsData.get(position).getContent());
                    }
                }
            });
        }
    }

    /**
     * 获得报名列表数据
     */
    private void doSignupRequest() {
        Map<String, String> map = new HashMap<>();
        // evaluateId wins over specialAreaId; if both are 0 only the token is sent.
        if (mEvaluateId != 0) {
            map.put("evaluateId", String.valueOf(mEvaluateId));
        } else if (mSpecialAreaId != 0) {
            map.put("specialAreaId", String.valueOf(mSpecialAreaId));
        }
        map.put("token", PersonalHelper.getInstance(this).getUserToken());


        // The first call sends page 0; getSignUpList moves page to 1 when it arrives.
        mPresenter.getSignUpList(map, page, size);

    }

    /**
     * 获得新闻公告数据
     */
    private void doNewsRequest() {
        // For evaluateId or specialAreaId page and size travel inside the map; the group request
        // passes them as separate arguments.
        if (mEvaluateId != 0 || mSpecialAreaId != 0) {
            Map<String, String> map = new HashMap<>();
            if (mEvaluateId != 0) {
                map.put("evaluateId", String.valueOf(mEvaluateId));
            } else if (mSpecialAreaId != 0) {
                map.put("specialAreaId", String.valueOf(mSpecialAreaId));
            }
            map.put("page", String.valueOf(page));
            map.put("size", String.valueOf(size));

            mPresenter.getMatchNews(map);
        }else if (mEvaluateGroupId!=0){
            mPresenter.getGroupNews(mEvaluateGroupId,page,size);
        }


    }

    /**
     * 获得评委数据
     */
    private void doJudgeListRequest() {
        if (mEvaluateId != 0 || mSpecialAreaId != 0) {
            Map<String, String> map = new HashMap<>();
            if (mEvaluateId != 0) {
                map.put("evaluateId", String.valueOf(mEvaluateId));
            } else if (mSpecialAreaId != 0) {
                map.put("specialAreaId", String.valueOf(mSpecialAreaId));
            }
            // page++ sends the current value and advances at once: a refresh sends page 0 and page
            // is already 1 before any reply.
            mPresenter.getJury(map, page++, size);
            if (mEvaluateId != 0) {
                // The match detail is fetched alongside the jury to fill the header banner, but
                // only when evaluateId is set.
                mPresenter.getMatchDetail(String.valueOf(mEvaluateId), PersonalHelper.getInstance(this).getUserToken());
            }
        }else if (mEvaluateGroupId!=0){
            // The group jury request carries no page or size, so it returns one list per call.
            mPresenter.getGroupJury(mEvaluateGroupId,PersonalHelper.getInstance(this).getUserToken());
        }
    }


    @Override
    public void getSignUpList(MineDataBean<UserBean> list) {
        // Advances even on a null or empty reply, so replies for pages 0, 1 and 2 leave page at 3
        // whether or not page 2 had rows.
        page++;
        if (list != null && list.getContent().size() > 0) {
            if (mAdapter != null) {
                mUserData.addAll(list.getContent());
                // The adapter is handed the whole accumulated list, not just the new page.
                mAdapter.refresh(this, mUserData);
            }

        }
        // Both spinners are stopped because the request may have come from either refresh or
        // load-more.
        if (mXvMatchDDetail != null) {
            mXvMatchDDetail.refreshComplete();
            mXvMatchDDetail.loadMoreComplete();
        }

    }

    @Override
    public void getMatchNews(List<MatchNewsBean> list) {
        page++;
        // An empty page adds nothing but still ends the spinners below.
        if (list != null && list.size() > 0) {
            if (mNewsAdapter != null) {
                mNewsData.addAll(list);
                mNewsAdapter.notifyDataSetChanged();
            }
        }
        if (mXvMatchDDetail != null) {
            mXvMatchDDetail.refreshComplete();
            mXvMatchDDetail.loadMoreComplete();
        }
    }

    @Override
    public void getMatchDetail(EvaluateBean bean) {
        // A null or empty banner URL leaves the header as it is.
        if (!TextUtils.isEmpty(bean.getTeacherBanner())) {
            if (mHeadBanner == null)
                mHeadBanner.setVisibility(View.GONE);
            else {
                mHeadBanner.setVisibility(View.VISIBLE);
                // The image is resized to 1100 by 500 with the default placeholder while loading.
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getTeacherBanner(), 1100, 500, mHeadBanner);
            }
        }
    }

    @Override
    public void getJury(List<UserBean> list) {
        // page is not touched here because doJudgeListRequest already advanced it when sending.
        if (list != null && list.size() > 0) {
            if (mAdapter != null) {
                mUserData.addAll(list);
                mAdapter.refresh(this, mUserData);
            }
        }
        if (mXvMatchDDetail != null) {
            mXvMatchDDetail.refreshComplete();
            mXvMatchDDetail.loadMoreComplete();
        }
    }

    @Override
    public void getGroupJury(List<UserBean> list) {
        // Spinners are stopped before the data is appended, the reverse of the other callbacks.
        if (mXvMatchDDetail != null) {
            mXvMatchDDetail.refreshComplete();
            mXvMatchDDetail.loadMoreComplete();
        }
        if (list!=null&&list.size()>0){
            mUserData.addAll(list);
            mAdapter.refresh(this,mUserData);
        }
    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        // Spinners are stopped first so a failed refresh or load-more does not stay spinning.
        if (mXvMatchDDetail != null) {
            mXvMatchDDetail.loadMoreComplete();
            mXvMatchDDetail.refreshComplete();
        }
        // errorMsg is cast to String, so a non-String message throws ClassCastException.
        ToastMgr.show((String) errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the Umeng and Tencent analytics agents; onPause makes the
        // matching calls.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
