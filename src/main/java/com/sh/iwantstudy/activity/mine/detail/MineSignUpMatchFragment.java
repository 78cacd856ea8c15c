/*
 * Sets up an empty vertical pull-to-refresh list and nothing more: no adapter, loading listener or
 * request is attached, and the base fragment is used with no type arguments.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DensityUtil;

public class MineSignUpMatchFragment extends SeniorBaseFragment {
    XRecyclerView mXrvCommonList;


    @Override
    protected void initData() {
        // The list is made at least as tall as the window height DensityUtil reports.
        mXrvCommonList.setMinimumHeight(DensityUtil.getWindowHeight(getContext()));
        mXrvCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mXrvCommonList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvCommonList.setLoadingMoreProgressStyle(7);
        mXrvCommonList.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mXrvCommonList back to null once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }
}
