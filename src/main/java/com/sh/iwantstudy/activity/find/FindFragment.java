/*
 * Builds the discovery screen from six sections held in one map keyed 0 to 5 (banner, joined
 * topics, matches, articles, teachers, organisations) and shown by a single adapter. On start it
 * fills sections 0 and 2 to 5 from cached JSON, then sends six presenter requests. Each success or
 * error callback raises a shared counter. When the counter reaches six, the adapter is refreshed,
 * pull-to-refresh ends and those sections are written back to the cache. Adapter clicks open other
 * screens, and organisation follow flags change through presenter callbacks or through an EventBus
 * event tagged with this class's name.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.find.contract.FindNewContract;
import com.sh.iwantstudy.activity.find.contract.FindNewModel;
import com.sh.iwantstudy.activity.find.contract.FindNewPresenter;
import com.sh.iwantstudy.adpater.find.FindAdapter;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.OperationEvent;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.listener.FindItemListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ACache;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:       发现fragment
 */
public class FindFragment extends SeniorBaseFragment<FindNewPresenter, FindNewModel> implements FindNewContract.View
        , FindItemListener {
    @Bind(R.id.navbar) NavigationBar mNavbar;
    @Bind(R.id.xrv_new_find) XRecyclerView mXrvNewFind;

    private FindAdapter mAdapter;

    /**
     * Section index to list: 0 banners, 1 topics, 2 matches, 3 articles, 4 teachers, 5
     * organisations. Every key starts with an empty list, so each section has a list before any
     * request returns. Callbacks replace these lists rather than adding to them.
     */
    private Map<Integer, List> mData = new HashMap<Integer, List>() {{
        put(0, new ArrayList());
        put(1, new ArrayList());
        put(2, new ArrayList());
        put(3, new ArrayList());
        put(4, new ArrayList());
        put(5, new ArrayList());
    }};//总数据结构
    /**
     * Counts the finished requests of the current batch, failures included. endRequest acts only
     * when this equals 6, so it must be set to 0 before a new batch starts.
     */
    private int count = 0;//请求完成计数器
    private ACache mACache;

    @Override protected int getLayoutId() {
        return R.layout.fragment_new_find;
    }

    @Override protected void initData() {

        mNavbar.setTitle("发现");
        mNavbar.setOnSearchListener(view -> IntentUtil.getInstance().intentToSearch(getContext()));
        EventBus.getDefault().register(this);
        mXrvNewFind.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvNewFind.setRefreshProgressStyle(22);
        mXrvNewFind.setLoadingMoreProgressStyle(7);
        mXrvNewFind.setArrowImageView(R.drawable.iconfont_downgrey);
        mXrvNewFind.setLoadingMoreEnabled(false);

        //缓存加载
        mACache = ACache.get(getActivity());
        // Topics (key 1) are not read from or written to the cache here, so only the other five
        // sections show before the network answers. An empty or absent string keeps that section's
        // empty list.
        String bannerJson = mACache.getAsString("FIND_BANNER_JSON");
        if (!TextUtils.isEmpty(bannerJson)) {
            mData.put(0, new Gson().fromJson(bannerJson, new TypeToken<List<BannerBean>>() {
            }.getType()));
        }

        String matchJson = mACache.getAsString("FIND_MATCH_JSON");
        if (!TextUtils.isEmpty(matchJson)) {
            mData.put(2, new Gson().fromJson(matchJson, new TypeToken<List<MatchNewBean>>() {
            }.getType()));
        }

        String articleJson = mACache.getAsString("FIND_ARTICLE_JSON");
        if (!TextUtils.isEmpty(articleJson)) {
            mData.put(3, new Gson().fromJson(articleJson, new TypeToken<List<ArticleNewBean>>() {
            }.getType()));
        }

        String teacherJson = mACache.getAsString("FIND_TEACHER_JSON");
        if (!TextUtils.isEmpty(teacherJson)) {
            mData.put(4, new Gson().fromJson(teacherJson, new TypeToken<List<HomeCommonBean>>() {
            }.getType()));
        }

        String orgJson = mACache.getAsString("FIND_ORG_JSON");
        if (!TextUtils.isEmpty(orgJson)) {
            mData.put(5, new Gson().fromJson(orgJson, new TypeToken<List<UserDetailBean>>() {
            }.getType()));
        }

        // The adapter gets the map itself; callbacks replace its entries, and endRequest then
        // calls notifyDataSetChanged.
        mAdapter = new FindAdapter(getActivity(), mData);
        mXrvNewFind.setAdapter(mAdapter);
        mAdapter.setFindItemListener(this);

        mXrvNewFind.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                // Resetting before re-requesting lets the six new callbacks count from zero, so
                // endRequest fires once the whole batch is back.
                count = 0;
                doRequest();
            }

            // Left empty because loading more is switched off above.
            @Override public void onLoadMore() {

            }
        });

        doRequest();

        ((MainActivity)getActivity()).setFindFinish((msg, position) -> {
            // For "topic" only the topic list is fetched again. The counter is lowered first so
            // that the single callback raises it back: a finished batch at 6 drops to 5, returns
            // to 6 and runs endRequest again. Any other message scrolls to the top and reloads all
            // six sections.
            if ("topic".equals(msg)) {
                count--;
                mPresenter.getTopicMine(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 5);
            } else {
                mXrvNewFind.scrollToPosition(0);
                count = 0;
                doRequest();
            }
        });
    }

    /**
     * endRequest waits for exactly six counts, so the requests here and their callbacks must stay
     * in step. Adding or removing a request means changing the 6 in endRequest. Topics ask for 5
     * items, articles for 6, and the other sections for 7.
     */
    private void doRequest() {
        //请求广告位
        mPresenter.getFindAd();
        //获取我参与的标签
        mPresenter.getTopicMine(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 5);
        //热门比赛
        mPresenter.getKaojiList(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
        //发现文章
        mPresenter.getFindArticle(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 6);
        //老师达人
        mPresenter.getFindTeacher(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
        //机构
        mPresenter.getFindOrg(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 7);
    }

    private void endRequest() {
        // Only the sixth completion of a batch gets past this check; earlier callbacks just store
        // their section. mXrvNewFind is set to null on unbind, hence its null check.
        if (count == 6) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mXrvNewFind != null) {
                mXrvNewFind.refreshComplete();
            }

            // Each section is cached as it stands after the batch. A section whose request failed
            // therefore keeps and re-saves its previous content.
            mACache.put("FIND_BANNER_JSON", new Gson().toJson(mData.get(0)));
            mACache.put("FIND_MATCH_JSON", new Gson().toJson(mData.get(2)));
            mACache.put("FIND_ARTICLE_JSON", new Gson().toJson(mData.get(3)));
            mACache.put("FIND_TEACHER_JSON", new Gson().toJson(mData.get(4)));
            mACache.put("FIND_ORG_JSON", new Gson().toJson(mData.get(5)));

            System.gc();
        }
    }

    /**
     * A failed request still counts toward the six, so a single error does not keep
     * refreshComplete from running. Its section keeps the data it had.
     */
    @Override public void setErrorData(int code, Object data) {
        count++;
        endRequest();
    }

    //回调

    @Override public void getTopicMine(List<TopicCommonBean> data) {
        // Keeps at most the first five topics. subList returns a view of the received list, not a
        // copy.
        mData.put(1, data.size() > 5 ? data.subList(0, 5) : data);
        count++;
        endRequest();
    }

    @Override public void getKaojiList(List<MatchNewBean> data) {
        mData.put(2, data);
        count++;
        endRequest();
    }

    @Override public void getFindArticle(List<ArticleNewBean> data) {
        mData.put(3, data);
        count++;
        endRequest();
    }

    @Override public void getFindTeacher(List<HomeCommonBean> data) {
        mData.put(4, data);
        count++;
        endRequest();
    }

    @Override public void getFindOrg(List<UserDetailBean> data) {
        mData.put(5, data);
        count++;
        endRequest();
    }

    @Override public void getFindBanner(List<BannerBean> data) {
        mData.put(0, data);
        count++;
        endRequest();
    }

    /**
     * The kind is ignored, and the list is stored and counted as the batch's banner response.
     */
    @Override public void setCommonBannerV2(List<BannerBean> data, String kind) { getFindBanner(data); }

    @Override public void postFollow(List<RelationshipBean> data, String userNumber) {
        // Sets the followed flag on every organisation whose number, as text, equals userNumber,
        // and refreshes the adapter on each match. Nothing happens when the section or userNumber
        // is empty.
        if (mData.get(5) != null && mData.get(5).size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mData.get(5).size(); i++) {
                if (userNumber.equals(String.valueOf(((UserDetailBean)mData.get(5).get(i)).getUserNumber()))) {
                    ((UserDetailBean)mData.get(5).get(i)).setIfFollow(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Same match as postFollow, but clears the follow flag.
     */
    @Override public void deleteFollow(RelationshipBean data, String userNumber) {
        if (mData.get(5) != null && mData.get(5).size() > 0 && !TextUtils.isEmpty(userNumber)) {
            for (int i = 0; i < mData.get(5).size(); i++) {
                if (userNumber.equals(String.valueOf(((UserDetailBean)mData.get(5).get(i)).getUserNumber()))) {
                    ((UserDetailBean)mData.get(5).get(i)).setIfFollow(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register call in initData, so OperationEvent is no longer delivered to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(OperationEvent event) {
        // Accepts only events whose source is this class's name, which is the tag onOrg passes
        // when it opens an organisation homepage. The event's position indexes the organisation
        // list, and its data is the new follow state as a Boolean.
        if (FindFragment.class.getName().equals(event.getSource())) {
            ((UserDetailBean)mData.get(5).get(event.getPosition())).setIfFollow((Boolean)event.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    //adapter回调
    @Override public void onBanner(BannerBean data) {
        IntentUtil.getInstance().intentToAdDetail(getContext(), data);
    }

    @Override public void onTopic(long topicId, String type) {
        if ("label".equals(type)) {
            IntentUtil.getInstance().intentToLabel(getActivity(), topicId);
        } else {
            IntentUtil.getInstance().intentToTopic(getActivity(), topicId);
        }
    }

    @Override public void onTopicAdd() {
        IntentUtil.getInstance().intentToTopicSquare(getActivity());
    }

    @Override public void onTopicMore() {
        IntentUtil.getInstance().intentToTopicSquare(getActivity());
    }

    @Override public void onMatch(long id, String type) {
        IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(getContext(), id, type);
    }

    @Override public void onMatchMore() {
        IntentUtil.getInstance().intentToFindDetail(getContext(), "比赛");
    }

    @Override public void onArticle(long id, long extId) {
        IntentUtil.getInstance().intentToArticle(getContext(), id, extId);
    }

    @Override public void onArticleMore() {
        IntentUtil.getInstance().intentToFindDetail(getContext(), "文章");
    }

    @Override public void onTeacher(String type, long num) {
        IntentUtil.getInstance().intentToHomepage(getContext(), type, String.valueOf(num));
    }

    @Override public void onTeacherMore() {
        IntentUtil.getInstance().intentToFindDetail(getContext(), "老师");
    }

    @Override public void onOrg(String type, long num, int position) {
        IntentUtil.getInstance().intentToHomepage(getContext(), type, String.valueOf(num), position, FindFragment.class.getName());
    }

    @Override public void onOrgMore() {
        IntentUtil.getInstance().intentToFindDetail(getContext(), "机构");
    }

    @Override public void onOrgFollow(Boolean ifFollow, long userNumber) {
        // A null state counts as not followed, so the click sends a follow request; a true state
        // sends an unfollow.
        if (ifFollow != null && ifFollow) {
            mPresenter.deleteFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
        } else {
            mPresenter.postFollow(String.valueOf(userNumber), PersonalHelper.getInstance(getContext()).getUserToken());
        }
    }
}
