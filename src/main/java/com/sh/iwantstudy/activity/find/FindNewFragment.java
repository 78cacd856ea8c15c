/*
 * Builds the Find tab screen: a top banner plus topic, match, article, teacher and organisation
 * sections, each a RecyclerView fed from a list field that its adapter shares. initData fills the
 * lists from ACache JSON, sets up every section, then doRequest fires six presenter requests. Each
 * presenter callback replaces one list, refreshes its adapter and bumps count. endRequest hides
 * the loading dialog and writes the lists back to the cache once count reaches six. Follow taps in
 * the organisation list go to the presenter, and postFollow, deleteFollow and EventBus
 * OperationEvents redraw the matching rows.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.find.contract.FindNewContract;
import com.sh.iwantstudy.activity.find.contract.FindNewModel;
import com.sh.iwantstudy.activity.find.contract.FindNewPresenter;
import com.sh.iwantstudy.adpater.find.FindNewArticleAdapter;
import com.sh.iwantstudy.adpater.find.FindNewMatchAdapter;
import com.sh.iwantstudy.adpater.find.FindNewOrgAdapter;
import com.sh.iwantstudy.adpater.find.FindNewTeacherAdapter;
import com.sh.iwantstudy.adpater.find.FindNewTopicAdapter;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.OperationEvent;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ACache;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PagerSnapHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FindNewFragment extends SeniorBaseFragment<FindNewPresenter, FindNewModel> implements FindNewContract.View {
    /**
     * View fields have package access because FindNewFragment$$ViewBinder assigns them directly;
     * they are null before bind and after onDestroyView.
     */
    NavigationBar mNavbar;
    BGABanner mBgaNfBanner;
    TextView mTvNfTopic;
    RecyclerView mRvNfTopic;
    TextView mTvNfMatch;
    RecyclerView mVpNfMatch;
    LinearLayout mLlNfMatchContainer;
    TextView mTvNfArticle;
    RecyclerView mVpNfArticle;
    LinearLayout mLlNfArticleContainer;
    TextView mTvNfTeacher;
    RecyclerView mRvNfTeacher;
    LinearLayout mLlNfTeacherContainer;
    TextView mTvNfOrg;
    RecyclerView mRvNfOrg;
    LinearLayout mLlNfOrgContainer;

    NestedScrollView mNfScroll;
    private ACache mACache;
    RelativeLayout rlFindAdContainer;
    /**
     * Counts finished requests of the current round. doRequest resets it to 0, every success
     * callback and setErrorData add 1, and endRequest acts only when it equals 6 exactly.
     */
    private int count = 0;
    private FindNewTopicAdapter mTopicAdapter;
    private FindNewMatchAdapter mMatchAdapter;
    private FindNewArticleAdapter mArticleAdapter;
    private FindNewTeacherAdapter mTeacherAdapter;
    private FindNewOrgAdapter mOrgAdapter;
    /**
     * Each list is handed to its adapter or to the banner by reference, so callbacks change these
     * same instances with clear and addAll; assigning a new list to a field would leave the
     * adapter showing the old one.
     */
    private List<BannerBean> mBannerData = new ArrayList<>();
    private List<TopicCommonBean> mTopicData = new ArrayList<>();
    private List<MatchNewBean> mMatchData = new ArrayList<>();
    private List<ArticleNewBean> mArticleData = new ArrayList<>();
    private List<HomeCommonBean> mTeacherData = new ArrayList<>();
    private List<UserDetailBean> mOrgData = new ArrayList<>();
    /**
     * Undoes initData: the ButterKnife fields become null, the fragment stops receiving
     * OperationEvents, and a loading dialog left open by an unfinished round is dismissed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_find;
    }

    /**
     * Order matters here. Cached lists load before the init methods, so each adapter starts with
     * the last saved content and initBanner can size from it. The adapters exist before doRequest,
     * so its callbacks can refresh them.
     */
    @Override
    protected void initData() {
        mNavbar.setTitle("发现");
        mNavbar.setOnSearchListener(view -> IntentUtil.getInstance().intentToSearch(getContext()));
        EventBus.getDefault().register(this);

        mACache = ACache.get(getActivity());
        String bannerJson = mACache.getAsString("FIND_BANNER_JSON");
        if (!TextUtils.isEmpty(bannerJson)) {
            // Each key holds a Gson JSON array written by endRequest; a missing or empty entry
            // leaves the list empty. The TypeToken gives Gson the element type, so the list holds
            // beans rather than maps. Topics have no cache key and start empty.
            mBannerData.addAll((Collection<? extends BannerBean>) new Gson().fromJson(bannerJson, new TypeToken<List<BannerBean>>() {
            }.getType()));
        }
        String matchJson = mACache.getAsString("FIND_MATCH_JSON");
        if (!TextUtils.isEmpty(matchJson)) {
            mMatchData.addAll((Collection<? extends MatchNewBean>) new Gson().fromJson(matchJson, new TypeToken<List<MatchNewBean>>() {
            }.getType()));
        }
        String articleJson = mACache.getAsString("FIND_ARTICLE_JSON");
        if (!TextUtils.isEmpty(articleJson)) {
            mArticleData.addAll((Collection<? extends ArticleNewBean>) new Gson().fromJson(articleJson, new TypeToken<List<ArticleNewBean>>() {
            }.getType()));
        }
        String teacherJson = mACache.getAsString("FIND_TEACHER_JSON");
        if (!TextUtils.isEmpty(teacherJson)) {
            mTeacherData.addAll((Collection<? extends HomeCommonBean>) new Gson().fromJson(teacherJson, new TypeToken<List<HomeCommonBean>>() {
            }.getType()));
        }
        String orgJson = mACache.getAsString("FIND_ORG_JSON");
        if (!TextUtils.isEmpty(orgJson)) {
            mOrgData.addAll((Collection<? extends UserDetailBean>) new Gson().fromJson(orgJson, new TypeToken<List<UserDetailBean>>() {
            }.getType()));
        }

        initBanner();
        initTopic();
        initMatch();
        initArticle();
        initTeacher();
        initOrg();
        doRequest();
        ((MainActivity) getActivity()).setFindFinish(((type, index) -> {
            // MainActivity calls back with a type string. "topic" reloads only the topic section,
            // and its callback still adds to count: after a finished round count goes from 6 to 7,
            // so endRequest does nothing. Any other type scrolls to the top and runs a full
            // doRequest round.
            if ("topic".equals(type)) {
                mPresenter.getTopicMine(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 5);
            } else {
                mBgaNfBanner.setFocusable(true);
                mBgaNfBanner.setFocusableInTouchMode(true);
                mNfScroll.scrollTo(0,0);
                doRequest();
            }

        }));
        // Hidden unconditionally; nothing in this class makes it visible again.
        rlFindAdContainer.setVisibility(View.GONE);
    }

    /**
     * count is reset before any request goes out, so the six callbacks of this round add up to 6.
     * Page sizes are 5 topics, 7 matches, 6 articles, 7 teachers and 7 organisations, all from
     * offset 0.
     */
    private void doRequest() {
        count = 0;
        FindNewFragment.this.showLoadingDialog(getContext(),"数据加载中...   ");
        mPresenter.getCommonBannerV2("FX_TOP", 0L);
        mPresenter.getTopicMine(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 5);
        mPresenter.getKaojiList(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
        mPresenter.getFindArticle(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 6);
        mPresenter.getFindTeacher(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
        mPresenter.getFindOrg(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
    }

    /**
     * Called after every callback but acts only on the sixth. Errors count too, so the lists saved
     * then can mix fresh data for some sections with cached data for sections whose request
     * failed. Topics are never written back.
     */
    private void endRequest() {
        if (count == 6) {//全都请求完毕
            dismissDialog();
            mACache.put("FIND_BANNER_JSON", new Gson().toJson(mBannerData));
            mACache.put("FIND_MATCH_JSON", new Gson().toJson(mMatchData));
            mACache.put("FIND_ARTICLE_JSON", new Gson().toJson(mArticleData));
            mACache.put("FIND_TEACHER_JSON", new Gson().toJson(mTeacherData));
            mACache.put("FIND_ORG_JSON", new Gson().toJson(mOrgData));
            System.gc();
        }
    }

    private void initBanner() {
        // Uses only the cached banners, since this runs before any network data arrives. With two
        // or more items the banner autoplays and is resized on every page change. maxHeight is
        // computed once here, so later banner lists keep this ratio. With none, neither branch
        // runs.
        if (mBannerData != null && mBannerData.size() > 1) {
            double maxHeight = LayoutUtils.getPicMaxRate(mBannerData);
            mBgaNfBanner.setAutoPlayAble(true);
            mBgaNfBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LayoutUtils.setViewWHInLinerLayoutParamsRate(getActivity(), mBgaNfBanner, maxHeight);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else if (mBannerData.size() == 1) {
            // Exactly one banner: no autoplay and a single resize. setCommonBannerV2 later resets
            // autoplay from the fresh list but never adds the page listener.
            mBgaNfBanner.setAutoPlayAble(false);
            double picMaxRate = LayoutUtils.getPicMaxRate(mBannerData);
            LayoutUtils.setViewWHInLinerLayoutParamsRate(getActivity(), mBgaNfBanner, picMaxRate);
        }
        // Fills each banner ImageView. The width and height come from
        // LayoutUtils.getPicWidthAndHeight on the media URL and are passed to PicassoUtil together
        // with the view. A null model leaves the view as it is.
        mBgaNfBanner.setAdapter((banner, view, model, position) -> {
            if (model != null) {
                BannerBean bean = (BannerBean) model;
                ImageView imageView = (ImageView) view;
                imageView.setBackgroundResource(R.color.white);
                imageView.setAdjustViewBounds(true);
                int[] widthAndHeight = LayoutUtils.getPicWidthAndHeight(bean.getMediaUrl());
                Log.e("bannerinfo", String.valueOf(position) + " |" + bean.getMediaUrl() + " |" + widthAndHeight[0] + " |" + widthAndHeight[1]);
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMediaUrl(), widthAndHeight[0], widthAndHeight[1], imageView);
            }
        });
        // A banner tap opens the ad detail for the tapped BannerBean.
        mBgaNfBanner.setDelegate((BGABanner.Delegate<ImageView, BannerBean>) (banner, itemView, model, position) ->
                IntentUtil.getInstance().intentToAdDetail(getContext(), model));
    }

    private void initTopic() {
        mRvNfTopic.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvNfTopic.setNestedScrollingEnabled(false);
        mTopicAdapter = new FindNewTopicAdapter(getContext(), mTopicData);
        mRvNfTopic.setAdapter(mTopicAdapter);
        // Labels and topics open different screens, chosen by the type string. The second lambda
        // opens the topic square, the same target as the topics "more" link in onViewClicked.
        mTopicAdapter.setOnTopicClickListener((id, type) -> {
            if ("label".equals(type)) {
                IntentUtil.getInstance().intentToLabel(getActivity(), id);

            } else {
                IntentUtil.getInstance().intentToTopic(getActivity(), id);
            }
        }, () -> IntentUtil.getInstance().intentToTopicSquare(getActivity()));
        mRvNfTopic.addItemDecoration(new GridItemDecoration(getContext(),
                DensityUtil.dip2px(getContext(), 0.3f), ContextCompat.getColor(getContext(), R.color.color_D8D8D8)));
    }

    private void initMatch() {
        mVpNfMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMatchAdapter = new FindNewMatchAdapter(getContext(), mMatchData,true);
        mVpNfMatch.setAdapter(mMatchAdapter);
        mMatchAdapter.setOnMatchClickListener((matchId, eSource) -> IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(), matchId, eSource));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mVpNfMatch);
        // Starts the horizontal list at position 350000 instead of 0; the article list does the
        // same with 300000. Neither position is set again when the data is later replaced.
        mVpNfMatch.scrollToPosition(350000);
    }

    private void initArticle() {
        mVpNfArticle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mArticleAdapter = new FindNewArticleAdapter(getContext(), mArticleData,true);
        mVpNfArticle.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemClickListener((publicEssayId, articleId) -> IntentUtil.getInstance().intentToArticle(getContext(), publicEssayId, articleId));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mVpNfArticle);
        mVpNfArticle.scrollToPosition(300000);
    }

    private void initTeacher() {
        mTeacherAdapter = new FindNewTeacherAdapter(getContext(), mTeacherData);
        mRvNfTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so this vertical list moves with the outer NestedScrollView
        // instead of scrolling on its own; the topic and organisation lists do the same.
        mRvNfTeacher.setNestedScrollingEnabled(false);
        mRvNfTeacher.setAdapter(mTeacherAdapter);
        mTeacherAdapter.setOnItemClickListener((roleKey, userNumber) -> IntentUtil.getInstance().intentToHomepage(getContext(), roleKey, String.valueOf(userNumber)));
        mRvNfTeacher.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
    }

    private void initOrg() {
        mOrgAdapter = new FindNewOrgAdapter(getContext(), mOrgData);
        mRvNfOrg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvNfOrg.setNestedScrollingEnabled(false);
        mRvNfOrg.setAdapter(mOrgAdapter);
        mOrgAdapter.setOnFollowClickListener((followed, userNumber) -> {
            // followed is a boxed Boolean, and null counts as not followed, so a row with unknown
            // state sends postFollow.
            if (followed != null && followed) {
                mPresenter.deleteFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
            } else {
                mPresenter.postFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
            }
        });
        // Passes the row position and this class name to the homepage screen. onEvent accepts
        // OperationEvents carrying the same class name and uses their position to redraw that row.
        mOrgAdapter.setOnItemClickListener((roleKey, userNumber, position) -> IntentUtil.getInstance().intentToHomepage(getContext(), roleKey, String.valueOf(userNumber), position, FindNewFragment.class.getName()));
        mRvNfOrg.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
    }

    @Override
    public void getTopicMine(List<TopicCommonBean> data) {
        if (data != null) {
            mTopicData.clear();
            mTopicAdapter.notifyDataSetChanged();
            // Unlike the other sections, an empty non-null list still clears the topics. At most
            // five are kept: for example, 8 topics keep items 0 to 4. A null list keeps the
            // current topics but is still counted.
            mTopicData.addAll(data.size() > 5 ? data.subList(0, 5) : data);
            mTopicAdapter.notifyDataSetChanged();
        }
        count++;
        endRequest();
    }

    @Override
    public void getKaojiList(List<MatchNewBean> data) {
        // Null or empty results keep the cached matches, and the container's visibility is left as
        // it was. The section containers are only ever made visible in these callbacks, never
        // hidden.
        if (data != null && data.size() > 0) {
            mMatchData.clear();
            mMatchAdapter.notifyDataSetChanged();
            mMatchData.addAll(data);
            mMatchAdapter.notifyDataSetChanged();
            mLlNfMatchContainer.setVisibility(View.VISIBLE);
        }
        count++;
        endRequest();
    }

    @Override
    public void getFindArticle(List<ArticleNewBean> data) {
        if (data != null && data.size() > 0) {
            mLlNfArticleContainer.setVisibility(View.VISIBLE);
            mArticleData.clear();
            mArticleAdapter.notifyDataSetChanged();
            mArticleData.addAll(data);
            mArticleAdapter.notifyDataSetChanged();
        }
        count++;
        endRequest();
    }

    @Override
    public void getFindTeacher(List<HomeCommonBean> data) {
        // When the adapter is null the data is ignored, but the callback is still counted so the
        // round can finish.
        if (data != null && data.size() > 0 && mTeacherAdapter != null) {
            mLlNfTeacherContainer.setVisibility(View.VISIBLE);
            mTeacherData.clear();
            mTeacherAdapter.notifyDataSetChanged();
            mTeacherData.addAll(data);
            mTeacherAdapter.notifyDataSetChanged();
        }
        count++;
        endRequest();
    }

    @Override
    public void getFindOrg(List<UserDetailBean> data) {
        if (data != null && data.size() > 0 && mOrgAdapter != null) {
            mLlNfOrgContainer.setVisibility(View.VISIBLE);
            mOrgData.clear();
            mOrgAdapter.notifyDataSetChanged();
            mOrgData.addAll(data);
            mOrgAdapter.notifyDataSetChanged();
        }
        count++;
        endRequest();
    }

    @Override
    public void getFindBanner(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            mBgaNfBanner.setVisibility(View.VISIBLE);
            mBannerData.clear();
            mBannerData.addAll(data);
            mBgaNfBanner.setData(mBannerData, null);
        }
        count++;
        endRequest();
    }

    @Override
    public void postFollow(List<RelationshipBean> data, String userNumber) {
        // Finds every organisation row whose user number, as a string, equals userNumber and
        // passes true as the change payload for the adapter to redraw. data is not read and
        // mOrgData is not modified.
        if (mOrgData != null && mOrgData.size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mOrgData.size(); i++) {
                if (userNumber.equals(String.valueOf(mOrgData.get(i).getUserNumber()))) {
                    mOrgAdapter.notifyItemChanged(i, true);
                }
            }
        }
    }

    @Override
    public void deleteFollow(RelationshipBean data, String userNumber) {
        // Mirror of postFollow, with false as the payload.
        if (mOrgData != null && mOrgData.size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mOrgData.size(); i++) {
                if (userNumber.equals(String.valueOf(mOrgData.get(i).getUserNumber()))) {
                    mOrgAdapter.notifyItemChanged(i, false);
                }
            }
        }
    }

    @Override
    public void setCommonBannerV2(List<BannerBean> data, String ePosition) {
        if (data != null && data.size() > 0) {
            mBgaNfBanner.setVisibility(View.VISIBLE);
            mBannerData.clear();
            mBannerData.addAll(data);
            mBgaNfBanner.setData(mBannerData, null);
            if (mBannerData.size() > 1) {
                mBgaNfBanner.setAutoPlayAble(true);
            } else {
                mBgaNfBanner.setAutoPlayAble(false);
            }
        }
        count++;
        endRequest();
    }

    @Override
    public void setErrorData(int eCode, Object eMessage) {
        count++;
        endRequest();
        // 1444: token invalid
        if (eCode == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (eMessage != null) ToastMgr.show((String) eMessage);
        }
    }

    /**
     * greenrobot EventBus delivers each OperationEvent here on the posting thread between register
     * in initData and unregister in onDestroyView. Events from other sources are ignored. The data
     * must be a Boolean and is passed as the follow payload, as in postFollow and deleteFollow.
     */
    public void onEvent(OperationEvent event) {
        if (FindNewFragment.class.getName().equals(event.getSource())) {
            mOrgAdapter.notifyItemChanged(event.getPosition(), ((Boolean) event.getData()).booleanValue());
        }
    }

    public void onViewClicked(View view) {
        // Handles the five ids the binder hooked. Topics open the topic square; each other "more"
        // link opens the find detail screen with its section's Chinese title.
        switch (view.getId()) {
            case R.id.tv_nf_topic_more:
                IntentUtil.getInstance().intentToTopicSquare(getActivity());
                break;
            case R.id.tv_nf_match_more:
                IntentUtil.getInstance().intentToFindDetail(getContext(), "比赛");
                break;
            case R.id.tv_nf_article_more:
                IntentUtil.getInstance().intentToFindDetail(getContext(), "文章");
                break;
            case R.id.tv_nf_teacher_more:
                IntentUtil.getInstance().intentToFindDetail(getContext(), "老师");
                break;
            case R.id.tv_nf_org_more:
                IntentUtil.getInstance().intentToFindDetail(getContext(), "机构");
                break;
            default:
                break;
        }
    }
}
