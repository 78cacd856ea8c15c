/*
 * Shows a paged list of topics for one tag and lets the user open topics and labels or follow
 * them. Every request uses the first entry of the tag list passed in through newInstance. initData
 * sets up the list and its listeners, starts the first request, and registers a follow callback
 * with the hosting TopicSquareActivity. Presenter callbacks append pages or update follow flags in
 * mData and then redraw. The page counter and mLoading let a failed page request be retried.
 */
package com.sh.iwantstudy.activity.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListContract;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListModel;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListPresenter;
import com.sh.iwantstudy.adpater.topic.TopicAdapter;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicWithTagFragment extends SeniorBaseFragment<TopicDoubleListPresenter, TopicDoubleListModel> implements TopicDoubleListContract.View {
    XRecyclerView mXrvCommonList;
    private int mType;
    private List<TagsBean> mTags = new ArrayList<>();
    private TopicAdapter mAdapter;
    private List<TopicCommonBean> mData = new ArrayList<>();
    /**
     * Next page to request. doRequest sends the current value and advances it, and setErrorData
     * winds it back.
     */
    private int page = 0;
    private int size = 10;
    /**
     * True while a page request is in flight, so only a failed page request rolls back page.
     * Follow requests leave this flag false.
     */
    private boolean mLoading;

    /**
     * Sets this instance's arguments, so it must run before the fragment is added. The cast needs
     * a serializable list, such as the ArrayList the activity passes.
     */
    public void newInstance(List<TagsBean> mTags) {
        Bundle args = new Bundle();
        args.putSerializable("TAGS", (Serializable) mTags);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initData reads element 0 of mTags, so the passed list must not be empty.
            mTags.addAll((List<TagsBean>) getArguments().getSerializable("TAGS"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData() {
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new TopicAdapter(getContext(), mData);
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10f), 0));
        mAdapter.setTopicListener((id1, type1) -> {
            if ("label".equals(type1)) {
                IntentUtil.getInstance().intentToLabel(getActivity(), id1);
            } else {
                IntentUtil.getInstance().intentToTopic(getActivity(), id1);
            }
        }, (id12, type12, followedId1, position) -> {
            if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
                ToastMgr.show("机构身份不能参与话题关注");
                return;
            }
            if ("label".equals(type12)) {
                mPresenter.postLabelFollow(id12, PersonalHelper.getInstance(getContext()).getUserToken());
            } else {
                // A nonzero follow id means the topic is already followed, so the tap unfollows
                // it. Zero means the tap follows it.
                if (followedId1 != 0) {
                    mPresenter.deleteTopicFollow(id12, followedId1, PersonalHelper.getInstance(getContext()).getUserToken());
                } else {
                    mPresenter.postTopicFollow(id12, PersonalHelper.getInstance(getContext()).getUserToken());
                }
            }
        });
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 0 and empties the list before reloading it.
                page = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                doRequest(mTags.get(0).getId());
            }

            @Override
            public void onLoadMore() {
                doRequest(mTags.get(0).getId());
            }
        });
        doRequest(mTags.get(0).getId());
        ((TopicSquareActivity) getActivity()).setDoubleAction((topicId, isFollowed) -> {
            for (TopicCommonBean bean : mData) {
                if (bean.getId() == topicId) {
                    bean.setIfMyFollowd(isFollowed);
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    private void doRequest(long tagId) {
        mLoading = true;
        // Sends the current page and then advances it. Example: with page at 0 this requests page
        // 0 and leaves page at 1, so the next load-more asks for page 1.
        mPresenter.getTopicWithTag(tagId, PersonalHelper.getInstance(getContext()).getUserToken(), page++, size);
    }

    @Override
    public void getTopicWithTag(List<TopicCommonBean> list) {
        mLoading = false;
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // A null or empty page adds nothing, but page has already advanced.
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setErrorData(int type, Object data) {
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        // Undoes the increment from doRequest so the same page is asked for again. For example, a
        // failed request for page 1 leaves page at 1 rather than 2.
        if (mLoading) {
            mLoading = false;
            page--;
        }
    }

    @Override
    public void postTopicFollow(long topicId, long followId) {
        if (mData != null) {
            for (TopicCommonBean bean : mData) {
                if (bean.getId() == topicId) {
                    bean.setIfMyFollowd(followId);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void deleteTopicFollow(long followId) {
        if (mData != null) {
            for (TopicCommonBean bean : mData) {
                if (bean.getId() == followId) {
                    bean.setIfMyFollowd(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void postLabelFollow(long labelId, boolean isFollowed) {
        if (mData != null) {
            for (TopicCommonBean bean : mData) {
                if (bean.getId() == labelId) {
                    // No follow id comes back for labels, so a fixed nonzero value marks a label
                    // as followed and 0 marks it as not followed.
                    bean.setIfMyFollowd(isFollowed ? 888 : 0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void refresh(int tagId) {
        // Acts only when tagId is this page's query tag and the view has been built.
        if (mXrvCommonList != null && tagId == mTags.get(0).getId()) {
            mXrvCommonList.setRefreshing(true);
        }
    }

    /**
     * Called by the activity with a result from a detail screen. Writes the follow value onto each
     * entry for that topic and then redraws.
     */
    public void refresh(long topicId, long isFollowed) {
        for (TopicCommonBean data : mData) {
            if (data.getId() == topicId) {
                data.setIfMyFollowd(isFollowed);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
