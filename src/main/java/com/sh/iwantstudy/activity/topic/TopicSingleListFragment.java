/*
 * Shows one pull-to-refresh list of topics, either recommended ones or the user's own, chosen by
 * the type stored in the arguments. Pages of ten are requested through the presenter, and results
 * come back through getTopicRecommend, setErrorData and the follow callbacks, which patch mData
 * and redraw the adapter. Refresh restarts at page 0 and load-more asks for the next page. It must
 * be hosted by TopicSquareActivity, which pushes follow changes in through the action matching the
 * type.
 */
package com.sh.iwantstudy.activity.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.topic.contract.TopicSingleListContract;
import com.sh.iwantstudy.activity.topic.contract.TopicSingleListModel;
import com.sh.iwantstudy.activity.topic.contract.TopicSingleListPresenter;
import com.sh.iwantstudy.adpater.topic.TopicAdapter;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐 & 话题
 */
public class TopicSingleListFragment
        extends
        SeniorBaseFragment<TopicSingleListPresenter, TopicSingleListModel>
        implements
        TopicSingleListContract.View {
	
	/**
	 * Bound by the view binder and nulled in onDestroyView, so callbacks check it for null.
	 */
	XRecyclerView mXrvCommonList;
	
	//类型各种
	public static final int TYPE_RECOMMEND = 0x01;//推荐
	public static final int TYPE_MINE = 0x02;//我的
	/**
	 * Either TYPE_RECOMMEND or TYPE_MINE, read in onCreate; with any other value, including 0 when
	 * no arguments were set, doRequest sends no request.
	 */
	private int mType;
	
	private List<TopicCommonBean> mData = new ArrayList<>();
	private TopicAdapter mAdapter;
	
	/**
	 * Next page to ask for; doRequest sends it and then increments it.
	 */
	private int page = 0;//分页page
	/**
	 * Set while a page request is pending so that a failure rolls page back only once.
	 */
	private boolean mLoading = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_common_list;
	}
	
	/**
	 * Configures this instance rather than creating one; call it before the fragment is created so
	 * onCreate sees the type.
	 */
	public void newInstance(int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		setArguments(bundle);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mType = getArguments().getInt("type");
		}
	}
	
	@Override
	protected void initData() {
		mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
		mXrvCommonList.setRefreshProgressStyle(22);
		mXrvCommonList.setLoadingMoreProgressStyle(7);
		mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
		
		mAdapter = new TopicAdapter(getContext(), mData);
		mXrvCommonList.setAdapter(mAdapter);
		mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
		
		//各种点击事件监听
		mAdapter.setTopicListener((id, type) -> {
			//话题 & 标签
			if ("label".equals(type)) {
				IntentUtil.getInstance().intentToLabel(getActivity(), id);
			} else {
				IntentUtil.getInstance().intentToTopic(getActivity(), id);
			}
		}, (id, type, followId, position) -> {
			// Organization accounts only see a toast and no follow request is made.
			if ("ORG".equals(PersonalHelper.getInstance(getContext()).getUserType())) {
				ToastMgr.show("机构身份不能参与话题关注");
				return;
			}
			//关注or取消关注
			//话题 & 标签
			if ("label".equals(type)) {
				mPresenter.postLabelFollow(id, PersonalHelper.getInstance(getContext()).getUserToken());
			} else {
				// A nonzero followId means already followed, so the tap unfollows; zero means
				// follow.
				if (followId != 0) {
					mPresenter.deleteTopicFollow(id, followId, PersonalHelper.getInstance(getContext()).getUserToken());
				} else {
					mPresenter.postTopicFollow(id, PersonalHelper.getInstance(getContext()).getUserToken());
				}
			}
		});
		mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// page is reset before doRequest, which reads and increments it, so a refresh
				// starts from page 0 on an empty list.
				page = 0;
				mData.clear();
				mAdapter.notifyDataSetChanged();
				doRequest();
			}
			
			@Override
			public void onLoadMore() {
				doRequest();
			}
		});
		
		//请求相关数据
		doRequest();
		//各种操作响应
		if (TYPE_MINE == mType) {
			((TopicSquareActivity) getActivity()).setMineAction((id, followId) -> {
				//刷新
				page = 0;
				// For the mine list the activity's action throws away the loaded rows and reloads
				// from page 0 instead of patching them.
				mData.clear();
				mAdapter.notifyDataSetChanged();
				doRequest();
			});
		}
		// The recommend list instead updates the follow id of matching rows in place.
		if (mType == TYPE_RECOMMEND) {
			((TopicSquareActivity) getActivity()).setRecommendAction((id, followId) -> {
				for (TopicCommonBean bean : mData) {
					if (bean.getId() == id) {
						bean.setIfMyFollowd(followId);
					}
				}
				mAdapter.notifyDataSetChanged();
			});
		}
	}
	
	private void doRequest() {
		mLoading = true;
		if (mType == TYPE_RECOMMEND) {
			// Example: with page 2 this asks for page 2, ten rows, and leaves page at 3.
			mPresenter.getTopicRecommend(PersonalHelper.getInstance(getContext()).getUserToken(), page++, 10);
		} else if (TYPE_MINE == mType) {
			mPresenter.getTopicMine(PersonalHelper.getInstance(getContext()).getUserToken(), page++, 10);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void setErrorData(int errorCode, Object errorMsg) {
		if (mXrvCommonList != null) {
			mXrvCommonList.refreshComplete();
			mXrvCommonList.loadMoreComplete();
		}
		// Undoes doRequest's increment so the next attempt asks for the same page: after page 2
		// fails, page falls from 3 back to 2.
		if (mLoading) {
			mLoading = false;
			page--;
		}
	}
	
	@Override
	public void getTopicRecommend(List<TopicCommonBean> topicCommonBeanList) {
		mLoading = false;
		if (mXrvCommonList != null) {
			mXrvCommonList.refreshComplete();
			mXrvCommonList.loadMoreComplete();
		}
		// Null or empty results add nothing, but the spinners are still stopped and page stays
		// advanced.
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
					// Stores 888 for a followed label and 0 otherwise, because this result carries
					// only a boolean.
					bean.setIfMyFollowd(ifFollowed ? 888L : 0L);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/***********************************************************************************************************推荐 & 话题 * 对外接口******************************/
	public void refresh() {
		// Null once the views are unbound, and then this does nothing.
		if (mXrvCommonList != null) {
			mXrvCommonList.setRefreshing(true);
		}
	}
	
	/**
	 * Mirrors the activity actions: the recommend list patches matching rows, the mine list
	 * reloads from page 0, and any other type does nothing.
	 */
	public void refresh(long id, long followId) {
		if (mType == TYPE_RECOMMEND) {
			for (TopicCommonBean bean : mData) {
				if (bean.getId() == id) {
					bean.setIfMyFollowd(followId);
				}
			}
			mAdapter.notifyDataSetChanged();
		} else if (TYPE_MINE == mType) {
			page = 0;
			mData.clear();
			mAdapter.notifyDataSetChanged();
			doRequest();
		}
	}
}
