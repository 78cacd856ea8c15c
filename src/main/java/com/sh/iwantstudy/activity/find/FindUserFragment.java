/*
 * Lists teachers by tag in a scrolling tab strip over a ViewPager, with a leading 全部 tab and then
 * one tab per tag. initData wires the strip, pager and adapter, then requests the tags. getL1Tags
 * rebuilds the tabs and loads the first ten teachers, and each tab change reloads for that tab.
 * Results reach the pages, which are all FindTeacherFragment, as one reused MsgListEvent posted on
 * EventBus. Errors close the loading dialog, then either report a bad token or toast the message.
 */
package com.sh.iwantstudy.activity.find;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.find.contract.FindUserContract;
import com.sh.iwantstudy.activity.find.contract.FindUserModel;
import com.sh.iwantstudy.activity.find.contract.FindUserPresenter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindUserFragment extends SeniorBaseFragment<FindUserPresenter, FindUserModel> implements FindUserContract.View {
    ScrollIndicatorView mSivFindIndicator;
    ViewPager mVpFindPager;
    /**
     * MyAdapter holds this same list object, so filling it in getL1Tags changes the tabs without
     * handing the adapter a new list.
     */
    private List<TagsBean> mTagList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;

    private LayoutInflater inflate;
    private MyAdapter tagAdapter;
    /**
     * One event object is reused for every result. Its name starts as 全部 in initData because the
     * first load in getL1Tags happens before any tab change sets it.
     */
    private MsgListEvent msgListEvent = new MsgListEvent();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_user;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        mSivFindIndicator.setScrollBar(new ColorBar(getActivity(), Color.rgb(254, 80, 10), 5));
        mSivFindIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.main_selected, R.color.main_notselected));
        indicatorViewPager = new IndicatorViewPager(mSivFindIndicator, mVpFindPager);
        // On every tab switch this tells listeners to clear their lists and records the new tab's
        // id and name on msgListEvent. It then loads the first ten teachers (offset 0, limit 10):
        // with no tag for 全部, and with the tab's id as the tag otherwise. Example: with tabs [全部,
        // A, B], switching to index 2 queries with B's id.
        indicatorViewPager.setOnIndicatorPageChangeListener((preItemPosition, currentItemPosition) -> {
            EventBus.getDefault().post(new MsgListEvent(MsgListEvent.CLEAR_ALLLIST, "FindUserFragment"));
            msgListEvent.setPosition(mTagList.get(currentItemPosition).getId());
            msgListEvent.setName(mTagList.get(currentItemPosition).getName());
            showLoadingDialog(getContext(), "数据加载中...   ");
            if ("全部".equals(mTagList.get(currentItemPosition).getName())) {//查全部
                mPresenter.getFindTeacher(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 10);
            } else {//查标签
                mPresenter.getFindTeacherWithTag(PersonalHelper.getInstance(getContext()).getUserToken(), String.valueOf(mTagList.get(currentItemPosition).getId()), 0, 10);
            }
        });
        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        tagAdapter = new MyAdapter(mTagList, getChildFragmentManager());
        indicatorViewPager.setAdapter(tagAdapter);
        msgListEvent.setName("全部");
        //标签列表
        mPresenter.getL1Tags();
    }

    @Override
    public void getL1Tags(List<TagsBean> list) {
        // Rebuilds the tab list with 全部 first, with no id set, then the server's tags in order; a
        // null list leaves only 全部. For three server tags this gives four tabs, with 全部 at index
        // 0.
        mTagList.clear();
        TagsBean l1Entitiy=new TagsBean();
        l1Entitiy.setName("全部");
        mTagList.add(l1Entitiy);
        if (list != null) {
            for (TagsBean tagsBean    : list) {
                mTagList.add(tagsBean);
            }
        }
        tagAdapter.notifyDataSetChanged();
        showLoadingDialog(getContext(), "数据加载中...   ");
        // Loads the unfiltered first page so the 全部 tab shows content without waiting for a page
        // change.
        mPresenter.getFindTeacher(PersonalHelper.getInstance(getContext()).getUserToken(), 0, 10);
    }

    @Override
    public void getFindTeacher(List<HomeCommonBean> list) {
        // Closes the dialog opened before the request. A null list posts nothing, so the pages
        // keep what they show.
        dismissDialog();
        if (list != null) {
            msgListEvent.setWhat(MsgListEvent.GET_TEACHERFINDLIST);
            msgListEvent.setList(list);
            EventBus.getDefault().post(msgListEvent);
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        dismissDialog();
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (data != null) {
                ToastMgr.show((String) data);
            }
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<TagsBean> list;

        public MyAdapter(List<TagsBean> list, FragmentManager fm) {
            super(fm);
            this.list = list;
        }


        public void refresh(List<TagsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView text = (TextView) convertView;
            text.setText(list.get(position).getName());
            text.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Every tab gets a fresh FindTeacherFragment. Pages get their data from the EventBus
            // posts, not from this adapter.
            return new FindTeacherFragment();
        }
        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes the pager rebuild all pages after
            // notifyDataSetChanged, so a new tag list replaces the old pages.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
