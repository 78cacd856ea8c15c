/*
 * Shows a paged, pull-to-refresh list of teachers filtered by a tag, and opens a teacher's home
 * page on tap. initData only sets up the list and makes no request. The first rows arrive through
 * onEvent, which takes the tag id and name and replaces mData with the event's list. Refresh and
 * load-more then call doRequest, which picks the untagged or tagged presenter call from tagName.
 * Replies come back through getFindTeacher or setErrorData, and both close the loading dialog that
 * doRequest opened.
 */
package com.sh.iwantstudy.activity.find;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.find.contract.FindTeacherContract;
import com.sh.iwantstudy.activity.find.contract.FindTeacherModel;
import com.sh.iwantstudy.activity.find.contract.FindTeacherPresenter;
import com.sh.iwantstudy.adpater.find.FindNewTeacherAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindTeacherFragment extends SeniorBaseFragment<FindTeacherPresenter, FindTeacherModel> implements FindTeacherContract.View {


    XRecyclerView mXrvCommonList;

    private FindNewTeacherAdapter mAdapter;

    private List<HomeCommonBean> mData = new ArrayList<>();
    /**
     * Begins at 1, while refresh resets it to 0; getFindTeacher adds one after each successful
     * reply.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Starts empty, so until an event sets "全部" every request goes through the tagged call using
     * tagId.
     */
    private String tagName = "";
    /**
     * Set from event.getPosition() in onEvent and sent as text with the tagged request.
     */
    private int tagId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Registration lasts until onDestroyView; without it onEvent never runs, and no rows
        // arrive until the user refreshes.
        EventBus.getDefault().register(this);
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(22);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);

        mAdapter = new FindNewTeacherAdapter(getContext(), mData);
        mAdapter.setOnItemClickListener((role, userNumber) -> IntentUtil.getInstance().intentToHomepage(getContext(),role,String.valueOf(userNumber)));
        mXrvCommonList.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(), 10), 0));
        mXrvCommonList.setAdapter(mAdapter);
        mXrvCommonList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the old rows and restarts at page 0, using whatever tag the last event
                // set.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                doRequest();
            }
        });
    }

    private void doRequest() {
        showLoadingDialog(getContext(), "数据加载中...   ");
        if ("全部".equals(tagName)) {
            // Both branches post page as is; it advances only when the request succeeds, so a failed
            // page is requested again on the next load-more.
            mPresenter.getFindTeacher(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
        } else {
            mPresenter.getFindTeacherWithTag(String.valueOf(tagId), PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
        }
    }


    @Override
    public void getFindTeacher(List<HomeCommonBean> list) {
        dismissDialog();
        page++;
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
    }

    @Override
    public void setErrorData(int what, Object object) {
        dismissDialog();
        if (mXrvCommonList != null) {
            mXrvCommonList.refreshComplete();
            mXrvCommonList.loadMoreComplete();
        }
        if (what == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (object != null)
                ToastMgr.show((String) object);
        }
    }


    public void onEvent(MsgListEvent event) {
        if (event.getWhat() == MsgListEvent.GET_TEACHERFINDLIST) {
            // The event's position serves as the tag id, so position 3 sends "3" as the tag on
            // later requests.
            tagId = event.getPosition();
            tagName = event.getName();

            // Rows come from the event itself, not from a request, and page is not touched here,
            // so the next load-more uses whatever value page already holds.
            mData.clear();
            mData.addAll(event.getList());
            mAdapter.notifyDataSetChanged();
        }else  if (event.getWhat() == MsgListEvent.CLEAR_ALLLIST&&event.getName().equals("FindUserFragment")) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }
}
