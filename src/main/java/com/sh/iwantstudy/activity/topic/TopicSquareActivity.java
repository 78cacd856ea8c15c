/*
 * Shows a tabbed topic square, with a scrolling indicator above a view pager, two fixed tabs and
 * then one tab per tag fetched from the presenter. init wires the indicator, pager and adapter and
 * then asks the presenter for tags. getAllTags fills the shared mTagList that the adapter reads,
 * so tabs appear only after that callback. The adapter builds each page's fragment once and caches
 * it. For tag pages it renames the shared tag bean and keeps the original name for the tab title.
 * Results from a topic detail screen come back through onActivityResult into the page currently
 * shown.
 */
package com.sh.iwantstudy.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.topic.contract.TopicSquareContract;
import com.sh.iwantstudy.activity.topic.contract.TopicSquareModel;
import com.sh.iwantstudy.activity.topic.contract.TopicSquarePresenter;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSquareActivity extends SeniorBaseActivity<TopicSquarePresenter, TopicSquareModel> implements TopicSquareContract.View {
    ScrollIndicatorView mSivTopicColumn;
    NavigationBar mNavbar;
    ViewPager mVpTopicSquare;
    private IndicatorViewPager indicatorViewPager;
    private TopicColumnAdapter mTopicColumnAdapter;
    private List<TagsBean> mTagList = new ArrayList<>();
    /**
     * Fragments by page position. Each position is built once and then reused, which also keeps
     * the rename in getFragmentForPage from running twice on the same bean.
     */
    private Map<Integer, Fragment> partMap = new HashMap<>();
    /** Original tag names by tab position, kept before the shared tag is renamed to "全部". */
    private Map<Integer, String> tabNames = new HashMap<>();
    /**
     * Callbacks that page fragments register through the setters below. TopicWithTagFragment
     * registers doubleAction.
     */
    private TopicAction recommendAction;
    private TopicAction mineAction;
    private TopicAction doubleAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_square;
    }

    @Override
    protected void init() {
        mNavbar.setOnBackListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        mNavbar.setTitle("");
        mSivTopicColumn.setScrollBar(new DrawableBar(this, R.mipmap.icon_tab_selected));
        mSivTopicColumn.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.color_333333, R.color.color_939393));
        indicatorViewPager = new IndicatorViewPager(mSivTopicColumn, mVpTopicSquare);
        indicatorViewPager.setPageOffscreenLimit(0);
                indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorPageChange(int preItem, int currentItem) {
                        // The null check skips pages that have not been built yet, since a new
                        // page loads on its own. Positions 0 and 1 are the fixed tabs holding
                        // TopicSingleListFragment, and every later position is a
                        // TopicWithTagFragment refreshed with its tag's id.
                        if (mTopicColumnAdapter.getExitFragment(currentItem) != null) {
                            if (currentItem == 0 || currentItem == 1) {
                                ((TopicSingleListFragment) mTopicColumnAdapter.getExitFragment(currentItem)).refresh();
                            } else {
                                ((TopicWithTagFragment) mTopicColumnAdapter.getExitFragment(currentItem)).refresh(mTagList.get(currentItem).getId());
                            }
                        }

                    }
                });
        // The adapter holds the same list object as mTagList, so entries added in getAllTags show
        // up after notifyDataSetChanged without passing the list in again.
        mTopicColumnAdapter = new TopicColumnAdapter(this, mTagList, getSupportFragmentManager());
        indicatorViewPager.setAdapter(mTopicColumnAdapter);
        // Until the presenter answers, the tag list is empty and the pager has no pages.
        mPresenter.getAllTags(PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void getAllTags(List<TagsBean> mList) {
        TagsBean bean_recommend = new TagsBean();
        bean_recommend.setName("推荐");
        mTagList.add(bean_recommend);
        TagsBean bean_all = new TagsBean();
        bean_all.setName("我的");
        mTagList.add(bean_all);
        mTagList.addAll(mList);
        mTopicColumnAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both extras default to -1, so the page is updated only when the result carries both a
        // topic id and a follow id.
        if (requestCode == Config.CODE_TOPIC_REFRESH && data != null) {
            long topicId = data.getLongExtra("topicId", -1);
            long topicFollowId = data.getLongExtra("topicFollowId", -1);
            if (topicId != -1 && topicFollowId != -1) {
                // Forwards the result to whichever page is showing, chosen by its concrete
                // fragment type. Any other type is left alone.
                if (mTopicColumnAdapter.getCurrentFragment() instanceof TopicSingleListFragment) {
                    ((TopicSingleListFragment) mTopicColumnAdapter.getCurrentFragment()).refresh(topicId, topicFollowId);
                } else if (mTopicColumnAdapter.getCurrentFragment() instanceof TopicDoubleListFragment) {
                    ((TopicDoubleListFragment) mTopicColumnAdapter.getCurrentFragment()).refresh(topicId, topicFollowId);
                } else if (mTopicColumnAdapter.getCurrentFragment() instanceof TopicWithTagFragment) {
                    ((TopicWithTagFragment) mTopicColumnAdapter.getCurrentFragment()).refresh(topicId, topicFollowId);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setErrorData(int type, Object data) {

    }

    /**
     * Callback that carries a topic id and the follow value to store for it.
     * TopicWithTagFragment's implementation writes that value onto every matching list entry.
     */
    public interface TopicAction {
        void doTopicAction(long topicId, long isFollowed);
    }

    public void setRecommendAction(TopicAction action) {
        this.recommendAction = action;
    }

    public void setMineAction(TopicAction action) {
        this.mineAction = action;
    }

    public void setDoubleAction(TopicAction action) {
        this.doubleAction = action;
    }

    //重写FragmentStatePagerAdapter/FragmentPagerAdapter 提供数据
    private class TopicColumnAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private Context context;
        private List<TagsBean> list;

        public TopicColumnAdapter(Context context, List<TagsBean> list, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;
            this.list = list;
        }

        /**
         * Swaps in another list, which then stops being shared with mTagList, and redraws the
         * tabs.
         */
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
            // Reuses a recycled tab view when one is given and inflates tab_top otherwise. The
            // cast below assumes the root of that layout is a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // tabNames takes priority over the bean's name because building a tag page renames the
            // bean. For example, tab 2 keeps its original tag name after its fragment has been
            // created.
            String tabName = tabNames.get(position);
            textView.setText(tabName != null ? tabName : list.get(position).getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setPadding(DensityUtil.dip2px(TopicSquareActivity.this, 15.5f), 0, DensityUtil.dip2px(TopicSquareActivity.this, 15.5f), 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (partMap.get(position) != null) {
                return partMap.get(position);
            }
            // Positions 0 and 1 get a TopicSingleListFragment of the recommend type or the mine
            // type. newInstance is called on the new object to set its arguments.
            if (position == 0) {
                TopicSingleListFragment recommend = new TopicSingleListFragment();
                recommend.newInstance(TopicSingleListFragment.TYPE_RECOMMEND);
                partMap.put(position, recommend);
                return recommend;
            } else if (position == 1) {
                TopicSingleListFragment mine = new TopicSingleListFragment();
                mine.newInstance(TopicSingleListFragment.TYPE_MINE);
                partMap.put(position, mine);
                return mine;
            } else {
                List<TagsBean> tags = new ArrayList<>();
                // This edits the shared TagsBean in place, so its original name is kept in tabNames
                // for the tab title. It then sits first in the sub-tag list, and the
                // fragment uses element 0 as the tag it queries.
                TagsBean allTag = mTagList.get(position);
                tabNames.put(position, allTag.getName());
                allTag.setName("全部");
                tags.add(allTag);
                // mTagList.get(position) is the same bean as allTag, so its sub-tags follow it.
                // Example: a tag X with sub-tags A and B gives the list [X renamed, A, B] and puts
                // X into tabNames at that position.
                tags.addAll(mTagList.get(position).getSecondTags());
                TopicWithTagFragment common = new TopicWithTagFragment();
                common.newInstance(tags);
                partMap.put(position, common);
                return common;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for both analytics SDKs, paired with the matching calls in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
