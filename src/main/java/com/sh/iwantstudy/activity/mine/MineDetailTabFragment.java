/*
 * Shows a tabbed page of the user's personal lists, with one of three fixed title sets chosen by
 * the TAB_TYPE argument, and fetches each tab's data here instead of inside the pages. onCreate
 * fills mTabList. initView creates the presenter, requests data for the first title and wires the
 * indicator and pager together. Each page change swaps in a fresh presenter and requests the new
 * title. Results reach setData, which posts non-empty lists on EventBus as MineTabContentListEvent
 * tagged with currentTitle. A progress dialog covers each request until setData or setErrorData
 * dismisses it.
 */
package com.sh.iwantstudy.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.mine.detail.PublishDetailFragment;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.MineTabContentListEvent;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.iview.IMineDetailView;
import com.sh.iwantstudy.presenter.MineDetailPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人中心相关tab详情页：我的动态、我的作品、我关注的、关注我的、专题、活动、比赛
 */
public class MineDetailTabFragment extends BaseFragment implements IMineDetailView {

    private static final String TAG = "MineDetailTabFragment";

    /**
     * Tab类型
     */
    public static final int TYPE_COLLECTION=1000;//专题、活动、比赛
    public static final int TYPE_FOCUS=2000;//我关注的、关注我的
    public static final int TYPE_PUBLISH=3000;//我的动态、我的作品

    /**
     * Both fields are assigned by the ViewBinder from the layout, which is why they are
     * package-private, and ButterKnife.unbind in onDestroyView nulls them again.
     */
    ScrollIndicatorView mSivMoretabIndicator;
    ViewPager mVpHomepagePager;

    /**
     * MyAdapter holds this same list instance, and its order sets both the tab order and the index
     * that a page change looks up.
     */
    private List<String> mTabList=new ArrayList<>();//tab标题
    private MyAdapter mTabAdapter;
    /**
     * Set only from the arguments. Without arguments it stays 0, which matches no type, so
     * mTabList stays empty.
     */
    private int tabType;//类型
    private IndicatorViewPager mIndicatorViewPager;
    private MineDetailPresenter mPresenter;

    /**
     * setData reads this when a reply arrives to tag the event it posts.
     */
    private String currentTitle;//当前tab页的标题

    private CustomProgressDialog mDialog;//自定义进度条

    /**
     * Stores the type in the arguments, so it has to run before onCreate, which reads TAB_TYPE
     * from there.
     */
    public void newInstance(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("TAB_TYPE",type);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each known type appends a fixed title list; for example, TYPE_FOCUS gives index 0 我关注的
        // and index 1 关注我的. An unknown type adds nothing.
        if(getArguments()!=null){
            tabType=getArguments().getInt("TAB_TYPE");
            switch (tabType){
                case TYPE_COLLECTION:
                    mTabList.addAll(Arrays.asList("专题","活动","比赛"));
                    break;
                case TYPE_FOCUS:
                    mTabList.addAll(Arrays.asList("我关注的","关注我的"));
                    break;

                case TYPE_PUBLISH:
                    mTabList.addAll(Arrays.asList("我的动态","我的作品"));
                    break;

            }
        }
    }

    @Override
    protected void initView(View view) {

        // Shown before the first request goes out; setData or setErrorData closes it.
        mDialog=new CustomProgressDialog(getContext());
        mDialog.show();
        mDialog.setMessage("数据加载中...");

        mPresenter=new MineDetailPresenter(this);
        // The token and user id are read from PersonalHelper only once here; every later presenter
        // copies them from the one it replaces.
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
        mPresenter.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        //设置默认分页参数
        mPresenter.setPage(0);
        mPresenter.setSize(10);

        //以第一个tab中第一页请求作为默认数据请求标识
        currentTitle=mTabList.get(0);
        // mTabList must be non-empty at this point, otherwise get(0) throws, so a valid TAB_TYPE
        // is required. The first tab's request is sent before the adapter exists, without waiting
        // for a page-change callback.
        multiRequest(currentTitle);

        mSivMoretabIndicator.setScrollBar(new ColorBar(getActivity(),Color.rgb(254, 80, 10),5));
        mSivMoretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(getActivity(), R.color.main_selected,R.color.main_notselected));
        mIndicatorViewPager=new IndicatorViewPager(mSivMoretabIndicator,mVpHomepagePager);
        // Keeps at most one page on each side of the current one alive in the pager.
        mIndicatorViewPager.setPageOffscreenLimit(1);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {

                //仅在dialog未显示时显示，防止多次弹出
                if(mDialog!=null&&!mDialog.isShowing()){
                    mDialog.show();
                }

                Log.d(TAG, "onIndicatorPageChange: "+mTabList.get(currentItem));

                // currentTitle is overwritten on every page change, and setData tags incoming
                // results with it; so the reply still on its way for the tab just left is dropped:
                // its presenter lets go of this view, and a new one asks for this tab.
                currentTitle=mTabList.get(currentItem);
                // Token, user id, page and size carry over. Nothing here changes the page, so
                // every request asks for page 0 with size 10.
                MineDetailPresenter left=mPresenter;
                left.destroy();
                mPresenter=new MineDetailPresenter(MineDetailTabFragment.this);
                mPresenter.setToken(left.getToken());
                mPresenter.setUserId(left.getUserId());
                mPresenter.setPage(left.getPage());
                mPresenter.setSize(left.getSize());

                multiRequest(currentTitle);
            }
        });
        // Gets the same mTabList instance, not a copy, so tab count and labels follow it.
        mTabAdapter=new MyAdapter(mTabList,getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mTabAdapter);

        EventBus.getDefault().post(new MineTabContentListEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minedetailtab;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解除视图绑定

        // Only the current presenter is left to destroy here, because each earlier one was
        // destroyed at its page change.
        if(mPresenter!=null){
            mPresenter.destroy();
        }

    }

    /**
     * Builds a tab label view from list for each position, and a new child page for each position
     * chosen by tabType, which is handed its title through newInstance.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private List<String> list;

        public MyAdapter(List<String> list,FragmentManager fragmentManager) {
            super(fragmentManager);
            this.list=list;
        }

        /**
         * Swaps in a new title list and redraws. Because getItemPosition returns POSITION_NONE,
         * every existing page is rebuilt.
         */
        public void refresh(List<String> list) {
            this.list=list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when the indicator hands one back and inflates tab_top only when
            // needed. The layout's root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setTextSize(18);
            //设置tab标题
            textView.setText(list.get(position));
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // The page title here comes from mTabList, while getCount and the tab labels use the
            // adapter's own list. An unknown tabType returns null.
            switch (tabType){
                case TYPE_COLLECTION:
                    CollectionFragment collectionFragment=new CollectionFragment();
                    collectionFragment.newInstance(mTabList.get(position));
                    return collectionFragment;

                case TYPE_FOCUS:
                    FocusDetailFragment focusDetailFragment =new FocusDetailFragment();
                    focusDetailFragment.newInstance(mTabList.get(position));
                    return focusDetailFragment;

                case TYPE_PUBLISH:
                    PublishDetailFragment publishDetailFragment=new PublishDetailFragment();
                    publishDetailFragment.newInstance(mTabList.get(position));
                    return publishDetailFragment;

                default:
                    break;
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every current page is gone, so each
            // notifyDataSetChanged recreates all child fragments.
            return PagerAdapter.POSITION_NONE;//此处采用重新加载
        }
    }

    /**
     * Maps a tab title to the action key the presenter sends; for example, 关注我的 gives followMe. A
     * null or unmatched title sends nothing, and the dialog is then left showing.
     */
    private void multiRequest(String tabTitle){
        if(tabTitle!=null){
            switch (tabTitle){
                case "我的动态":
                    mPresenter.performAction("dongtai");
                    break;
                case "我的作品":
                    mPresenter.performAction("zuopin");
                    break;
                case "我关注的":
                    mPresenter.performAction("followMy");
                    break;
                case "关注我的":
                    mPresenter.performAction("followMe");
                    break;
                case "专题":
                    mPresenter.performAction("adminZhuanti");
                    break;
                case "活动":
                    mPresenter.performAction("adminActivity");
                    break;
                case "比赛":
                    mPresenter.performAction("adminEvaluate");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setData(Object data) {

        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        MineDataBean bean= (MineDataBean) data;

        List list=bean.getContent();
        if(list.size()>0){
            //通过EventBus将列表数据传递给对应页面
            if(list.get(0) instanceof HomeCommonBean){
                EventBus.getDefault().post(new MineTabContentListEvent(currentTitle,list));
            }else if(list.get(0) instanceof UserBean){
                EventBus.getDefault().post(new MineTabContentListEvent(list,currentTitle));
            }
        }else{
            ToastMgr.show("没有更多了");
        }
    }

    @Override
    public void setErrorData(Object data) {

        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        // The error is expected to be a String. A null or empty one ends here after the dialog
        // closes. Only the exact session-expired text goes to showTokenInvalid; any other text is
        // shown as a toast.
        String errorValue=(String) data;
        if(!TextUtils.isEmpty(errorValue)){
            if("用户Session已过期，请您重新登录".equals(errorValue)){
                showTokenInvalid();
            }else{
                ToastMgr.show(errorValue);
            }
        }
    }
}
