/*
 * Shows topics in two panes: a left list of tag categories passed in through the arguments, and a
 * right pull-to-refresh list of topics for the selected tag, loaded ten per page through the
 * presenter. Selecting a tag or pulling to refresh clears the right list and restarts at page 0,
 * while reaching the end asks for the next page. The presenter answers through getTopicWithTag,
 * setErrorData and the follow callbacks, each of which patches mData and redraws the adapter. It
 * must be hosted by TopicSquareActivity, which also pushes follow changes in through
 * setDoubleAction.
 */
package com.sh.iwantstudy.activity.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListContract;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListModel;
import com.sh.iwantstudy.activity.topic.contract.TopicDoubleListPresenter;
import com.sh.iwantstudy.adpater.topic.TopicAdapter;
import com.sh.iwantstudy.adpater.topic.TopicDLLeftAdapter;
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

/**
 * 话题双列列表
 */
public class TopicDoubleListFragment
        extends
        SeniorBaseFragment<TopicDoubleListPresenter, TopicDoubleListModel>
        implements
        TopicDoubleListContract.View {
	
	/**
	 * Assigned by the view binder and set back to null in onDestroyView, hence the null checks in
	 * the presenter callbacks.
	 */
	RecyclerView mRvTopicDoubleLeft;
	XRecyclerView mXrvTopicDoubleRight;
	
	/**
	 * Left-pane tags, filled once in onCreate from the arguments and handed to the left adapter.
	 */
	private List<TagsBean> mTags = new ArrayList<>();
	/**
	 * Rows of the right pane; the adapter is given this list, so each change here is followed by
	 * notifyDataSetChanged.
	 */
	private List<TopicCommonBean> mData = new ArrayList<>();
	
	private TopicDLLeftAdapter mTopicDLLeftAdapter;
	private TopicAdapter mAdapter;
	
	/**
	 * Next page to ask for: doRequest sends the current value and then increments it.
	 */
	private int page = 0;//分页page
	/**
	 * True while a page request is outstanding, so setErrorData rolls page back only when a list
	 * request was in flight.
	 */
	private boolean mLoading = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_double_list;
	}
	
	/**
	 * Despite the name, this configures the existing instance; it has to run before the fragment
	 * is created so onCreate can read the tags back.
	 */
	public void newInstance(List<TagsBean> tags) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("TAGS", (Serializable) tags);
		setArguments(bundle);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTags.addAll((List<TagsBean>) getArguments().getSerializable("TAGS"));
		}
	}
	
	@Override
	protected void initData() {
		//左侧分类
		mRvTopicDoubleLeft.setLayoutManager(new LinearLayoutManager(getContext()));
		mTopicDLLeftAdapter = new TopicDLLeftAdapter(getContext(), mTags);
		mRvTopicDoubleLeft.setAdapter(mTopicDLLeftAdapter);
		// Paging is reset before doRequest because doRequest consumes page; clearing mData first
		// keeps the new tag's rows from being appended after the old tag's.
		mTopicDLLeftAdapter.setOnTopicColumnSelectListener(tagId -> {
			page = 0;
			mData.clear();
			mAdapter.notifyDataSetChanged();
			doRequest(tagId);
		});
		//右侧列表
		mXrvTopicDoubleRight.setLayoutManager(new LinearLayoutManager(getContext()));
		mXrvTopicDoubleRight.setRefreshProgressStyle(22);
		mXrvTopicDoubleRight.setLoadingMoreProgressStyle(7);
		mXrvTopicDoubleRight.setArrowImageView(R.drawable.iconfont_downgrey);
		
		mAdapter = new TopicAdapter(getContext(), mData);
		mXrvTopicDoubleRight.setAdapter(mAdapter);
		mXrvTopicDoubleRight.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
		
		mAdapter.setTopicListener((id, type) -> {
			//话题 & 标签
			if ("label".equals(type)) {
				IntentUtil.getInstance().intentToLabel(getActivity(), id);
			} else {
				IntentUtil.getInstance().intentToTopic(getActivity(), id);
			}
		}, (id, type, followId, position) -> {
			// Organization accounts only get a toast and no follow request is sent.
			if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
				ToastMgr.show("机构身份不能参与话题关注");
				return;
			}
			//关注or取消关注
			//话题 & 标签
			if ("label".equals(type)) {
				mPresenter.postLabelFollow(id, PersonalHelper.getInstance(getContext()).getUserToken());
			} else {
				// A nonzero followId means the topic is already followed, so the tap unfollows;
				// zero follows it. Labels use one call whatever followId holds.
				if (followId != 0) {
					mPresenter.deleteTopicFollow(id, followId, PersonalHelper.getInstance(getContext()).getUserToken());
				} else {
					mPresenter.postTopicFollow(id, PersonalHelper.getInstance(getContext()).getUserToken());
				}
			}
		});
		mXrvTopicDoubleRight.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				page = 0;
				mData.clear();
				mAdapter.notifyDataSetChanged();
				doRequest(mTopicDLLeftAdapter.getSelectTagId());
			}
			
			@Override
			public void onLoadMore() {
				// Loads the next page for whichever tag the left adapter currently has selected.
				doRequest(mTopicDLLeftAdapter.getSelectTagId());
			}
		});
		//请求数据
		doRequest(mTopicDLLeftAdapter.getSelectTagId());
		//各种操作响应
		((TopicSquareActivity) getActivity()).setDoubleAction((id, followId) -> {
			for (TopicCommonBean bean : mData) {
				if (bean.getId() == id) {
					bean.setIfMyFollowd(followId);
				}
			}
			mAdapter.notifyDataSetChanged();
		});
	}
	
	private void doRequest(long tagId) {
		mLoading = true;
		// Example: with page 0 this asks for page 0, size 10, and leaves page at 1, so a later
		// load-more asks for page 1.
		mPresenter.getTopicWithTag(tagId, PersonalHelper.getInstance(getContext()).getUserToken(), page++, 10);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void setErrorData(int errorCode, Object errorMsg) {
		// Both spinners are stopped whichever kind of load failed; the view may already be
		// unbound.
		if (mXrvTopicDoubleRight != null) {
			mXrvTopicDoubleRight.refreshComplete();
			mXrvTopicDoubleRight.loadMoreComplete();
		}
		// Undoes doRequest's increment so a retry asks for the same page: after a failed request
		// for page 2, page goes from 3 back to 2.
		if (mLoading) {
			mLoading = false;
			page--;
		}
	}
	
	@Override
	public void getTopicWithTag(List<TopicCommonBean> topicCommonBeanList) {
		mLoading = false;
		if (mXrvTopicDoubleRight != null) {
			mXrvTopicDoubleRight.refreshComplete();
			mXrvTopicDoubleRight.loadMoreComplete();
		}
		// A null or empty page adds nothing, yet page stays advanced.
		if (topicCommonBeanList != null && topicCommonBeanList.size() > 0) {
			mData.addAll(topicCommonBeanList);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void postTopicFollow(long id, long followId) {
		if (mData != null) {
			for (TopicCommonBean bean : mData) {
				if (bean.getId() == id) {
					bean.setIfMyFollowd(followId);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void deleteTopicFollow(long id) {
		if (mData != null) {
			for (TopicCommonBean bean : mData) {
				if (bean.getId() == id) {
					bean.setIfMyFollowd(0L);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void postLabelFollow(long id, boolean ifFollowed) {
		if (mData != null) {
			for (TopicCommonBean bean : mData) {
				if (bean.getId() == id) {
					// Stores 888 for a followed label and 0 otherwise, since this result carries
					// only a boolean and no follow id.
					bean.setIfMyFollowd(ifFollowed ? 888L : 0L);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Puts the right list into its refreshing state; does nothing once the views are unbound.
	 */
	public void refresh() {
		if (mXrvTopicDoubleRight != null) {
			mXrvTopicDoubleRight.setRefreshing(true);
		}
	}
	
	/**
	 * Sets the follow id of matching rows in place, the same work as the action registered with
	 * the activity.
	 */
	public void refresh(long id, long followId) {
		for (TopicCommonBean bean : mData) {
			if (bean.getId() == id) {
				bean.setIfMyFollowd(followId);
			}
		}
		mAdapter.notifyDataSetChanged();
	}
}
