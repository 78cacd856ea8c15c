/*
 * Shows a column's catalogue as a vertical list. initData wires a ColumnCatalogAdapter over
 * dataList to the RecyclerView, reads contentId from the host activity's intent and asks the
 * presenter for entries. The presenter answers through setSpecialSonBlogByBlogId, which appends to
 * the shared list and refreshes the adapter. The RecyclerView is also given to the header scroll
 * helper as the scrollable part of the page.
 */
package com.sh.iwantstudy.activity.column;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.widget.HeaderScrollHelper;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.column.ColumnCatalogAdapter;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.contract.column.ColumnDetailContract;
import com.sh.iwantstudy.contract.column.ColumnDetailModel;
import com.sh.iwantstudy.contract.column.ColumnDetailPresenter;
import com.sh.iwantstudy.senior.SeniorLazyBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏目录
 */

public class ColumnCatalogFragment extends SeniorLazyBaseFragment<ColumnDetailPresenter,ColumnDetailModel> implements HeaderScrollHelper.ScrollableContainer , ColumnDetailContract.View {

    /**
     * Filled in by the generated view binder, which has to run before initData touches it.
     */
    RecyclerView rvColumnCatalog;

    private ColumnCatalogAdapter<ColumnCatalogBean> adapter;
    /**
     * The same list is handed to the adapter and later refreshed into it; entries are only ever
     * appended, never cleared.
     */
    private List<ColumnCatalogBean> dataList=new ArrayList<>();



    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column_catalog,container,false);
    }

    private long contentId;

    @Override
    protected void initData() {
        adapter=new ColumnCatalogAdapter<>(getActivity(), dataList);
        rvColumnCatalog.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvColumnCatalog.setAdapter(adapter);
        // The id defaults to 0 when the intent lacks the extra. It is sent as a string, together
        // with 0, 10 and the stored user token.
        contentId=getActivity().getIntent().getLongExtra("contentId",0);

        mPresenter.getSpecialSonBlogByBlogId(contentId+"",0,10,
                PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public View getScrollableView() {
        return rvColumnCatalog;
    }


    @Override
    public void setSpecialSonBlogByBlogId(List<ColumnCatalogBean> catalogBeans) {
        // Null or empty results leave the list as it is; each non-empty result adds to the entries
        // already shown.
        if (catalogBeans!=null&&catalogBeans.size()>0){
            dataList.addAll(catalogBeans);
            adapter.refresh(getActivity(),dataList);
        }

    }

    @Override
    public void setErrorData(int type, Object data) {

    }

    @Override
    public void setSpecialFindById(SpecialPayBean payBean) {

    }
}
