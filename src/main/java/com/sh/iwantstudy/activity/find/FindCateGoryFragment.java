/*
 * Shows a paged teacher list in a pull-to-refresh view, fed both by a presenter and by event-bus
 * messages. initData wires the adapter, presenter and pull listener; the listener resets or
 * advances the presenter's page and uses mTagId to choose the plain or tag-filtered request.
 * Results arrive in setFindData or setErrorData, which change the shared list and, half a second
 * later, redraw the adapter and end the loading state. An event from elsewhere can replace the
 * whole list and set mTagId, so later pulls follow that tag. onDestroyView undoes the bus
 * registration and the presenter created in initData.
 */
package com.sh.iwantstudy.activity.find;

import android.os.Handler;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.FindRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.iview.IFindView;
import com.sh.iwantstudy.presenter.FindPresenter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of teacher entries; mTagId picks the source, 0 for the unfiltered list and any
 * other value for a tag filter.
 */
public class FindCateGoryFragment extends BaseFragment implements IFindView {
    @Bind(R.id.plv_findcategory)
    PullLoadMoreRecyclerView plvFindcategory;

    private FindPresenter iBasePresenter;

    /**
     * Single list shared by the adapter, the pull callbacks and the event handler; each change to
     * it is followed by an adapter refresh.
     */
    private List<HomeCommonBean> list = new ArrayList<>();
    private FindRecyclerAdapter findRecyclerAdapter;
    private String positiontags = "";
    /**
     * Set only from onEvent; 0 routes requests to the unfiltered teacher call.
     */
    private int mTagId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_category;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Registration happens here, so onEvent only receives messages after initData;
        // onDestroyView unregisters to pair with it.
        EventBus.getDefault().register(this);
        iBasePresenter = new FindPresenter(this);
        findRecyclerAdapter = new FindRecyclerAdapter(getActivity(), list);
        plvFindcategory.setFooterViewText("正在加载...");
        plvFindcategory.setLinearLayout();
        plvFindcategory.setAdapter(findRecyclerAdapter);
        plvFindcategory.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Clearing first means the redraw shows an empty list until the first page arrives
                // through setFindData.
                list.clear();
                findRecyclerAdapter.refresh(getActivity(), list);
                if (mTagId == 0) {
                    iBasePresenter.setPage(0);
                    iBasePresenter.setSize(10);
                    iBasePresenter.performAction("GET_FINDTEACHER");
                } else {
                    iBasePresenter.setPage(0);
                    iBasePresenter.setSize(10);
                    iBasePresenter.setTagId(mTagId);
                    iBasePresenter.performAction("GET_FINDTEACHERBYTAG");
                }

            }

            @Override
            public void onLoadMore() {
                // The page is read back from the presenter, so it continues from whatever the last
                // refresh or load set; after a refresh to page 0, the next load asks for page 1.
                int page = iBasePresenter.getPage();
                page++;

                if (mTagId == 0) {
                    iBasePresenter.setPage(page);
                    iBasePresenter.setSize(10);
                    iBasePresenter.performAction("GET_FINDTEACHER");
                } else {
                    iBasePresenter.setPage(page);
                    iBasePresenter.setSize(10);
                    iBasePresenter.setTagId(mTagId);
                    iBasePresenter.performAction("GET_FINDTEACHERBYTAG");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        iBasePresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // Any error empties the list, including an error returned for a later page.
        list.clear();
        refresh();
        String result = (String) data;
        if (result != null) {
            // The token-expired message goes to showTokenInvalid instead of a toast; a null
            // message shows nothing.
            if ("Token失效".equals(result)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }

    }

    // 延迟刷新列表并结束加载状态
    private void refresh() {
        // The view can be unbound during the 500 ms wait, which nulls the field, hence the check
        // before touching it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (plvFindcategory == null) {
                    return;
                }
                findRecyclerAdapter.refresh(getActivity(), list);
                plvFindcategory.setPullLoadMoreCompleted();
            }
        }, 500);
    }

    @Override
    public void setFindData(Object data) {
        // Each page is appended, so pages accumulate until a refresh or an event clears the list.
        List<HomeCommonBean> listtmp = (List<HomeCommonBean>) data;
        list.addAll(listtmp);
        refresh();
    }

    public void onEvent(MsgListEvent event) {
        // The event's list replaces the current rows, and mTagId takes the event position, which
        // switches later refresh and load-more calls to the tag request.
        if (event.getWhat() == MsgListEvent.GET_TEACHERFINDLIST) {
            mTagId = event.getPosition();
            positiontags = event.getName();
            list.clear();
            list.addAll(event.getList());
            findRecyclerAdapter.refresh(getActivity(), list);
        } else if (event.getWhat() == MsgListEvent.CLEAR_ALLLIST && event.getName().equals("FindFragment")) {
            list.clear();
            findRecyclerAdapter.refresh(getActivity(), list);
        }
    }
}
