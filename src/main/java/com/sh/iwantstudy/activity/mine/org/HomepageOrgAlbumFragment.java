/*
 * Shows an album for the user id in its arguments as a four-column grid of media items, loaded 12
 * at a time, with pull-to-refresh and load-more. newInstance writes the id into the arguments and
 * onCreate reads it back; initData then sets up the grid and sends the first request. Requests go
 * through the presenter, and its answer lands in getOrgAlbum. That method converts HomeCommonBean
 * entries to MediasBean, appends them to mData, which the adapter reads, and moves page on. Errors
 * only stop the indicators.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAlbumContract;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAlbumModel;
import com.sh.iwantstudy.activity.mine.org.contract.HomepageOrgAlbumPresenter;
import com.sh.iwantstudy.adpater.CommonAlbumAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DataTransform;
import com.sh.iwantstudy.utils.DensityUtil;
import com.tat.nestedxrecyclerview.NestedXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomepageOrgAlbumFragment extends SeniorBaseFragment<HomepageOrgAlbumPresenter,HomepageOrgAlbumModel> implements HomepageOrgAlbumContract.View {

    /**
     * Package-private so the ViewBinder can assign it; it is null after onDestroyView has unbound
     * the views.
     */
    NestedXRecyclerView mGvAlbum;
    /**
     * The list shared with CommonAlbumAdapter; it is only cleared and appended to, never
     * reassigned, so the adapter always reads this same list.
     */
    private List<MediasBean>mData=new ArrayList<>();
    private CommonAlbumAdapter mAdapter;
    private String mUserId;
    /**
     * Page index sent with the next request; doRequest sends the current value and a response
     * increments it, so the first request asks for page 0.
     */
    private int page = 0;
    private int size = 12;
    /**
     * Half of 5dp in pixels, used both as the grid's margin and as each item's side offset;
     * integer division drops a remainder, e.g. 7 px gives 3.
     */
    private int mSpace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            mUserId =getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_org_album;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * An instance method, not a factory: it must be called before onCreate runs, since onCreate is
     * where the id is read from the bundle.
     */
    public void newInstance(String userId) {
        Bundle bundle=new Bundle();
        bundle.putString("userId",userId);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        mSpace = DensityUtil.dip2px(getContext(),5)/2;
        // The cast holds only while the layout puts the grid inside a LinearLayout; the margins
        // are mSpace at left, right and bottom, and 0 at top.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGvAlbum.getLayoutParams();
        params.setMargins(mSpace,0,mSpace,mSpace);
        mGvAlbum.setLayoutParams(params);
        mGvAlbum.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        mGvAlbum.setLayoutManager(layoutManager);
        mGvAlbum.setRefreshProgressStyle(22);
        mGvAlbum.setLoadingMoreProgressStyle(7);
        mGvAlbum.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter=new CommonAlbumAdapter(getContext(),mData);
        mGvAlbum.setAdapter(mAdapter);
        // Refresh empties the list and resets page before asking, so the answer rebuilds from page
        // 0; load-more simply asks for the current page.
        mGvAlbum.setLoadingListener(new NestedXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
        mGvAlbum.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = ((RecyclerView.LayoutParams) view
                        .getLayoutParams()).getViewLayoutPosition();
                Log.d("TAG", "getItemOffsets: "+position);
                if (position == 0){
                    if (position == (mData.size()+1)){
                        outRect.set(0,0,0,0);
                    }else {
                        outRect.set(mSpace,0,mSpace,mSpace*2);
                    }
                }else {
                    // Two neighbouring cells give right mSpace plus left mSpace, a 2*mSpace gap,
                    // which matches the outer edge: grid margin mSpace plus item offset mSpace.
                    outRect.set(mSpace,0,mSpace,mSpace*2);
                }
            }
        });
        doRequest();
    }

    private void doRequest() {
        mPresenter.getOrgAlbum(mUserId,page,size);
    }

    @Override
    public void getOrgAlbum(List<HomeCommonBean> homeCommonBeanList) {
        // Incremented before the null check, so even a null answer moves the next load-more on to
        // the following page.
        page++;
        if (homeCommonBeanList!=null){
            List<MediasBean> mediasBeans = DataTransform.transformMedias(homeCommonBeanList);
            mData.addAll(mediasBeans);
            mAdapter.notifyDataSetChanged();
            // After onDestroyView the field is null, so a late answer still fills mData but skips
            // the view calls.
            if (mGvAlbum!=null) {
                mGvAlbum.refreshComplete();
                mGvAlbum.loadMoreComplete();
            }
        }
    }

    @Override
    public void setErrorData(int errorCode, Object errorMsg) {
        if (mGvAlbum!=null) {
            mGvAlbum.refreshComplete();
            mGvAlbum.loadMoreComplete();
        }
    }
}
